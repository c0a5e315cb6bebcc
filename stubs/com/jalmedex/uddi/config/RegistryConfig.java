package com.jalmedex.uddi.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's registry configuration, which can't be had. It reads the settings
 * file registry.properties from the class path (src/main/resources).
 */
public class RegistryConfig {
    private static final String RESOURCE = "/registry.properties";

    private static RegistryConfig handle;

    private Properties settings = new Properties();

    private RegistryConfig() {
        InputStream in = RegistryConfig.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("No registry settings at " + RESOURCE);
        }
        try {
            settings.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("Can't read registry settings : " + e.getMessage());
        }
    }

    public static synchronized RegistryConfig getHandle() {
        if (handle == null) {
            handle = new RegistryConfig();
        }
        return handle;
    }

    public String getInquiryURL() {
        return settings.getProperty("inquiryURL");
    }

    public String getPublishURL() {
        return settings.getProperty("publishURL");
    }

    /**
     * The most results a page of the search pages shows.
     */
    public int getTruncationLimit() {
        return Integer.parseInt(settings.getProperty("truncationLimit").trim());
    }

    /**
     * The UDDI version sent as the generic attribute of every message.
     */
    public String getGeneric() {
        return settings.getProperty("generic");
    }
}
