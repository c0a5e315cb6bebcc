/*
 * Appends one new, empty Address to the contact that the shared base class rebuilds from the
 * request.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Address;
import com.jalmedex.capestudio.uddi.server.Contact;

public class ContactFormAddAddressAction extends ContactFormAddRemoveObject {

    protected void stepDoChange(Contact theContact, HTTPInteraction anInteraction) {
        Address[] existingAddresses = theContact.getAddress();
        Address[] newAddresses = new Address[existingAddresses.length + 1];
        newAddresses[newAddresses.length - 1] = new Address();
        // Copies the old entries into slots 0 to n-1, so two addresses give a length-3 array with
        // the blank at index 2.
        System.arraycopy(existingAddresses, 0, newAddresses, 0, newAddresses.length - 1);
        theContact.setAddress(newAddresses);
    }    
}
