package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.BusinessService;
import com.jalmedex.capestudio.uddi.server.Contact;
import com.jalmedex.capestudio.uddi.server.DiscoveryURL;
import com.jalmedex.capestudio.uddi.server.TModelInstanceDetails;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;
import com.jalmedex.webuddi.servlet.SystemException;

import java.util.Vector;

/**
 * Various repeating bits of logic extracted out for easier reuse
 * throughout the package.
 *
 */
public class Utils {

  /**
   * Returns a vector reflecting all elements in a given source
   * vector minus the index'th element.
   *
   * @param aSourceVector The vector being modified
   * @param anInteraction The HTTPInteraction
   * @param anIndexKey The key referencing the index of the element
   * to be omitted
   * @return A smaller vector
   */
  public static Vector makeSmallerVector( Vector aSourceVector, HTTPInteraction anInteraction, String anIndexKey )
  {
    // Throws SystemException when the parameter is non-numeric or negative.
    int index = parseNonNegativeInt( anInteraction, anIndexKey ) ;
    return makeSmallerVector( aSourceVector, index ) ;
  }

  /**
   * Returns a vector reflecting all elements in a given source
   * vector minus the index'th element.
   *
   * @param aSourceVector The vector being modified
   *
   * @param anIndex Which element should be omitted
   * @return A smaller vector
   */
  public static Vector makeSmallerVector(
      Vector aSourceVector, int anIndex )
  {
    Vector result ;

    // An index at or past the end returns the same source vector, not a copy. The caller sees no
    // change and gets no error.
    if( anIndex >= aSourceVector.size( ) )
      return aSourceVector ;

    // Capacity is one less than the source. For example, size 3 with index 1 yields elements 0 and
    // 2; j tracks the next free slot.
    result = new Vector( aSourceVector.size( ) - 1 ) ;

    int j = 0 ;
    for( int i = 0 ; i < aSourceVector.size( ) ; i++ )
    {
      if( i != anIndex )
      {
        result.add( j++, aSourceVector.get( i ) ) ;
      }
    }

    return result ;
  }

  /**
   * Returns an integer representing a parameter value denoted by
   * a given key.
   *
   * @param anInteraction The HTTPInteraction
   * @param anIndexKey The key referencing the numeric parameter
   * value
   * @returns The integer
   * @throws SystemException Should the parameter value not be
   * parseable as a non-negative integer.
   */
  public static int parseNonNegativeInt(
      HTTPInteraction anInteraction, String anIndexKey )
  {
    String indexStr ;
    int result = 0 ;

    indexStr = anInteraction.getRequestParameter( anIndexKey ) ;
    try
    {
      // A missing parameter also makes parseInt throw NumberFormatException, which becomes
      // SystemException below.
      result = Integer.parseInt( indexStr ) ;
      if( result < 0 )
      {
        throw new SystemException(
            "Submitted index not valid : " + indexStr ) ;
      }
    }
    catch( NumberFormatException nfe )
    {
      throw new SystemException(
        "Submitted index not valid : " + indexStr ) ;
    }
    return result ;
  }

  /**
   * Replaces the index'th element in a given array with a
   * payload from a given HTTPInteraction.
   *
   * @param anInteraction The HTTPInteraction
   * @param anIndexKey The key referencing the numeric parameter
   * value
   * @param anArrayOfDeps The dependent array
   * @param aNewDependent The new dependent object
   * @throws SystemException Should the index not be smaller than
   * the size of the dependent array.
   * @throws SystemException Should the parameter value not be
   * parseable as a non-negative integer.
   */
  public static void replace(
      HTTPInteraction anInteraction, String anIndexKey,
      Vector anArrayOfDeps, Vector aNewDependent )
  {
    int index = parseNonNegativeInt( anInteraction, anIndexKey ) ;
    replace( index, anArrayOfDeps, aNewDependent ) ;
  }

  /**
   * Replaces the index'th element in a given array with a
   * given new dependent.
   *
   * @param anIndex Index value
   * @param anArrayOfDeps The dependent array
   * @param aNewDependent The new dependent object
   * @throws SystemException Should the index not be smaller than
   * the size of the dependent array.
   */
  public static void replace(
      int anIndex, Vector anArrayOfDeps, Vector aNewDependent )
  {
    // Only the upper bound is checked here. A negative index makes Vector.remove throw
    // ArrayIndexOutOfBoundsException.
    if( anIndex >= anArrayOfDeps.size( ) )
    {
      throw new SystemException(
          "Submitted index too large : " + anIndex ) ;
    }

    // Remove comes before add, so the new element lands at the same index and the size is
    // unchanged.
    anArrayOfDeps.remove( anIndex ) ;

    // Only the first element decides. For the listed types that element is inserted on its own;
    // otherwise the whole Vector is inserted as one element.
    Object obj = aNewDependent.get( 0 ) ;

    if ( obj instanceof BindingTemplate ||
         obj instanceof BusinessService ||
         obj instanceof Contact ||
         obj instanceof DiscoveryURL ||
         obj instanceof TModelInstanceDetails ||
         obj instanceof TModelInstanceInfo )
    {
      anArrayOfDeps.add( anIndex, obj ) ;
    }
    else  anArrayOfDeps.add( anIndex, aNewDependent ) ;
  }
}
