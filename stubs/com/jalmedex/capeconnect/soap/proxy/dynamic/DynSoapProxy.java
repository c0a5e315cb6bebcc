package com.jalmedex.capeconnect.soap.proxy.dynamic;

import java.net.URL;

/**
 * Stand-in for the maker's dynamic SOAP proxy base, which can't be had. It keeps the endpoint the
 * proxy was made for; dispose releases nothing that a later call needs, so the proxy stays usable.
 */
public abstract class DynSoapProxy {
    private URL endpoint;

    protected DynSoapProxy(URL anEndpoint) {
        endpoint = anEndpoint;
    }

    public URL getEndpoint() {
        return endpoint;
    }

    /**
     * The stand-in holds no connection between calls, so there is nothing to release.
     */
    public void dispose() {
    }
}
