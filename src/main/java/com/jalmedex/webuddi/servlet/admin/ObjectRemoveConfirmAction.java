package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;

/**
 * Abstract class for confirming the removal of some master
 * object.
 *
 */
abstract class ObjectRemoveConfirmAction
    extends AbstractAction
{
  /**
   * Which application-state entry holds the master object. It is read here and cleared once the
   * removal call returns.
   */
  private ApplicationState.Key appStateKey ;

  /**
   * Constructs an instance of this class.
   *
   * @param aAppStateKey The key constant of the master object
   * being removed.
   */
  public ObjectRemoveConfirmAction( ApplicationState.Key aAppStateKey )
  {
    appStateKey = aAppStateKey ;
  }

  /**
   * Removes master object as indicated in application state.
   *
   */
  protected Object stepProcessData(
      HTTPInteraction anInteraction )
  throws DispositionReport, RemoteException
  {
    ApplicationState appState =
        ApplicationState.getAppState( anInteraction ) ;
    AuthToken at = appState.getAuthToken( anInteraction) ;
    Object obj = appState.getObj( anInteraction, appStateKey ) ;
    DispositionReport dr = null ;

    // Removal runs before the state entries are cleared. If performRemoval throws, both the object
    // and REG_INFO stay in application state.
    dr = performRemoval( obj, at ) ;
    appState.removeObj( anInteraction, appStateKey ) ;
    // REG_INFO is cleared along with the removed master object.
    appState.removeObj( anInteraction, ApplicationState.REG_INFO ) ;

    return dr ;
  }

  /**
   * Removes the given master object from the registry.
   *
   * @param anObject The master object to remove
   * @param aAuthToken The authentication token of the publisher
   */
  protected abstract DispositionReport performRemoval(
      Object anObject, AuthToken aAuthToken )
  throws DispositionReport, RemoteException ;

  /**
   * Transform the HTML based on the performance of this action.
   *
   */
  protected void stepSetTransformParameters(
      XSLTHelper aXSLTHelper,
      HTTPInteraction anInteraction )
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo( aXSLTHelper ) ;
    XSLParameter.STATUS_REMOVED.addTo( aXSLTHelper ) ;
  }
}
