/*
 * Deletes the email at the position given by the removeIndex request parameter from the contact
 * that the base class rebuilds.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Email;

public class ContactFormRemoveEmailAction extends ContactFormAddRemoveObject {

    protected void stepDoChange(Contact theContact, HTTPInteraction anInteraction) {
        Email[] existingEmails = theContact.getEmail();
        Email[] newEmails = new Email[existingEmails.length - 1];
        String index = anInteraction.getRequestParameter(KEY_REMOVE_INDEX);
        // The parameter must parse as an int from 0 to length-1; a missing or non-numeric value
        // makes the Integer constructor throw NumberFormatException.
        int pos = new Integer(index).intValue();
        System.arraycopy(existingEmails, 0, newEmails, 0, pos);
        System.arraycopy(existingEmails, pos + 1, newEmails, pos, existingEmails.length - pos - 1);
        theContact.setEmail(newEmails);
    }    
}
