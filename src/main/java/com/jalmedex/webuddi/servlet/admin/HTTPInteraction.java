/*
 * Bundles the servlet, request and response of one HTTP exchange so the admin actions can pass a
 * single object around. Instances come only from the static factory. The accessors forward to the
 * servlet API: parameters and attributes go to the request, session reads go through
 * getExistingSession, and debug output goes to HTTPDebugger together with the servlet's config.
 */
package com.jalmedex.webuddi.servlet.admin;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class HTTPInteraction
{
	private HttpServlet servlet;
	private HttpServletRequest request;
	private HttpServletResponse response;


	private HTTPInteraction(HttpServlet aServlet, HttpServletRequest aRequest, HttpServletResponse aResponse)
	{
		servlet = aServlet;
		request = aRequest;
		response = aResponse;
	}

	public static HTTPInteraction newWebInteraction(HttpServlet aServlet, HttpServletRequest aRequest, HttpServletResponse aResponse)
	{
		return new HTTPInteraction(aServlet, aRequest, aResponse);
	}

	public ServletContext getContext()
	{
		return servlet.getServletContext();
	}

	public HttpServletRequest getRequest()
	{
		return request;
	}

	public HttpServletResponse getResponse()
	{
		return response;
	}

	/**
	 * Calls getSession(true), so it returns the current session or creates one when the request
	 * has none.
	 */
	public HttpSession getExistingSession()
	{
		return request.getSession(true);
	}

	public String getRequestParameter(String aName)
	{
		return request.getParameter(aName);
	}

	public void setRequestAttribute(String aName, Object anObject)
	{
		request.setAttribute(aName, anObject);
	}

	public Object getRequestAttribute(String aName)
	{
		return request.getAttribute(aName);
	}

	/**
	 * Yields null when the attribute is absent, and can start a new session as a side effect
	 * through getExistingSession.
	 */
	public Object getSessionAttribute(String aName)
	{
		HttpSession session = getExistingSession();
		if (session != null)
		{
			return session.getAttribute(aName);
		}
		else
		{
			return null;
		}
	}

	public void debug(PrintWriter aPrintWriter)
	{
		HTTPDebugger.debug(request, servlet.getServletConfig(), servlet, aPrintWriter);
	}
}
