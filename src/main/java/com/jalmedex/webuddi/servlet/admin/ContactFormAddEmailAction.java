/*
 * Appends one new, empty Email to the contact that the shared base class rebuilds from the
 * request.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Email;

public class ContactFormAddEmailAction extends ContactFormAddRemoveObject {

    protected void stepDoChange(Contact theContact, HTTPInteraction anInteraction) {
        Email[] existingEmails = theContact.getEmail();
        Email[] newEmails = new Email[existingEmails.length + 1];
        newEmails[newEmails.length - 1] = new Email();
        // Only the first length-1 slots are copied, so the blank set at the last index just before
        // is kept.
        System.arraycopy(existingEmails, 0, newEmails, 0, newEmails.length - 1);
        theContact.setEmail(newEmails);
    }
}
