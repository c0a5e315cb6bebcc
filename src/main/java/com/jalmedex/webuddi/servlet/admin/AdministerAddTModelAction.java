/*
 * Builds the blank tModel used for the new-tModel form view, passing the TMODEL_DETAIL key to
 * ObjectAddNew.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * AdministerAddTModelAction that allows a new tModel 
 * to be added to the registry
 * 
 *
 */

public class AdministerAddTModelAction extends ObjectAddNew {

    public AdministerAddTModelAction() {
        super(null, ApplicationState.TMODEL_DETAIL);
    }

    /**
     * Wraps a single new TModel, with no key set (unlike the business entity form), in a
     * TModelDetail carrying the configured generic and the operator constant.
     */
    protected Object newObject(HTTPInteraction anInteraction) {
        TModelDetail result = new TModelDetail();
        TModel[] tModelArray = new TModel[1];
        tModelArray[0] = new TModel();
        result.setTModel(tModelArray);
        result.setGeneric(CONFIG.getGeneric());
        result.setOperator(ConvenienceSingletons.OPERATOR);
        return result;
    }

    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) {
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
        XSLParameter.TMODELFORM_VIEWNEWFORM.addTo(aXSLTHelper);
    }

}
