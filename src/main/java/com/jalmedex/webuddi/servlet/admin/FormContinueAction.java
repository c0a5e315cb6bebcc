/*
 * Action that writes the form's fields into the object kept in ApplicationState under its key,
 * then hands the request to the display action that ActionFactory returns for that same key.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;

import java.io.IOException;

import javax.servlet.ServletException;

abstract class FormContinueAction implements Action{
    
    private Form                        form;
    private ApplicationState.Key        objectKey;
    
    public FormContinueAction (Form aForm, ApplicationState.Key theObjectKey) {
        this.form = aForm;
        this.objectKey = theObjectKey;
    }
    
    public void process(HTTPInteraction anInteraction)throws IOException, ServletException, TransportException {
        // Writing first lets the display action show the edited values.
        form.writeTo(objectKey, anInteraction);
        ObjectDisplayAction action = ActionFactory.getInstance().getDisplayActionFor(objectKey);
        action.process(anInteraction);
    }
}
