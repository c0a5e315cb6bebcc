/*
 * Opens one dependent of a master object, chosen by the "index" request parameter. Without a
 * dependent key, the master is recorded as the last object and the dependent is returned directly,
 * with the raw index passed to the stylesheet. With a dependent key, the dependent and its index
 * are stored under that key, and the display action for the key produces both the data and the
 * transform parameters.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.webuddi.servlet.SystemException;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

import org.apache.soap.SOAPException;

abstract class ObjectEditAtIndexAction extends AbstractAction
{
	/**
	 * Names the request parameter that holds the position of the dependent inside the master's
	 * array.
	 */
	protected static final String KEY_INDEX = "index";
	private ApplicationState.Key masterStateKey;
	private ApplicationState.Key dependentStateKey;

	public ObjectEditAtIndexAction(ApplicationState.Key aMasterStateKey)
	{
		this(aMasterStateKey, null);
	}

	public ObjectEditAtIndexAction(ApplicationState.Key aMasterStateKey, ApplicationState.Key aDependentStateKey)
	{
		masterStateKey = aMasterStateKey;
		dependentStateKey = aDependentStateKey;
	}

	protected Object stepProcessData(HTTPInteraction anInteraction) throws RemoteException, DispositionReport, UDDIException, TransportException, SOAPException
	{
		// In this mode the dependent is not copied into state, so a later dependent form submit
		// finds the master through the last object key.
		if (dependentStateKey == null)
		{
			ApplicationState state = ApplicationState.getAppState(anInteraction);
			state.setLastObjectKey(anInteraction, masterStateKey);
			return getDependentAtSelectedIndex(anInteraction);
		}
		
		
		Object depObject = getDependentAtSelectedIndex(anInteraction);
		// The index is parsed a second time here because setObjIndex needs the number itself, not
		// only the chosen object.
		int index = Utils.parseNonNegativeInt(anInteraction, KEY_INDEX);

		ApplicationState applicationState = ApplicationState.getAppState(anInteraction);
		applicationState.setObj(anInteraction, depObject, dependentStateKey);
		applicationState.setObjIndex(anInteraction, index, dependentStateKey);
		ObjectDisplayAction displayAction = ActionFactory.getInstance().getDisplayActionFor(dependentStateKey);
		return displayAction.stepProcessData(anInteraction);
	}

	protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction)
	{
		if (dependentStateKey == null)
		{
			// The parameter string is passed through as submitted, without the parsing done in
			// stepProcessData.
			aXSLTHelper.setParameter(XSLParameter.EDIT_INDEX, anInteraction.getRequestParameter(KEY_INDEX));
		}
		else
		{
			ObjectDisplayAction displayAction = ActionFactory.getInstance().getDisplayActionFor(dependentStateKey);
			displayAction.stepSetTransformParameters(aXSLTHelper, anInteraction);
		}
	}

	protected Object getDependentAtSelectedIndex(HTTPInteraction anInteraction)
	{
		ApplicationState state = ApplicationState.getAppState(anInteraction);
		Object masterObject = state.getObj(anInteraction, masterStateKey);
		Object[] dependents = getArrayOfDependents(masterObject);
		int index = Utils.parseNonNegativeInt(anInteraction, KEY_INDEX);
		// Rejects positions past the end. With 3 dependents, index 2 returns the last one and
		// index 3 throws SystemException.
		if (index >= dependents.length)
		{
			throw new SystemException("Submitted index too large : "+index);
		}
		return dependents[index];
	}

	protected abstract Object[] getArrayOfDependents(Object theMasterObject);
}
