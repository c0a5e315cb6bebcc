package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * An action that moves back from the edit pages.  It looks up the display
 * action for the last object key stored in the application state and
 * lets that action process the interaction.
 */
public class BackToDisplayAction
implements Action
{
    protected BackToDisplayAction()
    {
    }

    public void process(HTTPInteraction anInteraction)
        throws IOException, ServletException, TransportException
    {
        ApplicationState appState = ApplicationState.getAppState(anInteraction);
	// Which display action runs depends on the key last stored with setLastObjectKey.
	ApplicationState.Key key = appState.getLastObjectKey(anInteraction);
	// The factory maps that key to the action that displays the object.
	Action action = ActionFactory.getInstance().getDisplayActionFor(key);
        action.process(anInteraction);
    }
}
