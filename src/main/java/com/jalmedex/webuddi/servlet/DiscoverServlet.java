/*
 * Looks up one business by key on GET and renders its detail through the inherited search display.
 * A missing or empty businessKey yields a plain usage page, and POST always answers with the usage
 * text plus a not-supported note.
 */
package com.jalmedex.webuddi.servlet;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DiscoverServlet extends SearchServlet {
    private static final String MODULE = "UDDIDiscoverServlet";
    private static final Logger logger = LogControl.getLogger(MODULE);

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        if (logger.isDebugEnabled()) {
            logger.debug("DiscoverServlet.doGet()");
        }

        // The session is created before the key check because displayResult and displayException
        // both take it.
        HttpSession session = request.getSession(true);
        String businessKey = request.getParameter("businessKey");
        if (businessKey == null || businessKey.length() == 0) {
            PrintWriter out = response.getWriter();
            out.println("<body><h1>Discover</h1><br>" +
                    "<p>GET Usage : Discover?businessKey=[businessKey]</p>" +
                    "</body>");
            out.flush();
            out.close();
        } else {
            try {
                // A DispositionReport from the lookup is shown as a result page; a
                // TransportException is logged and rethrown to the container.
                DisplayInfo info = this.getBusinessDetail(businessKey);
                this.displayResult(session, response, info);
            } catch (DispositionReport ex) {
                logger.error("Unable to get business detail.", ex);
                this.displayException(session, response, ex);
            } catch (TransportException ex) {
                logger.error("Unable to get business detail.", ex);
                throw ex;
            }
        }
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        PrintWriter out = response.getWriter();
        // POST is not dispatched to doGet; it writes only this notice, with the default 200
        // status.
        out.println("<body><h1>Discover</h1><br>" +
                "<p>GET Usage : Discover?businessKey=[businessKey]</p>" +
                "<br>HTTP POST not supported!" +
                "</body>");
        out.flush();
        out.close();
    }
}
