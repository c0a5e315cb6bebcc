package com.jalmedex.utils.net;

/**
 * Stand-in for the maker's SSL set-up, which can't be had. The JDK carries its own SSL provider
 * and https handler, and the in-memory registry is reached without a socket, so there is nothing
 * to set up.
 */
public class SSLUtils {
    public static void initSSL() {
    }
}
