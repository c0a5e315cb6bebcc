package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 tModelInfos element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class TModelInfos implements Serializable {
    private TModelInfo[] tModelInfo;

    public TModelInfo[] getTModelInfo() {
        return tModelInfo;
    }

    public void setTModelInfo(TModelInfo[] aTModelInfo) {
        tModelInfo = aTModelInfo;
    }
}
