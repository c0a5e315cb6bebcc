package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 accessPoint element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class AccessPoint implements Serializable {
    private URLType urlType;
    private String content;

    public URLType getURLType() {
        return urlType;
    }

    public void setURLType(URLType aURLType) {
        urlType = aURLType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String aContent) {
        content = aContent;
    }
}
