package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 findQualifiers element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class FindQualifiers implements Serializable {
    private String[] findQualifier;

    public String[] getFindQualifier() {
        return findQualifier;
    }

    public void setFindQualifier(String[] aFindQualifier) {
        findQualifier = aFindQualifier;
    }
}
