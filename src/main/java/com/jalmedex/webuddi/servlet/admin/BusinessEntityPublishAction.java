/*
 * Publishes the business detail by building a Save_business request that carries the token's auth
 * info, the detail's whole business entity array and the configured generic value. It returns the
 * publish proxy's save_business result.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Save_business;

import java.rmi.RemoteException;

/**
 * Action to publish a business
 */
public class BusinessEntityPublishAction extends ObjectPublishAction {
	
	public BusinessEntityPublishAction() {
		super (ApplicationState.BUSINESS_DETAIL);
	}
	
	protected Object publishObj (Object anObject, AuthToken aToken) throws RemoteException, DispositionReport {
		
		Save_business business = new Save_business();
		BusinessDetail detail = (BusinessDetail) anObject;
		business.setAuthInfo(aToken.getAuthInfo());
		business.setBusinessEntity(detail.getBusinessEntity());
		business.setGeneric(CONFIG.getGeneric());
		// RemoteException and DispositionReport raised by the proxy pass straight to the caller.
		return ConvenienceSingletons.getPublishProxy().save_business(business);
	}
}
