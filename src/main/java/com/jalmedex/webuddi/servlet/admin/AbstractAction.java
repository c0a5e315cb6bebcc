/*
 * Template for admin actions: process runs the subclass's stepProcessData, then renders the
 * returned object as XML through an XSL stylesheet. The subclass adds stylesheet parameters in
 * stepSetTransformParameters. Registry errors are rendered through the same stylesheet and
 * parameters in place of the data, while lower-level failures become runtime SystemExceptions. A
 * fresh transformer is built for every render, so no transformer state carries over between
 * requests.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.uddi.config.RegistryConfig;
import com.jalmedex.webuddi.servlet.SystemException;
import com.jalmedex.webuddi.servlet.util.ServletXMLStreamer;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.ServletException;
import javax.xml.transform.TransformerException;

import org.apache.soap.SOAPException;

/**
 * Base action: processes the data, then renders it through an XSL stylesheet.
 * 
 *
 */

public abstract class AbstractAction implements Action {

    /**
     * Path of the stylesheet inside the servlet context; it is read on each render, so a subclass
     * that reassigns it changes both the data page and the error page.
     */
    protected String styleSheet = "/WEB-INF/xsl/uddiAdmin.xsl";

    protected static final RegistryConfig CONFIG = RegistryConfig.getHandle();

    /**
     * Processes the data first, then renders it. Disposition and UDDI failures are logged and
     * rendered as the registry's error; remote and SOAP failures are logged and become a
     * SystemException, which shows the error page; TransportException propagates.
     */
    public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException {
        try {
            Object data = stepProcessData(anInteraction);
            stepDisplayData(anInteraction, data);
        } catch (RemoteException ex) {
            Action.logger.error(ex.getMessage());
            throw new SystemException(ex.getMessage(), ex);
        } catch (DispositionReport ex) {
            Action.logger.error(ex.getMessage());
            displayException(anInteraction, ex);
        } catch (SOAPException ex) {
            Action.logger.error(ex.getMessage());
            throw new SystemException(ex.getMessage(), ex);
        } catch (UDDIException ex) {
            Action.logger.error(ex.getMessage());
            displayException(anInteraction, ex);
        }
    }

    protected abstract Object stepProcessData(HTTPInteraction anInteraction) throws SOAPException, UDDIException, RemoteException, DispositionReport, TransportException;

    /**
     * Any TransformerException becomes a SystemException naming the stylesheet, so the caller sees
     * no checked transform failure; an IOException from the response writer still propagates.
     */
    protected void stepDisplayData(HTTPInteraction anInteraction, Object data) throws IOException {
        try {
            XSLTHelper transformer = createTransformer(anInteraction);
            stepSetTransformParameters(transformer, anInteraction);
            transformer.transform(anInteraction.getResponse().getWriter(), ServletXMLStreamer.toXML(data));
        } catch (TransformerException aTExc) {
            Action.logger.error(aTExc.getMessage(), aTExc);
            throw new SystemException("Can't execute transform for " + styleSheet, aTExc);
        }
    }

    /**
     * Called on both the success and the error path with a newly created transformer, so
     * parameters set here appear on either page.
     */
    protected abstract void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction);

    /**
     * Streams the exception itself to XML in place of data; unlike stepDisplayData, a transform
     * failure here becomes a checked ServletException.
     */
    protected void displayException(HTTPInteraction anInteraction, UDDIException e) throws IOException, ServletException {
        try {
            XSLTHelper transformer = createTransformer(anInteraction);
            stepSetTransformParameters(transformer, anInteraction);
            transformer.transform(anInteraction.getResponse().getWriter(), ServletXMLStreamer.toXML(e));
        } catch (TransformerException ex) {
            Action.logger.error("error transforming UDDI to HTML", ex);
            throw new ServletException("Server error transforming UDDI to HTML");
        }
    }

    protected XSLTHelper createTransformer(HTTPInteraction anInteraction) {
        XSLTHelper transformer = null;
        try {
            transformer = new XSLTHelper(anInteraction.getContext(), styleSheet);
        } catch (Exception anExc) {
            Action.logger.error(anExc.getMessage(), anExc);
            throw new SystemException("Can't create transformer for " + styleSheet, anExc);
        }
        return transformer;
    }
}
