package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 tModelInstanceDetails element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class TModelInstanceDetails implements Serializable {
    private TModelInstanceInfo[] tModelInstanceInfo;

    public TModelInstanceInfo[] getTModelInstanceInfo() {
        return tModelInstanceInfo;
    }

    public void setTModelInstanceInfo(TModelInstanceInfo[] aTModelInstanceInfo) {
        tModelInstanceInfo = aTModelInstanceInfo;
    }
}
