package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that adds an empty binding 
 * template to the BindingTemplate object array reference held in the businessService stored
 * in the ApplicationState.BUSINESS_SERVICE state.  The binding templates is added to the
 * ApplicationState.BINDING_TEMPLATE state.
 *
 */
public class 
BusinessServiceAddBindingTemplateAction
extends ObjectAddNew
{
  /**
   * Instantiate
   */
  public
  BusinessServiceAddBindingTemplateAction()
  {
    super(
      ApplicationState.BUSINESS_SERVICE,
      ApplicationState.BINDING_TEMPLATE
    );
  }

  /**
   * Returns a blank template with no fields set. The request is not read.
   */
  protected Object
  newObject(
    HTTPInteraction anInteraction)
  {
    return new BindingTemplate();
  }

  protected void
  stepSetTransformParameters(
    XSLTHelper      aXSLTHelper,
    HTTPInteraction   anInteraction)
  {
    // Selects the admin navigation and the add-binding form for the XSLT transform.
    XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
    XSLParameter.BINDINGTEMPLATE_ADDBINDINGFORM.addTo(aXSLTHelper);
  }
}
