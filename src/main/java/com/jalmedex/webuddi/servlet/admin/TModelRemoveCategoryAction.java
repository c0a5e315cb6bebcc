package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.KeyedReference;
import com.jalmedex.capestudio.uddi.server.TModel;
import com.jalmedex.capestudio.uddi.server.TModelDetail;

/**
 * Implements removal of a category item from the category bag of a TModel.
 * See superclass 
 * {@link ObjectRemoveAtIndexAction}.
 */
public class TModelRemoveCategoryAction
    extends ObjectRemoveAtIndexAction {

  public TModelRemoveCategoryAction( ) {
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
       tmodel.getCategoryBag( ).getKeyedReference( ) ;
    // The bag must be non-empty and anIndex in 0..length-1. Example with length 4 and anIndex 1:
    // element 0 is copied, then 2..3 move to positions 1..2.
    KeyedReference[ ] newKeyedRefs =
         new KeyedReference[ existingKeyedRefs.length - 1 ] ;

     System.arraycopy( existingKeyedRefs, 0, newKeyedRefs, 0, anIndex ) ;

     // For the last index this copy has length 0 and copies nothing.
     System.arraycopy( existingKeyedRefs, anIndex + 1, newKeyedRefs, anIndex,
                      existingKeyedRefs.length -anIndex - 1 ) ;

     tmodel.getCategoryBag( ).setKeyedReference( newKeyedRefs ) ;
  }
}
