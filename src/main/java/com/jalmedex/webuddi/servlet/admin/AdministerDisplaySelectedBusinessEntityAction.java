package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_businessDetail;
import com.jalmedex.logger.Logger;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Action that processes the selection of a BusinessEntity for display.
 */
public class AdministerDisplaySelectedBusinessEntityAction
    extends ObjectDisplaySelectedAction
{
    static final Logger logger = Action.logger;

    /** The multiple selection form elements' name. */
    public static final String KEY_BUSINESSKEY = "businessKey";

    public AdministerDisplaySelectedBusinessEntityAction()
    {
        super(KEY_BUSINESSKEY, ApplicationState.BUSINESS_DETAIL);
    }

    /**
     * Fetches the details of every selected business in one inquiry call. A RemoteException or
     * DispositionReport is logged and rethrown.
     */
    protected Object getObjectByKey(Vector aKeys) 
	throws RemoteException, DispositionReport
    {
	BusinessDetail bizDetail = null;
	Get_businessDetail getDetail = new Get_businessDetail();
	// The array is sized to the Vector, so toArray fills it in place rather than allocating
	// another.
	String [] keys = new String[aKeys.size()];
	aKeys.toArray(keys);
	getDetail.setBusinessKey(keys);
	getDetail.setGeneric(CONFIG.getGeneric());
	
	try
	{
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
