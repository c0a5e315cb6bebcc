/*
 * Dumps the surroundings of one servlet request as plain text to a caller-supplied Writer, section
 * by section: session, request properties, headers, parameters, attributes, cookies, the servlet,
 * its config init parameters and its servlet context. Each name/value pair goes on its own line as
 * "name | value". All output goes through one PrintWriter wrapped around the writer and is flushed
 * at the end; the writer is not closed, so the caller keeps it.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.utils.assertion.Assert;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class HTTPDebugger {

/** Writes out the session, request, servlet, servlet config and servlet context data to the given writer.
 */
    public static void debug(HttpServletRequest aRequest, ServletConfig aServletConfig, Servlet aServlet, Writer aWriter) {
        // The precondition is checked only when assertions are enabled; aServlet may be null and
        // is handled below.
        if (Assert.ENABLED) { Assert.PreCondition(aRequest != null && aServletConfig != null); }
        PrintWriter pw = new PrintWriter(aWriter);
        // getSession(false) does not create a session, so a request without one prints only the
        // session header and no session data.
        HttpSession session = aRequest.getSession(false);
        
        pw.println ("Debugging Http servlet request");
        pw.println ();

        pw.println("Session data --------------------------------------------");
        pw.println ();
        if (session != null) {
            pw.println("id=" + session.getId());
            pw.println("creationTime=" + session.getCreationTime());
            pw.println("lastAccessedTime=" + session.getLastAccessedTime());
            // maxInactiveInterval is in seconds; the creation and last-access times print as raw
            // milliseconds since the epoch, not formatted.
            pw.println("maxInactiveInterval=" + session.getMaxInactiveInterval());
            pw.println("isNew=" + session.isNew());

            pw.println("----------------");
            pw.println("Session Attributes : Name | Value");
            pw.println ();
            Enumeration attrNames = session.getAttributeNames();
            while(attrNames.hasMoreElements()){
                String name = (String)attrNames.nextElement();
                // String concatenation prints a null attribute value as "null".
                pw.println(name + " | " + session.getAttribute(name));
            } 
        }
        
        pw.println ();
        pw.println("Request data --------------------------------------------");
        pw.println ();

        // These getters may return null, which concatenation prints as "null"; contentLength
        // prints -1 when the length is unknown.
        pw.println("authType=" + aRequest.getAuthType());
        pw.println("characterEncoding=" + aRequest.getCharacterEncoding());
        pw.println("contentLength=" + aRequest.getContentLength());
        pw.println("contentType=" + aRequest.getContentType());
        pw.println("method=" + aRequest.getMethod());
        pw.println("pathInfo=" + aRequest.getPathInfo());
        pw.println("pathTranslated=" + aRequest.getPathTranslated());
        pw.println("contextPath=" + aRequest.getContextPath());
        pw.println("requestURI=" + aRequest.getRequestURI());
        pw.println("servletPath=" + aRequest.getServletPath());
        pw.println("protocol=" + aRequest.getProtocol());
        pw.println("queryString=" + aRequest.getQueryString());
        pw.println("remoteAddr=" + aRequest.getRemoteAddr());
        pw.println("remoteHost=" + aRequest.getRemoteHost());
        pw.println("remoteUser=" + aRequest.getRemoteUser());
        pw.println("requestedSessionId=" + aRequest.getRequestedSessionId());
        pw.println("requestedSessionIdFromCookie=" + aRequest.isRequestedSessionIdFromCookie());
        pw.println("requestedSessionIdFromURL=" + aRequest.isRequestedSessionIdFromURL());
        pw.println("requestedSessionIdValid=" + aRequest.isRequestedSessionIdValid());
        pw.println("scheme=" + aRequest.getScheme());
        pw.println("serverName=" + aRequest.getServerName());
        pw.println("serverPort=" + aRequest.getServerPort());

        pw.println("----------------");
        pw.println("Request Headers: Name | Value");
        pw.println ();
        Enumeration headerNames = aRequest.getHeaderNames();
        while(headerNames.hasMoreElements()){
            String name = (String)headerNames.nextElement();
            // getHeader returns only the first value of a header that was sent several times.
            String value = aRequest.getHeader(name);
            pw.println(name + " | " + value);
        }

        pw.println("----------------");
        pw.println("Request Parameters: Name | Value(s)");
        pw.println ();
        Enumeration paramNames = aRequest.getParameterNames();
        while(paramNames.hasMoreElements()){ 
            String name = (String) paramNames.nextElement();
            String[] values = aRequest.getParameterValues(name);
            pw.print(name + " | ");
            // A parameter's values are joined by commas with no spaces, so a=1&a=2 prints "a |
            // 1,2".
            for(int i=0; i<values.length;i++) {
                if (i>0){
                    pw.print(",");
                }
                pw.print(values[i]);
            }
            pw.println ();
        }

        pw.println("----------------");
        pw.println("Request Attributes: Name | Value");
        pw.println ();
        Enumeration attributeNames = aRequest.getAttributeNames();
        while(attributeNames.hasMoreElements()){ 
            String name = (String) attributeNames.nextElement();
            pw.println(name + " | " + aRequest.getAttribute(name));
        }

        pw.println("----------------");
        pw.println("Request Cookies: Name | Value");
        pw.println ();
        Cookie[] cookies = aRequest.getCookies();
        // getCookies returns null rather than an empty array when the request has no cookies,
        // hence the check.
        if(cookies != null){ 
            for(int i = 0; i<cookies.length; i++){
                pw.println(cookies[i].getName() + " | " + cookies[i].getValue());
            }
        }
        
        pw.println();
        pw.println ("Servlet data --------------------------------------------");
        // The servlet's toString and servlet info print only when a servlet was passed; the config
        // sections below run either way.
        if (aServlet != null) {
            pw.println();
            pw.println (aServlet);    
            pw.println("servletInfo=" + aServlet.getServletInfo());
            pw.println();
        }
        
        pw.println ("ServletConfig Init Parameters : Name | Value");
        pw.println ();
        Enumeration initParams = aServletConfig.getInitParameterNames();
        while (initParams.hasMoreElements()) {
            String name = (String) initParams.nextElement();
            pw.println (name + " | " + aServletConfig.getInitParameter(name));
        }
        
        pw.println ("----------------");
        pw.println ("ServletConfig's Servlet Context");
        pw.println ();
        // The context comes from the config rather than the servlet, so it is printed even when
        // aServlet is null.
        ServletContext context = aServletConfig.getServletContext();
        pw.println("majorVersion=" + context.getMajorVersion());
        pw.println("minorVersion=" + context.getMinorVersion());
        pw.println("serverInfo=" + context.getServerInfo());
        pw.println("----------------");
        pw.println ("Servlet Context Attributes : Name | Value");
        pw.println ();
        Enumeration ctxAttribNames = context.getAttributeNames();
        while (ctxAttribNames.hasMoreElements()) {
            String name = (String) ctxAttribNames.nextElement();
            pw.println(name + " | " + context.getAttribute(name));
        }

        // flush passes through to aWriter, so its buffered output reaches its destination; neither
        // writer is closed here.
        pw.flush();
    }
    
}
