package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 find_business message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Find_business implements Serializable {
    private String generic;
    private int maxRows;
    private FindQualifiers findQualifiers;
    private Name[] name;
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;
    private DiscoveryURLs discoveryURLs;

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

    public Name[] getName() {
        return name;
    }

    public void setName(Name[] aName) {
        name = aName;
    }

    public IdentifierBag getIdentifierBag() {
        return identifierBag;
    }

    public void setIdentifierBag(IdentifierBag aIdentifierBag) {
        identifierBag = aIdentifierBag;
    }

    public CategoryBag getCategoryBag() {
        return categoryBag;
    }

    public void setCategoryBag(CategoryBag aCategoryBag) {
        categoryBag = aCategoryBag;
    }

    public DiscoveryURLs getDiscoveryURLs() {
        return discoveryURLs;
    }

    public void setDiscoveryURLs(DiscoveryURLs aDiscoveryURLs) {
        discoveryURLs = aDiscoveryURLs;
    }
}
