/*
 * Loads one registry object by the key found in a named request parameter, stores it under the
 * configured state key and then renders it. Both the data and the XSLT parameters come from the
 * display action registered for that key. Subclasses only implement the registry lookup.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;
import java.util.Vector;

abstract class ObjectDisplaySelectedAction extends AbstractAction
{
	private String requestKey;
	private ApplicationState.Key appStateKey;

	public ObjectDisplaySelectedAction(String aRequestKey, ApplicationState.Key anAppStateKey)
	{
		requestKey = aRequestKey;
		appStateKey = anAppStateKey;
	}

	protected final Object stepProcessData(HTTPInteraction anInteraction) throws RemoteException, DispositionReport
	{
		String keyValue = anInteraction.getRequestParameter(requestKey);
		Vector keys = new Vector();
		// A single-element vector is built because getObjectByKey takes a list of keys. A missing
		// parameter adds null to the list.
		keys.add(keyValue);
		Object response = getObjectByKey(keys);
		
		ApplicationState applicationState = ApplicationState.getAppState(anInteraction);
		applicationState.setObj(anInteraction, response, appStateKey);
		
		ObjectDisplayAction action = ActionFactory.getInstance().getDisplayActionFor(appStateKey);
		// Delegating after the store means the display action reads back the object that was just
		// loaded.
		return action.stepProcessData(anInteraction);
	}

	protected final void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction)
	{	
		ObjectDisplayAction action = ActionFactory.getInstance().getDisplayActionFor(appStateKey);
		action.stepSetTransformParameters(aXSLTHelper, anInteraction);
	}
	
	protected abstract Object getObjectByKey(Vector aKeys) throws RemoteException, DispositionReport;
}
