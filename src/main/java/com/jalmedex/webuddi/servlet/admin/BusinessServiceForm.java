/*
 * Writes the service name and description from the request into the BusinessService at position 0
 * of the UDDI data vector. writeTo sets the service's names and descriptions to one-element
 * arrays, empties its key, and leaves binding templates alone apart from creating a missing
 * holder.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplates;
import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.Description;
import com.jalmedex.capestudio.uddi.server.Name;

import java.util.Vector;

/**
 * Form that writes the service name and description entered by the user
 * into the BusinessService held in the UDDI data.
 *
 */
class 
BusinessServiceForm
extends Form
{
  // request parameter key constants
  private static final String KEY_SERVICENAME = "serviceName";
  private static final String KEY_SERVICEDESCRIPTION = "serviceDescription";

  /**
   * Any earlier names and descriptions are replaced, not merged, and the service key is always
   * reset to an empty string.
   */
  public void
  writeTo(
    Vector    aUDDIData,
    HTTPInteraction anInteraction)
  {
    BusinessService businessService =
      (BusinessService)aUDDIData.get(0);

    // Name Handling
    Name[] serviceNames =
      new Name[1];

    Name serviceName =
      new Name();

    serviceName.setContent(
      getServiceName(anInteraction)
    );

    serviceNames[0] =
      serviceName;

    businessService.setName(serviceNames);

    // ServiceKey Handling
    businessService.setServiceKey("");

    // Description Handling
    businessService.setDescription(
      getServiceDescriptions(anInteraction)
    );

    // An existing holder and its templates are kept; only a null holder is replaced by an empty
    // one.
    if(businessService.getBindingTemplates() == null)
    {
      businessService.setBindingTemplates(
        new BindingTemplates()
      );
    }
  }

  private String
  getServiceName(HTTPInteraction anInteraction)
  {
    return anInteraction.getRequestParameter(
      KEY_SERVICENAME
    );
  }

  /**
   * Always returns one Description, whose content is whatever the request gives for
   * serviceDescription, even when the field is absent.
   */
  private Description[]
  getServiceDescriptions(HTTPInteraction anInteraction)
  {
    String serviceDescription =
      anInteraction.getRequestParameter(KEY_SERVICEDESCRIPTION);

    Description[] descs =
      new Description[1];

    Description desc =
      new Description();

    desc.setContent(serviceDescription);

    descs[0] =
      desc;

    return descs;
  }
}
