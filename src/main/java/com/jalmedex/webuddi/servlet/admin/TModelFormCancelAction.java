package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

/**
 * Handles the cancellation of a form for a TModel, by returning 
 * to the previous page (i.e., view form, edit form).
 * See superclass 
 * {@link ObjectFormCancelAction}.
 */
public class TModelFormCancelAction
    extends ObjectFormCancelAction {

  public TModelFormCancelAction( )   {
    super( ApplicationState.TMODEL_DETAIL ) ;
  }

  /**
   * Returns whether a form is a Create TModel form based on the tModel key.
   */
  protected boolean isNew( Object anObject ) {
    // Expects the detail to hold at least one tModel. Only the first one's key decides whether the
    // form is new.
    TModelDetail tmdetail = (TModelDetail) anObject ;
    TModel tmodel = tmdetail.getTModel( )[ 0 ] ;
    return isKeyNew( tmodel.getTModelKey( ) ) ;
  }
}
