/*
 * Base for actions that prepare a tModel detail, holding a fixed list of tModels, as the object
 * for category or identifier editing. The detail is built once in the constructor and is returned
 * unchanged by every newObject call.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

import java.util.Vector;

abstract class ObjectAddCategoryIdentifierAction extends ObjectAddNew
{
	private Object uddiElement;
	
	public ObjectAddCategoryIdentifierAction(ApplicationState.Key aMasterObjectKey, Vector aTModels)
	{
		// No new-object key is passed, so stepProcessData only records the master key as the last
		// object and stores nothing else.
		super(aMasterObjectKey, null);
		
		TModelDetail tModelDetail = new TModelDetail();
		// Every element of the vector is cast to TModel, so any other element type throws
		// ClassCastException.
		TModel[] tModels = new TModel[aTModels.size()];
		for (int i=0; i<aTModels.size(); i++)
		{
			tModels[i] = (TModel)aTModels.get(i);
		}
		tModelDetail.setTModel(tModels);
		uddiElement = tModelDetail;
	}
	
	protected Object newObject(HTTPInteraction anInteraction)
	{
		// Ignored
		return uddiElement;
	}	
}
