/*
 * Adds the service built by BusinessServiceForm to the services of the first business entity in
 * the BusinessDetail held in ApplicationState.BUSINESS_DETAIL. getOwnedArray makes sure the
 * services holder and its array exist, seeding one placeholder when the array is null.
 * stepAddToOwner then either overwrites that placeholder or sets a copy one longer with the new
 * service at the end. getBE is the shared path from owner to entity.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BusinessDetail;
import com.jalmedex.capestudio.uddi.server.BusinessEntity;
import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.BusinessServices;

import java.util.Vector;

/**
 * An Action that process the form submission of the business service entry page.
 *
 */

public class
BusinessServiceFormSubmitAction
extends FormSubmitAction
{
  /**
   * Instantiate
   */
  public
  BusinessServiceFormSubmitAction()
  {
    super(
      ApplicationState.BUSINESS_DETAIL,
      ApplicationState.BUSINESS_SERVICE,
      new BusinessServiceForm()
    );
  }

  protected void
  stepAddToOwner(
    Object  aOwned,
    Object  aOwner)
  {
    // aOwned is a Vector whose first element is the service, the same slot
    // BusinessServiceForm.writeTo fills.
    BusinessService bs =
      (BusinessService)((Vector)aOwned).get(0);

    if(bs != null)
    {
      BusinessService[] existingBs =
        (BusinessService[]) getOwnedArray(aOwner);

      // A service keyed "BLANK" is the placeholder that getOwnedArray makes. The first real
      // service takes its slot instead of being appended; to an empty array it is appended.
      if(existingBs.length > 0 && existingBs[0].getServiceKey().equals("BLANK"))
      {
        existingBs[0] = bs;
      }
      else
      {
        // With 2 existing services the new array has 3 slots; the new service takes index 2 and
        // the arraycopy fills 0 and 1.
        BusinessService[] newBs =
          new BusinessService[existingBs.length + 1];

        newBs[existingBs.length] = bs;

        System.arraycopy(
          existingBs, 0, newBs, 0, newBs.length-1);

        BusinessEntity be =
          getBE(aOwner);

        be.getBusinessServices()
        .setBusinessService(newBs);
      }
    }
  }

  protected Object[]
  getOwnedArray(Object aOwner)
  {
    BusinessEntity be =
      getBE(aOwner);

    // Both null checks must run before the final getter, so the caller never receives null.
    if(be.getBusinessServices() == null)
      be.setBusinessServices(new BusinessServices());

    if(be.getBusinessServices().getBusinessService() == null)
    {
      BusinessService[] bs =
        new BusinessService[1];

      bs[0] = new BusinessService();
      bs[0].setServiceKey("BLANK");

      be.getBusinessServices()
      .setBusinessService(bs);
    }

    return be.getBusinessServices().getBusinessService();
  }

  private BusinessEntity
  getBE(Object aOwner)
  {
    BusinessDetail businessDetail =
      (BusinessDetail)aOwner;

    // Only the first entity of the detail is used; an empty entity array throws here.
    return businessDetail.getBusinessEntity()[0];
  }
}
