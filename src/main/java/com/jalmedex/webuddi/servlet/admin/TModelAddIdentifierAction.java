package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Action for adding a new identifier to a TModel.
 * See superclass
 * {@link ObjectAddCategoryIdentifierAction}
 */
public class TModelAddIdentifierAction 
       extends ObjectAddCategoryIdentifierAction {
  /**
   * Works on the tModel detail in application state. Only the identifier tModels are offered as
   * choices.
   */
  public TModelAddIdentifierAction( ) {
    super( ApplicationState.TMODEL_DETAIL, UDDITModels.getIdentifierTModels( ) ) ;
  }

  /**
   * Takes the user to the AddIdentifierForm page.
   * @see AbstractAction#stepSetTransformParameters( XSLTHelper, HTTPInteraction)
   */
   protected void stepSetTransformParameters( XSLTHelper aXSLTHelper,
                                              HTTPInteraction anInteraction )
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo( aXSLTHelper ) ;
    XSLParameter.IDENTIFIERFORM_VIEWIDENTIFIERFORM.addTo( aXSLTHelper ) ;
  }
}
