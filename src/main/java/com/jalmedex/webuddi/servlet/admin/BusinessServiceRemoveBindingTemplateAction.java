/*
 * Removes the binding template at a given index from the BusinessService in
 * ApplicationState.BUSINESS_SERVICE. The templates on either side of it go into a shorter array
 * inside a newly created BindingTemplates holder.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.BindingTemplates;
import com.jalmedex.capestudio.uddi.server.BusinessService;

/**
 * An {@link com.jalmedex.webuddi.servlet.admin.Action Action} that removes a binding template
 * from the BusinessService object stored in the ApplicationState.BUSINESS_SERVICE state.
 *
 */
public class 
BusinessServiceRemoveBindingTemplateAction
extends ObjectRemoveAtIndexAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceRemoveBindingTemplateAction()
  {
    super(ApplicationState.BUSINESS_SERVICE);
  }

  protected void
  removeOwnedObject(int anIndex, Object theOwnerObject)
  {
    BusinessService theService =
      (BusinessService)theOwnerObject;

    BindingTemplate[] bindingTemps =
      theService.getBindingTemplates().getBindingTemplate();

    BindingTemplate[] newBindingTemps =
      new BindingTemplate[bindingTemps.length - 1];

    // The first copy keeps templates before anIndex; the second moves those after it down one, so
    // 3 templates minus index 1 leaves the old 0 and 2.
    System.arraycopy(bindingTemps, 0, newBindingTemps, 0, anIndex);
    System.arraycopy(bindingTemps, anIndex+1, newBindingTemps, anIndex, bindingTemps.length - anIndex - 1);

    // The old holder is replaced, so nothing else it held carries over to the new one.
    BindingTemplates newBindingTemplates =
      new BindingTemplates();

    newBindingTemplates.setBindingTemplate(newBindingTemps);
    theService.setBindingTemplates(newBindingTemplates);
  }
}
