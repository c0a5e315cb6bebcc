package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 tModelInfo element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class TModelInfo implements Serializable {
    private String tModelKey;
    private Name name;

    public String getTModelKey() {
        return tModelKey;
    }

    public void setTModelKey(String aTModelKey) {
        tModelKey = aTModelKey;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name aName) {
        name = aName;
    }
}
