package com.jalmedex.uddi.api.exception;

/**
 * Stand-in for the maker's UDDI error, which can't be had: the base of the errors a registry
 * reports.
 */
public class UDDIException extends Exception {
    public UDDIException(String aMessage) {
        super(aMessage);
    }
}
