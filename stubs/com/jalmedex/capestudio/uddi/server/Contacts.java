package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 contacts element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class Contacts implements Serializable {
    private Contact[] contact;

    public Contact[] getContact() {
        return contact;
    }

    public void setContact(Contact[] aContact) {
        contact = aContact;
    }
}
