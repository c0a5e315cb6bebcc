/*
 * Deletes a business from the registry. performRemoval sends a Delete_business carrying the
 * token's auth info, the configured generic value and the first entity's business key, then
 * returns the publish proxy's disposition report.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.Delete_business;
import com.jalmedex.capestudio.uddi.server.DispositionReport;

import java.rmi.RemoteException;

/**
 * Action to remove a business from a registry
 */
public class BusinessEntityRemoveConfirmAction extends ObjectRemoveConfirmAction {
  
  public BusinessEntityRemoveConfirmAction() {
    super (ApplicationState.BUSINESS_DETAIL);
  }

  /**
   * Deletes the business and returns the registry's disposition report.
   */
  protected DispositionReport performRemoval(Object anObject, AuthToken aAuthToken) throws DispositionReport, RemoteException {
    BusinessDetail detail = (BusinessDetail) anObject;
    // Only entity 0's key is sent, even if the detail holds more entities.
    String key = detail.getBusinessEntity()[0].getBusinessKey();
    Delete_business business = new Delete_business();
    business.setAuthInfo(aAuthToken.getAuthInfo());
    String[] keys = new String[1];
    keys[0] = key;
    business.setBusinessKey(keys);
    business.setGeneric(CONFIG.getGeneric());
    // Errors from the proxy surface to the caller as DispositionReport or RemoteException.
    return ConvenienceSingletons.getPublishProxy ().delete_business(business);
  }
}
