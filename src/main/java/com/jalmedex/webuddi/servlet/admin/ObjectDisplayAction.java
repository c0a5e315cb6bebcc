package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

/**
 * Shows the object at appStateKey. If a detail key is given, it first drops that detail and folds
 * its modified flag into the owner.
 */
abstract class ObjectDisplayAction extends AbstractAction
{
	private ApplicationState.Key appStateKey;
	private ApplicationState.Key detailKey;

	public ObjectDisplayAction(ApplicationState.Key aObjectKey, ApplicationState.Key aDetailKey)
	{
		appStateKey = aObjectKey;
		detailKey = aDetailKey;
	}

	protected Object stepProcessData(HTTPInteraction anInteraction) throws RemoteException
	{
		ApplicationState appState = ApplicationState.getAppState(anInteraction);

		// if there is a detailstate then we must remove the detail
		// possibly propogateing any changes to the modified status of the owning object
		if (detailKey == null)
		{
			// if no request for clear details, do nothing
		}
		else if (appState.getObj(anInteraction, detailKey) == null)
		{
			// detail already cleared
		}
		else
		{
			// Read before removeObj, because the detail's modified flag is lost once the detail is
			// removed.
			boolean detailModified = appState.isObjModified(anInteraction, detailKey);
			if (detailModified)
			{
				appState.setObjModified(anInteraction, true, appStateKey);
			}
			appState.removeObj(anInteraction, detailKey);
		}
		
		return appState.getObj(anInteraction, appStateKey);
	}

	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction)
	{
		ApplicationState appState = ApplicationState.getAppState(anInteraction);
		
		boolean modified = appState.isObjModified(anInteraction, appStateKey);
		
		// The publish option is offered only while the object has unsaved changes.
		if (modified)
		{
			XSLParameter.CANPUBLISH_TRUE.addTo(aXSLTHelper);
		}
		else
		{
			XSLParameter.CANPUBLISH_FALSE.addTo(aXSLTHelper);
		}
	}
}
