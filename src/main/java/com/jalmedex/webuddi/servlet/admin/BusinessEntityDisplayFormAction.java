/*
 * Reuses the business display action but sets only the admin navigation and edit-form parameters,
 * without the parent's superclass call.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityDisplayFormAction extends BusinessEntityDisplayAction {
	
	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.BUSINESSFORM_VIEWEDITFORM.addTo(aXSLTHelper);
	}
}
