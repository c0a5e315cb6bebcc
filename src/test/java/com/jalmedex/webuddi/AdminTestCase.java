package com.jalmedex.webuddi;

import static org.junit.Assert.assertTrue;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessInfo;
import com.jalmedex.capestudio.uddi.server.Find_business;
import com.jalmedex.capestudio.uddi.server.Get_businessDetail;
import com.jalmedex.webuddi.servlet.admin.ConvenienceSingletons;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the tests of the publishing pages share: logging in, filling the forms, reading a value
 * off a page, and asking the registry (the same in-memory one, in this JVM) what was published.
 */
public abstract class AdminTestCase extends WebAppTestCase {

    /** A browser logged in as the publisher, on the administer page. */
    protected static Browser login() throws Exception {
        Browser browser = new Browser();
        Page page = browser.post("/Login.adm", form("username", "publisher", "password", "publisher"));
        assertTrue(page.toString(), page.contains("<h1>Administer</h1>"));
        return browser;
    }

    /** Name and value pairs, encoded as a form. */
    protected static String form(String... aPairs) throws Exception {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < aPairs.length; i += 2) {
            result.append(i == 0 ? "" : "&").append(aPairs[i]).append('=').append(enc(aPairs[i + 1]));
        }
        return result.toString();
    }

    /** The contact form as a user fills it: the emails given, one phone and one address. */
    protected static String contact(String aPerson, String... anEmails) throws Exception {
        StringBuilder result = new StringBuilder(form("personName", aPerson, "usetype", "sales", "description", "Sales",
                "phone_0", "555-0100", "phoneUsetype_0", "", "addressUsetype_0", "hq", "addressLine0_0", "1 Main St",
                "addressLine1_0", "Springfield", "addressLine2_0", "", "addressLine3_0", "", "addressLine4_0", ""));
        for (int i = 0; i < anEmails.length; i++) {
            result.append('&').append(form("email_" + i, anEmails[i], "emailUsetype_" + i, "work"));
        }
        return result.toString();
    }

    /** The first group of a pattern on the page, or null. */
    protected static String find(Page aPage, String aRegex) {
        Matcher matcher = Pattern.compile(aRegex).matcher(aPage.body);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The value of the input field of that name on the page, or null. */
    protected static String field(Page aPage, String aName) {
        String input = find(aPage, "(<input[^>]*\\bname=\"" + Pattern.quote(aName) + "\"[^>]*>)");
        return input == null ? null : find(page(input), "\\bvalue=\"([^\"]*)\"");
    }

    private static Page page(String aBody) {
        Page result = new Page();
        result.body = aBody;
        return result;
    }

    /** Opens the new-business form and submits it: the new business's page. */
    protected static Page newBusiness(Browser aBrowser, String aName) throws Exception {
        aBrowser.get("/AdministerAddBusinessEntity.adm");
        return aBrowser.post("/BusinessEntityFormSubmit.adm", form("businessName", aName, "businessDescription", "About " + aName));
    }

    /** Publishes the business on its page and gives the key the registry gave it. */
    protected static String publishBusiness(Browser aBrowser) throws Exception {
        Page page = aBrowser.get("/BusinessEntityPublish.adm");
        assertTrue(page.toString(), page.contains("The business has been published."));
        return find(page, "Business key</td><td>([^<]+)<");
    }

    /** The business saved under the key, as the registry gives it. */
    protected static BusinessDetail businessDetail(String aKey) throws Exception {
        Get_businessDetail get = new Get_businessDetail();
        get.setBusinessKey(new String[] {aKey});
        return ConvenienceSingletons.getInquireProxy().get_businessDetail(get);
    }

    /** The keys of the businesses the registry finds. */
    protected static List findBusinessKeys(Find_business aFind) throws Exception {
        List result = new ArrayList();
        BusinessInfo[] infos = ConvenienceSingletons.getInquireProxy().find_business(aFind).getBusinessInfos().getBusinessInfo();
        for (int i = 0; i < infos.length; i++) {
            result.add(infos[i].getBusinessKey());
        }
        return result;
    }

    /** Turns a logger's debug output (FINE) on and keeps its messages, until closed. */
    protected static class LogCapture extends Handler {
        private final Logger logger;
        private final Level level;
        private final List messages = new ArrayList();

        protected LogCapture(String aLoggerName) {
            logger = Logger.getLogger(aLoggerName);
            level = logger.getLevel();
            logger.setLevel(Level.FINE);
            logger.addHandler(this);
        }

        public synchronized void publish(LogRecord aRecord) {
            messages.add(aRecord.getMessage() + (aRecord.getThrown() == null ? "" : " " + aRecord.getThrown()));
        }

        /** The last message that starts so and holds the text, or null. */
        public synchronized String find(String aStart, String aText) {
            String result = null;
            for (int i = 0; i < messages.size(); i++) {
                String message = (String) messages.get(i);
                if (message.startsWith(aStart) && message.indexOf(aText) != -1) {
                    result = message;
                }
            }
            return result;
        }

        public void flush() {
        }

        public void close() {
            logger.removeHandler(this);
            logger.setLevel(level);
        }
    }
}
