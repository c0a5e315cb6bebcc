package com.jalmedex.capestudio.uddi.server;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Stand-in for the maker's factory of inquiry proxies, which can't be had. The proxy it makes
 * talks to the in-memory registry of RegistryProxy, not to the endpoint; the URL is only checked.
 */
public class Inquire_PortTypeFactory {
    public static Inquire_PortType create(String anEndpoint) throws MalformedURLException {
        return new RegistryProxy(new URL(anEndpoint));
    }
}
