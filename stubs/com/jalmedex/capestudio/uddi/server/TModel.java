package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 tModel element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class TModel implements Serializable {
    private String tModelKey;
    private String operator;
    private String authorizedName;
    private Name name;
    private Description[] description;
    private OverviewDoc overviewDoc;
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;

    public String getTModelKey() {
        return tModelKey;
    }

    public void setTModelKey(String aTModelKey) {
        tModelKey = aTModelKey;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String aOperator) {
        operator = aOperator;
    }

    public String getAuthorizedName() {
        return authorizedName;
    }

    public void setAuthorizedName(String aAuthorizedName) {
        authorizedName = aAuthorizedName;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name aName) {
        name = aName;
    }

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public OverviewDoc getOverviewDoc() {
        return overviewDoc;
    }

    public void setOverviewDoc(OverviewDoc aOverviewDoc) {
        overviewDoc = aOverviewDoc;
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
}
