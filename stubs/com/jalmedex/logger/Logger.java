package com.jalmedex.logger;

import java.util.logging.Level;

/**
 * Stand-in for the maker's logger, which can't be had. It hands each call on to
 * java.util.logging: debug is FINE, so the logging configuration turns debug output on.
 */
public class Logger {
    private java.util.logging.Logger delegate;

    Logger(java.util.logging.Logger aDelegate) {
        delegate = aDelegate;
    }

    public boolean isDebugEnabled() {
        return delegate.isLoggable(Level.FINE);
    }

    public void debug(String aMessage) {
        log(Level.FINE, aMessage, null);
    }

    public void info(String aMessage) {
        log(Level.INFO, aMessage, null);
    }

    public void error(String aMessage) {
        log(Level.SEVERE, aMessage, null);
    }

    public void error(String aMessage, Throwable aThrowable) {
        log(Level.SEVERE, aMessage, aThrowable);
    }

    /**
     * Logged with the module as its source, rather than this class.
     */
    private void log(Level aLevel, String aMessage, Throwable aThrowable) {
        delegate.logp(aLevel, delegate.getName(), null, aMessage, aThrowable);
    }
}
