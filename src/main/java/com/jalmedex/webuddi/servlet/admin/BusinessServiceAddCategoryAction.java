package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that adds a category to the
 * BusinessService object stored in ApplicationState.BUSINESS_SERVICE
 *
 */
public class
BusinessServiceAddCategoryAction
extends ObjectAddCategoryIdentifierAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceAddCategoryAction()
  {
    // The classification tModels from UDDITModels go to the base action for this category form.
    super(
      ApplicationState.BUSINESS_SERVICE,
      UDDITModels.getClassificationTModels());
  }

  protected void
  stepSetTransformParameters(
    XSLTHelper      aXSLTHelper,
    HTTPInteraction   anInteraction)
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
    XSLParameter.CATEGORYFORM_VIEWCATEGORYFORM.addTo(aXSLTHelper);
  }
}
