package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 bindingTemplates element, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BindingTemplates implements Serializable {
    private BindingTemplate[] bindingTemplate;

    public BindingTemplate[] getBindingTemplate() {
        return bindingTemplate;
    }

    public void setBindingTemplate(BindingTemplate[] aBindingTemplate) {
        bindingTemplate = aBindingTemplate;
    }
}
