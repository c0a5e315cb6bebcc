package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 find_tModel message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Find_tModel implements Serializable {
    private String generic;
    private int maxRows;
    private FindQualifiers findQualifiers;
    private Name name;
    private CategoryBag categoryBag;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int aMaxRows) {
        maxRows = aMaxRows;
    }

    public FindQualifiers getFindQualifiers() {
        return findQualifiers;
    }

    public void setFindQualifiers(FindQualifiers aFindQualifiers) {
        findQualifiers = aFindQualifiers;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name aName) {
        name = aName;
    }

    public CategoryBag getCategoryBag() {
        return categoryBag;
    }

    public void setCategoryBag(CategoryBag aCategoryBag) {
        categoryBag = aCategoryBag;
    }
}
