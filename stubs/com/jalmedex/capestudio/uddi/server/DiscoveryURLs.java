package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 discoveryURLs element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class DiscoveryURLs implements Serializable {
    private DiscoveryURL[] discoveryURL;

    public DiscoveryURL[] getDiscoveryURL() {
        return discoveryURL;
    }

    public void setDiscoveryURL(DiscoveryURL[] aDiscoveryURL) {
        discoveryURL = aDiscoveryURL;
    }
}
