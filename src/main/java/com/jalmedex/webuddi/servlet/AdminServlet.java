/*
 * Runs the registry's admin web pages behind one entry point. init sets up SSL and the convenience
 * singletons with the publish and inquiry URLs from the registry config. Each GET or POST gets
 * no-cache headers and is wrapped in an HTTPInteraction. The action factory then picks an Action
 * for it. Login runs first and is followed by the administer display. Any other action runs only
 * when the session holds an auth token; otherwise the session expired page is forwarded.
 * SystemException and TransportException both end in a 500 error.
 */
package com.jalmedex.webuddi.servlet;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.config.RegistryConfig;
import com.jalmedex.utils.net.SSLUtils;
import com.jalmedex.webuddi.servlet.admin.Action;
import com.jalmedex.webuddi.servlet.admin.ActionFactory;
import com.jalmedex.webuddi.servlet.admin.AdministerAction;
import com.jalmedex.webuddi.servlet.admin.ApplicationState;
import com.jalmedex.webuddi.servlet.admin.ConvenienceSingletons;
import com.jalmedex.webuddi.servlet.admin.HTTPInteraction;
import com.jalmedex.webuddi.servlet.admin.LoginAction;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AdminServlet extends HttpServlet {
    private static String MODULE = "UDDIAdminServlet";
    private static Logger logger = LogControl.getLogger(MODULE);

    /**
     * Registry settings are read once when the class loads; init takes the inquiry and publish
     * proxy URLs from them.
     */
    private static final RegistryConfig CONFIG = RegistryConfig.getHandle();

    /**
     * These are context-relative paths, so displayStaticPage forwards to them inside this web
     * application rather than redirecting the browser.
     */
    private static final String LOGIN_PAGE_URL = "/index.html";
    private static final String BAD_LOGIN_PAGE_URL = "/badLogin.html";
    private static final String SESSION_EXPIRED_PAGE_URL = "/sessExpired.html";

    /**
     * Chooses the Action for an interaction; doPost also asks it for the AdministerAction by class
     * to render the page after login.
     */
    private ActionFactory actionFactory = ActionFactory.getInstance();

    public void init() throws ServletException {
        super.init();

        if (logger.isDebugEnabled()) {
            logger.debug("AdminServlet::init");
        }

        // initialise security
        SSLUtils.initSSL();

        String inquiryProxyURL = CONFIG.getInquiryURL();
        String publishProxyURL = CONFIG.getPublishURL();

        try {
            // Any failure here is rethrown as ServletException, so the container does not put the
            // servlet into service.
            ConvenienceSingletons.init(publishProxyURL, inquiryProxyURL, null);
        } catch (Exception anExc) {
            throw new ServletException(anExc);
        }
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        // GET and POST follow the same path, so links and form posts reach the same actions.
        doPost(req, res);
    }

    public void doPost(HttpServletRequest aRequest,
                       HttpServletResponse aResponse)
            throws IOException, ServletException {
        HTTPInteraction interaction;

        try {
            // Headers are set before anything writes to the response, because headers set after
            // the response is committed have no effect.
            setDefaultHeaders(aResponse);
            interaction = HTTPInteraction.newWebInteraction(this, aRequest,
                    aResponse);
            if (logger.isDebugEnabled()) {
                // The interaction dump is built only when debug logging is on; 4000 is just the
                // initial buffer size.
                StringWriter sw = new StringWriter(4000);
                PrintWriter pw = new PrintWriter(sw);
                interaction.debug(pw);
                logger.debug(sw.toString());
            }

            Action action = actionFactory.getAction(interaction);
            if (logger.isDebugEnabled()) {
                logger.debug("Action to be performed : " +
                        action.getClass().getName());
            }

            // Login is checked before the session test because no auth token exists yet at that
            // point. After a successful login, the administer action renders the page; a failed
            // one has already shown the bad login page.
            if (action instanceof LoginAction) {
                // special case for login - do the login action, and then
                // process the administer action for the display
                action.process(interaction);
                if (this.isUserLoggedIn(interaction))
                    actionFactory.getAction(AdministerAction.class).process(interaction);
            } else if (this.isUserLoggedIn(interaction)) {
                // The action is looked up again from the interaction and processed only when
                // isUserLoggedIn finds a token.
                actionFactory.getAction(interaction).process(interaction);
            } else {
                returnToSessionExpiredPage(interaction);
            }
        } catch (SystemException anExc) {
            // SystemException is logged with its stack trace and turned into a 500 carrying its
            // message.
            returnWithErrorPage(anExc, aRequest, aResponse);
        } catch (TransportException anExc) {
            logger.error(anExc.getMessage());
            aResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, anExc.getMessage());
        }
    }

    private boolean isUserLoggedIn(HTTPInteraction anInteraction) {
        // Without an existing session the user counts as logged out. With one, the auth token held
        // in the application state decides.
        HttpSession session = anInteraction.getExistingSession();
        if (session != null) {
            ApplicationState appState = ApplicationState
                    .getAppState(anInteraction);
            return appState.getAuthToken(anInteraction) != null;
        }

        return false;
    }

    public static void returnToLoginPage(HTTPInteraction anInteraction)
            throws IOException, ServletException {
        displayStaticPage(anInteraction, LOGIN_PAGE_URL);
    }

    public static void returnToBadLoginPage(HTTPInteraction anInteraction)
            throws IOException, ServletException {
        displayStaticPage(anInteraction, BAD_LOGIN_PAGE_URL);
    }

    public static void returnToSessionExpiredPage(
            HTTPInteraction anInteraction) throws IOException, ServletException {
        displayStaticPage(anInteraction, SESSION_EXPIRED_PAGE_URL);
    }

    private static void displayStaticPage(HTTPInteraction anInteraction,
                                          String anUrl) throws IOException, ServletException {
        // forward the original request and response to the static page
        RequestDispatcher rd = anInteraction.getContext()
                .getRequestDispatcher(anUrl);
        // Forwarding needs an uncommitted response; if anything had already been flushed, the
        // container throws IllegalStateException.
        rd.forward(anInteraction.getRequest(), anInteraction.getResponse());
    }

    private void returnWithErrorPage(SystemException anExc,
                                     HttpServletRequest aRequest, HttpServletResponse aResponse)
            throws IOException {
        logger.error(anExc.getMessage(), anExc);
        aResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                anExc.getMessage());
    }

    /**
     * By default, set the response content type to text/html, and also tell all
     * the browsers we talk to that they should NOT cache any of our
     * non-encrypted output.
     */
    private static void setDefaultHeaders(HttpServletResponse aResponse) {
        aResponse.setContentType("text/html");
        aResponse.setHeader("Cache-Control", "no-cache, post-check=0, pre-check=0");

        aResponse.setHeader("Pragma", "no-cache");

        // A fixed date in the past marks the page as already expired for caches that read only
        // Expires.
        aResponse.setHeader("Expires", "Thu, 01 Dec 1994 16:00:00 GMT");
    }

    private static final String VALUE_LOGIN = "/Login.adm";
    private static final String VALUE_LOGOUT = "/Logout.adm";
}
