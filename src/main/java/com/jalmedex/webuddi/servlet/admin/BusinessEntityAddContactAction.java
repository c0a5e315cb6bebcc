/*
 * Supplies a contact to add to the business detail, pre-filled with one empty email, one empty
 * address and one empty phone, and selects the admin navigation and contact form view for the
 * transform.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Address;
import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Email;
import com.jalmedex.capestudio.uddi.server.Phone;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityAddContactAction extends ObjectAddNew {
	
	/**
	 * Built on the first newObject call and then cached, so every later call on this action
	 * instance returns that same Contact.
	 */
	private Object uddiObject;
	
	public BusinessEntityAddContactAction() {
		super (ApplicationState.BUSINESS_DETAIL, null);
	}

	/**
	 * The nested arrays each hold exactly one fresh element, so the contact starts with a non-null
	 * email, address and phone entry.
	 */
	protected Object newObject(HTTPInteraction anInteraction) {
		if(uddiObject==null) {
		  Contact result = new Contact();
		  Email[] newEmails = new Email[1];
		  newEmails[0] = new Email();
		  result.setEmail(newEmails);
		  Address[] newAddresses = new Address[1];
		  newAddresses[0] = new Address();
		  result.setAddress(newAddresses);
		  Phone[] newPhones = new Phone[1];
		  newPhones[0] = new Phone();
		  result.setPhone(newPhones);
		  uddiObject = result;
		}
		return uddiObject;
	}
	
	protected void stepSetTransformParameters (XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.CONTACTFORM_VIEWCONTACTFORM.addTo (aXSLTHelper);
	}
}
