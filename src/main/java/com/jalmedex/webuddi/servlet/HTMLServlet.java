/*
 * Renders the empty general or category search form to HTML. It builds a minimal form document
 * chosen by the app parameter and passes it through one XSLT helper shared by all instances.
 */
package com.jalmedex.webuddi.servlet;

import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.io.BufferedWriter;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerException;

public class HTMLServlet extends HttpServlet {
    private static final String MODULE = "UDDIHtmlServlet";
    private static final Logger logger = LogControl.getLogger(MODULE);

    // transforms UDDI xml to HTML
    private static XSLTHelper transformer;

    // the xslt stylesheet
    private static final String XSLT = "/WEB-INF/xsl/uddiSearch.xsl";

    public void init() throws ServletException {
        super.init();

        try {
            // Later init calls keep the helper that is already loaded.
            if (transformer == null) {
                transformer = new XSLTHelper(getServletContext(), XSLT);
            }
        } catch (Exception e) {
            logger.error("error loading transformer", e);
            // The underlying cause is only logged; the container receives a generic
            // ServletException and does not put the servlet into service.
            throw new ServletException("Server initialisation error");
        }
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        doPost(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // app must be present. Only generalSearch and categorySearch build a form document; any
        // other app is a bad request.
        String navigation = request.getParameter("app");

        // The writer wraps the response, so the finally block closes it on every path, including
        // after a 400 has been sent.
        BufferedWriter bw = new BufferedWriter(response.getWriter());

        StringBuffer sb = new StringBuffer();
        String xml = null;

        try {
            // The helper and its parameters are shared by every request, so one request at a time
            // sets them and transforms.
            synchronized (transformer) {
                if ("generalSearch".equals(navigation)) {
                    sb.append("<GeneralSearchForm>\n");
                    sb.append("</GeneralSearchForm>");
                    xml = sb.toString();

                    // The navigation parameter tells the stylesheet which form to draw, and it
                    // must be set before transform because the helper is shared.
                    transformer.setParameter("navigation", "generalSearch");
                } else if ("categorySearch".equals(navigation)) {
                    sb.append("<CategorySearchForm>\n");
                    sb.append("</CategorySearchForm>");
                    xml = sb.toString();
                    transformer.setParameter("navigation", "categorySearch");
                } else {
                    // A missing or unknown app gets 400 and nothing is transformed.
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST, "No valid app parameter specified.");
                    return;
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("transforming: + " + xml + "\n");
                }
                transformer.transform(bw, xml);
            }
        } catch (TransformerException te) {
            logger.error("error transforming UDDI to HTML", te);
            throw new ServletException("Server error transforming UDDI to HTML");
        } finally {
            bw.flush();
            bw.close();
        }
    }
}
