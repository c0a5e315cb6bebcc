package com.jalmedex.webuddi.servlet.admin;

/** 
 * An Action that process the form continue request of the business service entry page.
 *
 */

public class
BusinessServiceFormContinueAction
extends FormContinueAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceFormContinueAction()
  {
    // Uses the same form class as the submit action, so continue and submit write the service
    // fields the same way.
    super(
      new BusinessServiceForm(),
      ApplicationState.BUSINESS_SERVICE
    );
  }
}
