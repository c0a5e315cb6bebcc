/*
 * Removes one contact, chosen by index, from the first business entity of the BusinessDetail kept
 * under ApplicationState.BUSINESS_DETAIL. It copies every other contact into an array one shorter
 * and sets that array back on the entity's contacts holder.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.Contact;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that removes a contact from
 * the business entity BusinessDetail object stored in the ApplicationState.BUSINESS_DETAIL 
 * state.
 *
 */
public class 
BusinessEntityRemoveContactAction
extends ObjectRemoveAtIndexAction
{
  /**
   * Instantiate
   */
  public
  BusinessEntityRemoveContactAction()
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

    Contact[] contacts =
      theEntity
      .getContacts()
      .getContact();

    // With 4 contacts the new array has 3 slots; an empty contacts array gives a length of -1 and
    // throws NegativeArraySizeException.
    Contact[] newContacts =
      new Contact[contacts.length - 1];

    System.arraycopy(
      contacts,
      0,
      newContacts,
      0,
      anIndex);

    // Skips the slot at anIndex: removing index 1 from [A,B,C,D] copies A first, then C and D into
    // slots 1 and 2.
    System.arraycopy(
      contacts,
      anIndex+1,
      newContacts,
      anIndex,
      contacts.length - anIndex - 1);

    theEntity
    .getContacts()
    .setContact(newContacts);
  }
}
