package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 serviceInfos element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class ServiceInfos implements Serializable {
    private ServiceInfo[] serviceInfo;

    public ServiceInfo[] getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfo[] aServiceInfo) {
        serviceInfo = aServiceInfo;
    }
}
