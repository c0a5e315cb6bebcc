package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 businessList reply, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BusinessList implements Serializable {
    private String generic;
    private String operator;
    private String truncated;
    private BusinessInfos businessInfos;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String aOperator) {
        operator = aOperator;
    }

    public String getTruncated() {
        return truncated;
    }

    public void setTruncated(String aTruncated) {
        truncated = aTruncated;
    }

    public BusinessInfos getBusinessInfos() {
        return businessInfos;
    }

    public void setBusinessInfos(BusinessInfos aBusinessInfos) {
        businessInfos = aBusinessInfos;
    }
}
