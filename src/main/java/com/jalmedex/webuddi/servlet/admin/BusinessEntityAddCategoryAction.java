/*
 * Opens the category form for the business detail, giving ObjectAddCategoryIdentifierAction the
 * classification tModels from UDDITModels and selecting the admin navigation and category form
 * view for the transform.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Action to add a category form
 */
public class BusinessEntityAddCategoryAction extends ObjectAddCategoryIdentifierAction {
	
	public BusinessEntityAddCategoryAction() {
		super(ApplicationState.BUSINESS_DETAIL, UDDITModels.getClassificationTModels());
	}

	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper,
			HTTPInteraction anInteraction) {
		
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.CATEGORYFORM_VIEWCATEGORYFORM.addTo (aXSLTHelper);
	}
}
