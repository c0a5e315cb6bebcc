package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 businessInfo element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BusinessInfo implements Serializable {
    private String businessKey;
    private Name[] name;
    private Description[] description;
    private ServiceInfos serviceInfos;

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

    public ServiceInfos getServiceInfos() {
        return serviceInfos;
    }

    public void setServiceInfos(ServiceInfos aServiceInfos) {
        serviceInfos = aServiceInfos;
    }
}
