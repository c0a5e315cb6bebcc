/*
 * Removes the category keyed reference at a given index from the BusinessService in
 * ApplicationState.BUSINESS_SERVICE. It copies the remaining references into a new CategoryBag and
 * installs that bag in place of the old one.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.CategoryBag;
import com.jalmedex.capestudio.uddi.server.KeyedReference;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that removes a category
 * from the business service object stored in the ApplicationState.BUSINESS_SERVICE
 * state.
 *
 */
public class 
BusinessServiceRemoveCategoryAction
extends ObjectRemoveAtIndexAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceRemoveCategoryAction()
  {
    super(ApplicationState.BUSINESS_SERVICE);
  }

  protected void
  removeOwnedObject(
    int   anIndex,
    Object  theOwnerObject)
  {
    BusinessService businessService =
      (BusinessService)theOwnerObject;

    KeyedReference[] keyedRefs =
      businessService
      .getCategoryBag()
      .getKeyedReference();

    // Needs a non-empty category bag; zero references give a negative array size.
    KeyedReference[] newKeyedRefs =
      new KeyedReference[keyedRefs.length - 1];

    System.arraycopy(
      keyedRefs,
      0,
      newKeyedRefs,
      0,
      anIndex);

    // Removing index 2 of 4 references copies the 1 reference after it into slot 2.
    System.arraycopy(
      keyedRefs,
      anIndex+1,
      newKeyedRefs,
      anIndex,
      keyedRefs.length - anIndex - 1);

    // A fresh bag replaces the old one instead of having the array set on it, so only the keyed
    // references carry over.
    CategoryBag newBag =
      new CategoryBag();

    newBag.setKeyedReference(newKeyedRefs);

    businessService.setCategoryBag(newBag);
  }
}
