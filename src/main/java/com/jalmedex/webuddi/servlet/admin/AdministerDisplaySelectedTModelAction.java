package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_tModelDetail;
import com.jalmedex.capestudio.uddi.server.TModelDetail;
import com.jalmedex.logger.Logger;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Action that processes the selection of a TModel for display.
 */
public class AdministerDisplaySelectedTModelAction
    extends ObjectDisplaySelectedAction
{
    static final Logger logger = Action.logger;

    /** The multiple selection form elements' name. */
    public static final String KEY_TMODELKEY = "tModelKey";

    public AdministerDisplaySelectedTModelAction()
    {
        super(KEY_TMODELKEY,ApplicationState.TMODEL_DETAIL);
    }

    /**
     * Fetches the details of every selected TModel in one inquiry call. A RemoteException or
     * DispositionReport is logged and rethrown.
     */
    protected Object getObjectByKey(Vector aKeys) 
	throws RemoteException, DispositionReport
    {
	TModelDetail tModelDetail = null;
	Get_tModelDetail getTModelDetail = new Get_tModelDetail();
	getTModelDetail.setGeneric(CONFIG.getGeneric());
	// The array is sized to the Vector, so toArray fills it in place.
	String [] keys = new String[aKeys.size()];
	aKeys.toArray(keys);
	getTModelDetail.setTModelKey(keys);
	
	try
	{
	    tModelDetail = ConvenienceSingletons.getInquireProxy().get_tModelDetail(getTModelDetail);
	}
	catch (RemoteException e)
	{
	    logger.error(new StringBuffer().append("A RemoteException error occured getting BusinessDetail.").append(e.getMessage()).toString());
            e.printStackTrace();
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
