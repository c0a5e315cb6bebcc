/*
 * Applies the submitted business name and description to the first business entity of the business
 * detail held under BUSINESS_DETAIL.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.Description;
import com.jalmedex.capestudio.uddi.server.Name;

/**
 * Action to take the content of the business entity form
 * and apply it to the business.
 */
public class BusinessEntityFormSubmitAction extends ObjectFormSubmitAction {
	/**
	 * Request parameter names for the business name and description fields of the form.
	 */
	private static final String KEY_BUSINESS_NAME = "businessName";
	private static final String KEY_BUSINESS_DESC = "businessDescription";

	public BusinessEntityFormSubmitAction() {
		super(ApplicationState.BUSINESS_DETAIL);
	}
	
	protected void modifyObject(Object anObject, HTTPInteraction anInteraction) {
		BusinessDetail detail = (BusinessDetail) anObject;
		BusinessEntity business = detail.getBusinessEntity()[0];
		// Both name and description are replaced by single-element arrays, so any extra names or
		// descriptions the entity held are dropped.
		Name[] names = new Name[1];
		Name name = new Name();
		name.setContent(anInteraction.getRequestParameter(KEY_BUSINESS_NAME));
		names[0] = name;
		business.setName(names);
		Description[] descs = new Description[1];
		Description desc = new Description();
		// The parameter value is stored as read, including a null when the field was not
		// submitted.
		desc.setContent(anInteraction.getRequestParameter(KEY_BUSINESS_DESC));
		descs[0] = desc;
		business.setDescription(descs);
	}
}
