package com.jalmedex.utils.exception;

/**
 * Stand-in for the maker's unchecked exception that nests another, which can't be had.
 */
public class NestingRuntimeException extends RuntimeException {
    public NestingRuntimeException(String aMessage) {
        super(aMessage);
    }

    public NestingRuntimeException(String aMessage, Exception aNested) {
        super(aMessage, aNested);
    }
}
