package com.jalmedex.logger;

/**
 * Stand-in for the maker's log control, which can't be had: gives the logger of a module, backed
 * by the java.util.logging logger of the same name.
 */
public class LogControl {
    public static Logger getLogger(String aModule) {
        return new Logger(java.util.logging.Logger.getLogger(aModule));
    }
}
