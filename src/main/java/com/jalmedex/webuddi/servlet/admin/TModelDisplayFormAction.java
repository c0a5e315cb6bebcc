package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Implements the presentation of an HTML form for an existing 
 * TModel instance for editing its data.
 */
public class TModelDisplayFormAction extends TModelDisplayAction {
  public TModelDisplayFormAction( ) {
    super( ) ;
  }

  /**
   * Transforms the form into an HTML form suitable for editing.
   */
  protected void stepSetTransformParameters( XSLTHelper aXSLTHelper, HTTPInteraction anInteraction ) {
    // Does not call super, so only navigation and the edit form are set. TModelDisplayAction's
    // parameters are left out.
    XSLParameter.NAVIGATION_ADMINVIEW.addTo( aXSLTHelper ) ;
    XSLParameter.TMODELFORM_VIEWEDITFORM.addTo(aXSLTHelper);
  }
}
