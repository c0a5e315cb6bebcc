/*
 * Deletes the tModel held under TMODEL_DETAIL by sending a delete_tModel request through the
 * publish proxy. The base class supplies the stored object and auth token, and clears the stored
 * state only after this removal returns.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.Delete_tModel;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

import java.rmi.RemoteException;

/**
 * Deletes a TModel from UDDI.
 * See superclass 
 * {@link ObjectRemoveConfirmAction}
 */
public class TModelRemoveConfirmAction 
       extends ObjectRemoveConfirmAction {

  public TModelRemoveConfirmAction( ) {
    super( ApplicationState.TMODEL_DETAIL ) ;
  }

  /**
   * Sends a delete_tModel request for the given TModel.
   *
   * @see ObjectRemoveConfirmAction#performRemoval( Object,  AuthToken )
   */
  protected DispositionReport performRemoval( 
  	Object anObject,  AuthToken aAuthToken ) throws RemoteException, DispositionReport {
    TModelDetail tModelDetail = ( TModelDetail )anObject ;
    String[ ] keys = new String[ 1 ] ;
    // Only the first tModel's key is sent, so exactly one tModel is deleted per request.
    keys[ 0 ] = tModelDetail.getTModel( )[ 0 ].getTModelKey( ) ;

    Delete_tModel tModel = new Delete_tModel( ) ;

    tModel.setAuthInfo( aAuthToken.getAuthInfo( ) ) ;
    tModel.setTModelKey( keys ) ;
    tModel.setGeneric( CONFIG.getGeneric( ) );
    // An exception thrown here skips the base class's removal of the stored detail and REG_INFO.
    return ConvenienceSingletons.getPublishProxy( ).delete_tModel( tModel ) ;
	}
}
