/*
 * Holds predefined name and value pairs that admin code applies to an XSLTHelper as stylesheet
 * parameters. Each constant keeps a fixed parameter name and value, and addTo passes both to
 * XSLTHelper.setParameter, so applying a constant sets that one stylesheet parameter. Several
 * constants share a name, such as the two tModelForm entries. Applying one after another on the
 * same helper leaves the later value in place, because setParameter replaces the value held under
 * a name.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.webuddi.servlet.util.XSLTHelper;

public class XSLParameter 
{
    /**
     * Set only by the private constructor, so the parameters that exist are exactly the constants
     * declared below.
     */
    private String name;
    private String value;

    /**
     * Create a variable instance.
     *
     * @param aName the name of the variable.
     * @param aValue the value of the variable.
     */
    private XSLParameter(String aName, String aValue)
    {
        name = aName;
        value = aValue;
    }

    /**
     * Set this parameter on an XSLTHelper.
     *
     * @param aXSLTHelper the XSLTHelper to set the variable on
     */
    public void addTo(XSLTHelper aXSLTHelper)
    {
        // Delegates to the helper, which logs the pair at debug level and sets it on its JAXP
        // Transformer; a later call with the same name overwrites this value.
        aXSLTHelper.setParameter(name, value);
    }

    /*
    ---- The Parameters ----------------------------------------------------------------------------------------
    */
    public static final XSLParameter NAVIGATION_ADMINVIEW = new XSLParameter("navigation","adminView");
    public static final XSLParameter REGISTERED_VIEWREGDETAILS = new XSLParameter("registered","viewRegDetails");
    public static final XSLParameter TMODELFORM_VIEWNEWFORM = new XSLParameter("tModelForm","viewNewForm");
    public static final XSLParameter TMODELFORM_VIEWEDITFORM = new XSLParameter("tModelForm","viewEditForm");
    public static final XSLParameter TMODELDISPLAY_VIEWTMODELDETAILS = new XSLParameter("tModelDisplay","viewTModelDetails");
    /**
     * Transformer parameter names are case-sensitive, so BusinessForm, with a capital first
     * letter, is a different name from one written businessForm.
     */
    public static final XSLParameter BUSINESSFORM_VIEWNEWFORM = new XSLParameter("BusinessForm","viewNewForm");
    public static final XSLParameter BUSINESSFORM_VIEWEDITFORM = new XSLParameter("BusinessForm","viewEditForm");
    public static final XSLParameter BUSINESSDISPLAY_VIEWBUSINESSDETAILS = new XSLParameter("BusinessDisplay","viewBusinessDetails");
    public static final XSLParameter BUSINESSERVICE_ADDSERVICEFORM = new XSLParameter("BusinessService","addServiceForm");
    public static final XSLParameter BUSINESSERVICE_EDITSERVICEFORM = new XSLParameter("BusinessService","editServiceForm");
    public static final XSLParameter BINDINGTEMPLATE_ADDBINDINGFORM = new XSLParameter("BindingTemplate","addBindingForm");
    public static final XSLParameter BINDINGTEMPLATE_EDITBINDINGFORM = new XSLParameter("BindingTemplate","editBindingForm");
    public static final XSLParameter CATEGORYFORM_VIEWCATEGORYFORM = new XSLParameter("CategoryForm","viewCategoryForm");
    public static final XSLParameter IDENTIFIERFORM_VIEWIDENTIFIERFORM = new XSLParameter("IdentifierForm","viewIdentifierForm");
    public static final XSLParameter DISCOVERYURLFORM_VIEWDISCOVERYURLFORM = new XSLParameter("DiscoveryURLForm","viewDiscoveryURLForm");
    public static final XSLParameter CONTACTFORM_VIEWCONTACTFORM = new XSLParameter("ContactForm","viewContactForm");
    public static final XSLParameter TMIINFOFORM_VIEWSEARCHFORM = new XSLParameter("TMIInfoForm","viewSearchForm");
    public static final XSLParameter TMIINFOFORM_VIEWSEARCHRESULTS = new XSLParameter("TMIInfoForm","viewSearchResults");
    public static final XSLParameter TMIINFOFORM_VIEWTMIINFOFORM = new XSLParameter("TMIInfoForm","viewTMIInfoForm");
    /**
     * The value is the string true or false rather than a boolean, and callers pick one of the two
     * constants by condition.
     */
    public static final XSLParameter CANPUBLISH_TRUE = new XSLParameter("canPublish","true");
    public static final XSLParameter CANPUBLISH_FALSE = new XSLParameter("canPublish","false");
    public static final XSLParameter STATUS_PUBLISHED = new XSLParameter("status","published");
    public static final XSLParameter STATUS_REMOVED = new XSLParameter("status","removed");
    public static final XSLParameter CONFIRM_REMOVE = new XSLParameter("confirm","remove");
    /**
     * Unlike the others, this is a plain String rather than an XSLParameter, so it cannot be
     * applied through addTo.
     */
    public static final String EDIT_INDEX = "EditIndex";

}
