/*
 * Begins adding a TModelInstanceInfo to the binding template held under BINDING_TEMPLATE.
 * newObject builds the new entry from the TModel key in the request. stepProcessData casts the
 * superclass result to that type and wraps it for the form view that stepSetTransformParameters
 * selects.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

import org.apache.soap.SOAPException;

public class BindingTemplateAddTMIInfoAction
    extends ObjectAddNew
{
    /**
     * Request parameter that newObject reads to get the TModel key for the new entry.
     */
    private static final String KEY_TMODELKEY = "sModelKey";

    public BindingTemplateAddTMIInfoAction()
    {
        super(ApplicationState.BINDING_TEMPLATE, null);
    }

    /**
     * Wraps the new TModelInstanceInfo in a TMInstanceInfoFormUIData
     * for the form view.
     */
    protected Object stepProcessData(HTTPInteraction anInteraction)
	throws SOAPException, UDDIException, RemoteException, DispositionReport, TransportException
    {
	// The cast assumes the superclass returns the object built by newObject. Any other type throws
	// ClassCastException.
	TModelInstanceInfo tModelInstanceInfo = (TModelInstanceInfo)super.stepProcessData(anInteraction);
	return new TMInstanceInfoFormUIData(tModelInstanceInfo);
    }

    protected Object newObject(HTTPInteraction anInteraction)
    {
	String tmodelKey = anInteraction.getRequestParameter (KEY_TMODELKEY);
	TModelInstanceInfo result = new TModelInstanceInfo();
	// A missing parameter leaves the key null, and nothing here checks for that.
	result.setTModelKey(tmodelKey);
	return result;
    }

    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) 
    {
        // These select the admin navigation and the TModel instance info form view for the XSLT
        // transform.
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
	XSLParameter.TMIINFOFORM_VIEWTMIINFOFORM.addTo(aXSLTHelper);
    }
}
