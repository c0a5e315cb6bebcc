/*
 * Seeds the registry once per class, then drives the search servlets over HTTP and checks the
 * pages they render. The @BeforeClass method logs in through the publish proxy and saves one
 * tModel for each number from 01 to 23. It then saves a business whose single service has a
 * binding that points at that tModel, so each search has a count known in advance. The tests post
 * to or get /Search, /CategorySearch, /Discover and /HTML through a Browser. Tests that follow
 * links or build up state reuse one Browser, so its session cookie carries that state, such as the
 * category bag, from one request to the next.
 */
package com.jalmedex.webuddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalmedex.capestudio.uddi.server.AccessPoint;
import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.BindingTemplates;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.BusinessServices;
import com.jalmedex.capestudio.uddi.server.CategoryBag;
import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Contacts;
import com.jalmedex.capestudio.uddi.server.DiscoveryURL;
import com.jalmedex.capestudio.uddi.server.DiscoveryURLs;
import com.jalmedex.capestudio.uddi.server.Email;
import com.jalmedex.capestudio.uddi.server.Get_authToken;
import com.jalmedex.capestudio.uddi.server.IdentifierBag;
import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.Name;
import com.jalmedex.capestudio.uddi.server.Publish_PortType;
import com.jalmedex.capestudio.uddi.server.Save_business;
import com.jalmedex.capestudio.uddi.server.Save_tModel;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelInstanceDetails;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;
import com.jalmedex.capestudio.uddi.server.URLType;
import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.admin.ConvenienceSingletons;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The search pages, over 23 businesses (each with a service and a binding) and 23 tModels
 * published through the application's publish proxy: three pages of each.
 */
public class SearchTest extends WebAppTestCase {
    /**
     * tModel keys of the registry's built-in taxonomies, used as the tModelKey of the keyed
     * references that categorise the seeded entries.
     */
    private static final String NAICS = UDDITModels.NAICS.getTModelKey();
    private static final String UNSPSC = UDDITModels.UNSPSC.getTModelKey();
    private static final String TYPES = UDDITModels.UDDI_TYPES.getTModelKey();
    private static final String ISO = UDDITModels.ISO3166.getTModelKey();

    /**
     * Set during publish, on the first pass of the loop only.
     */
    private static String firstTModelKey;

    @BeforeClass
    public static void publish() throws Exception {
        // A single auth token is obtained here and reused for all 46 saves in the loop.
        Publish_PortType publish = ConvenienceSingletons.getPublishProxy();
        Get_authToken login = new Get_authToken();
        login.setUserID("publisher");
        login.setCred("publisher");
        AuthToken token = publish.get_authToken(login);
        for (int i = 1; i <= 23; i++) {
            // Zero-pads to two digits, so 7 becomes "07". This keeps the counts below exact:
            // "Search Svc 1" is then a prefix of 10 to 19 only, and "search-co:spec:2" of 20 to 23
            // only.
            String n = (i < 10 ? "0" : "") + i;
            TModel tModel = new TModel();
            tModel.setName(name("search-co:spec:" + n));
            // Every tModel gets the same two categories, so searching on wsdlSpec or 43231500
            // returns all 23 tModels.
            tModel.setCategoryBag(bag(new KeyedReference[] {reference(TYPES, "wsdlSpec"), reference(UNSPSC, "43231500")}));
            Save_tModel saveTModel = new Save_tModel();
            saveTModel.setAuthInfo(token.getAuthInfo());
            saveTModel.setTModel(new TModel[] {tModel});
            // The key is assigned by the registry and read from the save reply. The tModel must be
            // saved before the business, because the binding below references this key.
            String tModelKey = publish.save_tModel(saveTModel).getTModel()[0].getTModelKey();
            if (i == 1) {
                firstTModelKey = tModelKey;
            }

            TModelInstanceInfo instance = new TModelInstanceInfo();
            instance.setTModelKey(tModelKey);
            TModelInstanceDetails instances = new TModelInstanceDetails();
            instances.setTModelInstanceInfo(new TModelInstanceInfo[] {instance});
            AccessPoint accessPoint = new AccessPoint();
            // A distinct access point for each business, checked later on the binding detail page.
            accessPoint.setContent("http://search-co-" + n + ".example/order");
            accessPoint.setURLType(URLType.fromString("http"));
            BindingTemplate binding = new BindingTemplate();
            binding.setAccessPoint(accessPoint);
            binding.setTModelInstanceDetails(instances);
            BindingTemplates bindings = new BindingTemplates();
            bindings.setBindingTemplate(new BindingTemplate[] {binding});
            BusinessService service = new BusinessService();
            service.setName(new Name[] {name("Search Svc " + n)});
            // Every service is tagged FR. The category search test relies on this when it expects
            // 23 services once only FR is left in the bag.
            service.setCategoryBag(bag(new KeyedReference[] {reference(UNSPSC, "43231500"), reference(ISO, "FR")}));
            service.setBindingTemplates(bindings);
            BusinessServices services = new BusinessServices();
            services.setBusinessService(new BusinessService[] {service});

            BusinessEntity business = new BusinessEntity();
            business.setName(new Name[] {name("Search Co " + n)});
            business.setBusinessServices(services);
            // The NAICS value is "5112" plus the number, so n = 07 gives 511207 and each business
            // has its own value. The other three references are shared by all 23 businesses.
            business.setCategoryBag(bag(new KeyedReference[] {reference(NAICS, "5112" + n), reference(UNSPSC, "43231500"),
                reference(TYPES, "specification"), reference(ISO, "FR")}));
            IdentifierBag identifiers = new IdentifierBag();
            // Gives each business its own identifiers, for example DUNS 880007 and Thomas Register
            // TR07 for n = 07.
            identifiers.setKeyedReference(new KeyedReference[] {reference(UDDITModels.DUNS.getTModelKey(), "8800" + n),
                reference(UDDITModels.THOMAS_REGISTER.getTModelKey(), "TR" + n)});
            business.setIdentifierBag(identifiers);
            DiscoveryURL url = new DiscoveryURL();
            url.setContent("http://search-co-" + n + ".example/disco");
            DiscoveryURLs urls = new DiscoveryURLs();
            urls.setDiscoveryURL(new DiscoveryURL[] {url});
            business.setDiscoveryURLs(urls);
            Email email = new Email();
            email.setContent("sales@search-co-" + n + ".example");
            // The detail page renders this use type after the email link as " (work)".
            email.setUseType("work");
            Contact contact = new Contact();
            contact.setPersonName("Contact " + n);
            contact.setEmail(new Email[] {email});
            Contacts contacts = new Contacts();
            contacts.setContact(new Contact[] {contact});
            business.setContacts(contacts);
            Save_business saveBusiness = new Save_business();
            saveBusiness.setAuthInfo(token.getAuthInfo());
            saveBusiness.setBusinessEntity(new BusinessEntity[] {business});
            // Each business is saved in its own call, together with its nested service and
            // binding.
            publish.save_business(saveBusiness);
        }
    }

    private static Name name(String aName) {
        Name result = new Name();
        result.setContent(aName);
        return result;
    }

    private static KeyedReference reference(String aTModelKey, String aValue) {
        KeyedReference result = new KeyedReference();
        result.setTModelKey(aTModelKey);
        // Every reference built here carries the same key name, so only the tModel key and the
        // value differ from one reference to another.
        result.setKeyName("%");
        result.setKeyValue(aValue);
        return result;
    }

    private static CategoryBag bag(KeyedReference[] aReferences) {
        CategoryBag result = new CategoryBag();
        result.setKeyedReference(aReferences);
        return result;
    }

    /**
     * Only the pattern is URL-encoded, so "Search Co 07" is sent as "Search+Co+07". The action and
     * the search type are inserted as they are and must be plain tokens.
     */
    private static Page find(Browser aBrowser, String anAction, String aSearchType, String aPattern) throws Exception {
        return aBrowser.post("/Search", "actionType=" + anAction + "&searchType=" + aSearchType + "&pattern=" + enc(aPattern));
    }

    @Test
    public void theFormOffersEachFindOnlyItsSearchTypes() throws Exception {
        Page form = new Browser().get("/Search");
        assertEquals(200, form.status);
        // Takes the part of the form between the find_service option and the find_tModel option.
        // This holds the search types offered for services, provided the page lists the options in
        // that order.
        String services = form.body.substring(form.body.indexOf("value=\"find_service\""), form.body.indexOf("value=\"find_tModel\""));
        assertTrue(services.indexOf("value=\"UNSPSC31\"") != -1);
        assertFalse(services.indexOf("value=\"DUNS\"") != -1);
        assertTrue(form.body.indexOf("name=\"exactNameMatch\"") != -1 && form.body.indexOf("name=\"maxrows\"") != -1);
        // The /Search form must be the same page that the generalSearch HTML app renders.
        assertEquals(form.body, new Browser().get("/HTML?app=generalSearch").body);
    }

    @Test
    public void findsBusinessesByNameIdentifierCategoryAndDiscoveryURL() throws Exception {
        Browser browser = new Browser();
        // Each pair is a search type and a pattern that only business 07 carries, so every search
        // must list exactly that one business.
        String[][] searches = {{"name", "Search Co 07"}, {"DUNS", "880007"}, {"ThomasRegistry", "TR07"}, {"NAICS", "511207"},
            {"discoveryURLs", "http://search-co-07.example/disco"}};
        for (int i = 0; i < searches.length; i++) {
            Page page = find(browser, "find_business", searches[i][0], searches[i][1]);
            assertTrue(searches[i][0] + page, page.contains("1 to 1 of 1") && page.contains("Search Co 07</a>"));
        }
        // These category values are shared by all 23 businesses.
        String[][] categories = {{"UNSPSC31", "43231500"}, {"UDDITYPES", "specification"}, {"ISO3166", "FR"}};
        for (int i = 0; i < categories.length; i++) {
            assertTrue(categories[i][0], find(browser, "find_business", categories[i][0], categories[i][1]).contains(" of 23"));
        }
        // "5112" is a prefix of every business's NAICS value yet matches none of them, so category
        // values must be compared whole.
        assertTrue(find(browser, "find_business", "NAICS", "5112").contains("No match(es) found."));
    }

    @Test
    public void nameQualifiersAndMaxRowsShapeTheList() throws Exception {
        Browser browser = new Browser();
        // Without the case-sensitive flag, the lower-case pattern still matches all 23 names.
        assertTrue(find(browser, "find_business", "name", "search co").contains(" of 23"));
        assertTrue(browser.post("/Search", "actionType=find_business&searchType=name&pattern=search+co&caseSensitiveMatch=on").contains("No match(es) found."));
        // With exact matching, "Search Co" equals no name, since each name ends in a number.
        assertTrue(browser.post("/Search", "actionType=find_business&searchType=name&pattern=Search+Co&exactNameMatch=on").contains("No match(es) found."));
        // Sorting descending and capping at 5 rows keeps 23, 22, 21, 20 and 19. That is why 18 is
        // missing and the count reads "of 5" rather than "of 23".
        Page page = browser.post("/Search", "actionType=find_business&searchType=name&pattern=Search+Co&sortByName=sortByNameDesc&maxrows=5");
        assertTrue(page.toString(), page.contains("1 to 5 of 5"));
        assertTrue(page.body.indexOf("Search Co 23") < page.body.indexOf("Search Co 22"));
        assertFalse(page.contains("Search Co 18"));
    }

    @Test
    public void findsServicesAndTModelsByNameAndCategory() throws Exception {
        Browser browser = new Browser();
        // The prefix "Search Svc 1" matches 10 through 19, which is ten services.
        // "search-co:spec:2" matches 20 through 23, which is four tModels.
        assertTrue(find(browser, "find_service", "name", "Search Svc 1").contains("1 to 10 of 10"));
        assertTrue(find(browser, "find_service", "ISO3166", "FR").contains("Search Svc 01</a>"));
        assertTrue(find(browser, "find_tModel", "name", "search-co:spec:2").contains("1 to 4 of 4"));
        assertTrue(find(browser, "find_tModel", "UDDITYPES", "wsdlSpec").contains("search-co:spec:01</a>"));
    }

    @Test
    public void detailPagesLinkOnFromBusinessToTModel() throws Exception {
        Browser browser = new Browser();
        // Each step follows the first link of its kind on the previous page, so the chain fails if
        // any detail page does not link onward. The discovery URL must appear without the " ("
        // use-type suffix that the email gets.
        Page business = browser.get(link(find(browser, "find_business", "name", "Search Co 03"), "get_businessDetail"));
        assertTrue(business.contains("Contact 03") && business.contains("sales@search-co-03.example</a> (work)")
            && business.contains("http://search-co-03.example/disco") && !business.contains("disco</a> (") && business.contains("dnb-com:D-U-N-S")
            && business.contains("880003") && business.contains("511203"));
        Page service = browser.get(link(business, "get_serviceDetail"));
        assertTrue(service.contains("Service: Search Svc 03"));
        Page binding = browser.get(link(service, "get_bindingDetail"));
        assertTrue(binding.contains("http://search-co-03.example/order"));
        Page tModel = browser.get(link(binding, "get_tModelDetail"));
        assertTrue(tModel.contains("tModel: search-co:spec:03") && tModel.contains("wsdlSpec"));
    }

    @Test
    public void pagesThroughMoreResultsThanThePageSize() throws Exception {
        Browser browser = new Browser();
        // With 10 rows per page, the 23 tModels span three pages, and the first page offers no
        // Previous link.
        Page first = find(browser, "find_tModel", "name", "search-co:spec");
        assertTrue(first.toString(), first.contains("1 to 10 of 23") && !first.contains(">Previous<"));
        // The scroll id is the number of rows skipped: id=10 shows rows 11 to 20, and id=20 shows
        // rows 21 to 23.
        Page second = browser.get(link(first, "actionType=scroll&id=10&type=find_tModel"));
        assertTrue(second.toString(), second.contains("11 to 20 of 23") && second.contains("search-co:spec:11</a>") && !second.contains("search-co:spec:10</a>"));
        Page third = browser.get(link(second, "id=20&type=find_tModel"));
        assertTrue(third.contains("21 to 23 of 23") && third.contains("search-co:spec:23</a>") && !third.contains(">Next<"));
        // The id=10 link on the third page leads back to the second page.
        assertTrue(browser.get(link(third, "id=10&type=find_tModel")).contains("11 to 20 of 23"));
    }

    @Test
    public void showsTheRegistryError() throws Exception {
        // An unknown key still yields status 200. The page carries the registry's error code and
        // echoes the key.
        Page page = new Browser().get("/Search?actionType=get_businessDetail&businessKey=no-such-key");
        assertEquals(200, page.status);
        assertTrue(page.contains("E_invalidKeyPassed") && page.contains("no-such-key"));
    }

    @Test
    public void anActionOrSearchTypeThatThePageHasNoCaseForIsRefused() throws Exception {
        Browser browser = new Browser();
        // "add" is a CategorySearch action and get_businessDetail a Search action. DUNS is not a
        // service search type and ISO3166 is not a tModel search type. Each of these must be
        // answered with status 500 and the message paired with it.
        String[][] requests = {{"/Search?actionType=add", "No valid action parameter specified."},
            {"/CategorySearch?actionType=get_businessDetail&businessKey=x", "No valid action parameter specified."},
            {"/Search?actionType=find_service&searchType=DUNS&pattern=880007", "No valid search type specified."},
            {"/Search?actionType=find_tModel&searchType=ISO3166&pattern=FR", "No valid search type specified."}};
        for (int i = 0; i < requests.length; i++) {
            Page page = browser.get(requests[i][0]);
            assertEquals(requests[i][0], 500, page.status);
            assertTrue(page.toString(), page.contains(requests[i][1]));
        }
    }

    @Test
    public void formsAndResultsRenderedAtTheSameTimeEachKeepTheirOwnParameters() throws Exception {
        // Each path is fetched in a fresh session while the others render, so a parameter leaking
        // between requests would show on the wrong page, for example as a missing scroll link.
        getConcurrently(new String[][] {{"/HTML?app=generalSearch", "<h1>Search</h1>"},
            {"/HTML?app=categorySearch", "<h1>Category search</h1>"},
            {"/Search?actionType=find_tModel&searchType=name&pattern=search-co:spec", "href=\"Search?actionType=scroll&id=10&type=find_tModel\""},
            {"/Search?actionType=find_business&searchType=DUNS&pattern=880007", "1 to 1 of 1"}});
    }

    @Test
    public void categorySearchKeepsABagToFindWith() throws Exception {
        // One Browser is used throughout, because the bag lives in its session.
        Browser browser = new Browser();
        assertTrue(browser.get("/CategorySearch").contains("The category bag is empty."));
        // No seeded entry carries NAICS 511299, so while it stays in the bag the service search
        // below finds nothing.
        browser.get("/CategorySearch?actionType=add&searchType=NAICS&keyName=x&keyValue=511299");
        Page bag = browser.get("/CategorySearch?actionType=add&searchType=ISO3166&keyName=France&keyValue=FR");
        assertTrue(bag.contains("511299") && bag.contains("iso-ch:3166:1999"));
        assertTrue(browser.post("/CategorySearch", "actionType=find_service").contains("No match(es) found."));
        // Index 0 is the entry added first, the NAICS one, which leaves only FR.
        bag = browser.get(link(bag, "actionType=remove&index=0"));
        assertFalse(bag.contains("511299"));
        Page found = browser.post("/CategorySearch", "actionType=find_service");
        // All 23 services carry FR, so the first page shows 10 of 23.
        assertTrue(found.toString(), found.contains("1 to 10 of 23") && found.contains("Search Svc 01</a>"));
        found = browser.post("/CategorySearch", "actionType=find_business");
        // The scroll link of a category search result points back to /CategorySearch.
        Page next = browser.get(link(found, "CategorySearch?actionType=scroll&id=10&type=find_business"));
        assertTrue(next.contains("11 to 20 of"));
        // The categorySearch HTML app, requested in the same session, still shows the bag.
        assertFalse(browser.get("/HTML?app=categorySearch").contains("The category bag is empty."));
    }

    @Test
    public void discoverShowsABusinessOrItsUsage() throws Exception {
        Browser browser = new Browser();
        String detail = link(find(browser, "find_business", "name", "Search Co 05"), "get_businessDetail");
        // The key is taken as everything after "businessKey=", so businessKey must be the link's
        // last parameter.
        String key = detail.substring(detail.indexOf("businessKey=") + "businessKey=".length());
        assertTrue(browser.get("/Discover?businessKey=" + key).contains("Business: Search Co 05"));
        assertTrue(browser.get("/Discover?businessKey=no-such-key").contains("E_invalidKeyPassed"));
        // Without a key, the page shows the GET usage.
        assertTrue(browser.get("/Discover").contains("GET Usage : Discover?businessKey=[businessKey]"));
        assertTrue(browser.post("/Discover", "businessKey=" + key).contains("HTTP POST not supported!"));
    }
}
