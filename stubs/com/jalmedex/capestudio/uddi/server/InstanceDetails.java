package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 instanceDetails element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class InstanceDetails implements Serializable {
    private Description[] description;
    private OverviewDoc overviewDoc;
    private String instanceParms;

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public OverviewDoc getOverviewDoc() {
        return overviewDoc;
    }

    public void setOverviewDoc(OverviewDoc aOverviewDoc) {
        overviewDoc = aOverviewDoc;
    }

    public String getInstanceParms() {
        return instanceParms;
    }

    public void setInstanceParms(String aInstanceParms) {
        instanceParms = aInstanceParms;
    }
}
