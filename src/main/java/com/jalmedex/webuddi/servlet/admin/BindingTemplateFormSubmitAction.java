/*
 * Appends a submitted binding template to its owning business service. The constructor gives
 * FormSubmitAction the BUSINESS_SERVICE owner state, the BINDING_TEMPLATE owned state and the
 * binding-template form. stepAddToOwner takes the template from element 0 of the owned vector. It
 * calls getOwnedArray, which creates a missing container and a single "BLANK" placeholder entry,
 * so an empty list can be told apart from a filled one.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.BindingTemplates;
import com.jalmedex.capestudio.uddi.server.BusinessService;

import java.util.Vector;

public class BindingTemplateFormSubmitAction extends FormSubmitAction {
	
	public BindingTemplateFormSubmitAction() {
		super(ApplicationState.BUSINESS_SERVICE, ApplicationState.BINDING_TEMPLATE, new BindingTemplateForm());
	}

	protected void stepAddToOwner(Object aOwned, Object aOwner) {
		BindingTemplate[] bts;
		BindingTemplate[] appendedBt;		
		BindingTemplate bt = ((BindingTemplate)((Vector)aOwned).get(0));
		System.out.println("Access Point " + bt.getAccessPoint().getContent());
		System.out.println("Description " + bt.getDescription()[0].getContent());
		if(bt == null)
			System.out.println("bt is null");
		if(bt != null) {
			// getOwnedArray also creates the BindingTemplates container when missing, so getBts
			// below does not return null.
			if((bts = (BindingTemplate[]) getOwnedArray (aOwner)) != null && bts.length > 0) {
				// a "BLANK" placeholder is replaced rather than appended to
				if (!bts[0].getBindingKey().equals("BLANK")) {
					// Example: with 2 existing templates a 3-element array is built, the new
					// template goes at index 2, and indices 0 and 1 are copied from the old array.
					appendedBt = new BindingTemplate[bts.length + 1];
					appendedBt[bts.length] = bt;
					System.arraycopy(bts, 0, appendedBt, 0, appendedBt.length - 1);
					BindingTemplates bindingTemplates = getBts(aOwner);
					bindingTemplates.setBindingTemplate(appendedBt);
				}
				else {
					appendedBt = new BindingTemplate[1];
					appendedBt [0] = bt;
					BindingTemplates bindingTemplates = getBts(aOwner);
					bindingTemplates.setBindingTemplate(appendedBt);
				}
			}
			else {
				// Reached when the stored array has length zero; the new template becomes the only
				// entry.
				appendedBt = new BindingTemplate[1];
				appendedBt [0] = bt;
				BindingTemplates bindingTemplates = getBts(aOwner);
				bindingTemplates.setBindingTemplate(appendedBt);
			}
		}
	}

	/**
	 * Never returns null: a missing container or a null array is replaced in place on the service
	 * with one placeholder whose binding key is "BLANK".
	 */
	protected Object[] getOwnedArray (Object aOwner) {
		BusinessService bs = (BusinessService)aOwner;
		if (bs.getBindingTemplates() == null)
			bs.setBindingTemplates(new BindingTemplates());
		if (bs.getBindingTemplates().getBindingTemplate() == null) {
			BindingTemplate[] bt = new BindingTemplate[1];
			bt [0] = new BindingTemplate();
			// placeholder entry marking an empty list
			bt [0].setBindingKey("BLANK");
			bs.getBindingTemplates().setBindingTemplate(bt);
		}
		return bs.getBindingTemplates().getBindingTemplate();
	}
	private BindingTemplates getBts (Object aOwner) {
		BusinessService bs = (BusinessService) aOwner;
		return bs.getBindingTemplates();
	}
}
