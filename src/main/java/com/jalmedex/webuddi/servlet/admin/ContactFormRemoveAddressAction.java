/*
 * Deletes the address at the position given by the removeIndex request parameter from the contact
 * that the base class rebuilds.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Address;
import com.jalmedex.capestudio.uddi.server.Contact;

public class ContactFormRemoveAddressAction extends ContactFormAddRemoveObject {

    protected void stepDoChange(Contact theContact, HTTPInteraction anInteraction) {
        Address[] existingAddresses = theContact.getAddress();
        Address[] newAddresses = new Address[existingAddresses.length - 1];
        String index = anInteraction.getRequestParameter(KEY_REMOVE_INDEX);
        int pos = new Integer(index).intValue();
        System.arraycopy(existingAddresses, 0, newAddresses, 0, pos);
        // Shifts the tail left by one: for 3 addresses and pos 1, element 0 is kept and element 2
        // lands at index 1, a copy of 3-1-1 = 1 element.
        System.arraycopy(existingAddresses, pos + 1, newAddresses, pos, existingAddresses.length - pos - 1);
        theContact.setAddress(newAddresses);
    }    
}
