package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

/**
 * Implements removing of an identifier from the
 * Identifier Bag of the given tModel.
 * See superclass 
 * {@link ObjectRemoveAtIndexAction}
 */
public class TModelRemoveIdentifierAction
    extends ObjectRemoveAtIndexAction {

  public TModelRemoveIdentifierAction( ) {
    super( ApplicationState.TMODEL_DETAIL ) ;
  }

  /**
   *
   * Removes the keyed reference from the specified TModel.
   *
   * @see ObjectRemoveAtIndexAction#removeOwnedObject( int, Object )
   */
  protected void removeOwnedObject( int anIndex, Object theOwnerObject ) {
    TModelDetail detail = ( TModelDetail )theOwnerObject ;
    TModel tmodel = detail.getTModel( )[ 0 ] ;
    KeyedReference[ ] existingKeyedRefs =
       tmodel.getIdentifierBag( ).getKeyedReference( ) ;
    // The bag must be non-empty and anIndex in 0..length-1. Example with length 3 and anIndex 2:
    // elements 0..1 are copied, and the second copy has length 0.
    KeyedReference[ ] newKeyedRefs =
         new KeyedReference[ existingKeyedRefs.length - 1 ] ;

     System.arraycopy( existingKeyedRefs, 0, newKeyedRefs, 0, anIndex ) ;

     System.arraycopy( existingKeyedRefs, anIndex + 1, newKeyedRefs, anIndex,
                      existingKeyedRefs.length -anIndex - 1 ) ;

     tmodel.getIdentifierBag( ).setKeyedReference( newKeyedRefs ) ;
  }
}
