/*
 * Appends one new, empty Phone to the contact that the shared base class rebuilds from the
 * request.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Phone;

public class ContactFormAddPhoneAction extends ContactFormAddRemoveObject {

    protected void stepDoChange(Contact theContact, HTTPInteraction anInteraction) {
        Phone[] existingPhones = theContact.getPhone();
        Phone[] newPhones = new Phone[existingPhones.length + 1];
        // The blank goes in the last slot; the copy below fills only the slots before it, so the
        // order of these two steps does not matter.
        newPhones[newPhones.length - 1] = new Phone();
        System.arraycopy(existingPhones, 0, newPhones, 0, newPhones.length - 1);
        theContact.setPhone(newPhones);
    }    
}
