package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that displays the 
 * edit page for the BusinessService object stored in ApplicationState.BUSINESS_SERVICE.
 *
 */
public class
BusinessServiceDisplayAction
extends ObjectDisplayAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceDisplayAction()
  {
    // Names both the service state and the binding template state, as the add and edit binding
    // template actions do.
    super(ApplicationState.BUSINESS_SERVICE, ApplicationState.BINDING_TEMPLATE);
  }

  protected void
  stepSetTransformParameters(
    XSLTHelper      aXSLTHelper, 
    HTTPInteraction   anInteraction)
  {
    XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
    XSLParameter.BUSINESSERVICE_EDITSERVICEFORM.addTo(aXSLTHelper);
  }
}
