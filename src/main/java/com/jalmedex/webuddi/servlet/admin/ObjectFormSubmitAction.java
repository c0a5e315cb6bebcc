/*
 * Applies a submitted form to the object stored under one state key, marks that object as modified
 * and then hands the request to the display action for the same key. Subclasses supply only the
 * field changes in modifyObject.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;

import java.io.IOException;

import javax.servlet.ServletException;

abstract class ObjectFormSubmitAction implements Action
{
	private ApplicationState.Key appStateKey;

	public ObjectFormSubmitAction(ApplicationState.Key aAppStateKey)
	{
		appStateKey = aAppStateKey;
	}

	public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException
	{
		ApplicationState appState = ApplicationState.getAppState(anInteraction);
		Object obj = appState.getObj(anInteraction, appStateKey);
		modifyObject(obj, anInteraction);
    	// Marked modified after every submit, even when modifyObject changed nothing, and this
    	// flag enables publishing on the display page.
    	appState.setObjModified(anInteraction, true, appStateKey);
				
		Action display = ActionFactory.getInstance().getDisplayActionFor(appStateKey);
		display.process(anInteraction);
	}

	protected abstract void modifyObject(Object theObject, HTTPInteraction anInteraction);
}
