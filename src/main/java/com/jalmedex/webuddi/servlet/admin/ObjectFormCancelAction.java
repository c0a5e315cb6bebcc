package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Cancels editing. A new object has nothing to redraw, so control returns to the administer start;
 * otherwise the saved object is redisplayed.
 */
abstract class ObjectFormCancelAction implements Action
{
	private ApplicationState.Key appStateKey;
	private Action backToAdministerAction;
	
	public ObjectFormCancelAction(ApplicationState.Key aAppStateKey)
	{
		appStateKey = aAppStateKey;
		// The action instance is fetched per constructed cancel action.
		backToAdministerAction = ActionFactory.getInstance().getAction(BackToAdministerAction.class);
	}

	public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException
	{
		// find object being cancelled
		ApplicationState appState = ApplicationState.getAppState(anInteraction);
		Object obj = appState.getObj(anInteraction, appStateKey);

		// if new then no need to refresh, just return to administer start
		if (isNew(obj))
		{
			backToAdministerAction.process(anInteraction);
		}
		else
		{
			Action action = ActionFactory.getInstance().getDisplayActionFor(appStateKey);
			action.process(anInteraction);
		}
	}

	protected abstract boolean isNew(Object theObject);

	protected boolean isKeyNew(String aKey)
	{
		// A null or empty key means the registry has not yet assigned one to the object.
		return aKey == null || aKey.length() == 0;
	}
}
