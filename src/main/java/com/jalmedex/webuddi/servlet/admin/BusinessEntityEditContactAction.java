/*
 * Edits one contact of the business detail by index, taking the contacts of the first business
 * entity as the dependent array. It adds the admin navigation and contact form view before the
 * superclass's own transform parameters.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityEditContactAction extends ObjectEditAtIndexAction {
	
	public BusinessEntityEditContactAction() {
		super(ApplicationState.BUSINESS_DETAIL);
	}
	
	protected Object[] getArrayOfDependents(Object aMasterObject) {
		BusinessDetail businessDetail = (BusinessDetail) aMasterObject;
		BusinessEntity businessEntity = businessDetail.getBusinessEntity()[0];
		// The first entity must already have a Contacts container, since getContact is called on
		// it directly.
		return businessEntity.getContacts().getContact();

	}
	
	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.CONTACTFORM_VIEWCONTACTFORM.addTo(aXSLTHelper);
		super.stepSetTransformParameters(aXSLTHelper, anInteraction);
	}
}
