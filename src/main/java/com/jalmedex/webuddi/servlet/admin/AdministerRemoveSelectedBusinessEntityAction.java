/*
 * Supplies the business-specific lookup for ObjectRemoveSelectedAction's remove-selected flow. The
 * constructor passes the superclass the request parameter name "businessKey" and the
 * BUSINESS_DETAIL session key. getObjectByKey turns the collected keys into one get_businessDetail
 * inquiry and returns the resulting BusinessDetail to the superclass.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_businessDetail;
import com.jalmedex.logger.Logger;

import java.rmi.RemoteException;
import java.util.Vector;

public class AdministerRemoveSelectedBusinessEntityAction
    extends ObjectRemoveSelectedAction
{
    static final Logger logger = Action.logger;
    
    public AdministerRemoveSelectedBusinessEntityAction()
    {
	super("businessKey", ApplicationState.BUSINESS_DETAIL);
    }

    /**
     * Looks up all selected businesses in one call. A RemoteException or DispositionReport is
     * logged and rethrown.
     */
    protected Object getObjectByKey(Vector aKeys) 
	throws RemoteException, DispositionReport
    {
	BusinessDetail bizDetail = null;
	Get_businessDetail getDetail = new Get_businessDetail();
	// An array sized exactly to the vector is filled in place by toArray, so selection order is
	// kept. Every element must be a String, or toArray throws ArrayStoreException.
	String [] keys = new String[aKeys.size()];
	aKeys.toArray(keys);
	getDetail.setBusinessKey(keys);
	getDetail.setGeneric(CONFIG.getGeneric());
	
	try
	{
	    // The null start value never reaches the return, because both catch blocks rethrow.
	    bizDetail = ConvenienceSingletons.getInquireProxy().get_businessDetail(getDetail);
	}
	catch (RemoteException e)
	{
	    logger.error("A RemoteException error occured getting BusinessDetail.");
            e.printStackTrace();
	    throw e;
	}
	catch ( DispositionReport e )
	{
	    logger.error("A DispositionReport error occured getting BusinessDetail.");
	    throw e;
	}
		
	return bizDetail;
    }
}
