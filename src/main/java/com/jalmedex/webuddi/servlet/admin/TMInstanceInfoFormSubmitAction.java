package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.BindingTemplate;
import com.jalmedex.capestudio.uddi.server.TModelInstanceDetails;
import com.jalmedex.capestudio.uddi.server.TModelInstanceInfo;

/**
 * Submits the changes to a given BindingTemplate master object.
 * The difference between this <code>FormSubmitAction</code> and
 * the latter is that a given action needs to target internal
 * objects based on an index.
 *
 */
public class TMInstanceInfoFormSubmitAction
    extends ObjectDependentFormSubmitAction
{
  /**
   * Optional request parameter. When absent, the new info is appended; when present, the element
   * at that position is replaced.
   */
  private static final String KEY_INDEX = "index" ;
  private TMInstanceInfoForm form ;

  /**
   * Constructs an instance of this class.
   *
   */
  public TMInstanceInfoFormSubmitAction( )
  {
    super( ApplicationState.BINDING_TEMPLATE ) ;

    form = new TMInstanceInfoForm( ) ;
  }

  /**
   * Inserts a new instance of <code>TModelInstanceInfo</code>
   * into the currently-managed <code>BindingTemplate</code> if
   * index is not present. Otherwise, dependent at index is
   * modified.
   *
   * @param aMasterObject The BindingTemplate being modified
   * @param anInteraction The HTTPInteraction.
   * @see FormSubmitAction#stepDoChange( Object, HTTPInteraction )
   */
  protected void stepDoChange(
      Object aMasterObject, HTTPInteraction anInteraction )
  {
    TModelInstanceInfo instanceInfo = form.newTMIInfo( anInteraction ) ;
    BindingTemplate bindingTemplate = ( BindingTemplate )aMasterObject ;

    String index = anInteraction.getRequestParameter( KEY_INDEX ) ;

    if ( index == null )
    {
      /* An index parameter was not submitted, so we need to
       * add on to the existing array of TModelInstanceInfos. */
      if ( bindingTemplate.getTModelInstanceDetails( ) == null )
	      bindingTemplate.setTModelInstanceDetails(
	          new TModelInstanceDetails( ) ) ;

      // A null array is handled as empty: a one-element array holding the new info is created.
      if ( bindingTemplate.getTModelInstanceDetails( ).
	      getTModelInstanceInfo( ) == null )
      {
        TModelInstanceInfo[ ] newInfos =
            new TModelInstanceInfo[ 1 ] ;

        newInfos[ 0 ] = instanceInfo ;

        bindingTemplate.getTModelInstanceDetails( ).
            setTModelInstanceInfo( newInfos ) ;
      }
      else
      {
        TModelInstanceInfo[ ] existingInfos =
	        bindingTemplate.getTModelInstanceDetails( ).
	            getTModelInstanceInfo( ) ;
        // Grows by one and appends at the end. For example, 3 existing infos become 4, with the
        // new one at index 3.
        TModelInstanceInfo[ ] newInfos =
            new TModelInstanceInfo[ existingInfos.length + 1 ] ;

        newInfos[ existingInfos.length ] = instanceInfo ;

        System.arraycopy( existingInfos, 0, newInfos, 0,
            newInfos.length - 1 ) ;

        bindingTemplate.getTModelInstanceDetails( ).
            setTModelInstanceInfo( newInfos ) ;
      }
    }
    else
    {
	    /* An index was submitted: we need to replace the index'th
	     * element of TModelInstanceInfo. */
      // pos must lie in 0..length-1. new Integer throws NumberFormatException on non-numeric
      // input.
      int pos = new Integer( index ).intValue( ) ;

      TModelInstanceInfo[ ] existingInfos =
	        bindingTemplate.getTModelInstanceDetails( ).
          getTModelInstanceInfo( ) ;
	    TModelInstanceInfo[ ] newInfos =
	        new TModelInstanceInfo[ existingInfos.length ] ;

      // Builds a new array rather than writing into the existing one. With length 4 and pos 1:
      // element 0 is copied, 1 is the new info, and 2..3 are copied.
      newInfos[ pos ] = instanceInfo ;

      if ( pos > 0 )
      {
      	/* Don't start before the start of array. */
	      System.arraycopy( existingInfos, 0, newInfos, 0, pos ) ;
      }

      if ( pos < ( existingInfos.length - 1 ) )
      {
      /* Don't start after the end of the source array. */
	      System.arraycopy( existingInfos, pos + 1, newInfos,
	          pos + 1, existingInfos.length - pos - 1 ) ;
      }

      bindingTemplate.getTModelInstanceDetails( ).
          setTModelInstanceInfo( newInfos ) ;
    }
  }
}
