package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 get_tModelDetail message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Get_tModelDetail implements Serializable {
    private String generic;
    private String[] tModelKey;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String[] getTModelKey() {
        return tModelKey;
    }

    public void setTModelKey(String[] aTModelKey) {
        tModelKey = aTModelKey;
    }
}
