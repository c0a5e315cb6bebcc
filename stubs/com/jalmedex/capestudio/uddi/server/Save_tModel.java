package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 save_tModel message, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Save_tModel implements Serializable {
    private String generic;
    private String authInfo;
    private TModel[] tModel;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String aAuthInfo) {
        authInfo = aAuthInfo;
    }

    public TModel[] getTModel() {
        return tModel;
    }

    public void setTModel(TModel[] aTModel) {
        tModel = aTModel;
    }
}
