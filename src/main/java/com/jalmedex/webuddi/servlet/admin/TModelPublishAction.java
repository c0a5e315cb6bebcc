package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Save_tModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

import java.rmi.RemoteException;

/**
 * Implements the registering of the TModel within a UDDI implementation, assuming that a UDDI
 * connection exists, which is determined by retrieving one of the CC/UDDI proxies,
 * which throw exceptions for conditions such as not being logged in.
 * See superclass 
 * {@link ObjectPublishAction}
 */

public class TModelPublishAction 
       extends ObjectPublishAction {

  /**
   * Constructor for TModelPublishAction.
   */
  public TModelPublishAction( ) {
    super( ApplicationState.TMODEL_DETAIL ) ;
  }

  /**
   * Saves the TModel to UDDI.
   */
  protected Object publishObj( Object anObject, AuthToken aToken )
  throws RemoteException, DispositionReport
  {
    // Every tModel in the detail goes out in one save_tModel call. The proxy's result is returned
    // to ObjectPublishAction.
    TModelDetail tModelDetail = ( TModelDetail )anObject ;
    Save_tModel tModel = new Save_tModel( ) ;

    tModel.setAuthInfo( aToken.getAuthInfo( ) ) ;
    tModel.setTModel( tModelDetail.getTModel( ) ) ;
    tModel.setGeneric( CONFIG.getGeneric( ) );
    return ConvenienceSingletons.getPublishProxy( ).save_tModel( tModel ) ;
  }
}
