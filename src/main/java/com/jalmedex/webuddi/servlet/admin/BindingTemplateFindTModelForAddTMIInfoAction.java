/*
 * Runs the TModel name search used when adding an instance info to a binding template.
 * stepProcessData builds a find_tModel request from the "txtFind" parameter and sends it through
 * the shared inquiry proxy. It returns the resulting TModelList, and stepSetTransformParameters
 * picks the search-results view that renders it.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.FindQualifiers;
import com.jalmedex.capestudio.uddi.server.Find_tModel;
import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.capestudio.uddi.server.TModelList;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

import org.apache.soap.SOAPException;

/**
 * Invokes find_tModel on the inquiry proxy to get a list of the TModels
 * matching the search text.
 */
public class BindingTemplateFindTModelForAddTMIInfoAction
    extends AbstractAction
{
    static final Logger logger = Action.logger;
    private static final String KEY_TMODEL_STARTSWITH = "txtFind";
    /**
     * Upper bound on rows asked of the registry. The blank search form starts at 10, while this
     * search asks for up to 100.
     */
    private static final int  MAX_ROWS_RETURNED = 100;

    protected Object stepProcessData(HTTPInteraction anInteraction)
       throws SOAPException, UDDIException, TransportException, RemoteException
    {
	// Stays null only if the call throws, and then both catch blocks rethrow, so null is never
	// returned.
	TModelList tModelList = null;
	// The search text is the leading part of the TModel names to find.
	String startsWith  = anInteraction.getRequestParameter (KEY_TMODEL_STARTSWITH);
	Name name = new Name();
	name.setContent(startsWith);
	Find_tModel findTModel = new Find_tModel();
        findTModel.setGeneric(CONFIG.getGeneric());
	findTModel.setMaxRows(MAX_ROWS_RETURNED);
	FindQualifiers fq = new FindQualifiers();
	// The qualifier array has one slot with nothing stored in it, so its single element is null.
	fq.setFindQualifier(new String[1]);
	findTModel.setFindQualifiers(fq);
	findTModel.setName(name);
	try {
	    tModelList = ConvenienceSingletons.getInquireProxy().find_tModel(findTModel);
	}
	catch (RemoteException e)
	{
	    logger.error("A RemoteException error occured getting BusinessDetail.");
            // Writes the trace to standard error in addition to the logged message.
            e.printStackTrace();
	    throw e;
	}
	catch ( DispositionReport e )
	{
	    logger.error("A DispositionReport error occured getting BusinessDetail.");
	    throw e;
	}
        // A RemoteException or DispositionReport is logged and rethrown.
        return tModelList;
    }

    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) 
    {
        // These select the admin navigation and the search-results view of the instance info form.
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
	XSLParameter.TMIINFOFORM_VIEWSEARCHRESULTS.addTo(aXSLTHelper);
    }
}
