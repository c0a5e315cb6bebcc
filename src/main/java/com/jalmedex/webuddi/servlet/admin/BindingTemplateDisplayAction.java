package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

/**
 * An action that displays the binding template held in the application
 * state with its edit form.
 */
public class BindingTemplateDisplayAction
    extends ObjectDisplayAction
{
    public BindingTemplateDisplayAction()
    {
        super(ApplicationState.BINDING_TEMPLATE, null);
    }

    /**
     * Selects the admin navigation and the binding template edit form.
     */
    protected void  stepSetTransformParameters(XSLTHelper aXSLTHelper, HTTPInteraction anInteraction)
    {
        XSLParameter.NAVIGATION_ADMINVIEW.addTo(aXSLTHelper);
	XSLParameter.BINDINGTEMPLATE_EDITBINDINGFORM.addTo(aXSLTHelper);
    }
}
