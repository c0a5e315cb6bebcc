/*
 * Shows the signed-in publisher's registered information on the admin view. The RegisteredInfo is
 * fetched from the publish proxy once and stored in the ApplicationState. Later requests with the
 * same state reuse it without calling the registry again.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_registeredInfo;
import com.jalmedex.capestudio.uddi.server.RegisteredInfo;
import com.jalmedex.logger.Logger;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

/**
 * Administer registry action 
 * 
 *
 */
public class AdministerAction extends AbstractAction {
    static final Logger logger = Action.logger;

    protected Object stepProcessData(HTTPInteraction anInteraction) throws RemoteException, DispositionReport {
        ApplicationState appState = ApplicationState.getAppState(anInteraction);
        RegisteredInfo regInfo = (RegisteredInfo) appState.getObj(anInteraction, ApplicationState.REG_INFO);
        // Only a cache miss triggers the remote call; the request carries the auth info of the
        // state's auth token and the configured generic value.
        if (regInfo == null) {
            AuthToken authToken = appState.getAuthToken(anInteraction);
            Get_registeredInfo getRegisteredInfo = new Get_registeredInfo();
            getRegisteredInfo.setAuthInfo(authToken.getAuthInfo());
            getRegisteredInfo.setGeneric(AbstractAction.CONFIG.getGeneric());
            try {
                // Remote and disposition failures are logged and rethrown; nothing is stored then.
                regInfo = ConvenienceSingletons.getPublishProxy().get_registeredInfo(getRegisteredInfo);
            } catch (RemoteException e) {
                logger.error("A RemoteException occured getting registereInfo.");
                throw e;
            } catch (DispositionReport e) {
                logger.error("A DispositionReport error occured getting registereInfo.");
                throw e;
            }
            // Stored only after the call returns, so a failed call leaves no entry and the next
            // request tries again.
            appState.setObj(anInteraction, regInfo, ApplicationState.REG_INFO);
        }
        return regInfo;

    }

    /**
     * Selects the admin navigation and the registered-details view in the stylesheet.
     */
    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
        XSLParameter.REGISTERED_VIEWREGDETAILS.addTo(aXSLTHelper);
    }
}
