package com.jalmedex.webuddi.servlet;

import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;
import com.jalmedex.webuddi.servlet.taxonomy.TaxonomyHelper;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerException;

/**
 * TaxonomyServlet is a servlet for powering the Taxonomy Categories application
 * 
 *
 */

public class TaxonomyServlet extends HttpServlet
{

    private static final String MODULE = "UDDITaxonomyServlet";

    private static final Logger logger = LogControl.getLogger(MODULE);

    /**
     * Admin view caches, keyed by the action parameter; each inner map holds rendered output keyed
     * by code. Static, so shared by all requests, which use it only inside displayData; entries
     * are never evicted.
     */
    private static final HashMap ADMIN_CACHE_MAP = new HashMap();

    /**
     * Same layout for the category search view, kept apart so neither view is served the other's
     * output.
     */
    private static final HashMap SEARCH_CACHE_MAP = new HashMap();

    private static final String SEARCH = "categorySearch";

    private static final String ADMIN = "adminView";

    /**
     * Static, so one transformer serves every request and servlet instance.
     */
    private static XSLTHelper transformer;

    private static final String XSLT = "/WEB-INF/xsl/uddiTaxonomy.xsl";

    static
    {
        // Initialize the memory cache Map's
        ADMIN_CACHE_MAP.put("ISO3166", new HashMap(2000));
        ADMIN_CACHE_MAP.put("NAICS", new HashMap(2000));
        ADMIN_CACHE_MAP.put("UNSPSC31", new HashMap(8000)); // UNSPSC V31
        ADMIN_CACHE_MAP.put("UDDITYPES", new HashMap(1000));

        SEARCH_CACHE_MAP.put("ISO3166", new HashMap(2000));
        SEARCH_CACHE_MAP.put("NAICS", new HashMap(2000));
        SEARCH_CACHE_MAP.put("UNSPSC31", new HashMap(8000));
        SEARCH_CACHE_MAP.put("UDDITYPES", new HashMap(1000));
    }

    public void init() throws ServletException
    {
        super.init();
        try
        {
            // Only the first init builds the transformer; later instances reuse it.
            if (transformer == null)
                transformer = new XSLTHelper(getServletContext(), XSLT);

        } catch (Exception e)
        {
            logger.error("error loading transformer", e);
            // The cause is only logged, not nested in the ServletException.
            throw new ServletException("Server initialisation error");
        }
    }

    /** 
    * doGet makes a call to doPost
    *
    *@param request HttpServletRequest
    *@param response HttpServletResponse
    */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        doPost(request, response);
    }

    /** 
    * doPost makes a call to the other taxonomy functions
    *
    *@param request HttpServletRequest
    *@param response HttpServletResponse
    */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // Creates a session if none exists yet; the returned session is not used here.
        request.getSession(true);

        // Any request without an action parameter, GET or POST, shows the form.
        if (request.getParameter("action") == null) // no form params available
            // => show the main form
            displayForm(request, response);
        else // form filled => handle the get data request
            displayData(request, response);
    }

    /**
    * displayForm prints the main form to the screen. Static and synchronized, like displayData,
    * because the transformer's parameters are shared by every request until it transforms.
    *
    *@param request HttpServletRequest
    *@param response HttpServletResponse
    */
    private static synchronized void displayForm(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException
    {
        BufferedWriter bw = new BufferedWriter(response.getWriter());
        try
        {
            String xml = TaxonomyHelper.requestParms(request, transformer);
            transformer.transform(bw, xml);
        } catch (TransformerException te)
        {
            logger.error("error transforming UDDI to HTML", te);
            throw new ServletException("Server error transforming UDDI to HTML");
        } finally
        {
            // Runs on success and on failure, so the writer is always flushed and closed.
            bw.flush();
            bw.close();
        }
    }

    /**
    * displayData writes the requested taxonomy data, using the
    * per-taxonomy cache where one exists. Static and synchronized, so one request at a time sets
    * the shared transformer's parameters, transforms and uses the shared caches.
    *
    *@param request HttpServletRequest
    *@param response HttpServletResponse
    */
    private static synchronized void displayData(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException
    {
        String action = request.getParameter("action");
        String app = request.getParameter("app");

        String xml = null;
        // Starts empty so that the single-level case below can tell code has not been set yet.
        String code = "";

        try
        {
            xml = TaxonomyHelper.requestParms(request, transformer);
        } catch (Exception ex)
        {
            // Nothing is transformed or cached without the request's document.
            logger.error("Unable to requestParms from Taxonomy Helper.", ex);
            throw new ServletException("Unable to requestParms from Taxonomy Helper.");
        }
        BufferedWriter bw = new BufferedWriter(response.getWriter());
        try
        {
            Object obj = null;
            // An unknown app or action leaves obj null, which falls through to an uncached
            // transform.
            if (SEARCH.equals(app))
            {
                obj = SEARCH_CACHE_MAP.get(action);
            } else if (ADMIN.equals(app))
            {
                obj = ADMIN_CACHE_MAP.get(action);
            }

            if (obj != null)
            {
                if (logger.isDebugEnabled())
                    logger.info("Trying cache...");
                HashMap cache = (HashMap) obj;

                // The cache key is the deepest codeN parameter present, with the page and the
                // country
                int i = 1;
                String temp;
                // With code1 to code3 present and code4 absent, the loop stops at i=4 and the key
                // is code3's value. With no code1, the plain "code" parameter is used.
                while (i < 10)
                {
                    temp = request.getParameter("code" + i);
                    if (temp != null)
                    {
                        i++;
                        continue;
                    } else
                    {
                        if (i != 1)
                        {
                            code = request.getParameter("code" + (i - 1));
                        }
                        if (i == 1 && "".equals(code))
                        {
                            code = request.getParameter("code");
                        }
                        break;
                    }
                }
                code = code + "|" + request.getParameter("page") + "|" + request.getParameter("country");
                if (logger.isDebugEnabled())
                    logger.debug("code=" + code);
                String result = (String) cache.get(code);
                if (result == null)
                {
                    if (logger.isDebugEnabled())
                    {
                        logger.debug("Transforming data..." + xml + "\n");
                    }
                    // Transformed once per action, code, page and country, then stored; the cached
                    // output ignores any other request parameter that went into xml.
                    result = transformer.transform(xml);

                    cache.put(code, result);
                }
                bw.write(result);
                // The finally block still runs after this return, flushing and closing the writer.
                return;
            } else
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("code=" + code);
                    logger.debug("Transforming data..." + xml + "\n");
                }
                transformer.transform(bw, xml);
            }
        } catch (TransformerException te)
        {
            logger.error("error transforming UDDI to HTML", te);
            throw new ServletException("Server error transforming UDDI to HTML");
        } finally
        {
            bw.flush();
            bw.close();
        }
    }
}
