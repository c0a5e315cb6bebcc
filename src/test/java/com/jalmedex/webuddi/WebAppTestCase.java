package com.jalmedex.webuddi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.BeforeClass;

/**
 * Runs the web application in-process, once for all tests: embedded Jetty over src/main/webapp
 * and its web.xml, with the compiled classes, on a free port. Browser talks to it over HTTP and
 * keeps its session cookie.
 */
public abstract class WebAppTestCase {
    private static Server server;
    private static int port;

    @BeforeClass
    public static synchronized void startWebApp() throws Exception {
        if (server != null) {
            return;
        }
        // Jetty logs through java.util.logging, where a test can read what the server reports.
        System.setProperty("org.eclipse.jetty.util.log.class", "org.eclipse.jetty.util.log.JavaUtilLog");
        server = new Server(0);
        WebAppContext context = new WebAppContext();
        context.setContextPath("/");
        context.setResourceBase("src/main/webapp");
        context.setDescriptor("src/main/webapp/WEB-INF/web.xml");
        context.setParentLoaderPriority(true);
        context.setThrowUnavailableOnStartupException(true);
        server.setHandler(context);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** The first link of the page whose href holds the given text, as a path to get. */
    protected static String link(Page aPage, String aHrefPart) {
        Matcher m = Pattern.compile("href=\"([^\"]*" + Pattern.quote(aHrefPart) + "[^\"]*)\"").matcher(aPage.body);
        if (!m.find()) {
            throw new AssertionError("no link with " + aHrefPart + " in " + aPage);
        }
        return "/" + m.group(1).replaceAll("&amp;", "&");
    }

    /**
     * Gets the paths over and over from eight threads at once, each time in a new session, and
     * fails unless every page holds the text paired with its path.
     */
    protected static void getConcurrently(String[][] aPathsAndTexts) throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(8);
        try {
            List<Future<String>> failures = new ArrayList<Future<String>>();
            for (int i = 0; i < 40 * aPathsAndTexts.length; i++) {
                final String[] request = aPathsAndTexts[i % aPathsAndTexts.length];
                failures.add(threads.submit(new Callable<String>() {
                    public String call() throws Exception {
                        Page page = new Browser().get(request[0]);
                        return page.contains(request[1]) ? null : request[0] + " gave " + page;
                    }
                }));
            }
            for (int i = 0; i < failures.size(); i++) {
                String failure = failures.get(i).get();
                if (failure != null) {
                    throw new AssertionError(failure);
                }
            }
        } finally {
            threads.shutdown();
        }
    }

    /** URL-encodes a value for a query or a form. */
    protected static String enc(String aValue) throws IOException {
        return URLEncoder.encode(aValue, "UTF-8");
    }

    /** A page as the server answered it. */
    protected static class Page {
        public int status;
        public String body;

        public boolean contains(String aText) {
            return body.indexOf(aText) != -1;
        }

        public String toString() {
            return status + "\n" + body;
        }
    }

    /** A client that keeps the session cookie between requests. */
    protected static class Browser {
        private String cookie;

        public Page get(String aPathAndQuery) throws IOException {
            return send("GET", aPathAndQuery, null);
        }

        /** Posts an already encoded form, such as "a=1&b=2". */
        public Page post(String aPath, String aForm) throws IOException {
            return send("POST", aPath, aForm);
        }

        private Page send(String aMethod, String aPath, String aForm) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + aPath).openConnection();
            connection.setRequestMethod(aMethod);
            connection.setInstanceFollowRedirects(false);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (aForm != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(aForm.getBytes("UTF-8"));
                out.close();
            }
            Page page = new Page();
            page.status = connection.getResponseCode();
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                cookie = setCookie.substring(0, setCookie.indexOf(';') == -1 ? setCookie.length() : setCookie.indexOf(';'));
            }
            InputStream in = page.status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1;) {
                bytes.write(buffer, 0, n);
            }
            page.body = bytes.toString("UTF-8");
            return page;
        }
    }
}
