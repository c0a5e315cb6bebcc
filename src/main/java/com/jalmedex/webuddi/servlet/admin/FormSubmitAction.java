/*
 * Base for submit actions whose form edits an object held by an owning one. stepDoChange writes
 * the form into the object stored under editedObjectKey, then asks ApplicationState for that
 * object's index. When the object has no index, it passes the written data to the subclass's
 * stepAddToOwner. The owning object's key is passed to the superclass constructor.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.ServletXMLStreamer;

import java.util.Vector;

abstract class FormSubmitAction extends ObjectDependentFormSubmitAction {

    private Form form;
    private ApplicationState.Key editedObjectKey;
        
    
    public FormSubmitAction(ApplicationState.Key aOwningObjectKey, ApplicationState.Key aEditedObjectKey, Form aForm) {
        super(aOwningObjectKey);
        this.editedObjectKey = aEditedObjectKey;
        this.form = aForm;
    }
        
    /** Writes the form into the edited data and adds it to the owner when the
      * edited object has no index in ApplicationState; otherwise it is only logged.
      */      
    protected void stepDoChange(Object aMasterObject, HTTPInteraction anInteraction) {
                
        ApplicationState appState = ApplicationState.getAppState(anInteraction);
        // writeTo returns the Vector it filled: the stored Vector itself when the state holds one,
        // otherwise a new Vector holding the single stored object.
        Vector uddiData = form.writeTo(editedObjectKey,anInteraction);
        int index = appState.getObjIndex(anInteraction,editedObjectKey);
        
        if (logger.isDebugEnabled()) {
            logger.debug("Step Do Change for : " + aMasterObject);
            logger.debug("Index of object : " + index);
        }
                
        if (index == -1) {
            if (logger.isDebugEnabled()) {
                // The XML is built only when debug logging is on, so serialization is skipped
                // otherwise.
                logger.debug("Step add to owner : " + ServletXMLStreamer.toXML(uddiData));
            }
            stepAddToOwner(uddiData, aMasterObject);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Step replacing : " + ServletXMLStreamer.toXML(uddiData));
            }
        }

    }
    
    protected abstract void stepAddToOwner(Object aUddiData, Object aMasterObject);
    
    protected abstract Object[] getOwnedArray(Object aMasterObject);
    
}
