/*
 * Copies the binding-template form's request parameters into the BindingTemplate at element 0 of
 * the UDDI data vector. writeTo builds an access point from the URL and URL-type parameters and a
 * one-element description array. It then blanks the binding and service keys, attaches a hosting
 * redirector with an empty binding key, and creates empty tModel instance details only when none
 * exist.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AccessPoint;
import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.Description;
import com.jalmedex.capestudio.uddi.server.HostingRedirector;
import com.jalmedex.capestudio.uddi.server.TModelInstanceDetails;
import com.jalmedex.capestudio.uddi.server.URLType;

import java.util.Vector;

class BindingTemplateForm extends Form {
	
	/**
	 * Request parameter names read from the submitted binding-template form.
	 */
	private static final String KEY_ACCESSURL = "accessURL";
	private static final String KEY_ACCESSURLTYPE = "accessURLtype";
	private static final String KEY_BINDINGDESCRIPTION = "bindingDesc";

	public void writeTo(Vector aUDDIData, HTTPInteraction anInteraction) {
		// Only element 0 of the vector is used, and it must be a BindingTemplate or the cast
		// throws ClassCastException.
		BindingTemplate bindingTemplate = (BindingTemplate) aUDDIData.get(0);
		bindingTemplate.setAccessPoint(getAccessPoint(anInteraction));
		bindingTemplate.setDescription(getBindingDescriptions(anInteraction));
		bindingTemplate.setBindingKey("");
		bindingTemplate.setServiceKey("");
		HostingRedirector hr = new HostingRedirector();
		hr.setBindingKey("");
		bindingTemplate.setHostingRedirector(hr);
		// Existing tModel instance details are kept, so instances already attached are not lost
		// when the form is written again.
		if (bindingTemplate.getTModelInstanceDetails() == null)
			bindingTemplate.setTModelInstanceDetails(new TModelInstanceDetails());
	}
	
	private AccessPoint getAccessPoint(HTTPInteraction anInteraction) {
		AccessPoint ap = new AccessPoint();
		ap.setContent(anInteraction.getRequestParameter(KEY_ACCESSURL));
		ap.setURLType(URLType.fromString(anInteraction.getRequestParameter(KEY_ACCESSURLTYPE)));
		return ap;
	}
	
	private Description[] getBindingDescriptions(HTTPInteraction anInteraction) {
		String bindingDescription = anInteraction.getRequestParameter(KEY_BINDINGDESCRIPTION);
		// Always one entry, so any earlier descriptions on the template are replaced by this
		// single one.
		Description[] descriptions = new Description[1];
		descriptions[0] = new Description();
		descriptions[0].setContent(bindingDescription);
		
		return descriptions;
		}
	}
