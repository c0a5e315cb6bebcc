package com.jalmedex.webuddi.servlet;

import com.jalmedex.capestudio.uddi.server.BindingDetail;
import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessInfo;
import com.jalmedex.capestudio.uddi.server.BusinessInfos;
import com.jalmedex.capestudio.uddi.server.BusinessList;
import com.jalmedex.capestudio.uddi.server.CategoryBag;
import com.jalmedex.capestudio.uddi.server.DiscoveryURL;
import com.jalmedex.capestudio.uddi.server.DiscoveryURLs;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.FindQualifiers;
import com.jalmedex.capestudio.uddi.server.Find_business;
import com.jalmedex.capestudio.uddi.server.Find_service;
import com.jalmedex.capestudio.uddi.server.Find_tModel;
import com.jalmedex.capestudio.uddi.server.Get_bindingDetail;
import com.jalmedex.capestudio.uddi.server.Get_businessDetail;
import com.jalmedex.capestudio.uddi.server.Get_serviceDetail;
import com.jalmedex.capestudio.uddi.server.Get_tModelDetail;
import com.jalmedex.capestudio.uddi.server.IdentifierBag;
import com.jalmedex.capestudio.uddi.server.Inquire_PortType;
import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.capestudio.uddi.server.Publish_PortType;
import com.jalmedex.capestudio.uddi.server.ServiceDetail;
import com.jalmedex.capestudio.uddi.server.ServiceInfo;
import com.jalmedex.capestudio.uddi.server.ServiceInfos;
import com.jalmedex.capestudio.uddi.server.ServiceList;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;
import com.jalmedex.capestudio.uddi.server.TModelInfo;
import com.jalmedex.capestudio.uddi.server.TModelInfos;
import com.jalmedex.capestudio.uddi.server.TModelList;
import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.uddi.config.RegistryConfig;
import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.utils.net.SSLUtils;
import com.jalmedex.webuddi.servlet.admin.ConvenienceSingletons;
import com.jalmedex.webuddi.servlet.util.ServletXMLStreamer;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.io.BufferedWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.transform.TransformerException;

/**
 * Implements a UDDI client that creates UDDI Inquiry API messages based on
 * user simple search criteria (simple forms) and delegates their processing to
 * a UDDI server implementation.
 */
public class SearchServlet extends HttpServlet {

    /**
     * Module name for use in logging.
     */
    private static final String MODULE = "UDDISearchServlet";

    /**
     * Stored in the session as searchPage and passed to the stylesheet as its navigation
     * parameter.
     */
    private static final String NAME = "generalSearch";

    /**
     * Logger instance.
     */
    private static final Logger logger = LogControl.getLogger(MODULE);

    /**
     * Handle on the Registry configuration.
     */
    protected static final RegistryConfig CONFIG = RegistryConfig.getHandle();

    /**
     * Map used when processing form data to match a given search name
     * with a stored constant.
     */
    protected static final HashMap SEARCH_TYPE_MAP = new HashMap();

    /**
     * Map used when processing form data to match a given action name
     * with a stored constant.
     */
    protected static final HashMap ACTION_TYPE_MAP = new HashMap();

    /**
     *  XSLT engine wrapper for HTML transformation. It is shared by every request of the search
     *  servlets, and its parameters hold until the transform, so a request sets them and
     *  transforms, or replaces the helper, only while it holds the lock of SearchServlet.class.
     */
    protected static XSLTHelper transformer = null;

    /**
     * Proxy to the UDDI Publish API service.
     */
    protected static Publish_PortType publishProxy = null;

    /**
     * Proxy to the UDDI Inquiry API service.
     */
    protected static Inquire_PortType inquireProxy = null;

    /**
     * Boolean pulled from the servlet init parameters that forces a reload and reparsing
     * of the XSLT stylesheet for every request.
     */
    protected boolean reloadXSLT = false;

    /**
     * Path inside the web application, resolved through the servlet context.
     */
    protected static final String XSLT = "/WEB-INF/xsl/uddiSearch.xsl";

    /**
     * Default number of results to display per page.
     */
    protected static final int PAGE_SIZE = CONFIG.getTruncationLimit();

    /**
     * Cached reference to the inquiry URL from the configuration file.
     */
    protected static final String INQUIRY_URL = CONFIG.getInquiryURL();

    /**
     * Cached reference to the publish URL from the configuration file.
     */
    protected static final String PUBLISH_URL = CONFIG.getPublishURL();

    /**
     * Static strings used to make for easier readability in "if" statements and the like.
     */
    protected static final String FIND_BUSINESS = "find_business";
    protected static final String FIND_SERVICE = "find_service";
    protected static final String FIND_TMODEL = "find_tModel";
    protected static final String GET_BUSINESS_DETAIL = "get_businessDetail";
    protected static final String GET_SERVICE_DETAIL = "get_serviceDetail";
    protected static final String GET_BINDING_DETAIL = "get_bindingDetail";
    protected static final String GET_TMODEL_DETAIL = "get_tModelDetail";
    protected static final String SCROLL = "scroll";
    protected static final String ADD = "add";
    protected static final String REMOVE = "remove";

    /**
     * Static initializer for populating the search and action maps.
     */
    static {
        // The keys are the searchType values the form sends. The numbers are the case labels in
        // the find methods' switches, so a key and its case must change together.
        SEARCH_TYPE_MAP.put("name", new Integer(0));
        SEARCH_TYPE_MAP.put("DUNS", new Integer(1));
        SEARCH_TYPE_MAP.put("ThomasRegistry", new Integer(2));
        SEARCH_TYPE_MAP.put("NAICS", new Integer(3));
        SEARCH_TYPE_MAP.put("UNSPSC31", new Integer(4));
        SEARCH_TYPE_MAP.put("UDDITYPES", new Integer(5));
        SEARCH_TYPE_MAP.put("ISO3166", new Integer(6));
        SEARCH_TYPE_MAP.put("discoveryURLs", new Integer(7));

        // The keys are the actionType values, and the numbers are doPost's case labels; 7 is also
        // tested after that switch. The same names serve as session attribute names and as the
        // type parameter of a scroll request.
        ACTION_TYPE_MAP.put(FIND_BUSINESS, new Integer(0));
        ACTION_TYPE_MAP.put(FIND_SERVICE, new Integer(1));
        ACTION_TYPE_MAP.put(FIND_TMODEL, new Integer(2));
        ACTION_TYPE_MAP.put(GET_BUSINESS_DETAIL, new Integer(3));
        ACTION_TYPE_MAP.put(GET_SERVICE_DETAIL, new Integer(4));
        ACTION_TYPE_MAP.put(GET_BINDING_DETAIL, new Integer(5));
        ACTION_TYPE_MAP.put(GET_TMODEL_DETAIL, new Integer(6));
        ACTION_TYPE_MAP.put(SCROLL, new Integer(7));
        ACTION_TYPE_MAP.put(ADD, new Integer(8));
        ACTION_TYPE_MAP.put(REMOVE, new Integer(9));
    }

    /**
     * Convenience method for loading and parsing the extraction XSLT stylesheet.
     * @throws ServletException
     */
    protected void loadTransformer() throws ServletException {
        try {
            // The stylesheet path is resolved through this servlet's context. Any exception is
            // logged with its cause, but the ServletException thrown in its place carries only a
            // plain message.
            transformer = new XSLTHelper(this.getServletContext(), XSLT);
        } catch (Exception e) {
            logger.error("error loading transformer", e);
            throw new ServletException("Error loading XSL stylesheet");
        }
    }

    /**
     * Initialization method for getting a number of class variables and creating
     * the particular UDDI proxy stubs for the inquiry and publish calls.
     * @throws ServletException
     */
    public void init() throws ServletException {

        super.init();
        // SSL setup runs before the stylesheet and the proxies below are created.
        SSLUtils.initSSL();

        // check if the XSLT stylesheet will be reloaded for every request
        reloadXSLT = new Boolean(getInitParameter("reloadXSLT")).booleanValue();

        // load the XSLT stylesheet for the search / browse interface
        if (transformer == null) {
            // The stylesheet helper is static too. The first instance to initialise loads it and
            // the others share it, unless reloadXSLT makes displayResult replace it on every
            // request.
            loadTransformer();
        }

        // create the proxies here
        try {

            // The proxies are static and shared by every instance of this class. The singletons
            // are therefore initialised only when neither proxy exists yet, and later instances
            // reuse what the first one set.
            if (inquireProxy == null && publishProxy == null) {
                ConvenienceSingletons.init(PUBLISH_URL, INQUIRY_URL, null);
            }

            // Each proxy has its own null check. If an earlier init set one proxy and then failed,
            // the next init fills in only the one still missing.
            if (inquireProxy == null) {
                inquireProxy = ConvenienceSingletons.getInquireProxy();
            }

            if (publishProxy == null) {
                publishProxy = ConvenienceSingletons.getPublishProxy();
            }

            // Logged on every init, including instances that reuse proxies set earlier.
            logger.info("Using inquiry URL : " + INQUIRY_URL);
            logger.info("Using publish URL : " + PUBLISH_URL);

        } catch (Exception e) {
            logger.error("error creating proxy", e);
            // Any failure while creating the proxies fails servlet initialisation. The cause is
            // only logged; the thrown ServletException carries just a message.
            throw new ServletException("Server intialisation error");
        }
    }

    /**
     * Calls the POST handler.
     *
     * @param request HTTP request
     * @param response HTTP response
     * @throws ServletException
     * @throws IOException
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // GET and POST are handled the same way, so a search works from a link as well as from a
        // form.
        doPost(request, response);
    }

    /**
     * POST handler that takes the requests, processes them and hands them off to
     * the specific methods that create the HTML and display the results.
     *
     * @param request HTTP request
     * @param response HTTP response
     * @throws ServletException
     * @throws IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        // no request params specified so we're shortcircuiting everything else
        if (!request.getParameterNames().hasMoreElements()) {
            // A request with no parameters at all only renders the empty search form and creates
            // no session.
            displayForm(response);
            return;
        }

        // Every request with parameters gets a session, which holds the navigation name that the
        // display methods read.
        HttpSession session = request.getSession(true);

        String actionTypeStr = request.getParameter("actionType");
        String searchTypeStr = request.getParameter("searchType");
        String pattern = request.getParameter("pattern");
        String maxrowStr = request.getParameter("maxrows");
        int maxrows = 0;

        // create the findQualifiers here
        FindQualifiers fq = createFindQualifiers(request);

        // The lookups are exact and case-sensitive, and a missing or unknown name yields null. A
        // null action is rejected below.
        Integer searchType = (Integer)SEARCH_TYPE_MAP.get(searchTypeStr);
        Integer actionType = (Integer)ACTION_TYPE_MAP.get(actionTypeStr);

        // put the navigation name into the session
        session.setAttribute("searchPage", NAME);

        // A missing or empty value, or "unlimited", leaves maxrows at 0. Any other text must parse
        // as an int, or the Integer constructor throws NumberFormatException.
        if (maxrowStr != null && !maxrowStr.equals("") && !maxrowStr.equals("unlimited")) {
            maxrows = new Integer(maxrowStr).intValue();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("searchType=" + searchTypeStr + " maxrows=" + maxrows + " pattern=" + pattern + " option=" + searchType + " actionType=" + actionType);
        }

        // if no valid action is specified we can't initiate anything
        if (actionType == null) {
            throw new ServletException("No valid action parameter specified.");
        }

        DisplayInfo info = null;

        // RemoteException from the proxy calls is an IOException, so it leaves doPost through the
        // declared IOException. Only DispositionReport is caught below; it is logged and shown on
        // the page.
        try {

            // The case labels are the values stored in ACTION_TYPE_MAP. Renumbering the map needs
            // the same change here and in the scroll test after the switch.
            switch(actionType.intValue()) {
                case 0: info = findBusiness(searchType, pattern, fq, maxrows); break;
                case 1: info = findService(searchType, pattern, fq, maxrows); break;
                case 2: info = findTModel(searchType, pattern, fq, maxrows); break;
                case 3: info = getBusinessDetail(request.getParameter("businessKey")); break;
                case 4: info = getServiceDetail(request.getParameter("serviceKey")); break;
                case 5: info = getBindingDetail(request.getParameter("bindingKey")); break;
                case 6: info = getTModelDetail(request.getParameter("tModelKey")); break;
                case 7: {
                    info = new DisplayInfo();
                    // The id parameter is the zero-based start index of the requested page. A
                    // missing or non-numeric id makes the Integer constructor throw
                    // NumberFormatException.
                    info.startIndex = new Integer(request.getParameter("id")).intValue();
                    break;
                }
                // add and remove edit the category search's bag; this page has none
                default: throw new ServletException("No valid action parameter specified.");
            }

            // for anything but scrolling, record the action and keep its whole list in the session
            if (actionType != null && actionType.intValue() != 7) {
                info.actionTypeStr = actionTypeStr;
                // The session attribute is named after the action itself, for example
                // find_business. A detail sets it to null, which removes it from the session.
                session.setAttribute(actionTypeStr, info.list);
            } else if (actionType.intValue() == 7) {
                String reqDataType = request.getParameter("type");
                // A scroll request looks up its type parameter in the same action map, so type
                // takes an action name such as find_business. An unknown name stores null.
                info.dataType = (Integer)ACTION_TYPE_MAP.get(reqDataType);
                scroll(info, reqDataType, session.getAttribute(reqDataType));
            }
            // Detail results never pass through the convert methods, so their Positioner values
            // stay 0 and position stays empty.
            displayResult(session, response, info);

        } catch (DispositionReport ex) {

            // log the error reported by the UDDI server, and show it
            logger.error(ex.getMessage());
            displayException(session, response, ex);
        }
    }

    /**
     * Pages through the list that a find of the given type kept in the session, from
     * info.startIndex, and names the type for the page's own scroll links.
     *
     * @param info DisplayInfo instance holding the start index
     * @param type the find action, such as find_business
     * @param list the whole BusinessList, ServiceList or TModelList of that find
     */
    protected void scroll(DisplayInfo info, String type, Object list) {
        info.actionTypeStr = type;
        if (list instanceof BusinessList) {
            info.xml = ServletXMLStreamer.toXML(convertBusinessList(info, (BusinessList)list));
        } else if (list instanceof ServiceList) {
            info.xml = ServletXMLStreamer.toXML(convertServiceList(info, (ServiceList)list));
        } else if (list instanceof TModelList) {
            info.xml = ServletXMLStreamer.toXML(convertTModelList(info, (TModelList)list));
        }
    }

    /**
     * Calls UDDI APIs based on a find_* operation and a set of variables submitted
     * from HTML form data.
     *
     * @param searchType defines the search type and represented as an int (see also SEARCH_TYPE_MAP)
     * @param pattern pattern to use to match the name
     * @param fq UDDIFindQualifiers to use for matching
     * @param maxrows maximum number of rows to return in the result
     * @return DisplayInfo instance containing the UDDI XML and a number of other variables that affect the results display
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo findBusiness(Integer searchType, String pattern, FindQualifiers fq, int maxrows) throws RemoteException, DispositionReport {

        TModel tm = null;
        KeyedReference idReference = null;
        IdentifierBag idBag = null;
        KeyedReference catReference = null;
        CategoryBag categBag = null;
        BusinessList list = null;
        KeyedReference[] keyedRefs = null;

        Find_business business = new Find_business();
        // One-element array that holds the single keyed reference of whichever bag the chosen case
        // builds.
        keyedRefs =  new KeyedReference[1];

        // The codes follow SEARCH_TYPE_MAP: 0 searches by name, 1 and 2 by identifier bag, 3 to 6
        // by category bag, and 7 by discovery URL. Every case sends the same find qualifiers,
        // maxrows and generic value.
        switch (searchType.intValue()) {

            case 0: {
                Name[] names = new Name[1];
                Name name = new Name();
                name.setContent(pattern);
                names[0] = name;

                business.setName(names);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                if (logger.isDebugEnabled()) {
                    logger.debug("About to call find_business");
                    logger.debug(CONFIG.getGeneric());
                }
                list = inquireProxy.find_business(business);
                break;
            }
            case 1: {
                // new find_business using DUNS identifiers
                tm = UDDITModels.DUNS;
                idReference = new KeyedReference();
                idReference.setKeyName("%");
                idReference.setKeyValue(pattern);
                idReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = idReference;

                idBag = new IdentifierBag();
                idBag.setKeyedReference(keyedRefs);

                business.setIdentifierBag(idBag);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
            case 2: {
                //new find_business using ThomasReg identifiers
                tm = UDDITModels.THOMAS_REGISTER;
                idReference = new KeyedReference();
                idReference.setKeyName("%");
                idReference.setKeyValue(pattern);
                idReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = idReference;

                idBag = new IdentifierBag();
                idBag.setKeyedReference(keyedRefs);

                business.setIdentifierBag(idBag);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
            case 3: {
                // new find_business using the NAICS taxonomy
                tm = UDDITModels.NAICS;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = catReference;

                categBag = new CategoryBag();
                categBag.setKeyedReference(keyedRefs);

                business.setCategoryBag(categBag);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
            case 4: {
                // new find_business using the UNSPSC taxonomy
                tm = UDDITModels.UNSPSC;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                categBag = new CategoryBag();

                keyedRefs[0] = catReference;
                categBag.setKeyedReference(keyedRefs);

                business.setCategoryBag(categBag);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
            case 5:{
                // new find_business using the UDDI Types taxonomy
                tm = UDDITModels.UDDI_TYPES;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                categBag = new CategoryBag();

                keyedRefs[0] = catReference;

                categBag.setKeyedReference(keyedRefs);

                business.setCategoryBag(categBag);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
            case 6: {
                //new find_business using the ISO 3166 taxonomy
                tm = UDDITModels.ISO3166;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                categBag = new CategoryBag();

                keyedRefs[0] = catReference;

                categBag.setKeyedReference(keyedRefs);

                business.setCategoryBag(categBag);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
            case 7: {
                DiscoveryURL url = new DiscoveryURL();
                url.setContent(pattern);
                url.setUseType("");

                DiscoveryURL[] urls = new DiscoveryURL[1];
                urls[0] = url;

                DiscoveryURLs discUrls = new DiscoveryURLs();
                discUrls.setDiscoveryURL(urls);

                business.setDiscoveryURLs(discUrls);
                business.setFindQualifiers(fq);
                business.setMaxRows(maxrows);
                business.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_business(business);
                break;
            }
        }

        DisplayInfo info = new DisplayInfo();
        // A fresh DisplayInfo starts at index 0, so this always keeps the first page of the
        // server's list. It also fills in info's paging fields before the page is serialised.
        list = convertBusinessList(info, list);
        info.xml = ServletXMLStreamer.toXML(list);
        return info;
    }

    /**
     * Calls UDDI APIs based on a find_* operation and a set of variables submitted
     * from HTML form data.
     *
     * @param searchType defines the search type and represented as an int (see also SEARCH_TYPE_MAP)
     * @param pattern pattern to use to match the name
     * @param fq UDDI FindQualifiers to use for matching
     * @param maxrows maximum number of rows to return in the result
     * @return DisplayInfo instance containing the UDDI XML and a number of other variables that affect the results display
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo findService(Integer searchType, String pattern, FindQualifiers fq, int maxrows) throws RemoteException, DispositionReport, ServletException {

        TModel tm = null;
        KeyedReference catReference = null;
        CategoryBag categBag = null;
        ServiceList list = null;
        KeyedReference[] keyedRefs = null;

        Find_service service = new Find_service();
        keyedRefs = new KeyedReference[1];

        // Only search codes 0, 4, 5 and 6 have a case for services; any other is refused.
        switch (searchType.intValue()) {
            case 0: {
                Name[] names = new Name[1];

                service.setBusinessKey(null);

                names[0] = new Name();
                names[0].setContent(pattern);
                service.setName(names);

                service.setFindQualifiers(fq);
                service.setMaxRows(maxrows);
                service.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_service(service);
                break;
            }
            case 4: {
                // new find_service using the UNSPSC taxonomy
                tm = UDDITModels.UNSPSC;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = catReference;
                categBag = new CategoryBag();
                categBag.setKeyedReference(keyedRefs);

                service.setBusinessKey(null);
                service.setCategoryBag(categBag);
                service.setFindQualifiers(fq);
                service.setMaxRows(maxrows);
                service.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_service(service);
                break;
            }
            case 5: {
                // new find_service using the UDDI Types taxonomy
                tm = UDDITModels.UDDI_TYPES;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = catReference;
                categBag = new CategoryBag();
                categBag.setKeyedReference(keyedRefs);

                service.setBusinessKey(null);
                service.setCategoryBag(categBag);
                service.setFindQualifiers(fq);
                service.setMaxRows(maxrows);
                service.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_service(service);
                break;
            }
            case 6: {
                tm = UDDITModels.ISO3166;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = catReference;
                categBag = new CategoryBag();
                categBag.setKeyedReference(keyedRefs);

                service.setBusinessKey(null);
                service.setCategoryBag(categBag);
                service.setFindQualifiers(fq);
                service.setMaxRows(maxrows);
                service.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_service(service);
                break;
            }
            default: throw new ServletException("No valid search type specified.");
        }

        DisplayInfo info = new DisplayInfo();
        list = convertServiceList(info, list);
        info.xml = ServletXMLStreamer.toXML(list);
        return info;
    }

    /**
     * Calls UDDI APIs based on a find_* operation and a set of variables submitted
     * from HTML form data.
     *
     * @param searchType defines the search type and represented as an int (see also SEARCH_TYPE_MAP)
     * @param pattern pattern to use to match the name
     * @param fq UDDI FindQualifiers to use for matching
     * @param maxrows maximum number of rows to return in the result
     * @return DisplayInfo instance containing the UDDI XML and a number of other variables that affect the results display
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo findTModel(Integer searchType, String pattern, FindQualifiers fq, int maxrows) throws RemoteException, DispositionReport, ServletException {

        TModel tm = null;
        KeyedReference catReference = null;
        CategoryBag categBag = null;
        TModelList list = null;
        KeyedReference[] keyedRefs = null;

        Find_tModel tModel = new Find_tModel();
        keyedRefs = new KeyedReference[1];

        // Created before the switch but used only by the name search.
        Name name = new Name();

        // Only search codes 0, 4 and 5 have a case for tModels; any other is refused.
        switch (searchType.intValue()) {
            case 0: {
                name.setContent(pattern);

                // find_tModel takes a single Name here, unlike the Name arrays used by
                // find_business and find_service.
                tModel.setName(name);
                tModel.setFindQualifiers(fq);
                tModel.setMaxRows(maxrows);
                tModel.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_tModel(tModel);
                break;
            }
            case 4:{
                // new find_tModel using the UNSPSC taxonomy
                tm = UDDITModels.UNSPSC;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = catReference;

                categBag = new CategoryBag();
                categBag.setKeyedReference(keyedRefs);

                tModel.setCategoryBag(categBag);
                tModel.setFindQualifiers(fq);
                tModel.setMaxRows(maxrows);
                tModel.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_tModel(tModel);
                break;
            }
            case 5:{
                // new find_tModel using the UDDI Types taxonomy
                tm = UDDITModels.UDDI_TYPES;
                catReference = new KeyedReference();
                catReference.setKeyName("%");
                catReference.setKeyValue(pattern);
                catReference.setTModelKey(tm.getTModelKey());

                keyedRefs[0] = catReference;
                categBag = new CategoryBag();

                categBag.setKeyedReference(keyedRefs);

                tModel.setCategoryBag(categBag);
                tModel.setFindQualifiers(fq);
                tModel.setMaxRows(maxrows);
                tModel.setGeneric(CONFIG.getGeneric());

                list = inquireProxy.find_tModel(tModel);
                break;
            }
            default: throw new ServletException("No valid search type specified.");
        }

        DisplayInfo info = new DisplayInfo();
        list = convertTModelList(info, list);
        info.xml = ServletXMLStreamer.toXML(list);
        return info;
    }

    /**
     * Generates the UDDI Inquiry API call for getting a bindingDetail
     * based on the UUID given.
     *
     * @param key UUID of the bindingDetail structure to retrieve
     * @return DisplayInfo instance
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo getBindingDetail(String key) throws RemoteException, DispositionReport {

        Get_bindingDetail bDetail = new Get_bindingDetail();
        // Each detail call sends exactly one key taken from the request. A missing parameter is
        // sent as a null element.
        String[] keys = new String[1];
        keys[0] = key;
        bDetail.setBindingKey(keys);
        bDetail.setGeneric(CONFIG.getGeneric());

        DisplayInfo info = new DisplayInfo();
        BindingDetail detail = inquireProxy.get_bindingDetail(bDetail);
        info.xml = ServletXMLStreamer.toXML(detail);
        return info;
    }

    /**
     * Generates the UDDI Inquiry API call for getting a businessDetail
     * based on the UUID given.
     *
     * @param key UUID of the businessDetail structure to retrieve
     * @return DisplayInfo instance
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo getBusinessDetail(String key) throws RemoteException, DispositionReport {

        Get_businessDetail bDetail = new Get_businessDetail();
        String[] keys =  new String[1];
        keys[0] = key;
        bDetail.setBusinessKey(keys);
        bDetail.setGeneric(CONFIG.getGeneric());

        DisplayInfo info = new DisplayInfo();
        BusinessDetail detail = inquireProxy.get_businessDetail(bDetail);
        info.xml = ServletXMLStreamer.toXML(detail);
        return info;
    }

    /**
     * Generates the UDDI Inquiry API call for getting a serviceDetail
     * based on the UUID given.
     *
     * @param key UUID of the serviceDetail structure to retrieve
     * @return DisplayInfo instance
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo getServiceDetail(String key) throws RemoteException, DispositionReport {

        Get_serviceDetail sDetail = new Get_serviceDetail();
        String[] keys = new String[1];
        keys[0] = key;
        sDetail.setServiceKey(keys);
        sDetail.setGeneric(CONFIG.getGeneric());

        ServiceDetail detail = inquireProxy.get_serviceDetail(sDetail);
        DisplayInfo info = new DisplayInfo();
        info.xml = ServletXMLStreamer.toXML(detail);
        return info;
    }

    /**
     * Generates the UDDI Inquiry API call for getting a tModelDetail
     * based on the UUID given.
     *
     * @param key UUID of the tModelDetail structure to retrieve
     * @return DisplayInfo instance
     * @throws RemoteException
     * @throws DispositionReport
     */
    protected DisplayInfo getTModelDetail(String key) throws RemoteException, DispositionReport {

        Get_tModelDetail tmDetail = new Get_tModelDetail();
        String[] keys = new String[1];
        keys[0] = key;
        tmDetail.setTModelKey(keys);
        tmDetail.setGeneric(CONFIG.getGeneric());

        TModelDetail detail = inquireProxy.get_tModelDetail(tmDetail);
        DisplayInfo info = new DisplayInfo();
        info.xml = ServletXMLStreamer.toXML(detail);
        return info;
    }

    /**
     * Displays the UDDI error result as part of the HTML page result by
     * transforming the UDDIException instance into HTML.
     *
     * @param session current HttpSession used to hold view type
     * @param response HTTP response
     * @param e UDDIException instance
     * @throws IOException
     * @throws ServletException
     */
    protected void displayException(HttpSession session, HttpServletResponse response, UDDIException e) throws IOException, ServletException {
        BufferedWriter bw = new BufferedWriter(response.getWriter());
        // The navigation value is null if the session holds no searchPage entry.
        String navigation = (String)session.getAttribute("searchPage");

        synchronized (SearchServlet.class) {
            try {
                transformer.setParameter("navigation", navigation);
                transformer.transform(bw, ServletXMLStreamer.toXML(e));
            } catch (TransformerException ex) {
                logger.error("error transforming UDDI to HTML", ex);
                throw new ServletException("Server error transforming UDDI to HTML");
            } finally {
                // Closing the BufferedWriter also closes the response writer, so the response is
                // finished after this call even when the transform failed.
                bw.flush();
                bw.close();
            }
        }
    }

    /**
     * Displays the UDDI result as part of the HTML page result.  This
     * just transforms the UDDI XML into HTML and creates the scrolling
     * links and boxes (if need be).
     *
     * @param session current HttpSession used to hold view type
     * @param response HTTP response
     * @param info repository for DisplayInfo parameters
     * @throws IOException
     * @throws ServletException
     */
    protected void displayResult(HttpSession session, HttpServletResponse response, DisplayInfo info) throws IOException, ServletException {
        BufferedWriter bw = new BufferedWriter(response.getWriter());
        String navigation = (String)session.getAttribute("searchPage");

        synchronized (SearchServlet.class) {
            // Rebuilds the shared static helper when reloadXSLT is set, so stylesheet edits show on
            // the next request. displayForm and displayException never reload it.
            if (reloadXSLT) {
                loadTransformer();
            }

            try {

                transformer.setParameter("navigation", navigation);

                // For example, resultStart 11, resultEnd 20 and resultTotal 35 give "11 to 20 of 35".
                if (info.pos.resultTotal > 0)
                    transformer.setParameter("search_results", info.pos.resultStart + " to " + info.pos.resultEnd + " of " + info.pos.resultTotal);
                else
                    transformer.setParameter("search_results", "No match(es) found.");

                // Zero-based start indexes for the scroll links, sent as text.
                transformer.setParameter("resultNext", String.valueOf(info.pos.resultNext));
                transformer.setParameter("resultPrevious", String.valueOf(info.pos.resultPrevious));
                // One of startOnly, start, middle, end or no_results after a find or a scroll, and
                // empty for detail results.
                transformer.setParameter("pagePosition", info.position);
                // The action name; for a scroll request, the find it pages through.
                transformer.setParameter("dataType", info.actionTypeStr);

                if (logger.isDebugEnabled()) {
                    logger.debug("transforming :\n" + info.xml);
                }

                transformer.transform(bw, info.xml);
            } catch (TransformerException te) {
                logger.error("error transforming UDDI to HTML", te);
                throw new ServletException("Server error transforming UDDI to HTML");
            } finally {
                bw.flush();
                bw.close();
            }
        }
    }

    /**
     * Loads the search form HTML page.
     *
     * @param response HTTP response
     * @throws ServletException
     * @throws IOException
     */
    private void displayForm(HttpServletResponse response) throws ServletException, IOException {
        BufferedWriter bw = new BufferedWriter(response.getWriter());

        synchronized (SearchServlet.class) {
            try {
                // The form page is the same stylesheet applied to an empty GeneralSearchForm element.
                StringBuffer xml = new StringBuffer(1000);
                xml.append("<GeneralSearchForm>\n");
                xml.append("</GeneralSearchForm>");
                transformer.setParameter("navigation", NAME);
                transformer.transform(bw, xml.toString());
            } catch (TransformerException te) {
                logger.error("error transforming UDDI to HTML", te);
                throw new ServletException("Server error transforming UDDI to HTML");
            } finally {
                bw.flush();
                bw.close();
            }
        }
    }

    /**
     * Based on the HTTP request passed in, this generates a UDDI FindQualifer
     * instance that can be used in each of the find_* operations.
     *
     * @param request HTTP request
     * @return UDDI FindQualifiers instance based on the HTTP GET/POST values passed in
     */
    protected FindQualifiers createFindQualifiers(HttpServletRequest request) {

        // get the form data
        String exactMatch = request.getParameter("exactNameMatch");
        String caseSensitive = request.getParameter("caseSensitiveMatch");
        String sortByName = request.getParameter("sortByName");
        String sortByDate = request.getParameter("sortByDate");

        boolean debugEnabled = logger.isDebugEnabled();
        if (debugEnabled) {
            logger.debug("exactMatch=" + exactMatch + " caseSensitive=" + caseSensitive + " sortByName=" + sortByName + " sortByDate=" + sortByDate);
        }

        FindQualifiers fq = new FindQualifiers();
        ArrayList qualifiersArray = new ArrayList();

        // A checkbox counts only when its trimmed value is "on", the value browsers send for a
        // checked box that has no value attribute.
        if (exactMatch != null && exactMatch.trim().equals("on")) {
            qualifiersArray.add("exactNameMatch");
        }

        if (caseSensitive != null && caseSensitive.trim().equals("on")) {
            qualifiersArray.add("caseSensitiveMatch");
        }

        // Only the exact values sortByNameAsc or sortByNameDesc add a qualifier, and any other
        // value is ignored. The else-if allows only one direction, but a name sort and a date sort
        // can both be added.
        if (sortByName != null) {
            if (sortByName.trim().compareTo("sortByNameAsc") == 0) {
                qualifiersArray.add("sortByNameAsc");
            } else if (sortByName.trim().compareTo("sortByNameDesc") == 0) {
                qualifiersArray.add("sortByNameDesc");
            }
        }

        if (sortByDate != null) {
            if (sortByDate.trim().compareTo("sortByDateAsc") == 0) {
                qualifiersArray.add("sortByDateAsc");
            } else if (sortByDate.trim().compareTo("sortByDateDesc") == 0) {
                qualifiersArray.add("sortByDateDesc");
            }
        }

        // no find qualifiers selected so we simply return null
        if (qualifiersArray.size() == 0) {
            // Callers pass this null straight into setFindQualifiers on the find request.
            return null;
        }

        // The qualifiers keep the order they were added in: exact match, case-sensitive, name
        // sort, date sort.
        String[] fqArray = new String[qualifiersArray.size()];
        qualifiersArray.toArray(fqArray);
        fq.setFindQualifier(fqArray);
        return fq;
    }

    /**
     * Based on the size of the BusinessList passed in, this method will convert
     * the large list into sublists for paging purposes.  Also, the DisplayInfo instance
     * is populated for the benefit of the extraction XSLT.
     *
     * @param info DisplayInfo instance
     * @param list BusinessList with large original result
     * @return BusinessList instance with a reduced set of businesses
     */
    protected BusinessList convertBusinessList(DisplayInfo info, BusinessList list) {

        BusinessList bipageList = null;
        // list itself must not be null. Only its BusinessInfos, or the array inside it, may be
        // missing, and that gives position "no_results".
        BusinessInfos bidata = list.getBusinessInfos();
        BusinessInfos bipageData = null;
        info.list = list;

        // An empty but non-null array does not count as "no results". resultTotal becomes 0 and
        // the first branch sets resultStart 1 and resultEnd 0. displayResult then shows "No
        // match(es) found." with position "startOnly".
        if (bidata != null && bidata.getBusinessInfo() != null) {
            info.pos.resultTotal = bidata.getBusinessInfo().length;

            // Paging works on a zero-based startIndex and reports one-based, inclusive rows. With
            // PAGE_SIZE 10 and 25 results, startIndex 0 shows 1 to 10, startIndex 10 shows 11 to
            // 20, and startIndex 20 shows 21 to 25. A first page that holds everything returns the
            // full list unchanged and leaves resultNext and resultPrevious at 0.
            if (info.startIndex == 0 && info.pos.resultTotal <= PAGE_SIZE) { // starting index and a number of results that will fit in the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.pos.resultTotal;
                info.position = "startOnly";
                bipageList = list;
            } else if (info.startIndex == 0 && PAGE_SIZE < info.pos.resultTotal) { // starting index and a number of results that will NOT fit in the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.startIndex + PAGE_SIZE;
                // resultEnd is the one-based number of the last row shown, and that is also the
                // zero-based start of the next page. A page of 1 to 10 gives resultNext 10, and
                // startIndex 10 then reports row 11 first.
                info.pos.resultNext = info.pos.resultEnd;
                info.position = "start";
                bipageData = new BusinessInfos();
                bipageData.setBusinessInfo(new BusinessInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(bidata.getBusinessInfo(), 0, bipageData.getBusinessInfo(), 0, bipageData.getBusinessInfo().length);
                bipageList = new BusinessList();
                bipageList.setBusinessInfos(bipageData);
                // The operator and truncated flag carry over from the full server reply, so the
                // page carries the same attributes as the complete result.
                bipageList.setOperator(list.getOperator());
                bipageList.setTruncated(list.getTruncated());
            } else if (info.startIndex > 0 && PAGE_SIZE < info.pos.resultTotal - info.startIndex) { // starting index and a number of results that still will not fit into the page
                // This branch runs only when more than PAGE_SIZE rows remain after startIndex.
                // With exactly PAGE_SIZE left, the end branch runs instead and still shows a full
                // page. For example, 20 rows with PAGE_SIZE 10 and startIndex 10 leave 10 rows, so
                // position is "end" and the page shows 11 to 20.
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.startIndex + PAGE_SIZE;
                info.pos.resultNext = info.pos.resultEnd;
                // resultPrevious steps back one page, so startIndex 10 with PAGE_SIZE 10 gives 0,
                // the first page. A resultPrevious of 0 is therefore both the default and a valid
                // start index.
                info.pos.resultPrevious = info.startIndex - PAGE_SIZE;
                info.position = "middle";
                bipageData = new BusinessInfos();
                bipageData.setBusinessInfo(new BusinessInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(bidata.getBusinessInfo(), info.startIndex, bipageData.getBusinessInfo(), 0, bipageData.getBusinessInfo().length);
                bipageList = new BusinessList();
                bipageList.setBusinessInfos(bipageData);
                bipageList.setOperator(list.getOperator());
                bipageList.setTruncated(list.getTruncated());
            } else { // starting index and a final number of results that will fit into the page
                // resultEnd is the total rather than startIndex + PAGE_SIZE, so a short last page
                // reports its real last row. resultNext stays 0 on this page.
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.pos.resultTotal;
                info.pos.resultPrevious = info.startIndex - PAGE_SIZE;
                info.position = "end";
                bipageData = new BusinessInfos();
                bipageData.setBusinessInfo(new BusinessInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(bidata.getBusinessInfo(), info.startIndex, bipageData.getBusinessInfo(), 0, bipageData.getBusinessInfo().length);
                bipageList = new BusinessList();
                bipageList.setBusinessInfos(bipageData);
                bipageList.setOperator(list.getOperator());
                bipageList.setTruncated(list.getTruncated());
            }
        } else {
            // With no result array, the original list goes to the stylesheet as it is and every
            // Positioner value stays 0.
            bipageList = list;
            info.position = "no_results";
        }
        return bipageList;
    }

    /**
     * Based on the size of the ServiceList passed in, this method will convert
     * the large list into sublists for paging purposes.  Also, the DisplayInfo instance
     * is populated for the benefit of the extraction XSLT.
     *
     * @param info DisplayInfo instance
     * @param list ServiceList with large original result
     * @return ServiceList instance with a reduced set of services
     */
    protected ServiceList convertServiceList(DisplayInfo info, ServiceList list) {

        // Same branch rules and numbers as convertBusinessList, applied to ServiceInfos.
        ServiceList sipageList = null;
        ServiceInfos sidata = list.getServiceInfos();
        ServiceInfos sipageData = null;
        info.list = list;
        if (sidata != null && sidata.getServiceInfo() != null) {
            info.pos.resultTotal = sidata.getServiceInfo().length;

            if (info.startIndex == 0 && info.pos.resultTotal <= PAGE_SIZE) { // starting index and a number of results that will fit in the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.pos.resultTotal;
                info.position = "startOnly";
                sipageList = list;
            } else if (info.startIndex == 0 && PAGE_SIZE < info.pos.resultTotal) { // starting index and a number of results that will NOT fit in the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.startIndex + PAGE_SIZE;
                info.pos.resultNext = info.pos.resultEnd;
                info.position = "start";
                sipageData = new ServiceInfos();
                sipageData.setServiceInfo(new ServiceInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(sidata.getServiceInfo(), 0, sipageData.getServiceInfo(), 0, sipageData.getServiceInfo().length);
                sipageList = new ServiceList();
                sipageList.setServiceInfos(sipageData);
                sipageList.setOperator(list.getOperator());
                sipageList.setTruncated(list.getTruncated());
            } else if (info.startIndex > 0 && PAGE_SIZE < info.pos.resultTotal - info.startIndex) { // starting index and a number of results that still will not fit into the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.startIndex + PAGE_SIZE;
                info.pos.resultNext = info.pos.resultEnd;
                info.pos.resultPrevious = info.startIndex - PAGE_SIZE;
                info.position = "middle";
                sipageData = new ServiceInfos();
                sipageData.setServiceInfo(new ServiceInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(sidata.getServiceInfo(), info.startIndex, sipageData.getServiceInfo(), 0, sipageData.getServiceInfo().length);
                sipageList = new ServiceList();
                sipageList.setServiceInfos(sipageData);
                sipageList.setOperator(list.getOperator());
                sipageList.setTruncated(list.getTruncated());
            } else { // starting index and a final number of results that will fit into the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.pos.resultTotal;
                info.pos.resultPrevious = info.startIndex - PAGE_SIZE;
                info.position = "end";
                sipageData = new ServiceInfos();
                sipageData.setServiceInfo(new ServiceInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(sidata.getServiceInfo(), info.startIndex, sipageData.getServiceInfo(), 0, sipageData.getServiceInfo().length);
                sipageList = new ServiceList();
                sipageList.setServiceInfos(sipageData);
                sipageList.setOperator(list.getOperator());
                sipageList.setTruncated(list.getTruncated());
            }
        } else {
            sipageList = list;
            info.position = "no_results";
        }
        return sipageList;
    }

    /**
     * Based on the size of the TModelList passed in, this method will convert
     * the large list into sublists for paging purposes.  Also, the DisplayInfo instance
     * is populated for the benefit of the extraction XSLT.
     *
     * @param info DisplayInfo instance
     * @param list TModelList with large original result
     * @return TModelList instance with a reduced set of tModels
     */
    protected TModelList convertTModelList(DisplayInfo info, TModelList list) {

        // Same branch rules and numbers as convertBusinessList, applied to TModelInfos.
        TModelList tmpageList = null;
        TModelInfos tmdata = list.getTModelInfos();
        TModelInfos tmpageData = null;
        info.list = list;
        if (tmdata != null && tmdata.getTModelInfo() != null) {
            info.pos.resultTotal = tmdata.getTModelInfo().length;

            if (info.startIndex == 0 && info.pos.resultTotal <= PAGE_SIZE) { // starting index and a number of results that will fit in the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.pos.resultTotal;
                info.position = "startOnly";
                tmpageList = list;
            } else if (info.startIndex == 0 && PAGE_SIZE < info.pos.resultTotal) { // starting index and a number of results that will NOT fit in the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.startIndex + PAGE_SIZE;
                info.pos.resultNext = info.pos.resultEnd;
                info.position = "start";
                tmpageData = new TModelInfos();
                tmpageData.setTModelInfo(new TModelInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(tmdata.getTModelInfo(), 0, tmpageData.getTModelInfo(), 0, tmpageData.getTModelInfo().length);
                tmpageList = new TModelList();
                tmpageList.setTModelInfos(tmpageData);
                tmpageList.setOperator(list.getOperator());
                tmpageList.setTruncated(list.getTruncated());
            } else if (info.startIndex > 0 && PAGE_SIZE < info.pos.resultTotal - info.startIndex) { // starting index and a number of results that still will not fit into the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.startIndex + PAGE_SIZE;
                info.pos.resultNext = info.pos.resultEnd;
                info.pos.resultPrevious = info.startIndex - PAGE_SIZE;
                info.position = "middle";
                tmpageData = new TModelInfos();
                tmpageData.setTModelInfo(new TModelInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(tmdata.getTModelInfo(), info.startIndex, tmpageData.getTModelInfo(), 0, tmpageData.getTModelInfo().length);
                tmpageList = new TModelList();
                tmpageList.setTModelInfos(tmpageData);
                tmpageList.setOperator(list.getOperator());
                tmpageList.setTruncated(list.getTruncated());
            } else { // starting index and a final number of results that will fit into the page
                info.pos.resultStart = info.startIndex + 1;
                info.pos.resultEnd = info.pos.resultTotal;
                info.pos.resultPrevious = info.startIndex - PAGE_SIZE;
                info.position = "end";
                tmpageData = new TModelInfos();
                tmpageData.setTModelInfo(new TModelInfo[info.pos.resultEnd - info.startIndex]);
                System.arraycopy(tmdata.getTModelInfo(), info.startIndex, tmpageData.getTModelInfo(), 0, tmpageData.getTModelInfo().length);
                tmpageList = new TModelList();
                tmpageList.setTModelInfos(tmpageData);
                tmpageList.setOperator(list.getOperator());
                tmpageList.setTruncated(list.getTruncated());
            }
        } else {
            tmpageList = list;
            info.position = "no_results";
        }
        return tmpageList;
    }

    /**
     * Per-request state handed from the find, detail and scroll paths to displayResult. Being an
     * inner class, it is created only from the servlet's instance methods.
     */
    class DisplayInfo {
        String xml = "";
        int startIndex = 0;
        /**
         * Set only by a scroll request, from its type parameter; it stays -1 otherwise.
         */
        Integer dataType = new Integer(-1);
        Positioner pos = new Positioner();
        String actionTypeStr = "";
        /**
         * The whole list a find returned, before paging; doPost keeps it in the session for
         * scroll requests.
         */
        Object list = null;
        /**
         * Paging state for the stylesheet; the convert methods set the values it can take.
         */
        String position = "";
    }

    /**
     * One-based, inclusive row numbers for the result text, plus zero-based start indexes for the
     * next and previous page links.
     */
    class Positioner {
        int resultStart = 0;
        int resultEnd = 0;
        int resultTotal = 0;
        int resultNext = 0;
        int resultPrevious = 0;
    }
}
