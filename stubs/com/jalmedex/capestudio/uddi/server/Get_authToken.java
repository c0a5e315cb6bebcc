package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 get_authToken message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Get_authToken implements Serializable {
    private String generic;
    private String userID;
    private String cred;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String aUserID) {
        userID = aUserID;
    }

    public String getCred() {
        return cred;
    }

    public void setCred(String aCred) {
        cred = aCred;
    }
}
