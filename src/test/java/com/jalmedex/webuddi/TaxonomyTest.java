/*
 * Walks the taxonomy browser the way a user would, through click and pick. Click follows a link
 * only after checking that the page shows it. Pick rebuilds the request sent by the Pick button
 * for a code, using that form's action and hidden fields. Each test uses its own Browser, so one
 * session carries the picked code into the CategorySearch form.
 */
package com.jalmedex.webuddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The taxonomy browser, driven as a user clicks its links and its Pick buttons. */
public class TaxonomyTest extends WebAppTestCase {
    /**
     * The taxonomy list for the categorySearch app. Every link the tests follow must keep this app
     * parameter.
     */
    private static final String LIST = "Taxonomy?app=categorySearch";
    /**
     * Group 1 is the form's action and group 2 its body. DOTALL lets a form span lines, and the
     * lazy match stops at the first closing tag, so each form is matched on its own.
     */
    private static final Pattern FORM = Pattern.compile("<form action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL);
    /**
     * The lookaheads accept the type, name and value attributes in any order. Groups 1 and 2
     * capture the name and the value.
     */
    private static final Pattern HIDDEN = Pattern.compile(
            "<input (?=[^>]*type=\"hidden\")(?=[^>]*name=\"(\\w+)\")(?=[^>]*value=\"([^\"]*)\")");

    /**
     * JUnit creates a new instance for each test method, so each test gets its own Browser and
     * session.
     */
    private final Browser browser = new Browser();

    /** Follows the link aHref of aPage. */
    private Page click(Page aPage, String aHref) throws IOException {
        // Fails unless the page shows this exact href, so a test only follows links that a user
        // could click.
        assertTrue(aHref + " in\n" + aPage, aPage.contains("href=\"" + aHref + "\""));
        return browser.get("/" + aHref);
    }

    /** The request the Pick button of the code aValue sends: its form's action and hidden fields. */
    private static String pick(Page aPage, String aValue) throws IOException {
        Matcher form = FORM.matcher(aPage.body);
        while (form.find()) {
            String query = "";
            Matcher field = HIDDEN.matcher(form.group(2));
            while (field.find()) {
                // Entities are unescaped and values re-encoded, so for France the query becomes
                // "?actionType=add&searchType=ISO3166&keyName=France&keyValue=FR".
                query += (query.length() == 0 ? "?" : "&") + field.group(1) + "=" + enc(field.group(2).replace("&amp;", "&"));
            }
            // The form is chosen by its last hidden field. A suffix such as keyValue=FR fits the
            // category search form, and value=wsdlSpec fits the admin form.
            if (query.endsWith("Value=" + enc(aValue)) || query.endsWith("&value=" + enc(aValue))) {
                return form.group(1) + query;
            }
        }
        // fail throws, so the return below is never reached.
        fail("no Pick for " + aValue + " in\n" + aPage);
        return null;
    }

    @Test
    public void listsTheTaxonomiesKeepingTheApp() throws Exception {
        Page list = browser.get("/" + LIST);
        assertEquals(200, list.status);
        // ISO3166 and UNSPSC31 are paged, so their links start at page=1, while NAICS and
        // UDDITYPES are not.
        String[] actions = {"ISO3166&page=1", "NAICS", "UNSPSC31&page=1", "UDDITYPES"};
        for (int i = 0; i < actions.length; i++) {
            assertTrue(list.contains("href=\"" + LIST + "&action=" + actions[i] + "\""));
        }
        assertTrue(browser.get("/Taxonomy?app=adminView").contains("href=\"Taxonomy?app=adminView&action=NAICS\""));
    }

    @Test
    public void pagesRenderedAtTheSameTimeEachKeepTheirOwnAppAndPage() throws Exception {
        getConcurrently(new String[][] {{"/" + LIST, "href=\"" + LIST + "&action=NAICS\""},
            {"/Taxonomy?app=adminView", "href=\"Taxonomy?app=adminView&action=NAICS\""},
            {"/" + LIST + "&action=ISO3166&page=3", ">Kuwait<"},
            {"/Taxonomy?app=adminView&action=ISO3166&page=4", ">Qatar<"}});
    }

    @Test
    public void pagesTheCountriesAndShowsOne() throws Exception {
        // Afghanistan is on page 1 and France on page 2.
        String iso = LIST + "&action=ISO3166&page=";
        Page first = click(browser.get("/" + LIST), iso + "1");
        assertTrue(first.contains(">Afghanistan<") && !first.contains(">France<"));
        Page second = click(first, iso + "2");
        assertTrue(second.contains(">France<") && !second.contains(">Afghanistan<"));
        // With a country given, the page shows that country alone, and Germany does not appear.
        Page france = click(second, iso + "2&country=FR");
        assertFalse(france.contains(">Germany<"));
        assertEquals("CategorySearch?actionType=add&searchType=ISO3166&keyName=France&keyValue=FR", pick(france, "FR"));
    }

    @Test
    public void drillsDownNaicsToSixDigitCodes() throws Exception {
        String href = LIST + "&action=NAICS";
        Page page = click(browser.get("/" + LIST), href);
        String[] codes = {"11", "111", "1111", "11111"};
        for (int i = 0; i < codes.length; i++) {
            // Each level adds a parameter, so after four clicks the href ends in
            // "code1=11&code2=111&code3=1111&code4=11111".
            href += "&code" + (i + 1) + "=" + codes[i];
            page = click(page, href);
        }
        assertTrue(page.contains("<td>111110</td><td>Soybean Farming</td>"));
    }

    @Test
    public void pagesTheUnspscSegmentsAndDrillsDownToCommodities() throws Exception {
        String href = LIST + "&action=UNSPSC31&page=1";
        Page page = click(browser.get("/" + LIST), href);
        Page second = click(page, LIST + "&action=UNSPSC31&page=2");
        // The second page of segments starts at 42000000, and segment 10000000 no longer appears.
        assertTrue(second.contains("<td>42000000</td>") && !second.contains("10000000"));
        String[] codes = {"10000000", "10100000", "10101500"};
        for (int i = 0; i < codes.length; i++) {
            href += "&code" + (i + 1) + "=" + codes[i];
            page = click(page, href);
        }
        assertTrue(page.contains("<td>10101502</td><td>Dogs</td>"));
    }

    @Test
    public void showsTheUddiTypes() throws Exception {
        Page types = click(browser.get("/" + LIST), LIST + "&action=UDDITYPES");
        assertTrue(types.contains("<td>wsdlSpec</td>") && types.contains("<td>categorization</td>"));
    }

    @Test
    public void picksACodeForTheCategorySearchOrTheAdminForm() throws Exception {
        Page admin = browser.get("/Taxonomy?app=adminView&action=UDDITYPES");
        // The adminView Pick goes to the admin form with the tModel name, the code name and the
        // value.
        assertEquals("CategoryFormSubmit.adm?tmodelname=uddi-org%3Atypes&name=A+specification+described+in+WSDL&value=wsdlSpec",
                pick(admin, "wsdlSpec"));

        Page sectors = click(browser.get("/" + LIST), LIST + "&action=NAICS");
        // Picking the NAICS sector 31-33 adds it to the session's category bag, so the
        // CategorySearch form fetched next in the same session shows it.
        assertEquals(200, browser.get("/" + pick(sectors, "31-33")).status);
        Page form = browser.get("/CategorySearch");
        assertEquals(200, form.status);
        assertTrue(form.toString(), form.contains("31-33"));
    }
}
