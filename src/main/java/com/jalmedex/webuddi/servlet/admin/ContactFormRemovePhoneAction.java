/*
 * Deletes the phone at the position given by the removeIndex request parameter from the contact
 * that the base class rebuilds.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Phone;

public class ContactFormRemovePhoneAction extends ContactFormAddRemoveObject {

    protected void stepDoChange(Contact theContact, HTTPInteraction anInteraction) {
        Phone[] existingPhones = theContact.getPhone();
        Phone[] newPhones = new Phone[existingPhones.length - 1];
        String index = anInteraction.getRequestParameter(KEY_REMOVE_INDEX);
        int pos = new Integer(index).intValue();
        System.arraycopy(existingPhones, 0, newPhones, 0, pos);
        // Copies what follows pos one slot earlier; when pos is the last index, the length is 0
        // and nothing is copied.
        System.arraycopy(existingPhones, pos + 1, newPhones, pos, existingPhones.length - pos - 1);
        theContact.setPhone(newPhones);
    }    
}
