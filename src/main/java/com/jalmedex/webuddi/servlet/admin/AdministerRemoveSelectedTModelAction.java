/*
 * TModel counterpart of the business remove action. It hands ObjectRemoveSelectedAction the
 * request parameter name "tModelKey" and the TMODEL_DETAIL session key. getObjectByKey resolves
 * all chosen keys with a single get_tModelDetail call on the shared inquiry proxy.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_tModelDetail;
import com.jalmedex.capestudio.uddi.server.TModelDetail;
import com.jalmedex.logger.Logger;

import java.rmi.RemoteException;
import java.util.Vector;

public class AdministerRemoveSelectedTModelAction
    extends ObjectRemoveSelectedAction
{
    static final Logger logger = Action.logger;
    
    public AdministerRemoveSelectedTModelAction()
    {
	super("tModelKey", ApplicationState.TMODEL_DETAIL);
    }

    /**
     * Looks up all selected TModels in one call. A RemoteException or DispositionReport is
     * logged and rethrown.
     */
    protected Object getObjectByKey(Vector aKeys) 
	throws RemoteException, DispositionReport
    {
	TModelDetail tModelDetail = null;
	Get_tModelDetail getTModelDetail = new Get_tModelDetail();
	getTModelDetail.setGeneric(CONFIG.getGeneric());
	String [] keys = new String[aKeys.size()];
	// Each Vector element must be a String, or toArray throws ArrayStoreException. The exactly
	// sized array is filled in place in selection order.
	aKeys.toArray(keys);
	getTModelDetail.setTModelKey(keys);
	
	try
	{
	    tModelDetail = ConvenienceSingletons.getInquireProxy().get_tModelDetail(getTModelDetail);
	}
	catch (RemoteException e)
	{
	    // Unlike the business variant, this path logs without printing a stack trace before
	    // rethrowing.
	    logger.error("A RemoteException error occured getting BusinessDetail.");
	    throw e;
	}
	catch ( DispositionReport e )
	{
	    logger.error("A DispositionReport error occured getting BusinessDetail.");
	    throw e;
	}
		
	return tModelDetail;
    }
}
