/*
 * Drives the business publishing pages through browser sessions that log in with login() and then
 * assert on fragments of the HTML each page returns. Where data should reach the registry, the
 * tests also query the in-process inquiry or publish proxy directly. Each business name differs
 * between tests, and the by-name counts in the publish and remove tests depend on that. The server
 * keeps the object being edited in the session, so a form must be opened with a GET before its
 * POST, and that order is kept throughout. Log checks attach a LogCapture and close it in finally,
 * so the logger's level is restored even when a request throws.
 */
package com.jalmedex.webuddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Find_business;
import com.jalmedex.capestudio.uddi.server.Get_registeredInfo;
import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.webuddi.servlet.admin.ConvenienceSingletons;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The publishing pages of a business, part 1: login, the administer page, a business and its parts. */
public class AdminBusinessTest extends AdminTestCase {

    /**
     * Builds a find_business query holding a single Name; findBusinessKeys runs it to see which
     * keys the registry holds under that business name.
     */
    private static Find_business byName(String aName) {
        Find_business find = new Find_business();
        Name name = new Name();
        name.setContent(aName);
        find.setName(new Name[] {name});
        return find;
    }

    @Test
    public void loginShowsTheAdministerPageAndAWrongPasswordOnlyTheBadLoginPage() throws Exception {
        // login() already asserts the administer heading; going back to it through
        // BackToAdminister must also offer the links to add a business, add a tModel and log out.
        Page administer = login().get("/BackToAdminister.adm");
        assertTrue(administer.contains("href=\"AdministerAddBusinessEntity.adm\""));
        assertTrue(administer.contains("href=\"AdministerAddTModel.adm\""));
        assertTrue(administer.contains("href=\"Logout.adm\""));

        // Captures the Jetty logger while the failed login is served, so the test can check
        // afterwards that nothing was logged with an exception.
        LogCapture failures = new LogCapture("org.eclipse.jetty");
        Page bad;
        try {
            bad = new Browser().post("/Login.adm", form("username", "publisher", "password", "wrong"));
        } finally {
            failures.close();
        }
        // A wrong password is not an HTTP error: the answer is status 200 and, byte for byte, the
        // static badLogin.html read as UTF-8.
        assertEquals(200, bad.status);
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/webapp/badLogin.html")), "UTF-8"), bad.body);
        // An empty start matches every message, so this looks for any captured message containing
        // "Exception"; null means there was none.
        assertNull(failures.find("", "Exception"));
    }

    @Test
    public void logoutDiscardsTheTokenAndWithoutALoginThePagesShowSessionExpired() throws Exception {
        // A fresh browser has no session, so a publishing page answers with the session-expired
        // heading instead of its form.
        assertTrue(new Browser().get("/AdministerAddTModel.adm").contains("<h1>Session expired</h1>"));
        Browser browser = login();
        // LogCapture raises UDDIAdminAction to FINE, so the logout's "Discarding AuthToken"
        // message is kept and gives the test the token itself.
        LogCapture log = new LogCapture("UDDIAdminAction");
        try {
            assertTrue(browser.get("/Logout.adm").contains("action=\"Login.adm\""));
        } finally {
            log.close();
        }
        assertTrue(browser.get("/BackToAdminister.adm").contains("<h1>Session expired</h1>"));
        Get_registeredInfo get = new Get_registeredInfo();
        // Cuts the message prefix to leave the bare token; if no such message was logged, find
        // returns null and the substring call fails the test.
        get.setAuthInfo(log.find("Discarding AuthToken : ", "").substring("Discarding AuthToken : ".length()));
        try {
            // Sends the discarded token straight to the publish proxy; only a DispositionReport
            // with E_authTokenRequired passes, while any success reaches fail.
            ConvenienceSingletons.getPublishProxy().get_registeredInfo(get);
            fail("the token still works");
        } catch (DispositionReport expected) {
            assertEquals("E_authTokenRequired", expected.getErrCode());
        }
    }

    @Test
    public void administerPageListsThePublishedBusinessesAndTModelsWithTheirLinks() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Listed Admin Co");
        String key = publishBusiness(browser);
        browser.get("/AdministerAddTModel.adm");
        browser.post("/TModelFormSubmit.adm", form("modelName", "listed-admin:tmodel", "modelDesc", "", "overviewDoc", "", "overviewDesc", ""));
        // The tModel key is scraped from the publish confirmation row "tModel key</td><td>...", in
        // the same way publishBusiness reads the business key.
        String tModelKey = find(browser.get("/TModelPublish.adm"), "tModel key</td><td>([^<]+)<");

        // The administer page must carry display and remove links for both the business and the
        // tModel, each built from the key the registry gave.
        Page administer = browser.get("/BackToAdminister.adm");
        assertTrue(administer.contains("href=\"AdministerDisplaySelectedBusinessEntity.adm?businessKey=" + key + "\""));
        assertTrue(administer.contains("href=\"AdministerRemoveSelectedBusinessEntity.adm?businessKey=" + key + "\""));
        assertTrue(administer.contains("href=\"AdministerDisplaySelectedTModel.adm?tModelKey=" + tModelKey + "\""));
        assertTrue(administer.contains("href=\"AdministerRemoveSelectedTModel.adm?tModelKey=" + tModelKey + "\""));
        assertTrue(browser.get("/AdministerDisplaySelectedBusinessEntity.adm?businessKey=" + key).contains("<h1>Business Listed Admin Co</h1>"));
    }

    @Test
    public void aNewBusinessIsPublishedFromItsPageOrCancelled() throws Exception {
        Browser browser = login();
        Page form = browser.get("/AdministerAddBusinessEntity.adm");
        assertTrue(form.contains("action=\"BusinessEntityFormSubmit.adm\""));
        // field gives "" for an input with an empty value and null when no input of that name
        // exists, so "" proves the field is present and blank.
        assertEquals("", field(form, "businessDescription"));
        // Cancelling the new-business form returns to the administer page.
        assertTrue(browser.get("/BusinessEntityFormCancel.adm").contains("<h1>Administer</h1>"));

        Page page = newBusiness(browser, "Newly Added Co");
        assertTrue(page.contains("<h1>Business Newly Added Co</h1>"));
        assertTrue(page.contains("href=\"BusinessEntityPublish.adm\""));
        String key = publishBusiness(browser);
        // Exactly one business of this name is in the registry, and it is the one just published.
        assertEquals(1, findBusinessKeys(byName("Newly Added Co")).size());
        assertTrue(findBusinessKeys(byName("Newly Added Co")).contains(key));
        assertTrue(browser.get("/BackToAdminister.adm").contains(key));
    }

    @Test
    public void aPublishedBusinessIsEditedAndPublishedAgain() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Renamable Co");
        String key = publishBusiness(browser);
        // A business opened from the registry has no publish link on its display page.
        assertFalse(browser.get("/AdministerDisplaySelectedBusinessEntity.adm?businessKey=" + key).contains("BusinessEntityPublish.adm"));
        // The edit form is prefilled from the business selected by the previous request.
        assertEquals("Renamable Co", field(browser.get("/BusinessEntityDisplayForm.adm"), "businessName"));
        assertTrue(browser.get("/BusinessEntityFormCancel.adm").contains("<h1>Business Renamable Co</h1>"));

        // The form is reopened before the POST, keeping the GET-then-POST order that every edit
        // here follows.
        browser.get("/BusinessEntityDisplayForm.adm");
        browser.post("/BusinessEntityFormSubmit.adm", form("businessName", "Renamed Co", "businessDescription", "Changed"));
        // Publishing an already keyed business gives back the same key, and the detail read below
        // shows the new name and description stored under it.
        assertEquals(key, publishBusiness(browser));
        BusinessEntity saved = businessDetail(key).getBusinessEntity()[0];
        assertEquals("Renamed Co", saved.getName()[0].getContent());
        assertEquals("Changed", saved.getDescription()[0].getContent());
    }

    @Test
    public void aPublishTheRegistryRefusesShowsItsErrorAndKeepsTheEdits() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Refused Co");
        String key = publishBusiness(browser);
        // A second session deletes the business from the registry while the first session still
        // holds it.
        Browser other = login();
        other.get("/AdministerRemoveSelectedBusinessEntity.adm?businessKey=" + key);
        other.post("/BusinessEntityRemoveConfirm.adm", "");

        browser.get("/BusinessEntityDisplayForm.adm");
        browser.post("/BusinessEntityFormSubmit.adm", form("businessName", "Refused Again Co", "businessDescription", ""));
        Page refused = browser.get("/BusinessEntityPublish.adm");
        // Publishing the edit then fails in the registry. The page must show the registry's error
        // code and its message naming the key, and the whole page is the assertion message.
        assertTrue(refused.toString(), refused.contains("The registry answered E_invalidKeyPassed: Unknown key : " + key));
        // After the refusal, the business page still shows the new name, so the edits stay in the
        // session.
        assertTrue(browser.get("/BusinessEntityDisplay.adm").contains("<h1>Business Refused Again Co</h1>"));
    }

    @Test
    public void theContactFormAddsAndRemovesRowsAndContactsAreAddedEditedAndRemoved() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Contact Form Co");
        Page form = browser.get("/BusinessEntityAddContact.adm");
        assertTrue(form.contains("action=\"ContactFormSubmit.adm\""));
        // A new contact form has one blank row each for email, phone and address; addressLine4_0
        // checks the last of the five address lines.
        for (String name : new String[] {"email_0", "emailUsetype_0", "phone_0", "phoneUsetype_0", "addressUsetype_0", "addressLine0_0", "addressLine4_0"}) {
            assertEquals(name, "", field(form, name));
        }

        // Adding an email keeps the submitted address in row 0 and appends a blank row 1.
        Page more = browser.post("/ContactFormAddEmail.adm", contact("Ann", "ann@example.com"));
        assertEquals("ann@example.com", field(more, "email_0"));
        assertEquals("", field(more, "email_1"));
        // Removing row 0 of two emails moves the second into row 0 and leaves no row 1, so field
        // gives null rather than "".
        Page less = browser.post("/ContactFormRemoveEmail.adm?removeIndex=0", contact("Ann", "ann@example.com", "bob@example.com"));
        assertEquals("bob@example.com", field(less, "email_0"));
        assertNull(field(less, "email_1"));
        // contact() always sends one address, so adding an address appends a blank row 1; removing
        // index 0 of its single phone leaves no phone row at all.
        assertEquals("", field(browser.post("/ContactFormAddAddress.adm", contact("Ann")), "addressLine4_1"));
        assertNull(field(browser.post("/ContactFormRemovePhone.adm?removeIndex=0", contact("Ann")), "phone_0"));

        // Submitting without an index appends a new contact, listed with an edit link for index 0.
        assertTrue(browser.post("/ContactFormSubmit.adm", contact("Ann", "ann@example.com")).contains("BusinessEntityEditContact.adm?index=0"));
        Page edit = browser.get("/BusinessEntityEditContact.adm?index=0");
        assertEquals("0", field(edit, "index"));
        // "Springfield" is the second address line that contact() always fills in.
        assertEquals("Springfield", field(edit, "addressLine1_0"));
        // The hidden index survives an add-row round trip, so a later submit still targets contact
        // 0.
        assertEquals("0", field(browser.post("/ContactFormAddPhone.adm", contact("Ann", "ann@example.com") + "&index=0"), "index"));
        // With index=0 the submit replaces contact 0 instead of appending, and the missing edit
        // link for index 1 proves no second contact was made.
        Page replaced = browser.post("/ContactFormSubmit.adm", contact("Ann Other", "ann@example.com") + "&index=0");
        assertTrue(replaced.contains("<td>Ann Other</td>"));
        assertFalse(replaced.contains("BusinessEntityEditContact.adm?index=1"));
        // Removing the only contact takes its edit link away.
        assertFalse(browser.get("/BusinessEntityRemoveContact.adm?index=0").contains("BusinessEntityEditContact.adm?index=0"));
    }

    @Test
    public void discoveryURLsAreAddedEditedAndRemoved() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Discovery Co");
        Page form = browser.get("/BusinessEntityAddDiscoveryURL.adm");
        assertTrue(form.contains("action=\"DiscoveryURLFormSubmit.adm\""));
        // The new-URL form has no index field, so its submit appends; the edit form below carries
        // index 0, and submitting with it replaces that entry.
        assertNull(field(form, "index"));
        assertTrue(browser.post("/DiscoveryURLFormSubmit.adm", form("url", "http://disco.example/a", "usetype", "businessEntity")).contains("<td>http://disco.example/a</td>"));

        Page edit = browser.get("/BusinessEntityEditDiscoveryURL.adm?index=0");
        assertEquals("0", field(edit, "index"));
        assertEquals("http://disco.example/a", field(edit, "url"));
        Page replaced = browser.post("/DiscoveryURLFormSubmit.adm", form("url", "http://disco.example/b", "usetype", "businessEntity", "index", "0"));
        assertTrue(replaced.contains("<td>http://disco.example/b</td>"));
        assertFalse(replaced.contains("http://disco.example/a"));
        assertFalse(browser.get("/BusinessEntityRemoveDiscoveryURL.adm?index=0").contains("http://disco.example/b"));
    }

    @Test
    public void identifiersAreChosenAmongTheIdentifierSystemsAndRemoved() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Identified Co");
        Page form = browser.get("/BusinessEntityAddIdentifier.adm");
        assertTrue(form.contains("action=\"IdentifierFormSubmit.adm\""));
        // The identifier form offers identifier systems such as D-U-N-S but not the NAICS
        // taxonomy, which the category form offers instead.
        assertTrue(form.contains("<option value=\"dnb-com:D-U-N-S\">"));
        assertFalse(form.contains("ntis-gov:naics:1997"));
        Page page = browser.post("/IdentifierFormSubmit.adm", form("tmodelname", "dnb-com:D-U-N-S", "name", "D-U-N-S", "value", "111222333"));
        assertTrue(page.contains("<td>dnb-com:D-U-N-S</td><td>D-U-N-S</td><td>111222333</td>"));
        assertFalse(browser.get("/BusinessEntityRemoveIdentifier.adm?index=0").contains("111222333"));
    }

    @Test
    public void categoriesAreChosenInTheFormOrPickedInTheTaxonomyBrowserAndRemoved() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Categorised Co");
        Page form = browser.get("/BusinessEntityAddCategory.adm");
        assertTrue(form.contains("action=\"CategoryFormSubmit.adm\""));
        assertTrue(form.contains("<option value=\"ntis-gov:naics:1997\">"));
        assertTrue(form.contains("href=\"Taxonomy?app=adminView\""));
        // A pick from the taxonomy browser arrives as a GET carrying the same parameters the form
        // posts, and it adds the category just the same.
        Page picked = browser.get("/CategoryFormSubmit.adm?tmodelname=ntis-gov:naics:1997&name=Software+Publishers&value=51121");
        assertTrue(picked.contains("<td>ntis-gov:naics:1997</td><td>Software Publishers</td><td>51121</td>"));
        assertFalse(browser.get("/BusinessEntityRemoveCategory.adm?index=0").contains("51121"));
        // A tModel name the registry does not know gives status 500 with the message of the failed
        // lookup.
        Page unknown = browser.post("/CategoryFormSubmit.adm", form("tmodelname", "no-such:taxonomy", "name", "x", "value", "1"));
        assertEquals(500, unknown.status);
        assertTrue(unknown.toString(), unknown.contains("find TModel for TModel Name [no-such:taxonomy]"));
    }

    @Test
    public void removingABusinessAsksFirstAndThenDeletesIt() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Doomed Co");
        String key = publishBusiness(browser);
        // The remove link only asks for confirmation; the empty-bodied POST to the confirm action
        // deletes the business.
        Page confirm = browser.get("/AdministerRemoveSelectedBusinessEntity.adm?businessKey=" + key);
        assertTrue(confirm.contains("action=\"BusinessEntityRemoveConfirm.adm\""));
        assertTrue(confirm.contains("href=\"BackToAdminister.adm\""));
        assertTrue(browser.post("/BusinessEntityRemoveConfirm.adm", "").contains("<h1>Removed</h1>"));
        assertFalse(browser.get("/BackToAdminister.adm").contains(key));
        // After the removal, the registry finds no business under that name.
        assertEquals(0, findBusinessKeys(byName("Doomed Co")).size());
    }

    @Test
    public void anIndexThatIsNotANumberOrPastTheEndGetsTheErrorPage() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Bad Index Co");
        browser.get("/BusinessEntityAddContact.adm");
        browser.post("/ContactFormSubmit.adm", contact("Ann", "ann@example.com"));
        // A non-numeric index and an index past the single contact at 0 each get the 500 error
        // page, with a different message.
        Page notANumber = browser.get("/BusinessEntityEditContact.adm?index=x");
        assertEquals(500, notANumber.status);
        assertTrue(notANumber.contains("Submitted index not valid : x"));
        Page pastTheEnd = browser.get("/BusinessEntityEditContact.adm?index=9");
        assertEquals(500, pastTheEnd.status);
        assertTrue(pastTheEnd.contains("Submitted index too large : 9"));
    }

    @Test
    public void aBusinessPublishedWithAllItsPartsIsFoundByNameIdentifierAndCategory() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Complete Parts Co");
        browser.get("/BusinessEntityAddContact.adm");
        // Each contact needs its own add-form GET before its submit; Ann has two emails and Bob
        // has one.
        browser.post("/ContactFormSubmit.adm", contact("Ann", "ann@parts.example", "sales@parts.example"));
        browser.get("/BusinessEntityAddContact.adm");
        browser.post("/ContactFormSubmit.adm", contact("Bob", "bob@parts.example"));
        browser.get("/BusinessEntityAddDiscoveryURL.adm");
        browser.post("/DiscoveryURLFormSubmit.adm", form("url", "http://parts.example/disco", "usetype", "businessEntity"));
        browser.get("/BusinessEntityAddIdentifier.adm");
        browser.post("/IdentifierFormSubmit.adm", form("tmodelname", "dnb-com:D-U-N-S", "name", "D-U-N-S", "value", "987650001"));
        browser.get("/BusinessEntityAddCategory.adm");
        browser.post("/CategoryFormSubmit.adm", form("tmodelname", "ntis-gov:naics:1997", "name", "Hardware", "value", "444130"));
        String key = publishBusiness(browser);

        // A browser that never logged in uses the public Search pages, so the published data is
        // checked as a visitor sees it.
        Browser search = new Browser();
        String detail = "Search?actionType=get_businessDetail&businessKey=" + key;
        // The same detail link must come back from a name search, a DUNS search on the identifier
        // value and a NAICS search on the category value.
        assertTrue(search.get("/Search?actionType=find_business&searchType=name&pattern=" + enc("Complete Parts Co")).contains(detail));
        assertTrue(search.get("/Search?actionType=find_business&searchType=DUNS&pattern=987650001").contains(detail));
        assertTrue(search.get("/Search?actionType=find_business&searchType=NAICS&pattern=444130").contains(detail));
        Page page = search.get("/" + detail);
        // "(sales)" is the usetype contact() sets, and "1 Main St" is its fixed first address
        // line.
        String[] parts = {"<h3>Ann (sales)</h3>", "ann@parts.example", "sales@parts.example", "<h3>Bob (sales)</h3>", "bob@parts.example",
            "1 Main St", "http://parts.example/disco", "<td>dnb-com:D-U-N-S</td><td>D-U-N-S</td><td>987650001</td>",
            "<td>ntis-gov:naics:1997</td><td>Hardware</td><td>444130</td>"};
        for (int i = 0; i < parts.length; i++) {
            // On failure, the message shows the missing part followed by the whole page.
            assertTrue(parts[i] + page, page.contains(parts[i]));
        }
    }
}
