/*
 * Handles an admin login. Any session is first discarded, then an auth token is requested from the
 * registry's publish proxy with the submitted username and password. On success the token is
 * stored in the ApplicationState of a freshly requested session. process then reads the token back
 * and sends the user to the bad-login page when it is missing or when a UDDIException escapes.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_authToken;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.uddi.config.RegistryConfig;
import com.jalmedex.webuddi.servlet.AdminServlet;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

public class LoginAction implements Action
{
	private static final String KEY_USERNAME = "username";
	private static final String KEY_PASSWORD = "password";
	/**
	 * Supplies the generic value sent with every auth-token request.
	 */
	private static final RegistryConfig CONFIG = RegistryConfig.getHandle();
	
	public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException
	{
		try
		{
			doLogin(anInteraction);
			// A null token here also covers remote and disposition-report failures, because
			// doLogin logs and swallows them without storing a token.
			AuthToken authToken = ApplicationState.getAppState(anInteraction).getAuthToken(anInteraction);
			if (authToken == null)
			{
				if (logger.isDebugEnabled())
					logger.debug("bad login : no auth token issued");
				// When a token is present, this action writes no response itself.
				AdminServlet.returnToBadLoginPage(anInteraction);
			}
		}
		catch (UDDIException ex)
		{
			if (logger.isDebugEnabled())
				logger.debug("bad login : "+ex.getMessage());
			AdminServlet.returnToBadLoginPage(anInteraction);
		}
	}
	
	private void doLogin(HTTPInteraction anInteraction) throws UDDIException, TransportException
	{
		// forget all information about existing sessions
		HttpSession session = anInteraction.getExistingSession();
		// Invalidating before the token is stored means a new login never adds its token to the
		// previous user's session.
		if (session != null)
			session.invalidate();
			
		// try and authenticate to the registry
		String username = anInteraction.getRequestParameter(KEY_USERNAME);
		String password = anInteraction.getRequestParameter(KEY_PASSWORD);
		
		if (logger.isDebugEnabled())
			logger.debug("login attempt for : "+username);

		try
		{	
			
			Get_authToken getAuthToken = new Get_authToken();
			getAuthToken.setCred(password);
			getAuthToken.setUserID(username);
			getAuthToken.setGeneric(CONFIG.getGeneric());
			AuthToken authToken = ConvenienceSingletons.getPublishProxy().get_authToken(getAuthToken);

			// create an object to store the state associated with this session
			session = anInteraction.getRequest().getSession(true);
			ApplicationState appState = ApplicationState.getAppState(anInteraction);
			appState.setAuthToken(anInteraction, authToken);
		}
		catch (RemoteException ex)
		{
			// The error is logged and not rethrown, so the caller detects the failure only by the
			// missing token.
			logger.error(ex.getMessage());
		}
		catch (DispositionReport ex)
		{
			logger.error(ex.getMessage());
		}
	}		
}
