/*
 * Extends the shared XMLStreamer with XML output for TMInstanceInfoFormUIData. toXMLObject first
 * lets the base serializer write the object and handles it itself only when the buffer is still
 * empty afterwards. A TMInstanceInfoFormUIData is then wrapped in a TMIIFormData element holding
 * its tModel instance info and tModel detail, and any other type is only reported in the log.
 * toXML(Object) runs this into a fresh buffer and returns the text.
 */
package com.jalmedex.webuddi.servlet.util;

import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.api.util.XMLStreamer;
import com.jalmedex.webuddi.servlet.admin.TMInstanceInfoFormUIData;

public class ServletXMLStreamer extends XMLStreamer {

    private static final String   MODULE                = "UDDIXMLStreamer";
    private static final Logger   logger                = LogControl.getLogger (MODULE);
    
    private static final String 	TAG_TMI_FORM_DATA			= "TMIIFormData";

  /**
   * Serialize object into XML
   */
  public static String toXML (Object obj){

    StringBuffer buf = new StringBuffer ();

    toXMLObject (buf, obj);

    if (logger.isDebugEnabled ())
      logger.debug (buf.toString ());


    return buf.toString ();
  }
  
  

  /**
   * Format TModelInstanceInfo and TModelDetail.
   */
  public static void toXML (StringBuffer buf, TMInstanceInfoFormUIData data){
    // A null data object writes nothing, not even the wrapper element.
    if (data == null)
      return;

    buf.append ("<"+TAG_TMI_FORM_DATA+">");

    // The instance info is written before the detail, so the wrapper holds them in that order.
    XMLStreamer.toXML (buf,data.getTModelInstanceInfo ());
	XMLStreamer.toXML (buf, data.getTModelDetail ());
    
    buf.append ("</"+TAG_TMI_FORM_DATA+">");
  }
  
  /**
   * Core method to write objects as XML to the buffer.
   */
  public static void toXMLObject (StringBuffer buf, Object obj) {
    //core XML object serializer
    XMLStreamer.toXMLObject (buf, obj);


      // success!
      if (buf.length () > 0)
        return;

    if (obj == null)
      return;


    if( obj instanceof TMInstanceInfoFormUIData ) {
		toXML (buf, (TMInstanceInfoFormUIData) obj);
		return;
	} else {
      logger.info (
        "\n\n*** NO SERVLET STREAMER ***\n\n"
        +"Please write streamer for this object : "
        +obj.getClass ().getName ()
        +"\n\n*** NO SERVLET STREAMER ***\n\n"
      );
	}   	

  }
}
