/*
 * Pairs a TModelInstanceInfo with the TModelDetail of the tModel its key names, fetched once at
 * construction through the inquire proxy. The lookup sends a single-key get_tModelDetail request
 * carrying the registry's configured generic value, and the two getters then return what was
 * stored.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.capestudio.uddi.server.Get_tModelDetail;
import com.jalmedex.capestudio.uddi.server.TModelDetail;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.api.exception.UDDIException;
import com.jalmedex.uddi.config.RegistryConfig;

import java.rmi.RemoteException;

import org.apache.soap.SOAPException;
import org.w3c.dom.Element;

/**
 * Holds a TModelInstanceInfo together with the details of the
 * tModel it references.
 */
public class TMInstanceInfoFormUIData {
  static final Logger logger        = Action.logger ;
  private static final RegistryConfig CONFIG = RegistryConfig.getHandle( );
  private final static String TAGNAME   = "TMIIFormData" ;

  private final static String STARTTAG = "<" + TAGNAME + ">" ;
  private final static String CLOSETAG = "</" + TAGNAME + ">" ;

  private TModelInstanceInfo tModelInstanceInfo ;
  private TModelDetail       tModelDetail ;

  public TMInstanceInfoFormUIData(
      TModelInstanceInfo aTModelInstanceInfo )
  throws SOAPException, UDDIException, TransportException
  {
    tModelInstanceInfo = aTModelInstanceInfo ;

    // Must run after the assignment above, because the lookup reads the tModel key from
    // tModelInstanceInfo.
    findReferencedTModel( ) ;
  }

  private void findReferencedTModel( )
  throws SOAPException, UDDIException, TransportException
  {
    String[ ] keys = new String[ 1 ] ;
    keys[ 0 ] = tModelInstanceInfo.getTModelKey( ) ;

    Get_tModelDetail getTModelDetail = new Get_tModelDetail( ) ;

    getTModelDetail.setGeneric( CONFIG.getGeneric( ) ) ;
    getTModelDetail.setTModelKey( keys ) ;

    // RemoteException and DispositionReport are logged and swallowed here, so construction still
    // succeeds with tModelDetail left null. SOAPException, UDDIException and TransportException
    // propagate to the caller instead.
    try
    {
      tModelDetail =
        ConvenienceSingletons.getInquireProxy( ).get_tModelDetail(
            getTModelDetail );
    }
    catch ( RemoteException re )
    {
      logger.error( "A RemoteException error occured getting BusinessDetail." ) ;
    }
    catch ( DispositionReport dre )
    {
      logger.error( "A DispositionReport error occured getting BusinessDetail." ) ;
    }
  }

  public TModelInstanceInfo getTModelInstanceInfo( )
  {
    return tModelInstanceInfo ;
  }

  /**
   * Returns null when the lookup failed with one of the two exceptions caught in
   * findReferencedTModel.
   */
  public TModelDetail getTModelDetail( )
  {
    return tModelDetail ;
  }

  public void saveToXML( Element e )
  {

  }
}
