/*
 * Removes the keyed reference at an index from the first entity's category bag. The other
 * references are copied into an array one shorter, which is placed in a new CategoryBag.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.CategoryBag;
import com.jalmedex.capestudio.uddi.server.KeyedReference;

public class BusinessEntityRemoveCategoryAction extends ObjectRemoveAtIndexAction {
	
	public BusinessEntityRemoveCategoryAction() {
		super(ApplicationState.BUSINESS_DETAIL);
	}
	
	protected void removeOwnedObject (int anIndex, Object theOwnerObject) {
		BusinessDetail detail = (BusinessDetail) theOwnerObject;
		BusinessEntity entity = detail.getBusinessEntity()[0];
		KeyedReference[] keyedRefs = entity.getCategoryBag().getKeyedReference();
		KeyedReference[] newKeyedRefs = new KeyedReference[keyedRefs.length - 1];
		// Example: with 2 references and anIndex 1, the first copy moves index 0 and the second
		// copies zero entries, leaving a one-element array.
		System.arraycopy(keyedRefs, 0, newKeyedRefs, 0, anIndex);
		System.arraycopy(keyedRefs, anIndex + 1, newKeyedRefs, anIndex, keyedRefs.length - anIndex - 1);
		CategoryBag newBag = new CategoryBag();
		newBag.setKeyedReference(newKeyedRefs);
		entity.setCategoryBag(newBag);
	}
}
