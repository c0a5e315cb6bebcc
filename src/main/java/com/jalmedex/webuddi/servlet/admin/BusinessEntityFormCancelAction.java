/*
 * Cancels the business entity form, judging whether the edited business is new by passing the
 * first entity's business key to isKeyNew.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;

/**
 * Action to cancel the business entity form
 */
public class BusinessEntityFormCancelAction extends ObjectFormCancelAction {
	public BusinessEntityFormCancelAction() {
		super(ApplicationState.BUSINESS_DETAIL);
	}

  protected boolean isNew(Object anObject) {
    BusinessDetail detail = (BusinessDetail) anObject;
    // Only entity 0 is checked; the detail must contain at least one entity.
    BusinessEntity business = detail.getBusinessEntity()[0];
    return isKeyNew(business.getBusinessKey());
  }
}
