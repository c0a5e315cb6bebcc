/*
 * Builds a UDDI Contact from one request's parameters. Person name, use type and a single
 * description come from fixed keys. Emails, phones and address use types come from numbered keys
 * that IteratingParameter reads from 0 up to the first missing number. Address lines are read by
 * AddressLineParameter as a grid of five line keys by address, and getAddresses turns each column
 * into one Address.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.Address;
import com.jalmedex.capestudio.uddi.server.AddressLine;
import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.Description;
import com.jalmedex.capestudio.uddi.server.Email;
import com.jalmedex.capestudio.uddi.server.Phone;

import java.util.ArrayList;

/**
 *
 * A ContactForm represents the information entered by the user for a {@link com.jalmedex.capestudio.uddi.server.Contact UDDI Contact} data structure.
 *
 */
class
ContactForm
{
  // request parameter key constants
  private static final String KEY_PERSONNAME = "personName";
  private static final String KEY_DESCRIPTION = "description";
  private static final String KEY_USETYPE = "usetype";
  /**
   * Read as email_0, email_1 and so on; the use type at the same number belongs to the email at
   * that position.
   */
  private static final IteratingParameter KEY_EMAIL =
    new IteratingParameter("email_");
  private static final IteratingParameter KEY_EMAIL_USETYPE =
    new IteratingParameter("emailUsetype_");
  private static final IteratingParameter KEY_PHONE =
    new IteratingParameter("phone_");
  private static final IteratingParameter KEY_PHONE_USETYPE =
    new IteratingParameter("phoneUsetype_");
  /**
   * Five line keys, addressLine0_ to addressLine4_, each numbered per address: addressLine2_1 is
   * the third line of the second address.
   */
  private static final AddressLineParameter KEY_ADDRESS =
    new AddressLineParameter("addressLine", 5);
  /**
   * The number of addresses follows the count of these keys, not the count of line keys.
   */
  private static final IteratingParameter KEY_ADDRESS_USETYPE =
    new IteratingParameter("addressUsetype_");

  /**
   * Returns contact data structure based the contents of the HTTPInteraction.
   */
  public Contact
  newContact(
    HTTPInteraction anInteraction)
  {
    Contact result =
      new Contact();

    result.setPersonName(
      anInteraction.getRequestParameter(KEY_PERSONNAME));
    result.setUseType(
      anInteraction.getRequestParameter(KEY_USETYPE));
    // The description is always a one-element array, even when the description parameter is
    // absent.
    result.setDescription(
      getDescriptions(anInteraction));
    result.setEmail(
      getEmails(anInteraction));
    result.setPhone(
      getPhones(anInteraction));
    result.setAddress(
      getAddresses(anInteraction));

    return result;
  }

  private Description[]
  getDescriptions(
    HTTPInteraction anInteraction)
  {
    Description[] descs =
      new Description[1];

    Description desc =
      new Description();

    desc.setContent(
      anInteraction.getRequestParameter(KEY_DESCRIPTION));

    descs[0] = desc;

    return descs;
  }

  private Email[]
  getEmails(
    HTTPInteraction anInteraction)
  {
    String[] emails =
      KEY_EMAIL.getValues(anInteraction);

    String[] emailUsetypes =
      KEY_EMAIL_USETYPE.getValues(anInteraction);

    // One Email per numbered email key; use types beyond that count are ignored.
    Email[] emailArray =
      new Email[emails.length];

    for(int i=0; i<emails.length;i++)
    {
      emailArray[i] =
        new Email();

      emailArray[i].setContent(emails[i]);

      // Each email index needs a use-type entry at the same index, or the array access throws; an
      // empty string leaves the use type unset.
      if(emailUsetypes[i] != null
        && emailUsetypes[i].length() > 0)
      {
        emailArray[i].setUseType(emailUsetypes[i]);
      }
    }

    return emailArray;
  }

  private Phone[]
  getPhones(
    HTTPInteraction anInteraction)
  {
    String[] phones =
      KEY_PHONE.getValues(anInteraction);

    String[] phoneUsetypes =
      KEY_PHONE_USETYPE.getValues(anInteraction);

    Phone[] phoneArray =
      new Phone[phones.length];

    for(int i=0; i<phones.length;i++)
    {
      phoneArray[i] =
        new Phone();

      phoneArray[i].setContent(phones[i]);

      // Same rule as for emails: an empty or missing use type is not set, and fewer use types than
      // phones throws.
      if(phoneUsetypes[i] != null
        && phoneUsetypes[i].length() > 0)
      {
        phoneArray[i].setUseType(phoneUsetypes[i]);
      }
    }

    return phoneArray;
  }

  private Address[]
  getAddresses(
    HTTPInteraction anInteraction)
  {
    String[][] lines =
      KEY_ADDRESS.getValues(anInteraction);

    String[] addressUsetypes =
      KEY_ADDRESS_USETYPE.getValues(anInteraction);

    // With addressUsetype_0 and addressUsetype_1 present, two addresses are built even if the line
    // keys run further.
    Address[] addressArray =
      new Address[addressUsetypes.length];

    for(int i=0; i<addressUsetypes.length;i++)
    {
      addressArray[i] =
        new Address();

      // Takes column i of the grid, so each address gets five lines, one per line key.
      addressArray[i].setAddressLine(
        KEY_ADDRESS.getColumn(lines, i));

      if(addressUsetypes[i] != null
        && addressUsetypes[i].length() > 0)
      {
        addressArray[i].setUseType(addressUsetypes[i]);
      }
    }

    return addressArray;
  }

  private static class
  IteratingParameter
  {
    private String baseKey;

    public
    IteratingParameter(
      String  aBaseKey)
    {
      baseKey = aBaseKey;
    }

    public String[]
    getValues(
      HTTPInteraction anInteraction)
    {
      ArrayList list =
        new ArrayList(3);

      String value = null;
      // Stops at the first gap: with email_0 and email_2 but no email_1, only the value of email_0
      // comes back, and no keys give an empty array.
      for(int i=0;(value=anInteraction.getRequestParameter(baseKey+i)) != null;i++)
      {
        list.add(value);
      }

      // The typed array argument is what lets the result be cast to String[].
      return (String[])list.toArray(new String[list.size()]);
    }
  }

  private static class
  AddressLineParameter
  {
    private IteratingParameter parms[];

    public
    AddressLineParameter(
      String  aBaseKey,
      int   aNumOfLines)
    {
      // For base addressLine and 5 lines the keys are addressLine0_ through addressLine4_.
      parms = new IteratingParameter[aNumOfLines];

      for(int i=0; i<aNumOfLines;i++)
        parms[i] =
          new IteratingParameter(aBaseKey + i + "_");
    }

    public String[][]
    getValues(
      HTTPInteraction anInteraction)
    {
      // Rows are line numbers and columns are addresses; rows can differ in length because each
      // key stops at its own gap.
      String[][] result =
        new String[parms.length][];

      for(int i=0; i<result.length; i++)
        result[i] =
          parms[i].getValues(anInteraction);

      return result;
    }

    public AddressLine[]
    getColumn(String aMatrix[][], int aColumn)
    {
      // Always as many lines as the grid has rows, five for KEY_ADDRESS.
      AddressLine[] result =
        new AddressLine[aMatrix.length];

      for(int i=0;i<aMatrix.length;i++)
      {
        result[i] =
          new AddressLine();

        // Every row needs a value at aColumn; a line missing for that address leaves the row too
        // short and throws ArrayIndexOutOfBoundsException.
        result[i].setContent(aMatrix[i][aColumn]);
      }

      return result;
    }
  }
}
