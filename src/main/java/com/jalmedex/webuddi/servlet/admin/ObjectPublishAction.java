/*
 * Sends the edited object stored under one key to the registry with the session's auth token. On
 * success the registry's reply replaces the stored object and the cached registry info is cleared.
 * The page is then rendered with the admin-view navigation and a published status. Subclasses
 * supply the actual publish call.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

abstract class ObjectPublishAction extends AbstractAction
{
	private ApplicationState.Key appStateKey;

	public ObjectPublishAction(ApplicationState.Key aAppStateKey)
	{
		appStateKey = aAppStateKey;
	}

	protected Object stepProcessData(HTTPInteraction anInteraction) throws RemoteException, DispositionReport
	{
		ApplicationState applicationState = ApplicationState.getAppState(anInteraction);
		Object obj = applicationState.getObj(anInteraction, appStateKey);
				
		// The token is read from state as it is. This action does not check whether it is null.
		AuthToken authToken = applicationState.getAuthToken(anInteraction);
		Object response = null;
		try
		{
			// Registry faults are logged and rethrown, so the edited object stays in state.
			response = publishObj(obj, authToken);
		}
		catch (DispositionReport e)
		{
			logger.error(e.getMessage());
			throw e;
		}
		catch (RemoteException e)
		{
			logger.error(e.getMessage());
			throw e;
		}
		
		// The stored object is replaced by what the registry returns, not by what was sent.
		applicationState.setObj(anInteraction, response, appStateKey);
		// Dropped after every publish so registry info is fetched again on next use.
		applicationState.removeObj(anInteraction, ApplicationState.REG_INFO);
		return response;

	}

	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction)
	{
		XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
		XSLParameter.STATUS_PUBLISHED.addTo(aXSLTHelper);
	}

	protected abstract Object publishObj(Object theObject, AuthToken anAuthToken) throws RemoteException, DispositionReport;
}
