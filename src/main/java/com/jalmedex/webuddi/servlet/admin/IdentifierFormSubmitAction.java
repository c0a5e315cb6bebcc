/*
 * Appends a keyed reference, built from a submitted name, value and tModel key, to the identifier
 * bag of the object being edited. The object is either a business detail or a tModel detail, and
 * in each case only its first entity or tModel is changed. A missing bag or a missing reference
 * array is created first, so the append step always has an array to copy from.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.IdentifierBag;
import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

public class IdentifierFormSubmitAction extends CategoryIdentifierFormSubmitAction
{
	protected void stepAddToCurrentObject(String aName, String aValue, String aReferencedTModelKey, Object theCurrentObject)
	{
		KeyedReference ref = new KeyedReference();
		ref.setKeyName(aName);
		ref.setKeyValue(aValue);
		ref.setTModelKey(aReferencedTModelKey);
		
		// Any other kind of current object is left unchanged.
		if (theCurrentObject instanceof BusinessDetail)
		{
			BusinessDetail detail = (BusinessDetail)theCurrentObject;
			// Expects the detail to hold at least one entity, because only index 0 is read.
			BusinessEntity entity = detail.getBusinessEntity()[0];
			if (entity.getIdentifierBag() == null)
			{
				entity.setIdentifierBag(new IdentifierBag());
			}
			if (entity.getIdentifierBag().getKeyedReference() == null)
			{
				entity.getIdentifierBag().setKeyedReference(new KeyedReference[0]);
			}
			KeyedReference[] existingKeyedRefs = entity.getIdentifierBag().getKeyedReference();
			KeyedReference[] newKeyedRefs = new KeyedReference[existingKeyedRefs.length+1];
			newKeyedRefs[0] = ref;
			newKeyedRefs[existingKeyedRefs.length] = ref;
			// The existing refs fill the front and ref stays in the last slot. For existing [a,b],
			// the array becomes [ref,null,ref] and then [a,b,ref]. For an empty bag, the copy
			// moves nothing and the result is [ref].
			System.arraycopy(existingKeyedRefs, 0, newKeyedRefs, 0, newKeyedRefs.length-1);
			entity.getIdentifierBag().setKeyedReference(newKeyedRefs);
		}
		else if (theCurrentObject instanceof TModelDetail)
		{
			TModelDetail tmdetail = (TModelDetail)theCurrentObject;
			TModel tmodel = tmdetail.getTModel()[0];
			if (tmodel.getIdentifierBag() == null)
			{
				tmodel.setIdentifierBag(new IdentifierBag());
			}
			if (tmodel.getIdentifierBag().getKeyedReference() == null)
			{
				tmodel.getIdentifierBag().setKeyedReference(new KeyedReference[0]);
			}
			KeyedReference[] existingKeyedRefs = tmodel.getIdentifierBag().getKeyedReference();
			KeyedReference[] newKeyedRefs = new KeyedReference[existingKeyedRefs.length+1];
			newKeyedRefs[0] = ref;
			newKeyedRefs[existingKeyedRefs.length] = ref;
			System.arraycopy(existingKeyedRefs, 0, newKeyedRefs, 0, newKeyedRefs.length-1);
			tmodel.getIdentifierBag().setKeyedReference(newKeyedRefs);

		}		
	}
}
