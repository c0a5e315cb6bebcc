/*
 * Deletes the discovery URL at a given index from the first business entity of the BusinessDetail
 * in ApplicationState.BUSINESS_DETAIL. It builds a copy without that element and stores it back on
 * the existing discoveryURLs holder.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.DiscoveryURL;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that removes a 
 * discovery URL from the business entity BusinessDetail object stored in the 
 * ApplicationState.BUSINESS_DETAIL state.
 *
 */
public class 
BusinessEntityRemoveDiscoveryURLAction
extends ObjectRemoveAtIndexAction
{
  /**
   * Instantiate
   */
  public
  BusinessEntityRemoveDiscoveryURLAction()
  {
    super(ApplicationState.BUSINESS_DETAIL);
  }

  protected void
  removeOwnedObject(
    int   anIndex,
    Object  theOwnerObject)
  {
    BusinessDetail theDetail =
      (BusinessDetail)theOwnerObject;

    BusinessEntity theEntity =
      theDetail.getBusinessEntity()[0];

    DiscoveryURL[] discoveryURLs =
      theEntity
      .getDiscoveryURLs()
      .getDiscoveryURL();

    // One slot fewer than before; anIndex must lie between 0 and length-1, or an arraycopy below
    // throws.
    DiscoveryURL[] newDiscoveryURLs =
      new DiscoveryURL[discoveryURLs.length - 1];

    System.arraycopy(
      discoveryURLs,
      0,
      newDiscoveryURLs,
      0,
      anIndex);

    // Shifts the tail left by one: for 3 URLs and index 0, elements 1 and 2 go to slots 0 and 1.
    System.arraycopy(
      discoveryURLs,
      anIndex+1,
      newDiscoveryURLs,
      anIndex,
      discoveryURLs.length - anIndex - 1);

    theEntity
    .getDiscoveryURLs()
    .setDiscoveryURL(newDiscoveryURLs);
  }
}
