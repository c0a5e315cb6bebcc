package com.jalmedex.capeconnect.transport;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

/**
 * Stand-in for the maker's transport registration of the capeconnect: protocol, which can't be
 * had. Listed under META-INF/services, it lets java.net.URL parse "capeconnect:Interface:Servant#operation"
 * addresses; it opens no connection.
 */
public class Handler extends URLStreamHandlerProvider {
    public URLStreamHandler createURLStreamHandler(String aProtocol) {
        if (!"capeconnect".equals(aProtocol)) {
            return null;
        }
        return new URLStreamHandler() {
            protected URLConnection openConnection(URL aURL) throws IOException {
                throw new IOException("capeconnect: addresses name operations; they are not opened : " + aURL);
            }
        };
    }
}
