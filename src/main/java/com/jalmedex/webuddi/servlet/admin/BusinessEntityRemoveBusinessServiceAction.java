/*
 * Removes the business service at an index from the first entity of the business detail. The other
 * services are copied into an array one shorter, which is installed in a new BusinessServices
 * container.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.BusinessServices;

public class BusinessEntityRemoveBusinessServiceAction extends ObjectRemoveAtIndexAction {
	
	public BusinessEntityRemoveBusinessServiceAction() {
		super (ApplicationState.BUSINESS_DETAIL);
	}
	
	protected void removeOwnedObject (int anIndex, Object theOwnerObject) {
		BusinessDetail detail = (BusinessDetail) theOwnerObject;
		BusinessEntity entity = detail.getBusinessEntity()[0];
		BusinessService[] services = entity.getBusinessServices().getBusinessService();
		BusinessService[] newServices = new BusinessService [services.length - 1];
		// Example: removing index 0 of 3 copies nothing in the first call, then indices 1 and 2
		// into 0 and 1; anIndex must lie within the array.
		System.arraycopy(services, 0, newServices, 0, anIndex);
		System.arraycopy(services, anIndex + 1, newServices, anIndex, services.length - anIndex - 1);
		BusinessServices bs = new BusinessServices();
		bs.setBusinessService(newServices);
		entity.setBusinessServices(bs);			
	}
}
