package com.jalmedex.capeconnect.transport;

import com.jalmedex.utils.exception.NestingRuntimeException;

/**
 * Stand-in for the maker's transport failure, which can't be had: raised when a message can't be
 * carried to the registry. The in-memory registry never raises it.
 */
public class TransportException extends NestingRuntimeException {
    public TransportException(String aMessage) {
        super(aMessage);
    }
}
