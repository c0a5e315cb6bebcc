/*
 * Edits a business service chosen by index, using the services of the first business entity in the
 * business detail as the array the index selects from.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;

public class BusinessEntityEditBusinessServiceAction extends ObjectEditAtIndexAction {
	
	public BusinessEntityEditBusinessServiceAction() {
		super(ApplicationState.BUSINESS_DETAIL, ApplicationState.BUSINESS_SERVICE);
	}
	
	protected Object[] getArrayOfDependents(Object aMasterObject) {
		BusinessDetail businessDetail = (BusinessDetail) aMasterObject;
		// Only entity 0 is used; the detail must hold at least one entity with a non-null services
		// container.
		BusinessEntity businessEntity = businessDetail.getBusinessEntity()[0];
		return businessEntity.getBusinessServices().getBusinessService();

	}
}
