package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 get_serviceDetail message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Get_serviceDetail implements Serializable {
    private String generic;
    private String[] serviceKey;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String[] getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String[] aServiceKey) {
        serviceKey = aServiceKey;
    }
}
