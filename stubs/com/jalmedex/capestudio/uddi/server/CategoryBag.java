package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 categoryBag element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class CategoryBag implements Serializable {
    private KeyedReference[] keyedReference;

    public KeyedReference[] getKeyedReference() {
        return keyedReference;
    }

    public void setKeyedReference(KeyedReference[] aKeyedReference) {
        keyedReference = aKeyedReference;
    }
}
