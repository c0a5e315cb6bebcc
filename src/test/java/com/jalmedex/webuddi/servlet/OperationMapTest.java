/*
 * Checks the shared OperationMap: each known operation resolves to its interface and servant pair
 * and to a URL, while an unknown name gives null from both lookups.
 */
package com.jalmedex.webuddi.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class OperationMapTest {
    @Test
    public void mapsOperationsToTheirInterfaceAndURL() throws Exception {
        OperationMap map = OperationMap.getInstance();
        assertEquals("Inquiry:InquiryServant", map.getInterface("find_business"));
        assertEquals("Publish:PublishServant", map.getInterface("saveTModel"));
        assertNull(map.getInterface("no_such_operation"));
        // Collections.list copies the returned Enumeration into a List so that contains can test
        // for single operations.
        List operations = Collections.list(map.getOperations());
        assertTrue(operations.contains("get_tModelDetail") && operations.contains("deleteBusiness"));
        // The expected text shows the URL's form: the capeconnect protocol, then the interface and
        // servant pair, then the operation as the fragment after #.
        assertEquals("capeconnect:Inquiry:InquiryServant#find_business", map.getURL("find_business").toString());
        assertNull(map.getURL("no_such_operation"));
    }
}
