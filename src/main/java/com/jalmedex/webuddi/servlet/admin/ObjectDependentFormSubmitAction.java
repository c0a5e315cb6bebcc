/*
 * Applies a form submission to a master object kept in ApplicationState, flags that object as
 * modified and redisplays it through the display action for its key. The key is either fixed at
 * construction or looked up at process time as the last object key recorded by the add or
 * edit-at-index actions.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;

import java.io.IOException;

import javax.servlet.ServletException;

abstract class ObjectDependentFormSubmitAction implements Action
{
	private ApplicationState.Key appStateKey;

	protected ObjectDependentFormSubmitAction()
	{
		appStateKey = null; // resolved from the last object key at process time
	}

	protected ObjectDependentFormSubmitAction(ApplicationState.Key aMasterObjectKey)
	{
		appStateKey = aMasterObjectKey;
	}

	public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException
	{
		// With no fixed key, the target depends on which add or edit action ran last in this
		// session.
		if (appStateKey == null)
		{
			ApplicationState appState = ApplicationState.getAppState(anInteraction);
			ApplicationState.Key key = appState.getLastObjectKey(anInteraction);
			process(anInteraction, key);
		}
		else
		{
			process(anInteraction, appStateKey);
		}
	}

	protected void process(HTTPInteraction anInteraction, ApplicationState.Key aKey) throws IOException, ServletException, TransportException
	{
		ApplicationState appState = ApplicationState.getAppState(anInteraction);
		Object masterobj = appState.getObj(anInteraction, aKey);
		stepDoChange(masterobj, anInteraction);
    	// The modified flag is set after the change, and the display action reads it to decide
    	// whether publishing is offered.
    	appState.setObjModified(anInteraction, true, aKey);
				
		Action action = ActionFactory.getInstance().getDisplayActionFor(aKey);
		action.process(anInteraction);
	}

	protected abstract void stepDoChange(Object theObject, HTTPInteraction anInteraction);
}
