package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 hostingRedirector element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class HostingRedirector implements Serializable {
    private String bindingKey;

    public String getBindingKey() {
        return bindingKey;
    }

    public void setBindingKey(String aBindingKey) {
        bindingKey = aBindingKey;
    }
}
