package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 authToken reply, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class AuthToken implements Serializable {
    private String generic;
    private String operator;
    private String authInfo;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String aOperator) {
        operator = aOperator;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String aAuthInfo) {
        authInfo = aAuthInfo;
    }
}
