/*
 * Starts adding a business service under the business detail. The constructor names the
 * BUSINESS_DETAIL owner and BUSINESS_SERVICE states, newObject returns a new empty BusinessService
 * on each call, and the transform step selects the admin navigation and add-service form.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityAddBusinessServiceAction extends ObjectAddNew {
	
	public BusinessEntityAddBusinessServiceAction() { 
		super(ApplicationState.BUSINESS_DETAIL, ApplicationState.BUSINESS_SERVICE);
	}
	
	protected Object newObject (HTTPInteraction anInteraction) {
		return new BusinessService();
	}
	
	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper,
			HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
		XSLParameter.BUSINESSERVICE_ADDSERVICEFORM.addTo(aXSLTHelper);
	}
}
