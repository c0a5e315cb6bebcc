/*
 * Removes the dependent at the submitted "index" position from the master object in state, flags
 * the master as modified and redisplays it through the display action for the master key.
 * Subclasses decide how removal at that position works.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;

import java.io.IOException;

import javax.servlet.ServletException;

abstract class ObjectRemoveAtIndexAction implements Action
{
	private static final String KEY_INDEX = "index";
	private ApplicationState.Key masterStateKey;

	protected ObjectRemoveAtIndexAction(ApplicationState.Key aMasterStateKey)
	{
		masterStateKey = aMasterStateKey;
	}

	public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException
	{
		ApplicationState appState = ApplicationState.getAppState(anInteraction);
		Object currentObject = appState.getObj(anInteraction, masterStateKey);
		// The index is passed on without a bounds check here, so out-of-range handling rests with
		// removeOwnedObject.
		int index = Utils.parseNonNegativeInt(anInteraction, KEY_INDEX);
		removeOwnedObject(index, currentObject);
		appState.setObjModified(anInteraction, true, masterStateKey);
		Action display = ActionFactory.getInstance().getDisplayActionFor(masterStateKey);
		display.process(anInteraction);
	}

	protected abstract void removeOwnedObject(int anIndex, Object theMasterObject);
}
