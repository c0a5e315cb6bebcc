package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Abstract class for initiating a personal removal of some
 * element. <br /><br />
 *
 * This works by looking up a parameter value associated with a
 * given key to determine the pivot key needed for looking up
 * the object.
 *
 */
abstract class ObjectRemoveSelectedAction
    extends AbstractAction
{
  private String requestKey ;
  private ApplicationState.Key appStateKey ;

  /**
   * Constructs an instance of this class.
   *
   * @param aRequestKey The key used for denoting the parameter
   * holdng the key for pivoting.
   *
   * @param aAppStateKey The key used for denoting which object
   * the current action works with.
   *
   */
  public ObjectRemoveSelectedAction( String aRequestKey, ApplicationState.Key aAppStateKey )
  {
    requestKey = aRequestKey ;
    appStateKey = aAppStateKey ;
  }

  /**
   * Displays the Personal Remove Select page.
   *
   */
  protected Object stepProcessData(
      HTTPInteraction anInteraction )
  throws RemoteException, DispositionReport
  {
    // The request parameter named by requestKey carries the key of the object to look up. It is
    // wrapped in a one-element Vector because getObjectByKey takes a list of keys.
    String keyValue = anInteraction.getRequestParameter( requestKey ) ;
    Vector keys = new Vector( ) ;
    keys.add( keyValue ) ;

    Object response = null ;

    // Lookup errors are logged and rethrown, so nothing is stored under appStateKey then.
    try
    {
    response = getObjectByKey( keys ) ;
    }
    catch ( RemoteException re )
    {
      Action.logger.error( re.getMessage( ) ) ;
      throw re ;
    }
    catch ( DispositionReport dre )
    {
      Action.logger.error( dre.getMessage( ) ) ;
      throw dre ;
    }

    ApplicationState applicationState = ApplicationState.getAppState( anInteraction ) ;
    // Stored under appStateKey, so later actions using the same key read this object from
    // application state.
    applicationState.setObj( anInteraction, response, appStateKey ) ;
    return response ;
  }

  /**
   * Returns the master object based on given key.
   *
   * @param aKeys The keys of the objects to return
   * @returns The object (whose type is determined by the
   * concrete implementation)
   * @throws RemoteException Communication with UDDI
   * implementation has been lost
   * @throws DispositionReport A UDDI error has occurred.
   */
  protected abstract Object getObjectByKey( Vector aKeys )
  throws RemoteException, DispositionReport ;

  /**
   * Transform the HTML based on the performance of this action.
   *
   * @param aXSLTHelper The XSLTHelper
   * @param anInteraction The HTTPInteraction
   */
  protected void stepSetTransformParameters(
      XSLTHelper aXSLTHelper,
      HTTPInteraction anInteraction )
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo( aXSLTHelper ) ;
    XSLParameter.CONFIRM_REMOVE.addTo( aXSLTHelper ) ;
  }
}
