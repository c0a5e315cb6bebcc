/*
 * Ends an admin session by invalidating the request's session, creating one first if none existed,
 * and then sends the user back to the login page.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.AdminServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

public class LogoutAction implements Action
{
	public void process(HTTPInteraction anInteraction) throws IOException, ServletException
	{
		// forget all information about existing sessions
		HttpSession session = anInteraction.getExistingSession();
		if (session != null)
		{
			session.invalidate();
		}
		AdminServlet.returnToLoginPage(anInteraction);
	}
}
