/*
 * Prepares a taxonomy browse page. requestParms reads the request's action, app, page and code
 * parameters, picks an empty root element for the requested taxonomy, and sets a batch of
 * stylesheet parameters on the given XSLTHelper before returning that XML. Two static maps drive
 * the choice: ACTION_MAP turns an action name into a switch case, and TMODEL_MAP finds the UDDI
 * tModel whose name is passed on as tmodelname. getStartPage turns a page number into a record
 * offset that depends on the taxonomy.
 */
package com.jalmedex.webuddi.servlet.taxonomy;

import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class TaxonomyHelper {
    /**
     * Maps action names to the case numbers used by the switch in requestParms; an unknown or
     * missing action finds no entry and falls back to case 0.
     */
    private static final HashMap ACTION_MAP = new HashMap();
    /**
     * TAXLIST has no entry here, so it yields no tModel and leaves tmodelname empty.
     */
    private static final HashMap TMODEL_MAP = new HashMap();

    public final static String TAXLIST = "TAXLIST";
    public final static String ISO3166 = "ISO3166";
    public final static String NAICS = "NAICS";
    public final static String UNSPSC31 = "UNSPSC31";
    public final static String UDDITYPES = "UDDITYPES";

static {
    ACTION_MAP.put(TAXLIST, new Integer(0));
    ACTION_MAP.put(ISO3166, new Integer(1));
    ACTION_MAP.put(NAICS, new Integer(2));
    ACTION_MAP.put(UNSPSC31, new Integer(3));
    ACTION_MAP.put(UDDITYPES, new Integer(4));

    TMODEL_MAP.put(ISO3166, UDDITModels.ISO3166);
    TMODEL_MAP.put(NAICS, UDDITModels.NAICS);
    TMODEL_MAP.put(UNSPSC31, UDDITModels.UNSPSC);
    TMODEL_MAP.put(UDDITYPES, UDDITModels.UDDI_TYPES);
}

/**
 * requestParms
 *
 * @param request HttpServletRequest
 * @param transformer XSLTHelper
 * @return String
 * @throws ServletException
 */

public static String requestParms(HttpServletRequest request, XSLTHelper transformer) throws ServletException
{
    String action = request.getParameter("action");
    String app = request.getParameter("app");
    String xml = null;
    String page = null;
    TModel tmodel = null;
    String tModelName = "";
    String code = "";
    String code1 = "";
    String code2 = "";
    String code3 = "";
    String code4 = "";
    String results = "";
    // A null action and TAXLIST skip the lookup, and an action absent from TMODEL_MAP also leaves
    // tModelName as the empty string.
    if (action != null && !TAXLIST.equals(action)){
       tmodel =(TModel) TMODEL_MAP.get(action);
       if (tmodel != null) {
           tModelName = tmodel.getName().getContent();
       }
    }

    if (request.getParameter("page") != null) {
    page    = request.getParameter("page");
    // The offset is computed only when a page is given; for example page=2 with action ISO3166
    // gives "60". A page that is not an integer makes getStartPage throw NumberFormatException
    // before any parameter has been set.
    results = getStartPage(page, action);
    }

    if (request.getParameter("code") != null) {
    code   = request.getParameter("code");
    }

    if (request.getParameter("code1") != null) {
    code1   = request.getParameter("code1");
    }

    if (request.getParameter("code2") != null) {
    code2   = request.getParameter("code2");
    }

    if (request.getParameter("code3") != null) {
    code3 = request.getParameter("code3");
    }

    if (request.getParameter("code4") != null) {
    code4 = request.getParameter("code4");
    }

    // HashMap accepts a null key, so a missing action simply finds nothing here and takes the
    // default below.
    Integer actionType = (Integer) ACTION_MAP.get(action);

    if (actionType == null) {
        // default to TAXLIST
        actionType = new Integer(0);
    }



    switch (actionType.intValue()) {
    case 0:
        // TAXLIST therefore do nothing as Browse By Taxonomy
        // search type is being requested
                xml = "<TaxonomyList></TaxonomyList>";

        break;

    case 1:
      String country = "";
        if (request.getParameter("country") != null) {
         country =request.getParameter("country");
      }

        // ISO3166 search type
        xml = "<ISO3166Taxonomy></ISO3166Taxonomy>";
        // Only the ISO3166 case sets country, and it uses "" when the request has no country
        // parameter.
        transformer.setParameter("country", country);

        break;

    case 2:
        // NAICS search type
        xml = "<NAICSTaxonomy></NAICSTaxonomy>";
        break;
    case 3:
        // UNSPSC31 search type
        xml = "<UNSPSC31Taxonomy></UNSPSC31Taxonomy>";
        break;
    case 4:
        // UDDITYPES search type
        xml = "<UDDITypesTaxonomy></UDDITypesTaxonomy>";
        break;
    }
    // tmodelname is "" unless a tModel was found for the action.
    if (tModelName != null)
        transformer.setParameter("tmodelname", tModelName);
    if (page != null) {
        // PageNO and nores are set only when the request named a page; nores is "" whenever
        // getStartPage finds no offset.
        transformer.setParameter("PageNO", page);
        transformer.setParameter("nores", results);
    }
        // A missing app or action is set as "", since a transformer may refuse a null value.
        transformer.setParameter("navigation", app == null ? "" : app);
        // Fixed to the same pair as XSLParameter.CATEGORYFORM_VIEWCATEGORYFORM.
        transformer.setParameter("CategoryForm", "viewCategoryForm");
        transformer.setParameter("classification", action == null ? "" : action);
        transformer.setParameter("code", code);
        transformer.setParameter("code1", code1);
        transformer.setParameter("code2", code2);
        transformer.setParameter("code3", code3);
        transformer.setParameter("code4",code4);
    return xml;
}

/**
 * getStartPage
 *
 * @param page String The page number
 * @param action String The default taxonomy
 * @return String  The page record offset
 */

public static String getStartPage(String  page, String action) {

        String results = "";

    if (page != null) {

    // Integer.parseInt throws NumberFormatException for a non-numeric page.
    int pageint = Integer.parseInt(page);

    // ISO3166 steps by 60 records per page and UNSPSC31 by 20, so page n starts at (n-1)*60 or
    // (n-1)*20; for example, page 3 of UNSPSC31 gives "40". Page 1 gives "0" for any action. Pages
    // 2 to 4 for other actions, and any page outside 1 to 4, leave "".
    switch (pageint) {
        case 1: results = "0";
                        break;
        case 2: if (ISO3166.equals(action))
                results = "60";
                else
                if (UNSPSC31.equals(action))
                results = "20";
                        break;
        case 3: if (ISO3166.equals(action))
                results = "120";
                else
                if (UNSPSC31.equals(action))
                results = "40";
                        break;
        case 4: if (ISO3166.equals(action))
                results = "180";
                else
                if (UNSPSC31.equals(action))
                results = "60";
                        break;
        }
    }
  return results;
    }
}
