package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Implements the display of detail information for a TModel, 
 * both the tModel's own data and
 * any instance details, categoryBag, identifierBag of the TModel.
 */
public class TModelDisplayAction extends ObjectDisplayAction {

  /**
   * Subclassed by TModelDisplayFormAction. The second superclass argument is passed as null.
   */
  protected TModelDisplayAction( ) {
    super( ApplicationState.TMODEL_DETAIL, null ) ;
  }

  /**
   * Transforms the response object into a form renderable in HTML via the
   * ViewTModelDetails stylesheet.
   */
  protected void stepSetTransformParameters( XSLTHelper aXSLTHelper, HTTPInteraction anInteraction )
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo( aXSLTHelper ) ;
    XSLParameter.TMODELDISPLAY_VIEWTMODELDETAILS.addTo( aXSLTHelper ) ;
    // This action's own parameters are added before those of the superclass.
    super.stepSetTransformParameters( aXSLTHelper, anInteraction ) ;
  }
}
