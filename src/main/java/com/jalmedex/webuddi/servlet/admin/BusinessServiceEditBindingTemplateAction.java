package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessService;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that edits a particular 
 * binding template contained within the BusinessService object stored in the 
 * ApplicationState.BUSINESS_SERVICE state.  The binding template is stored in the
 * ApplicationState.BINDING_TEMPLATE state.
 *
 */
public class
BusinessServiceEditBindingTemplateAction
extends ObjectEditAtIndexAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceEditBindingTemplateAction()
  {
    super(
      ApplicationState.BUSINESS_SERVICE,
      ApplicationState.BINDING_TEMPLATE
    );
  }

  /**
   * Gives the base action the service's binding template array as the dependents of the master
   * object.
   */
  protected Object[]
  getArrayOfDependents(
    Object aMasterObject)
  {
    BusinessService theService =
      (BusinessService)aMasterObject;

    return theService
        .getBindingTemplates()
        .getBindingTemplate();
  }
}
