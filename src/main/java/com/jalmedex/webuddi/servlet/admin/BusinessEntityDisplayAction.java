/*
 * Shows the business detail, with BUSINESS_SERVICE as its dependent state. It adds the admin
 * navigation and business-details view parameters before the superclass adds its own.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityDisplayAction extends ObjectDisplayAction {
	
	protected BusinessEntityDisplayAction() {
		super(ApplicationState.BUSINESS_DETAIL, ApplicationState.BUSINESS_SERVICE);
	}
	
	
	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.BUSINESSDISPLAY_VIEWBUSINESSDETAILS.addTo(aXSLTHelper);
		super.stepSetTransformParameters(aXSLTHelper, anInteraction);
	}

}
