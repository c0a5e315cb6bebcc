/*
 * Saves a submitted discovery URL into the first business entity of the master BusinessDetail. A
 * DiscoveryURL is built from the url and usetype request parameters, then appended when no index
 * is sent, or put in place of the entry at that index.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.DiscoveryURL;
import com.jalmedex.capestudio.uddi.server.DiscoveryURLs;

public class DiscoveryURLFormSubmitAction extends ObjectDependentFormSubmitAction {

    private static final String KEY_URL = "url";
    private static final String KEY_USETYPE = "usetype";
    private static final String KEY_INDEX = "index";

    protected void stepDoChange(Object aMasterObject, HTTPInteraction anInteraction) {
        String url = anInteraction.getRequestParameter(KEY_URL);
        String usetype = anInteraction.getRequestParameter(KEY_USETYPE);
        // The one-element array is used only when the entity has no URL list yet; the other paths
        // use discoveryURL directly.
        DiscoveryURL[] urls = new DiscoveryURL[1];
        DiscoveryURL discoveryURL = new DiscoveryURL();
        discoveryURL.setContent(url);
        discoveryURL.setUseType(usetype);
        urls[0] = discoveryURL;
        
        BusinessDetail businessDetail = (BusinessDetail) aMasterObject;
        BusinessEntity businessEntity = businessDetail.getBusinessEntity()[0];

        String index = anInteraction.getRequestParameter(KEY_INDEX);
        if (index == null) {
            // Creates the DiscoveryURLs container when it is absent, so the checks below can read
            // its array.
            if (businessEntity.getDiscoveryURLs() == null) {
                businessEntity.setDiscoveryURLs(new DiscoveryURLs());
            }
            if (businessEntity.getDiscoveryURLs().getDiscoveryURL() == null) {
               businessEntity.getDiscoveryURLs().setDiscoveryURL(urls);
            } else {
                DiscoveryURL[] existingUrls = businessEntity.getDiscoveryURLs().getDiscoveryURL();

                DiscoveryURL[] newUrls = new DiscoveryURL[existingUrls.length + 1];
                newUrls[existingUrls.length] = discoveryURL;
                // For 2 existing URLs the new array has length 3; both are copied to slots 0 and
                // 1, and the new URL sits at slot 2.
                System.arraycopy(existingUrls, 0, newUrls, 0, newUrls.length - 1);

                businessEntity.getDiscoveryURLs().setDiscoveryURL(newUrls);    
            }
        } else {
            // The index must parse as an int within the existing array; replacement keeps the
            // length and expects the container and its array to be present.
            int pos = new Integer(index).intValue();
            DiscoveryURL[] existingUrls = businessEntity.getDiscoveryURLs().getDiscoveryURL();
            DiscoveryURL[] newUrls = new DiscoveryURL[existingUrls.length];
            newUrls[pos] = discoveryURL;
            if (pos > 0) {
                System.arraycopy(existingUrls, 0, newUrls, 0, pos); 
            }
            if (pos < existingUrls.length - 1) {
                System.arraycopy(existingUrls, pos + 1, newUrls, pos + 1, existingUrls.length - pos - 1);
            }
            businessEntity.getDiscoveryURLs().setDiscoveryURL(newUrls);
        }
    }
}
