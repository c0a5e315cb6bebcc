/*
 * Drops the identifier keyed reference at a given index from the identifier bag of the first
 * business entity in the BusinessDetail held in ApplicationState.BUSINESS_DETAIL. The shortened
 * array is set back on the same bag.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.KeyedReference;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that removes an identifier 
 * from the business entity BusinessDetail object stored in the ApplicationState.BUSINESS_DETAIL 
 * state.
 *
 */
public class 
BusinessEntityRemoveIdentifierAction
extends ObjectRemoveAtIndexAction
{
  /**
   * Instantiate
   */
  public
  BusinessEntityRemoveIdentifierAction()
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

    KeyedReference[] keyedRefs =
      theEntity
      .getIdentifierBag()
      .getKeyedReference();

    // The replacement is exactly one shorter, so only one reference is removed per call; an empty
    // bag throws here.
    KeyedReference[] newKeyedRefs =
      new KeyedReference[keyedRefs.length - 1];

    System.arraycopy(
      keyedRefs,
      0,
      newKeyedRefs,
      0,
      anIndex);

    // Copies what follows anIndex: with 5 references and index 4 the length is 5-4-1 = 0, so only
    // the first copy contributes.
    System.arraycopy(
      keyedRefs,
      anIndex+1,
      newKeyedRefs,
      anIndex,
      keyedRefs.length - anIndex - 1);

    theEntity
    .getIdentifierBag()
    .setKeyedReference(newKeyedRefs);
  }
}
