package com.jalmedex.capestudio.uddi.server;

import java.io.Serializable;

/**
 * Stand-in for the maker's class for the UDDI v2 URLType enumeration of an accessPoint, which
 * can't be had. Its values are the seven the UDDI v2 schema allows.
 */
public class URLType implements Serializable {
    private static final String[] VALUES = {"mailto", "http", "https", "ftp", "fax", "phone", "other"};

    private String value;

    private URLType(String aValue) {
        value = aValue;
    }

    /**
     * Gives the URLType of one of the schema's values; any other text is refused.
     */
    public static URLType fromString(String aValue) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].equals(aValue)) {
                return new URLType(aValue);
            }
        }
        throw new IllegalArgumentException("Not a URLType : " + aValue);
    }

    public String toString() {
        return value;
    }
}
