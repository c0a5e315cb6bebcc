package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 businessService element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BusinessService implements Serializable {
    private String serviceKey;
    private String businessKey;
    private Name[] name;
    private Description[] description;
    private BindingTemplates bindingTemplates;
    private CategoryBag categoryBag;

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String aServiceKey) {
        serviceKey = aServiceKey;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String aBusinessKey) {
        businessKey = aBusinessKey;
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

    public BindingTemplates getBindingTemplates() {
        return bindingTemplates;
    }

    public void setBindingTemplates(BindingTemplates aBindingTemplates) {
        bindingTemplates = aBindingTemplates;
    }

    public CategoryBag getCategoryBag() {
        return categoryBag;
    }

    public void setCategoryBag(CategoryBag aCategoryBag) {
        categoryBag = aCategoryBag;
    }
}
