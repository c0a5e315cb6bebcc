package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 serviceInfo element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class ServiceInfo implements Serializable {
    private String serviceKey;
    private String businessKey;
    private Name[] name;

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
}
