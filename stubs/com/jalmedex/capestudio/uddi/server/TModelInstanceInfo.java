package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 tModelInstanceInfo element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class TModelInstanceInfo implements Serializable {
    private String tModelKey;
    private Description[] description;
    private InstanceDetails instanceDetails;

    public String getTModelKey() {
        return tModelKey;
    }

    public void setTModelKey(String aTModelKey) {
        tModelKey = aTModelKey;
    }

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public InstanceDetails getInstanceDetails() {
        return instanceDetails;
    }

    public void setInstanceDetails(InstanceDetails aInstanceDetails) {
        instanceDetails = aInstanceDetails;
    }
}
