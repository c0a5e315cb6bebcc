package com.jalmedex.webuddi.servlet.admin;

import java.util.Vector;

abstract class Form {

    /**
     * A stored Vector is used as is, so edits land in the stored instance. Anything else, even
     * null, is wrapped in a fresh Vector, which is returned.
     */
    public Vector writeTo(ApplicationState.Key aKey, HTTPInteraction anInteraction) {
        ApplicationState appState = ApplicationState.getAppState(anInteraction);
        Vector uddiData = new Vector();
        Object data = appState.getObj(anInteraction, aKey);
        if (data instanceof Vector) {
            uddiData = (Vector) data;
        } else {
            uddiData.add(data);        
        }
        writeTo(uddiData,anInteraction);
        return uddiData;
    }

    /** Write the fields represented by this form into appropriate elements
      * in the parent objects.
      * The uddiData provided will be filled such that:
      * 1. If the edited object is an array or collection, the edited array (list) will be in the vector.
      * 2. If the edited object is a singleton, the edited object will be the only object in the vector.
      */
    protected abstract void writeTo(Vector uddiData, HTTPInteraction anInteraction);
}
