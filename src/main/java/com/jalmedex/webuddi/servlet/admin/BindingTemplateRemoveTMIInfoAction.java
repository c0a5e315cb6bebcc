/*
 * Removes the tModel instance info at a given index from the binding template held under
 * BINDING_TEMPLATE. The remaining entries are copied into an array one shorter, which is installed
 * in a fresh TModelInstanceDetails.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.TModelInstanceDetails;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;

public class BindingTemplateRemoveTMIInfoAction extends ObjectRemoveAtIndexAction {
	
	public BindingTemplateRemoveTMIInfoAction() {
		super(ApplicationState.BINDING_TEMPLATE);
	}
	
	protected void removeOwnedObject (int anIndex, Object theOwnerObject) {
		BindingTemplate template = (BindingTemplate) theOwnerObject;
		TModelInstanceInfo[] infos = template.getTModelInstanceDetails().getTModelInstanceInfo();
		TModelInstanceInfo[] newInfos = new TModelInstanceInfo [infos.length - 1];
		// Example: removing index 1 from 4 entries copies index 0, then indices 2 and 3 into
		// positions 1 and 2; anIndex must lie between 0 and length minus 1.
		System.arraycopy(infos, 0, newInfos, 0, anIndex);
		System.arraycopy(infos, anIndex + 1, newInfos, anIndex, infos.length - anIndex - 1);
		TModelInstanceDetails newDetails = new TModelInstanceDetails();
		newDetails.setTModelInstanceInfo(newInfos);
		template.setTModelInstanceDetails(newDetails);			
	}	
}
