/*
 * Serves the category search form and runs UDDI finds filtered by a category bag that the user
 * builds across requests. The bag lives in the HTTP session: add and remove actions rebuild its
 * keyed reference array and redraw the form through the shared XSLT transformer. Business, service
 * and tModel searches send the bag, find qualifiers and a row limit to the inherited inquiry
 * proxy. They store the full result list in the session under the action type string, and a later
 * scroll request reads that list back by its type. Results and disposition reports are rendered by
 * the inherited display methods.
 */
package com.jalmedex.webuddi.servlet;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.BusinessList;
import com.jalmedex.capestudio.uddi.server.CategoryBag;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.FindQualifiers;
import com.jalmedex.capestudio.uddi.server.Find_business;
import com.jalmedex.capestudio.uddi.server.Find_service;
import com.jalmedex.capestudio.uddi.server.Find_tModel;
import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.ServiceList;
import com.jalmedex.capestudio.uddi.server.TModelList;
import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.ServletXMLStreamer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.transform.TransformerException;

public class CategorySearchServlet extends SearchServlet {
    private static final String MODULE = "UDDICategorySearchServlet";
    private static final String NAME = "categorySearch";

    private static final Logger logger = LogControl.getLogger(MODULE);

    /**
     * Maps the form's searchType value to a tModel key. A name not in the map yields a null key,
     * and addCategory stores that null unchanged.
     */
    private static final HashMap TAXONOMY_MAP = new HashMap();

    static {
        TAXONOMY_MAP.put("NAICS", UDDITModels.NAICS.getTModelKey());
        TAXONOMY_MAP.put("UNSPSC31", UDDITModels.UNSPSC.getTModelKey());
        TAXONOMY_MAP.put("UDDITYPES", UDDITModels.UDDI_TYPES.getTModelKey());
        TAXONOMY_MAP.put("ISO3166", UDDITModels.ISO3166.getTModelKey());
    }

    private CategoryBag getCategoryBag(HttpServletRequest request) {
        // getSession creates a session when none exists. The bag stored there persists between
        // requests, so added categories accumulate until removed or until the session ends.
        HttpSession session = request.getSession();
        CategoryBag bag = (CategoryBag) session.getAttribute("categoryBag");
        if (bag == null) {
            bag = new CategoryBag();
            session.setAttribute("categoryBag", bag);
        }
        return bag;
    }

    private void addCategory(HttpServletRequest request) {
        String taxonomyName = request.getParameter("searchType");
        String tmodelKey = (String) TAXONOMY_MAP.get(taxonomyName);
        String keyName = request.getParameter("keyName");
        String keyValue = request.getParameter("keyValue");

        CategoryBag categoryBag = getCategoryBag(request);

        KeyedReference keyedReference = new KeyedReference();
        keyedReference.setKeyName(keyName);
        keyedReference.setKeyValue(keyValue);
        keyedReference.setTModelKey(tmodelKey);

        // The bag's array is replaced, never resized. Example: with 2 references, newRefs has
        // length 3, the new one goes to index 2, and arraycopy fills indexes 0 and 1.
        KeyedReference[] existingRefs = categoryBag.getKeyedReference();
        if (existingRefs == null) {
            existingRefs = new KeyedReference[1];
            existingRefs[0] = keyedReference;
            categoryBag.setKeyedReference(existingRefs);
        } else {
            KeyedReference[] newRefs = new KeyedReference[existingRefs.length + 1];
            newRefs[existingRefs.length] = keyedReference;
            System.arraycopy(existingRefs, 0, newRefs, 0, newRefs.length - 1);
            categoryBag.setKeyedReference(newRefs);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("added category " +
                    "[tModelKey=" + tmodelKey +
                    " keyName=" + keyName +
                    " keyValue=" + keyValue);
        }
    }

    private void removeCategory(HttpServletRequest request) throws ServletException {
        try {
            // A missing or non-numeric index, an out-of-range index or an empty bag all fail
            // inside this try and reach the caller as ServletException.
            int index = Integer.parseInt(request.getParameter("index"));
            CategoryBag categoryBag = getCategoryBag(request);
            if (logger.isDebugEnabled()) {
                KeyedReference keyedReference = categoryBag.getKeyedReference()[index];
                logger.debug("removing category from bag " +
                        "[index=" + index +
                        " tmodelKey=" + keyedReference.getTModelKey() +
                        " keyValue=" + keyedReference.getKeyValue());
            }
            KeyedReference[] existingRefs = categoryBag.getKeyedReference();
            // Example: length 4 and index 1 gives a new array of 3. The first copy moves element
            // 0, and the second moves elements 2 and 3 into indexes 1 and 2.
            KeyedReference[] newRefs = new KeyedReference[existingRefs.length - 1];
            System.arraycopy(existingRefs, 0, newRefs, 0, index);
            System.arraycopy(existingRefs, index + 1, newRefs, index,
                    existingRefs.length - index - 1);
            categoryBag.setKeyedReference(newRefs);
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    /**
     * Handles a submission of the category search form.<br><br>
     * <p/>
     * <li>without parameters the form is displayed with the current category bag
     * <li>the actionType parameter selects a search, a detail lookup, or
     * adding/removing a category
     * <li>maxrows limits the number of search results
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Enumeration parameterNames = request.getParameterNames();
        // With no parameters at all, the form is shown with the current bag and searchPage is not
        // recorded.
        if (!parameterNames.hasMoreElements()) {
            // no parameters - just display the form
            displayForm(response, getCategoryBag(request));
            return;
        }

        HttpSession session = request.getSession(true);

        String actionTypeStr = request.getParameter("actionType");
        String maxrowStr = request.getParameter("maxrows");
        // maxrows stays 0 when the parameter is absent, empty or "unlimited". Any other
        // non-numeric value makes new Integer throw NumberFormatException out of doPost.
        int maxrows = 0;

        FindQualifiers fq = this.createFindQualifiers(request);
        // The actionType string is resolved through the inherited ACTION_TYPE_MAP; an unmapped or
        // missing value gives null and is rejected below.
        Integer actionType = (Integer) ACTION_TYPE_MAP.get(actionTypeStr);
        // Records this page as the last search page in the session.
        session.setAttribute("searchPage", NAME);

        if (maxrowStr != null && !maxrowStr.equals("") &&
                !maxrowStr.equals("unlimited")) {
            maxrows = new Integer(maxrowStr).intValue();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("actionType=" + actionType + " maxrows=" + maxrows);
        }

        if (actionType == null) {
            throw new ServletException("No valid action parameter specified.");
        }

        DisplayInfo info = null;
        try {
            CategoryBag categBag = getCategoryBag(request);
            // Codes 0 to 2 run a search, 7 scrolls a stored result, and 8 and 9 edit the bag and
            // redraw the form without producing a DisplayInfo.
            switch (actionType.intValue()) {
                case 0:
                    info = this.findBusiness(categBag, fq, maxrows);
                    break;
                case 1:
                    // Services are searched with the literal business key "%" so that only the
                    // category bag, qualifiers and row limit drive the query.
                    info = this.findService("%", categBag, fq, maxrows);
                    break;
                case 2:
                    info = this.findTModel(categBag, fq, maxrows);
                    break;
                case 7:
                    info = new DisplayInfo();
                    // The id parameter becomes the start index; a non-numeric id throws
                    // NumberFormatException here.
                    info.startIndex = new Integer(request.getParameter("id"));
                    break;
                case 8:
                    addCategory(request);
                    displayForm(response, getCategoryBag(request));
                    return;
                case 9:
                    removeCategory(request);
                    displayForm(response, getCategoryBag(request));
                    return;
                // the details are shown by the general search page
                default:
                    throw new ServletException("No valid action parameter specified.");
            }
            if (actionType != null && actionType.intValue() < 7) {
                // keep the whole result of this search type for scrolling
                info.actionTypeStr = actionTypeStr;
                // The whole result list is stored in the session under the same action type
                // string, so a later scroll request whose type parameter names it can page through
                // it without querying again.
                session.setAttribute(actionTypeStr, info.list);
            } else if (actionType.intValue() == 7) {
                String reqDataType = request.getParameter("type");
                actionType = (Integer) ACTION_TYPE_MAP.get(reqDataType);
                // The type parameter picks which stored list to scroll; the list comes from the
                // session attribute saved by an earlier search.
                this.scroll(info, reqDataType, session.getAttribute(reqDataType));
            }
            this.displayResult(session, response, info);
        } catch (DispositionReport ex) {
            logger.error("Unable to display result.", ex);
            // A disposition report from the registry is rendered as a result page instead of
            // failing the request.
            this.displayException(session, response, ex);
        } catch (TransportException ex) {
            logger.error("Unable to display result.", ex);
            // Transport failures are logged and rethrown for the container to handle.
            throw ex;
        }
    }

    private void displayForm(HttpServletResponse response,
                             CategoryBag categoryBag) throws ServletException, IOException {
        // The inherited transformer and its parameters are shared, so reloading, setting the
        // navigation parameter and transforming happen under one lock on SearchServlet.class.
        synchronized (SearchServlet.class) {
            if (reloadXSLT) {
                this.loadTransformer();
            }

            BufferedWriter bw = new BufferedWriter(response.getWriter());
            try {
                StringBuffer xml = new StringBuffer(1000);
                xml.append("<CategorySearchForm>\n");
                // The current bag is serialized inside CategorySearchForm so the stylesheet can
                // list the chosen categories with their positions for removal.
                ServletXMLStreamer.toXML(xml, categoryBag, true);
                xml.append("</CategorySearchForm>");
                if (logger.isDebugEnabled()) {
                    logger.debug("form=" + xml.toString());
                }
                transformer.setParameter("navigation", NAME);
                transformer.transform(bw, xml.toString());
            } catch (TransformerException te) {
                logger.error("error transforming UDDI to HTML", te);
                throw new ServletException("Server error transforming UDDI to HTML");
            } finally {
                // The writer is flushed and closed even when the transform fails, so any partial
                // output is sent before the ServletException propagates.
                bw.flush();
                bw.close();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // findXXX
    ////////////////////////////////////////////////////////////////////////////
    protected DisplayInfo findBusiness(CategoryBag bag, FindQualifiers fq,
                                       int maxrows) throws RemoteException, DispositionReport {
        // Each find builds its request from the bag, qualifiers, row limit and the configured
        // generic value. It sends the request through inquireProxy, lets the convert method fill
        // the DisplayInfo and return the list, and streams that list to XML for display.
        Find_business business = new Find_business();
        business.setCategoryBag(bag);
        business.setFindQualifiers(fq);
        business.setMaxRows(maxrows);
        business.setGeneric(CONFIG.getGeneric());

        BusinessList list = inquireProxy.find_business(business);
        DisplayInfo info = new DisplayInfo();
        list = this.convertBusinessList(info, list);
        info.xml = ServletXMLStreamer.toXML(list);
        return info;
    }

    protected DisplayInfo findService(String businessKey, CategoryBag bag,
                                      FindQualifiers fq, int maxrows) throws RemoteException,
            DispositionReport {
        Find_service service = new Find_service();
        service.setCategoryBag(bag);
        service.setFindQualifiers(fq);
        service.setBusinessKey(businessKey);
        service.setMaxRows(maxrows);
        service.setGeneric(CONFIG.getGeneric());

        ServiceList list = inquireProxy.find_service(service);
        DisplayInfo info = new DisplayInfo();
        list = this.convertServiceList(info, list);
        info.xml = ServletXMLStreamer.toXML(list);
        return info;
    }

    protected DisplayInfo findTModel(CategoryBag bag, FindQualifiers fq,
                                     int maxrows) throws RemoteException, DispositionReport {
        Find_tModel tModel = new Find_tModel();
        tModel.setCategoryBag(bag);
        tModel.setFindQualifiers(fq);
        tModel.setMaxRows(maxrows);
        tModel.setGeneric(CONFIG.getGeneric());

        TModelList list = inquireProxy.find_tModel(tModel);
        DisplayInfo info = new DisplayInfo();
        list = this.convertTModelList(info, list);
        info.xml = ServletXMLStreamer.toXML(list);
        return info;
    }
}
