/*
 * Edits one discovery URL of the business detail by index, taking the discovery URLs of the first
 * business entity as the dependent array. It adds the admin navigation and discovery URL form view
 * before the superclass's transform parameters.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class BusinessEntityEditDiscoveryURLAction extends ObjectEditAtIndexAction {
	public BusinessEntityEditDiscoveryURLAction() {
		super(ApplicationState.BUSINESS_DETAIL);
	}
	
	protected Object[] getArrayOfDependents(Object aMasterObject) {
		BusinessDetail businessDetail = (BusinessDetail) aMasterObject;
		BusinessEntity businessEntity = businessDetail.getBusinessEntity()[0];
		// The first entity must already hold a DiscoveryURLs container, since getDiscoveryURL is
		// called on it directly.
		return businessEntity.getDiscoveryURLs().getDiscoveryURL();

	}
	
	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
		XSLParameter.NAVIGATION_ADMINVIEW.addTo (aXSLTHelper);
		XSLParameter.DISCOVERYURLFORM_VIEWDISCOVERYURLFORM.addTo(aXSLTHelper);
		super.stepSetTransformParameters(aXSLTHelper, anInteraction);
	}
}
