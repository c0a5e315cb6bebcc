package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Description;
import com.jalmedex.capestudio.uddi.server.InstanceDetails;
import com.jalmedex.capestudio.uddi.server.OverviewDoc;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;

/**
 * Delegate class for extracting TModelInstanceInfo details from
 * HTTPInteraction form data.
 *
 */
class TMInstanceInfoForm {

  /**
   * Request parameter names read from the posted form. Renaming one here needs the same change in
   * the page that submits it.
   */
  private static final String KEY_SPEC_MODEL_KEY = "sModelKey" ;
  private static final String KEY_SPEC_DESC      = "specDesc" ;
  private static final String KEY_INST_PARAMS    = "sInstParams" ;
  private static final String KEY_INST_DESC      = "sInstDesc" ;
  private static final String KEY_OVER_URL       = "sOverURL" ;
  private static final String KEY_OVER_DESC      = "sOverDesc" ;

  /**
   * Creates a new TModelInstanceInfo based on HTML form input.
   *
   * @param anInteraction The HTTPInteraction with access to
   * form data
   * @return A new TModelInstanceInfo.
   */
  public TModelInstanceInfo newTMIInfo( HTTPInteraction anInteraction )
  {
    // Builds a new object on every call. Nothing is carried over from an existing
    // TModelInstanceInfo, so any field not on the form ends up unset.
    TModelInstanceInfo result = new TModelInstanceInfo( ) ;

    /* Fill in model key and specification instance
		 * description. */
    result.setTModelKey(
        anInteraction.getRequestParameter( KEY_SPEC_MODEL_KEY ) ) ;
    result.setDescription( getDescriptions( anInteraction, KEY_SPEC_DESC ) ) ;

    /* Fill in the instance details. */
    result.setInstanceDetails( getInstanceDetails( anInteraction ) ) ;

    return result ;
  }

  /**
   * Creates an array of descriptions where the payload is taken
   * from HTML form data.
   *
   * @param anInteraction The HTTPInteraction with access to
   * form data
   * @param aKey The key for looking up the description value
   * @return A new Description array.
   */
  private Description[ ] getDescriptions(
      HTTPInteraction anInteraction, String aKey )
  {
    // Always returns exactly one Description, even when the parameter is absent. Each element
    // therefore holds a single description from the form.
    Description[ ] descs ;

    descs = new Description[ 1 ] ;

    Description desc = new Description( ) ;

    desc.setContent( anInteraction.getRequestParameter( aKey ) ) ;

    descs[ 0 ] = desc ;

    return descs ;
  }

  /**
   * Returns a new InstanceDetails object with its populated
   * information from the HTML form data.
   *
   * @param anInteraction The HTTPInteraction with access to
   * form data
   * @return A newly-populated InstanceDetails object.
   */
  private InstanceDetails getInstanceDetails(
      HTTPInteraction anInteraction )
  {
    // The instance description, parameters and overview doc each come from their own form field.
    InstanceDetails result = new InstanceDetails( ) ;

    /* Add the description to the instance details. */
    result.setDescription(
        getDescriptions( anInteraction, KEY_INST_DESC ) ) ;

    /* Add the instance parms to the instance details. */
    result.setInstanceParms(
        anInteraction.getRequestParameter( KEY_INST_PARAMS ) ) ;

    /* Add the overview doc to the instance details. */
    result.setOverviewDoc( getOverviewDoc( anInteraction ) ) ;

    return result ;
  }

  /**
   * Returns a new OverviewDoc object with its populated
   * information from the HTML form data.
   *
   * @param anInteraction The HTTPInteraction with access to
   * form data
   * @return A newly-populated OverviewDoc object.
   */
  private OverviewDoc getOverviewDoc( HTTPInteraction anInteraction )
  {
    OverviewDoc doc = new OverviewDoc( ) ;

    /* Add overview doc URL. */
    doc.setOverviewURL( anInteraction.getRequestParameter( KEY_OVER_URL ) ) ;

    /* Add overview doc's Descriptions. */
    doc.setDescription( getDescriptions( anInteraction, KEY_OVER_DESC ) ) ;

    return doc ;
  }
}
