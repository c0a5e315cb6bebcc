package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 email element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Email implements Serializable {
    private String useType;
    private String content;

    public String getUseType() {
        return useType;
    }

    public void setUseType(String aUseType) {
        useType = aUseType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String aContent) {
        content = aContent;
    }
}
