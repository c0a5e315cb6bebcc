package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 businessInfos element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BusinessInfos implements Serializable {
    private BusinessInfo[] businessInfo;

    public BusinessInfo[] getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(BusinessInfo[] aBusinessInfo) {
        businessInfo = aBusinessInfo;
    }
}
