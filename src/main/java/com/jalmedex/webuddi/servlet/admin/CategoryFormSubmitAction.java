/*
 * Appends one category keyed reference, built from a name, value and tModel key, to the category
 * bag of the object being edited. The object's type picks the target: the first tModel of a
 * TModelDetail, the first entity of a BusinessDetail, or a BusinessService. Any other type is left
 * unchanged. Each branch creates a missing bag or reference array first, then sets an array one
 * longer with the new reference last.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.CategoryBag;
import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

/**
 * Appends a submitted category keyed reference to the category bag of the
 * current tModel, business entity or business service.
 *
 */

public class
CategoryFormSubmitAction
extends CategoryIdentifierFormSubmitAction
{
  protected void
  stepAddToCurrentObject(
    String  aName,
    String  aValue,
    String  aReferencedTModelKey,
    Object  theCurrentObject)
  {
    KeyedReference ref =
      new KeyedReference();

    ref.setKeyName(aName);
    ref.setKeyValue(aValue);
    ref.setTModelKey(aReferencedTModelKey);

    // Each branch builds its own copy of ref's owner array, but all three share the one ref
    // instance built above.
    if(theCurrentObject instanceof TModelDetail)
    {
      TModelDetail tmdetail =
        (TModelDetail)theCurrentObject;

      TModel tmodel = tmdetail.getTModel()[0];

      // Creating the bag and an empty array makes the first append work the same as later ones: 0
      // existing gives a 1-slot array.
      if(tmodel.getCategoryBag() == null)
        tmodel.setCategoryBag(new CategoryBag());

      if(tmodel.getCategoryBag().getKeyedReference() == null)
        tmodel.getCategoryBag().setKeyedReference(new KeyedReference[0]);

      KeyedReference[] existingKeyedRefs =
        tmodel.getCategoryBag().getKeyedReference();

      KeyedReference[] newKeyedRefs =
        new KeyedReference[existingKeyedRefs.length + 1];

      // When references already exist, the arraycopy below overwrites slot 0 again, so the new
      // reference ends up only in the last slot; with an empty bag both stores hit slot 0.
      newKeyedRefs[0] = ref;
      newKeyedRefs[existingKeyedRefs.length] = ref;
      // With 2 existing references the new array has 3 slots; the copy fills 0 and 1, leaving ref
      // at index 2.
      System.arraycopy(existingKeyedRefs, 0, newKeyedRefs, 0, newKeyedRefs.length-1);

      tmodel.getCategoryBag().setKeyedReference(newKeyedRefs);
    }
    else if(theCurrentObject instanceof BusinessDetail)
    {
      BusinessDetail detail =
        (BusinessDetail)theCurrentObject;

      BusinessEntity entity =
        detail.getBusinessEntity()[0];

      if(entity.getCategoryBag() == null)
          entity.setCategoryBag(new CategoryBag());

      if(entity.getCategoryBag().getKeyedReference() == null)
        entity.getCategoryBag().setKeyedReference(new KeyedReference[0]);

      KeyedReference[] existingKeyedRefs =
        entity.getCategoryBag().getKeyedReference();

      KeyedReference[] newKeyedRefs =
        new KeyedReference[existingKeyedRefs.length + 1];

      // Same order as the tModel branch: the later arraycopy replaces slot 0 whenever the bag was
      // not empty.
      newKeyedRefs[0] = ref;
      newKeyedRefs[existingKeyedRefs.length] = ref;
      System.arraycopy(existingKeyedRefs, 0, newKeyedRefs, 0, newKeyedRefs.length-1);

      entity.getCategoryBag().setKeyedReference(newKeyedRefs);
    }
    else if(theCurrentObject instanceof BusinessService)
    {
      BusinessService service =
        (BusinessService)theCurrentObject;

      if(service.getCategoryBag() == null)
        service.setCategoryBag(new CategoryBag());

      if(service.getCategoryBag().getKeyedReference() == null)
        service.getCategoryBag().setKeyedReference(new KeyedReference[0]);

      KeyedReference[] existingKeyedRefs =
        service.getCategoryBag().getKeyedReference();

      KeyedReference[] newKeyedRefs =
        new KeyedReference[existingKeyedRefs.length + 1];

      // Written last before the copy, which fills only slots below existingKeyedRefs.length, so
      // ref stays at the end.
      newKeyedRefs[existingKeyedRefs.length] = ref;
      System.arraycopy(existingKeyedRefs, 0, newKeyedRefs, 0, newKeyedRefs.length-1);

      service.getCategoryBag().setKeyedReference(newKeyedRefs);
    }
  }
}
