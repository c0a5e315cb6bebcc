/*
 * Holds a business record as a plain bean: each setter stores its argument as given, and each
 * getter returns it unchanged, with no checks and no copying of arrays.
 */
package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 businessEntity element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BusinessEntity implements Serializable {
    private String businessKey;
    private String operator;
    private String authorizedName;
    private DiscoveryURLs discoveryURLs;
    private Name[] name;
    private Description[] description;
    private Contacts contacts;
    private BusinessServices businessServices;
    private IdentifierBag identifierBag;
    private CategoryBag categoryBag;

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String aBusinessKey) {
        businessKey = aBusinessKey;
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

    public DiscoveryURLs getDiscoveryURLs() {
        return discoveryURLs;
    }

    public void setDiscoveryURLs(DiscoveryURLs aDiscoveryURLs) {
        discoveryURLs = aDiscoveryURLs;
    }

    public Name[] getName() {
        return name;
    }

    public void setName(Name[] aName) {
        name = aName;
    }

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public void setContacts(Contacts aContacts) {
        contacts = aContacts;
    }

    public BusinessServices getBusinessServices() {
        return businessServices;
    }

    public void setBusinessServices(BusinessServices aBusinessServices) {
        businessServices = aBusinessServices;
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
