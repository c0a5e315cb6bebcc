package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.uddi.registry.UDDITModels;
import com.jalmedex.webuddi.servlet.SystemException;

/** 
 * A CategoryIdentifierFormSubmitAction object extends ObjectDependentFormSubmitAction for general
 * purpose addition of identifiers such as taxonomies and categories.
 *
 */

abstract class
CategoryIdentifierFormSubmitAction
extends ObjectDependentFormSubmitAction
{
  // request parameter keys
  private static final String KEY_TMODELNAME = "tmodelname";
  private static final String KEY_NAME = "name";
  private static final String KEY_VALUE = "value";

  /**
   * Instantiate
   */
  public
  CategoryIdentifierFormSubmitAction()
  {
  }

  /**
   * Reads the name, value and tModel name from the request and looks the tModel up by its name.
   * The tModel's key, not its name, is what goes to stepAddToCurrentObject; a name of no known
   * tModel is refused with a SystemException.
   */
  protected void
  stepDoChange(
    Object      aMasterObject,
    HTTPInteraction anInteraction)
  {
    String name =
      anInteraction
      .getRequestParameter(KEY_NAME);

    String value =
      anInteraction
      .getRequestParameter(KEY_VALUE);

    String refTModelName =
      anInteraction
      .getRequestParameter(KEY_TMODELNAME);

    TModel referencedTModel =
      UDDITModels.getTModelByName(refTModelName);

    if(referencedTModel == null)
    {
      if (Action.logger.isDebugEnabled())
      {
        Action.logger.debug(
          "Can't find TModel for TModel Name ["
          + refTModelName
          + "]");
      }
      throw new SystemException(
        "Can't find TModel for TModel Name ["
        + refTModelName
        + "]");
    }

    String refTModelKey =
      referencedTModel.getTModelKey();

    stepAddToCurrentObject(
      name,
      value,
      refTModelKey,
      aMasterObject);
  }

  /**
   * Subclasses decide where on the current object the keyed reference is stored.
   */
  protected abstract void
  stepAddToCurrentObject(
    String  aName,
    String  aValue,
    String  aReferencedTModelKey,
    Object  theCurrentObject);
}
