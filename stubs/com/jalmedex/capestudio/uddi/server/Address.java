package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 address element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Address implements Serializable {
    private String useType;
    private AddressLine[] addressLine;

    public String getUseType() {
        return useType;
    }

    public void setUseType(String aUseType) {
        useType = aUseType;
    }

    public AddressLine[] getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(AddressLine[] aAddressLine) {
        addressLine = aAddressLine;
    }
}
