package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 keyedReference element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class KeyedReference implements Serializable {
    private String tModelKey;
    private String keyName;
    private String keyValue;

    public String getTModelKey() {
        return tModelKey;
    }

    public void setTModelKey(String aTModelKey) {
        tModelKey = aTModelKey;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String aKeyName) {
        keyName = aKeyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String aKeyValue) {
        keyValue = aKeyValue;
    }
}
