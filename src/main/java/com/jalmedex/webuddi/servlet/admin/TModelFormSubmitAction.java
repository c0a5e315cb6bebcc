/*
 * Copies the name, description, overview URL and overview description from the submitted form onto
 * the first tModel of the TModelDetail held under TMODEL_DETAIL. Each of these values is replaced
 * with a newly built object rather than edited in place. The parameter names below are the only
 * link between this code and the posted form fields.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Description;
import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.capestudio.uddi.server.OverviewDoc;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

/**
 * Implements save of non-dependent, top level aspects of a TModel, like the name,
 * description, and overviewDoc.
 */
public class TModelFormSubmitAction extends ObjectFormSubmitAction {

  private static final String KEY_MODEL_NAME    = "modelName" ;
  private static final String KEY_MODEL_DESC    = "modelDesc" ;
  private static final String KEY_OVERVIEW_DOC  = "overviewDoc" ;
  private static final String KEY_OVERVIEW_DESC = "overviewDesc" ;

  public TModelFormSubmitAction( ) {
    super( ApplicationState.TMODEL_DETAIL ) ;
  }

  /**
   * Updates the TModel with the specified detail from the form.
   */
  protected void modifyObject( Object anObject, HTTPInteraction anInteraction ) {
    TModelDetail tmdetail = (TModelDetail) anObject ;
    // Assumes the detail holds at least one tModel; an empty array throws
    // ArrayIndexOutOfBoundsException here.
    TModel tmodel = tmdetail.getTModel( )[0] ;
    Name name = new Name( ) ;
    name.setContent( anInteraction.getRequestParameter( KEY_MODEL_NAME ) ) ;
    tmodel.setName( name ) ;
    Description desc = new Description( ) ;
    desc.setContent(anInteraction.getRequestParameter(KEY_MODEL_DESC));
    // Any descriptions the tModel held before are replaced by this single-element array, so only
    // one description survives a save.
    Description[ ] modelDescs = new Description[ 1 ] ;
    modelDescs[ 0 ] = desc ;
    tmodel.setDescription( modelDescs ) ;

    // A new OverviewDoc is built each time, so any earlier overviewDoc on the tModel is discarded
    // rather than merged.
    OverviewDoc overviewDoc = new OverviewDoc( ) ;
    overviewDoc.setOverviewURL(anInteraction.getRequestParameter(KEY_OVERVIEW_DOC));

    Description overviewDesc = new Description( ) ;
    overviewDesc.setContent(anInteraction.getRequestParameter(KEY_OVERVIEW_DESC));
    Description[ ] overviewDescs = new Description[ 1 ] ;
    overviewDescs[ 0 ] = overviewDesc ;

    overviewDoc.setDescription( overviewDescs ) ;
    tmodel.setOverviewDoc( overviewDoc ) ;

    // A new tModel gets an empty key rather than null
    if ( tmodel.getTModelKey( ) == null )     tmodel.setTModelKey( "" ) ;
  }
}
