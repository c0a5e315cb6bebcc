package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 bindingTemplate element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BindingTemplate implements Serializable {
    private String bindingKey;
    private String serviceKey;
    private Description[] description;
    private AccessPoint accessPoint;
    private HostingRedirector hostingRedirector;
    private TModelInstanceDetails tModelInstanceDetails;

    public String getBindingKey() {
        return bindingKey;
    }

    public void setBindingKey(String aBindingKey) {
        bindingKey = aBindingKey;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String aServiceKey) {
        serviceKey = aServiceKey;
    }

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public void setAccessPoint(AccessPoint aAccessPoint) {
        accessPoint = aAccessPoint;
    }

    public HostingRedirector getHostingRedirector() {
        return hostingRedirector;
    }

    public void setHostingRedirector(HostingRedirector aHostingRedirector) {
        hostingRedirector = aHostingRedirector;
    }

    public TModelInstanceDetails getTModelInstanceDetails() {
        return tModelInstanceDetails;
    }

    public void setTModelInstanceDetails(TModelInstanceDetails aTModelInstanceDetails) {
        tModelInstanceDetails = aTModelInstanceDetails;
    }
}
