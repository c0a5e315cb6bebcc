/*
 * Base for the contact-form actions that add or remove an address, email or phone entry.
 * stepProcessData rebuilds a Contact from the request through a ContactForm, lets the subclass's
 * stepDoChange edit one of its arrays, and returns the edited contact. stepSetTransformParameters
 * selects the admin and contact-form views for the XSLT step.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

abstract class ContactFormAddRemoveObject extends AbstractAction {
            
    private static final String     KEY_INDEX = "index";
    /**
     * Request parameter holding the zero-based position of the entry that a remove subclass
     * deletes.
     */
    protected static final String   KEY_REMOVE_INDEX = "removeIndex";
    private ContactForm             form = new ContactForm();

    public ContactFormAddRemoveObject() {}
    
    protected Object stepProcessData(HTTPInteraction anInteraction) throws RemoteException, DispositionReport {
        Contact contact = form.newContact(anInteraction);        
        stepDoChange(contact, anInteraction);        
        return contact;
    }

    protected abstract void stepDoChange(Contact theContact, HTTPInteraction anInteraction);

    protected void stepSetTransformParameters(
            XSLTHelper aXSLTHelper,
            HTTPInteraction anInteraction) {
        
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
        XSLParameter.CONTACTFORM_VIEWCONTACTFORM.addTo(aXSLTHelper);
        // When the index parameter is sent, it is passed on unchanged as EDIT_INDEX; without it,
        // no edit index is set.
        if (anInteraction.getRequestParameter(KEY_INDEX) != null) {
            aXSLTHelper.setParameter(XSLParameter.EDIT_INDEX, anInteraction.getRequestParameter(KEY_INDEX));
        }
    }
}
