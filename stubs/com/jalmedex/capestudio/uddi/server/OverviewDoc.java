package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 overviewDoc element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class OverviewDoc implements Serializable {
    private Description[] description;
    private String overviewURL;

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public String getOverviewURL() {
        return overviewURL;
    }

    public void setOverviewURL(String aOverviewURL) {
        overviewURL = aOverviewURL;
    }
}
