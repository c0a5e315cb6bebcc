/*
 * Saves a submitted contact into the first business entity of the master BusinessDetail. The
 * contact is rebuilt from the request, then appended when no index parameter is sent, or written
 * over the contact at that position when one is.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Contacts;

public class ContactFormSubmitAction extends ObjectDependentFormSubmitAction {
            
    private static final String KEY_INDEX = "index";
    private ContactForm form = new ContactForm();

    protected void stepDoChange(Object aMasterObject, HTTPInteraction anInteraction) {
                              
        Contact contact = form.newContact(anInteraction);

        BusinessDetail businessDetail = (BusinessDetail) aMasterObject;
        BusinessEntity businessEntity = businessDetail.getBusinessEntity()[0];

        String index = anInteraction.getRequestParameter(KEY_INDEX);
        if (index == null) {
            // A missing Contacts container or contact array is created first, so the very first
            // contact becomes a one-element array.
            if (businessEntity.getContacts() == null) {
                businessEntity.setContacts(new Contacts());
            }
            if (businessEntity.getContacts().getContact() == null) {
               Contact[] newContacts = new Contact[1];
               newContacts[0] = contact;
               businessEntity.getContacts().setContact(newContacts);
            } else {
                Contact[] existingContacts = businessEntity.getContacts().getContact();

                Contact[] newContacts = new Contact[existingContacts.length + 1];
                newContacts[existingContacts.length] = contact;
                // Copies all the old contacts ahead of the new one, which sits at the last slot.
                System.arraycopy(existingContacts, 0, newContacts, 0, newContacts.length - 1);

                businessEntity.getContacts().setContact(newContacts);    
            }
        } else {
            // Replacement keeps the array length; the index must lie in 0 to length-1, and this
            // branch expects the Contacts container and its array to exist already.
            int pos = new Integer(index).intValue();
            Contact[] existingContacts = businessEntity.getContacts().getContact();
            Contact[] newContacts = new Contact[existingContacts.length];
            newContacts[pos] = contact;
            if (pos > 0) {
                System.arraycopy(existingContacts, 0, newContacts, 0, pos);
            } 
            // For 3 contacts and pos 1, slot 0 is copied, slot 1 takes the new contact and slot 2
            // is copied after it; the guards skip the copy on either end.
            if (pos < existingContacts.length - 1) {
                System.arraycopy(existingContacts, pos + 1, newContacts, pos + 1, existingContacts.length - pos - 1);
            }
            businessEntity.getContacts().setContact(newContacts);
        }
    }    
}
