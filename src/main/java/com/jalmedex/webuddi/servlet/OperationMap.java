/*
 * Resolves a UDDI operation name to the service interface string that handles it, and to a
 * capeconnect: URL that addresses that operation. One lazily created instance holds a table that
 * the private constructor fills once. Inquiry operations go to one interface and publish
 * operations to the other, each under a camelCase name and, for most, an underscore name as well.
 * Nothing shown changes the table after construction, so callers share it read-only. getURL builds
 * on getInterface, and both return null for a null or unknown name.
 */
package com.jalmedex.webuddi.servlet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * OperationMap encapsulates a Map of operation names and UDDI service interfaces.
 * 
 *
 */

public final class OperationMap {

    /**
     * Keys are operation names and values are one of the two interface constants; Hashtable throws
     * on a null key, which is why getInterface checks for null before looking up.
     */
    private Hashtable map = new Hashtable();
    
    private static final String INQUIRY = "Inquiry:InquiryServant";
        
    private static final String PUBLISH = "Publish:PublishServant";
    
    private static final String BASEURI = "capeconnect:";
    
    private static OperationMap instance;
    
    /**
     * Synchronized so that concurrent first calls cannot each construct and publish a separate
     * table.
     */
    public static synchronized OperationMap getInstance() {
        if (instance == null) {
            instance = new OperationMap();
        }
        return instance;
    }
    
    private OperationMap() {
        map.put("findBusinessByName", INQUIRY);
        map.put("findBusinessByCategory", INQUIRY);
        map.put("findBusinessByDiscoveryURL", INQUIRY);
        map.put("findBusinessByIdentifier", INQUIRY);
        map.put("findBusinessByTModel", INQUIRY);        
        map.put("findBinding", INQUIRY);
        map.put("findServiceByName", INQUIRY);
        map.put("findServiceByCategory", INQUIRY);
        map.put("findServiceByTModel", INQUIRY);
        map.put("findTModelByName", INQUIRY);
        map.put("findTModelByCategory", INQUIRY);
        map.put("findTModelByIdentifier", INQUIRY);
        map.put("getBusinessDetail", INQUIRY);
        map.put("getBusinessDetailExt", INQUIRY);
        map.put("getBindingDetail", INQUIRY);
        map.put("getServiceDetail", INQUIRY);
        map.put("getTModelDetail", INQUIRY);
        
        //Alternate UDDI calls
        map.put("find_binding", INQUIRY);
        map.put("find_business", INQUIRY);
        map.put("find_service", INQUIRY);
        map.put("find_tModel", INQUIRY);
        map.put("get_bindingDetail", INQUIRY);
        map.put("get_businessDetail", INQUIRY);
        map.put("get_businessDetailExt", INQUIRY);
        map.put("get_serviceDetail", INQUIRY);
        map.put("get_tModelDetail", INQUIRY);

        map.put("discardAuthToken", PUBLISH);
        map.put("deleteBinding", PUBLISH);
        map.put("deleteBusiness", PUBLISH);
        map.put("deleteService", PUBLISH);
        map.put("deleteTModel", PUBLISH);
        map.put("getAuthToken", PUBLISH);
        map.put("getRegisteredInfo", PUBLISH);
        map.put("saveBinding", PUBLISH);
        map.put("saveBusiness", PUBLISH);
        map.put("saveBusinessByUpload", PUBLISH);
        map.put("saveService", PUBLISH);
        map.put("saveTModel", PUBLISH);
        map.put("saveTModelByUpload", PUBLISH);
        
        //Alternate UDDI calls
        map.put("discard_authToken", PUBLISH);
        map.put("delete_binding", PUBLISH);
        map.put("delete_business", PUBLISH);
        map.put("delete_service", PUBLISH);
        map.put("delete_tModel", PUBLISH);
        map.put("get_authToken", PUBLISH);
        map.put("get_registeredInfo", PUBLISH);
        map.put("save_binding", PUBLISH);
        map.put("save_business", PUBLISH);
        map.put("save_service", PUBLISH);
        map.put("save_tModel", PUBLISH);
    }
    
    /**
     * @param operation
     * @return String interface
     */
    public String getInterface(String operation) {
        if (operation != null) {
            return (String)map.get(operation);
        }
        return null;
    }

    /**
     * @return Enumeration operations
     */
    public Enumeration getOperations() {
        // Keys come out in Hashtable order, not in the order the constructor put them.
        return map.keys();
    }
    
    /**
     * @param operation
     * @return URL which looks like this:
     * 
     *  "capeconnect:Inquiry:InquiryServant#find_business"
     *  
     */
    public URL getURL(String operation) throws MalformedURLException {
        // Example: "saveTModel" maps to PUBLISH, giving
        // "capeconnect:Publish:PublishServant#saveTModel"; an unmapped name returns null without
        // building a URL. The URL constructor throws MalformedURLException if no handler is
        // available for the capeconnect protocol.
        String interf = getInterface(operation);
        if (operation != null && interf != null) {
            return new URL(BASEURI + interf + "#" + operation);
        }
        return null;
    }
}
