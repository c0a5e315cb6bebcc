package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 get_bindingDetail message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Get_bindingDetail implements Serializable {
    private String generic;
    private String[] bindingKey;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String[] getBindingKey() {
        return bindingKey;
    }

    public void setBindingKey(String[] aBindingKey) {
        bindingKey = aBindingKey;
    }
}
