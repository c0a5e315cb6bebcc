/*
 * Supplies the blank find_tModel request that the TModel search form view renders. The request is
 * kept in an instance field, so later calls return the same object.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Find_tModel;
import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * Displays a TModel instance search form.
 */
public class BindingTemplateDisplayTMSearchFormAction
    extends AbstractAction
{
    /**
     * Built lazily on first use, then reused for every request this action instance serves. Any
     * change made to it is seen by later requests.
     */
    private Find_tModel findTModel;

    protected Object stepProcessData(HTTPInteraction anInteraction)
	throws UDDIException
    {
        if (findTModel == null)
        {
            findTModel = new Find_tModel();
	    Name name = new Name();
	    // An empty name, no find qualifiers and ten rows give the form its starting values.
	    name.setContent("");
	    findTModel.setName(name);
	    findTModel.setFindQualifiers(null);
            findTModel.setMaxRows(10);
	    findTModel.setGeneric(CONFIG.getGeneric());
        }

        return findTModel;
    }

    protected void stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction) 
    {
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
        XSLParameter.TMIINFOFORM_VIEWSEARCHFORM.addTo(aXSLTHelper);
    }
}
