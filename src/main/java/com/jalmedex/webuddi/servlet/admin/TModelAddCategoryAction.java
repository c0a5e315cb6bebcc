package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Action for adding a new category to a TModel.
 * See superclass
 * {@link ObjectAddCategoryIdentifierAction}
 */
public class TModelAddCategoryAction extends ObjectAddCategoryIdentifierAction{
  
  /**
   * Works on the tModel detail in application state. Only the classification tModels are offered
   * as choices.
   */
  public TModelAddCategoryAction( )  {
        super( ApplicationState.TMODEL_DETAIL, UDDITModels.getClassificationTModels( ) ) ;
  }
  
  /**
   * Takes the user to the AddCategoryForm page.
   * @see AbstractAction#stepSetTransformParameters( XSLTHelper, HTTPInteraction)
   */
  protected void stepSetTransformParameters( XSLTHelper aXSLTHelper,
                                             HTTPInteraction anInteraction )
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo( aXSLTHelper ) ;
    XSLParameter.CATEGORYFORM_VIEWCATEGORYFORM.addTo( aXSLTHelper ) ;
  }
}
