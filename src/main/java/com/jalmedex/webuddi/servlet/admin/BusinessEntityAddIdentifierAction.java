/*
 * Opens the identifier form for the business detail, giving ObjectAddCategoryIdentifierAction the
 * identifier tModels from UDDITModels and selecting the admin navigation and identifier form view
 * for the transform.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Action to add an identifier form
 */
public class BusinessEntityAddIdentifierAction extends ObjectAddCategoryIdentifierAction {
	
	public BusinessEntityAddIdentifierAction() {
		super(ApplicationState.BUSINESS_DETAIL, UDDITModels.getIdentifierTModels());
	}

	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper,
			HTTPInteraction anInteraction) {
		
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.IDENTIFIERFORM_VIEWIDENTIFIERFORM.addTo (aXSLTHelper);
	}
}
