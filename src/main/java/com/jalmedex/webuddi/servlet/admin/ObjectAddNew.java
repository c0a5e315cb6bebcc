/*
 * Template for "add new" actions. stepProcessData asks the subclass for a fresh object through
 * newObject. It can record the master key as the last object key, which
 * ObjectDependentFormSubmitAction later uses to find its target. It can also store the new object
 * under its own key with index -1.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.utils.assertion.Assert;

import java.rmi.RemoteException;

import org.apache.soap.SOAPException;

abstract class ObjectAddNew extends AbstractAction
{
	private ApplicationState.Key masterStateKey;
	private ApplicationState.Key newObjectStateKey;

	protected ObjectAddNew(ApplicationState.Key aMasterObjectKey, ApplicationState.Key aNewObjectKey)
	{
		// At least one key is required. Either key may be null, and the matching step is then
		// skipped.
		Assert.PreCondition(aMasterObjectKey != null || aNewObjectKey != null);
		masterStateKey = aMasterObjectKey;
		newObjectStateKey = aNewObjectKey;
	}

	protected Object stepProcessData(HTTPInteraction anInteraction) throws SOAPException, UDDIException, RemoteException, DispositionReport, TransportException
	{
		Object object = newObject(anInteraction);
		ApplicationState state = ApplicationState.getAppState(anInteraction);
		
		if (masterStateKey != null)
		{
			state.setLastObjectKey(anInteraction, masterStateKey);
		}
		
		if (newObjectStateKey != null)
		{
			state.setObj(anInteraction, object, newObjectStateKey);
			// ObjectEditAtIndexAction stores a parsed non-negative index, so -1 tells a newly
			// added object apart from one opened at a position.
			state.setObjIndex(anInteraction, -1, newObjectStateKey);
		}

		return object;
	}

	protected abstract Object newObject(HTTPInteraction anInteraction);
}
