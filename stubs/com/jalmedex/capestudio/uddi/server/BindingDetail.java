package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 bindingDetail reply, which can't be had: a plain
 * bean with the members the application calls. XMLStreamer writes it as XML from its getters.
 */
public class BindingDetail implements Serializable {
    private String generic;
    private String operator;
    private BindingTemplate[] bindingTemplate;

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String aGeneric) {
        generic = aGeneric;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String aOperator) {
        operator = aOperator;
    }

    public BindingTemplate[] getBindingTemplate() {
        return bindingTemplate;
    }

    public void setBindingTemplate(BindingTemplate[] aBindingTemplate) {
        bindingTemplate = aBindingTemplate;
    }
}
