/*
 * Builds the blank business entity used for the new-business form view, passing the
 * BUSINESS_DETAIL key to ObjectAddNew.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * AdministerAddBusinessEntityAction for allowing
 * the users to add a new business entity object.
 * 
 *
 */
public class AdministerAddBusinessEntityAction extends ObjectAddNew {

    public AdministerAddBusinessEntityAction() {
        super(null, ApplicationState.BUSINESS_DETAIL);
    }

    /**
     * Wraps a single new entity, with its key set to an empty string, in a BusinessDetail stamped
     * with the configured generic and the operator constant.
     */
    protected Object newObject(HTTPInteraction anInteraction) {
        BusinessDetail result = new BusinessDetail();
        BusinessEntity[] entityArray = new BusinessEntity[1];
        entityArray[0] = new BusinessEntity();
        entityArray[0].setBusinessKey("");

        result.setGeneric(CONFIG.getGeneric());
        result.setOperator(ConvenienceSingletons.OPERATOR);
        result.setBusinessEntity(entityArray);
        return result;
    }

    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
        XSLParameter.BUSINESSFORM_VIEWNEWFORM.addTo(aXSLTHelper);
    }
}
