/*
 * Binds the binding-template form to the BINDING_TEMPLATE state for the shared continue behaviour.
 */
package com.jalmedex.webuddi.servlet.admin;

public class BindingTemplateFormContinueAction extends FormContinueAction {
	
	public BindingTemplateFormContinueAction() {
		super(new BindingTemplateForm(), ApplicationState.BINDING_TEMPLATE);
	}	
}
