/*
 * Supplies a DiscoveryURL to add to the business detail and selects the admin navigation and
 * discovery URL form view.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.DiscoveryURL;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityAddDiscoveryURLAction extends ObjectAddNew {
	
	private Object uddiObject;
	
	public BusinessEntityAddDiscoveryURLAction() {
		super (ApplicationState.BUSINESS_DETAIL, null);
	}
	
	protected Object newObject(HTTPInteraction anInteraction) {
		// Created once and kept in the field, so each call on this action instance returns the
		// same DiscoveryURL rather than a new one.
		if(uddiObject==null) {
		  uddiObject = new DiscoveryURL();
		}
		return uddiObject;
	}
	
	protected void stepSetTransformParameters (XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
		XSLParameter.DISCOVERYURLFORM_VIEWDISCOVERYURLFORM.addTo(aXSLTHelper);
	}
}
