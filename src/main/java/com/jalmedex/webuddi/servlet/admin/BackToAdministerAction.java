package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.DispositionReport;

import java.rmi.RemoteException;

/**
 * Similar to the AdministerAction class, except that it ensures
 * that the current editable object is cleared before proceeding.
 */

public class BackToAdministerAction extends AdministerAction

{
    public BackToAdministerAction()
    {
    }

    protected Object stepProcessData(HTTPInteraction anInteraction) 
	throws RemoteException, DispositionReport
    {
	ApplicationState applicationState= ApplicationState.getAppState(anInteraction);
	// Clears the editable objects before delegating, so the administer page starts without a stale
	// edited object.
	applicationState.removeEditableObject(anInteraction);
	return super.stepProcessData(anInteraction);
    }
}
