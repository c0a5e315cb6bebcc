/*
 * Edits one TModelInstanceInfo inside the binding template held under BINDING_TEMPLATE.
 * getArrayOfDependents gives ObjectEditAtIndexAction the template's instance infos to pick from.
 * stepProcessData casts the superclass result to TModelInstanceInfo and wraps it for the form
 * view.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.TModelInstanceDetails;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

import org.apache.soap.SOAPException;

/**
 * Indicates that the user wants to edit a TModelInstanceInfo entry
 * inside a binding template.
 */
public class BindingTemplateEditTMIInfoAction
    extends ObjectEditAtIndexAction
{
    public BindingTemplateEditTMIInfoAction()
    {
        super(ApplicationState.BINDING_TEMPLATE);
    }

    /**
     * Wraps the selected TModelInstanceInfo in a TMInstanceInfoFormUIData
     * for the form view.
     */
    protected Object stepProcessData(HTTPInteraction anInteraction)
	throws RemoteException, DispositionReport, UDDIException,
	       TransportException, SOAPException
    {
	// The cast relies on the superclass returning an element of the array from
	// getArrayOfDependents. Any other type throws ClassCastException.
	TModelInstanceInfo tModelInstanceInfo = (TModelInstanceInfo)super.stepProcessData(anInteraction);
	return new TMInstanceInfoFormUIData(tModelInstanceInfo);
    }

    protected Object[] getArrayOfDependents(Object aMasterObject)
    {
	// aMasterObject must be a BindingTemplate. If getTModelInstanceDetails returns null, the
	// following line throws NullPointerException.
	BindingTemplate template = (BindingTemplate) aMasterObject;
	TModelInstanceDetails infos = template.getTModelInstanceDetails();
	return infos.getTModelInstanceInfo();
    }

    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) 
    {
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
        XSLParameter.TMIINFOFORM_VIEWTMIINFOFORM.addTo(aXSLTHelper);
	// Calling super keeps whatever transform parameters ObjectEditAtIndexAction contributes.
	// Leaving it out would drop them from the transform.
	super.stepSetTransformParameters(aXSLTHelper, anInteraction);
    }
}
