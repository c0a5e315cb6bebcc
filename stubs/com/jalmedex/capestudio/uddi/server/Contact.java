package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 contact element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Contact implements Serializable {
    private String useType;
    private Description[] description;
    private String personName;
    private Phone[] phone;
    private Email[] email;
    private Address[] address;

    public String getUseType() {
        return useType;
    }

    public void setUseType(String aUseType) {
        useType = aUseType;
    }

    public Description[] getDescription() {
        return description;
    }

    public void setDescription(Description[] aDescription) {
        description = aDescription;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String aPersonName) {
        personName = aPersonName;
    }

    public Phone[] getPhone() {
        return phone;
    }

    public void setPhone(Phone[] aPhone) {
        phone = aPhone;
    }

    public Email[] getEmail() {
        return email;
    }

    public void setEmail(Email[] aEmail) {
        email = aEmail;
    }

    public Address[] getAddress() {
        return address;
    }

    public void setAddress(Address[] aAddress) {
        address = aAddress;
    }
}
