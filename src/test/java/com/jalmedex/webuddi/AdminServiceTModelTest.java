/*
 * Drives the pages for services, their categories and binding templates, tModel instance infos and
 * tModels through browser sessions logged in as the publisher. The helpers chain, because each
 * page acts on the object that is current in the session: newService starts from newBusiness, and
 * newBinding must be called while a service is current. A "Continue" action opens the new child's
 * page, while "Submit" saves the child and returns to its parent's page. Results are checked on
 * the returned HTML, through the inquiry proxy, or through the public Search pages. The last test
 * captures the servlet's FINE logging to see each request dumped.
 */
package com.jalmedex.webuddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.Get_tModelDetail;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.webuddi.servlet.admin.ConvenienceSingletons;

import org.junit.Test;

/**
 * The publishing pages, part 2: services, their categories and binding templates, tModel instance
 * infos, tModels, going back to the page last worked on, and the debug dump of each request.
 */
public class AdminServiceTModelTest extends AdminTestCase {

    /** Adds a tModel through its pages and publishes it: its key. */
    private static String publishTModel(Browser aBrowser, String aName) throws Exception {
        // Opens the tModel form, submits name, description and overview document, publishes,
        // asserts the confirmation and scrapes the key from the key row.
        aBrowser.get("/AdministerAddTModel.adm");
        aBrowser.post("/TModelFormSubmit.adm", form("modelName", aName, "modelDesc", "Spec of " + aName,
                "overviewDoc", "http://specs.example/" + aName, "overviewDesc", "WSDL"));
        Page page = aBrowser.get("/TModelPublish.adm");
        assertTrue(page.toString(), page.contains("The tModel has been published."));
        return find(page, "tModel key</td><td>([^<]+)<");
    }

    /** A new business with a new service, continued to the service's page. */
    private static Page newService(Browser aBrowser, String aBusiness, String aService) throws Exception {
        newBusiness(aBrowser, aBusiness);
        aBrowser.get("/BusinessEntityAddBusinessService.adm");
        // Continue rather than Submit leaves the browser on the new service's page, where
        // service-level actions such as adding a binding apply.
        return aBrowser.post("/BusinessServiceFormContinue.adm", form("serviceName", aService, "serviceDescription", "About " + aService));
    }

    /** A new binding template of the service, continued to the binding's page. */
    private static Page newBinding(Browser aBrowser, String anAccessPoint, String aType) throws Exception {
        aBrowser.get("/BusinessServiceAddBindingTemplate.adm");
        // Must run while a service is current; Continue leaves the new binding as the current
        // object.
        return aBrowser.post("/BindingTemplateFormContinue.adm", form("accessURL", anAccessPoint, "accessURLtype", aType, "bindingDesc", "Endpoint"));
    }

    /**
     * Builds the instance-info form body; only the key and the parameters vary, which lets the
     * tests tell the entries apart.
     */
    private static String tModelInstanceInfo(String aTModelKey, String aParams) throws Exception {
        return form("sModelKey", aTModelKey, "specDesc", "Spec", "sInstParams", aParams, "sInstDesc", "Instance",
                "sOverURL", "http://specs.example/instance", "sOverDesc", "Doc");
    }

    @Test
    public void servicesAreAddedOrContinuedThenEditedAndRemoved() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Serviced Co");
        Page form = browser.get("/BusinessEntityAddBusinessService.adm");
        assertTrue(form.contains("action=\"BusinessServiceFormSubmit.adm\""));
        assertTrue(form.contains("formaction=\"BusinessServiceFormContinue.adm\""));
        assertEquals("", field(form, "serviceDescription"));
        // Submit adds the service and returns to the business page, where it is listed.
        Page business = browser.post("/BusinessServiceFormSubmit.adm", form("serviceName", "Quotes", "serviceDescription", "Gives quotes"));
        assertTrue(business.contains("<h1>Business Serviced Co</h1>"));
        assertTrue(business.contains("<td>Quotes</td>"));

        browser.get("/BusinessEntityAddBusinessService.adm");
        // Continue adds the service and opens its page, prefilled with what was sent.
        Page service = browser.post("/BusinessServiceFormContinue.adm", form("serviceName", "Orders", "serviceDescription", "Takes orders"));
        assertTrue(service.contains("<h1>Service Orders</h1>"));
        assertEquals("Takes orders", field(service, "serviceDescription"));
        // Submitting from the service page saves it and returns to the business, where Orders sits
        // at index 1 after Quotes at 0.
        assertTrue(browser.post("/BusinessServiceFormSubmit.adm", form("serviceName", "Orders", "serviceDescription", "Takes orders"))
                .contains("href=\"BusinessEntityEditBusinessService.adm?index=1\""));
        assertEquals("Orders", field(browser.get("/BusinessEntityEditBusinessService.adm?index=1"), "serviceName"));
        assertTrue(browser.get("/BusinessEntityDisplay.adm").contains("<h1>Business Serviced Co</h1>"));
        // Removing index 0 drops Quotes, so the published business holds only Orders.
        Page removed = browser.get("/BusinessEntityRemoveBusinessService.adm?index=0");
        assertFalse(removed.contains("<td>Quotes</td>"));

        BusinessService[] saved = businessDetail(publishBusiness(browser)).getBusinessEntity()[0].getBusinessServices().getBusinessService();
        assertEquals(1, saved.length);
        assertEquals("Orders", saved[0].getName()[0].getContent());
        // The business stays in the session after publishing, so its services can still be removed
        // and added.
        browser.get("/BusinessEntityRemoveBusinessService.adm?index=0");
        browser.get("/BusinessEntityAddBusinessService.adm");
        assertTrue(browser.post("/BusinessServiceFormSubmit.adm", form("serviceName", "Again", "serviceDescription", "")).contains("<td>Again</td>"));
    }

    @Test
    public void serviceCategoriesAreAddedAndRemoved() throws Exception {
        Browser browser = login();
        newService(browser, "Service Category Co", "Classified");
        assertTrue(browser.get("/BusinessServiceAddCategory.adm").contains("action=\"CategoryFormSubmit.adm\""));
        // A category submitted while a service is current lands on that service's page, not the
        // business's.
        Page service = browser.post("/CategoryFormSubmit.adm", form("tmodelname", "unspsc-org:unspsc:3-1", "name", "Software", "value", "43230000"));
        assertTrue(service.contains("<h1>Service Classified</h1>"));
        assertTrue(service.contains("<td>unspsc-org:unspsc:3-1</td><td>Software</td><td>43230000</td>"));
        assertFalse(browser.get("/BusinessServiceRemoveCategory.adm?index=0").contains("43230000"));
    }

    @Test
    public void bindingTemplatesAreAddedOrContinuedThenEditedAndRemoved() throws Exception {
        Browser browser = login();
        newService(browser, "Bound Co", "Bound");
        Page form = browser.get("/BusinessServiceAddBindingTemplate.adm");
        assertTrue(form.contains("action=\"BindingTemplateFormSubmit.adm\""));
        assertTrue(form.contains("formaction=\"BindingTemplateFormContinue.adm\""));
        // Every access point type must be offered as an option.
        String[] types = {"mailto", "http", "https", "ftp", "fax", "phone", "other"};
        for (int i = 0; i < types.length; i++) {
            assertTrue(types[i], form.contains("<option value=\"" + types[i] + "\""));
        }
        Page service = browser.post("/BindingTemplateFormSubmit.adm", form("accessURL", "mailto:orders@bound.example", "accessURLtype", "mailto", "bindingDesc", "Mail"));
        assertTrue(service.contains("<h1>Service Bound</h1>"));
        assertTrue(service.contains("<td>mailto:orders@bound.example</td><td>mailto</td>"));

        // Continue opens the binding's page with its chosen type preselected.
        Page binding = newBinding(browser, "https://bound.example/api", "https");
        assertTrue(binding.contains("<h1>Binding template https://bound.example/api</h1>"));
        assertTrue(binding.contains("<option value=\"https\" selected>"));
        // Saved after the mailto binding, this one sits at index 1; removing index 0 below drops
        // the mailto binding and keeps it.
        browser.post("/BindingTemplateFormSubmit.adm", form("accessURL", "https://bound.example/api", "accessURLtype", "https", "bindingDesc", "API"));
        assertEquals("https://bound.example/api", field(browser.get("/BusinessServiceEditBindingTemplate.adm?index=1"), "accessURL"));
        assertTrue(browser.get("/BindingTemplateDisplay.adm").contains("<h1>Binding template https://bound.example/api</h1>"));
        assertTrue(browser.get("/BusinessServiceDisplay.adm").contains("<h1>Service Bound</h1>"));
        Page removed = browser.get("/BusinessServiceRemoveBindingTemplate.adm?index=0");
        assertFalse(removed.contains("mailto:orders@bound.example"));
        assertTrue(removed.contains("<td>https://bound.example/api</td>"));
    }

    @Test
    public void tModelInstanceInfosAreFoundByTModelNameThenAddedEditedAndRemoved() throws Exception {
        Browser browser = login();
        String tModelKey = publishTModel(browser, "instance-admin:spec");
        newService(browser, "Instance Co", "Instanced");
        newBinding(browser, "http://instance.example/soap", "http");
        Page search = browser.get("/BindingTemplateDisplayTMSearchForm.adm");
        assertTrue(search.contains("action=\"BindingTemplateFindTModelForAddTMIInfo.adm\""));
        assertEquals("", field(search, "txtFind"));
        // The search text is only the first part of the tModel's name, and the result links to the
        // add form carrying the tModel's key.
        Page results = browser.post("/BindingTemplateFindTModelForAddTMIInfo.adm", form("txtFind", "instance-admin"));
        assertTrue(results.contains("href=\"BindingTemplateAddTMIInfo.adm?sModelKey=" + tModelKey + "\""));

        Page form = browser.get("/BindingTemplateAddTMIInfo.adm?sModelKey=" + tModelKey);
        assertTrue(form.contains("instance-admin:spec"));
        assertEquals(tModelKey, field(form, "sModelKey"));
        // The add form carries no index, so its submit appends; resubmitting with index=0 replaces
        // the entry, as the edit below shows.
        assertNull(field(form, "index"));
        Page binding = browser.post("/TMInstanceInfoFormSubmit.adm", tModelInstanceInfo(tModelKey, "mode=first"));
        assertTrue(binding.contains("<h1>Binding template http://instance.example/soap</h1>"));
        assertTrue(binding.contains("<td>mode=first</td>"));

        Page edit = browser.get("/BindingTemplateEditTMIInfo.adm?index=0");
        assertEquals("0", field(edit, "index"));
        assertEquals("mode=first", field(edit, "sInstParams"));
        Page replaced = browser.post("/TMInstanceInfoFormSubmit.adm", tModelInstanceInfo(tModelKey, "mode=second") + "&index=0");
        assertTrue(replaced.contains("<td>mode=second</td>"));
        assertFalse(replaced.contains("mode=first"));
        assertFalse(browser.get("/BindingTemplateRemoveTMIInfo.adm?index=0").contains("mode=second"));
    }

    @Test
    public void tModelsAreAddedEditedCategorisedPublishedAndRemoved() throws Exception {
        Browser browser = login();
        Page form = browser.get("/AdministerAddTModel.adm");
        assertTrue(form.contains("action=\"TModelFormSubmit.adm\""));
        assertEquals("", field(form, "overviewDesc"));
        assertTrue(browser.get("/TModelFormCancel.adm").contains("<h1>Administer</h1>"));

        browser.get("/AdministerAddTModel.adm");
        Page page = browser.post("/TModelFormSubmit.adm", form("modelName", "lifecycle-admin:spec", "modelDesc", "Spec",
                "overviewDoc", "http://lifecycle.example/spec", "overviewDesc", "WSDL"));
        assertTrue(page.contains("<h1>tModel lifecycle-admin:spec</h1>"));
        assertTrue(page.contains("href=\"TModelPublish.adm\""));
        assertEquals("http://lifecycle.example/spec", field(browser.get("/TModelDisplayForm.adm"), "overviewDoc"));
        browser.get("/TModelAddCategory.adm");
        // The category and the identifier are added through the same form actions that the
        // business uses, and each lands on the current tModel.
        browser.post("/CategoryFormSubmit.adm", form("tmodelname", "uddi-org:types", "name", "types", "value", "wsdlSpec"));
        browser.get("/TModelAddIdentifier.adm");
        page = browser.post("/IdentifierFormSubmit.adm", form("tmodelname", "thomasregister-com:supplierID", "name", "supplier", "value", "4711"));
        assertTrue(page.contains("<td>uddi-org:types</td><td>types</td><td>wsdlSpec</td>"));
        assertTrue(page.contains("<td>thomasregister-com:supplierID</td><td>supplier</td><td>4711</td>"));
        assertFalse(browser.get("/TModelRemoveIdentifier.adm?index=0").contains("4711"));

        Page published = browser.get("/TModelPublish.adm");
        assertTrue(published.contains("The tModel has been published."));
        String key = find(published, "tModel key</td><td>([^<]+)<");
        Get_tModelDetail get = new Get_tModelDetail();
        get.setTModelKey(new String[] {key});
        // Read back through the inquiry proxy, the category is kept and the identifier bag is
        // empty, because the only identifier was removed before publishing.
        TModel saved = ConvenienceSingletons.getInquireProxy().get_tModelDetail(get).getTModel()[0];
        assertEquals("lifecycle-admin:spec", saved.getName().getContent());
        assertEquals("wsdlSpec", saved.getCategoryBag().getKeyedReference()[0].getKeyValue());
        assertEquals(0, saved.getIdentifierBag().getKeyedReference().length);

        // Once published, the tModel's display page drops the publish link; cancelling its form
        // returns to the tModel's page.
        assertFalse(browser.get("/AdministerDisplaySelectedTModel.adm?tModelKey=" + key).contains("TModelPublish.adm"));
        assertTrue(browser.get("/TModelFormCancel.adm").contains("<h1>tModel lifecycle-admin:spec</h1>"));
        assertTrue(browser.get("/TModelDisplay.adm").contains("<h1>tModel lifecycle-admin:spec</h1>"));
        assertTrue(browser.get("/AdministerRemoveSelectedTModel.adm?tModelKey=" + key).contains("action=\"TModelRemoveConfirm.adm\""));
        assertTrue(browser.post("/TModelRemoveConfirm.adm", "").contains("<h1>Removed</h1>"));
        assertFalse(browser.get("/BackToAdminister.adm").contains(key));
    }

    @Test
    public void backToDisplayReturnsToThePageOfTheObjectLastWorkedOn() throws Exception {
        Browser browser = login();
        newBusiness(browser, "Back Again Co");
        browser.get("/BusinessEntityAddContact.adm");
        // BackToDisplay returns from an open form to the page of the object worked on: first the
        // business, then the service, then the binding.
        assertTrue(browser.get("/BackToDisplay.adm").contains("<h1>Business Back Again Co</h1>"));
        browser.get("/BusinessEntityAddBusinessService.adm");
        browser.post("/BusinessServiceFormContinue.adm", form("serviceName", "Returning", "serviceDescription", ""));
        browser.get("/BusinessServiceAddCategory.adm");
        assertTrue(browser.get("/BackToDisplay.adm").contains("<h1>Service Returning</h1>"));
        newBinding(browser, "http://back.example/soap", "http");
        // Only the page BackToDisplay returns to is checked, so this key need not be one the test
        // published.
        browser.get("/BindingTemplateAddTMIInfo.adm?sModelKey=uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4");
        assertTrue(browser.get("/BackToDisplay.adm").contains("<h1>Binding template http://back.example/soap</h1>"));
    }

    @Test
    public void aBusinessWhoseBindingReferencesAPublishedTModelIsFoundWithItsAccessPoint() throws Exception {
        Browser browser = login();
        String tModelKey = publishTModel(browser, "ordering-admin:interface");
        newService(browser, "Binding Found Co", "Ordering Found");
        newBinding(browser, "http://found.example/order", "http");
        // Looks the tModel up as a user would before adding its instance info to the binding.
        browser.get("/BindingTemplateDisplayTMSearchForm.adm");
        browser.post("/BindingTemplateFindTModelForAddTMIInfo.adm", form("txtFind", "ordering-admin"));
        browser.get("/BindingTemplateAddTMIInfo.adm?sModelKey=" + tModelKey);
        browser.post("/TMInstanceInfoFormSubmit.adm", tModelInstanceInfo(tModelKey, "version=2"));
        // The submits go from innermost to outermost, binding then service, each returning to its
        // parent, before the business is published.
        browser.post("/BindingTemplateFormSubmit.adm", form("accessURL", "http://found.example/order", "accessURLtype", "http", "bindingDesc", "SOAP"));
        browser.post("/BusinessServiceFormSubmit.adm", form("serviceName", "Ordering Found", "serviceDescription", "Orders"));
        publishBusiness(browser);

        Browser search = new Browser();
        // Walks the public Search pages as a visitor does: from the name search to the business,
        // then its service, then its binding.
        Page business = search.get(link(search.get("/Search?actionType=find_business&searchType=name&pattern=" + enc("Binding Found Co")), "get_businessDetail"));
        Page binding = search.get(link(search.get(link(business, "get_serviceDetail")), "get_bindingDetail"));
        assertTrue(binding.toString(), binding.contains("Access point (http): http://found.example/order"));
        // The binding page links to the referenced tModel by its key, and that page names the
        // tModel.
        assertTrue(search.get(link(binding, "get_tModelDetail&tModelKey=" + tModelKey)).contains("tModel: ordering-admin:interface"));
    }

    @Test
    public void withDebugLoggingOnEachRequestIsDumped() throws Exception {
        Browser browser = login();
        // LogCapture raises UDDIAdminServlet to FINE while this one request is served, so its
        // debug dump is kept.
        LogCapture log = new LogCapture("UDDIAdminServlet");
        try {
            browser.get("/AdministerAddTModel.adm?dumped=yes");
        } finally {
            log.close();
        }
        // Picks the dump whose message starts with the debug header and names this request's
        // servlet path; its parameters appear as "name | value".
        String dump = log.find("Debugging Http servlet request", "servletPath=/AdministerAddTModel.adm");
        assertTrue(dump != null);
        assertTrue(dump.indexOf("dumped | yes") != -1);
    }
}
