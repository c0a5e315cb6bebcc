package com.jalmedex.utils.assertion;

/**
 * Stand-in for the maker's assertion helper, which can't be had: a failed precondition throws
 * IllegalStateException.
 */
public class Assert {
    public static final boolean ENABLED = true;

    public static void PreCondition(boolean aCondition) {
        PreCondition(aCondition, "precondition failed");
    }

    public static void PreCondition(boolean aCondition, String aMessage) {
        if (!aCondition) {
            throw new IllegalStateException(aMessage);
        }
    }
}
