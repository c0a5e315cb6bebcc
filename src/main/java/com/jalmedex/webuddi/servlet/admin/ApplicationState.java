package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capestudio.uddi.server.AuthToken;
import com.jalmedex.capestudio.uddi.server.Discard_authToken;
import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.logger.Logger;
import com.jalmedex.uddi.config.RegistryConfig;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Uses the servlet session to store information about the current
 * user's login, plus the 'last page' that the user has been on.
 * Convenience methods allow it to be used as a wrapper to common
 * method invocations on HttpSession.
 */
public class ApplicationState
implements Serializable
{
    static final Logger logger = Action.logger;
    private static final RegistryConfig CONFIG = RegistryConfig.getHandle();

    /** Static keys to store state */
    public static final Key REG_INFO = new Key("RegisteredInfo");
    public static final Key TMODEL_DETAIL = new Key("tModelDetail");
    public static final Key BUSINESS_DETAIL = new Key("BusinessDetail");
    public static final Key BUSINESS_SERVICE = new Key("BusinessService");
    public static final Key BINDING_TEMPLATE = new Key("BindingTemplate");
    private static final Key KEY_THIS_APPSTATE = new Key("ApplicationState");
    private static final Key KEY_AUTH_TOK_WRAPPER = new Key("AuthTokenWrapper");
    private static final Key KEY_LAST_OBJECT = new Key("LastObject");
    
    /**
     * Instances are only created by getAppState, which keeps one per session.
     */
    private ApplicationState()
    {
	}

    /**
     * Returns the current ApplicationState for this interaction.
     * @param anInteraction The HTTPInteraction that started this session.
     * @return The current ApplicationState instance
     */
    public static ApplicationState getAppState(HTTPInteraction anInteraction)
    {
	// Throws NullPointerException if there is no existing session. Two requests can both see null
	// here, and then the later setAttribute wins.
	ApplicationState result = (ApplicationState)
	    anInteraction.getExistingSession().
	    getAttribute(KEY_THIS_APPSTATE.getString());
	if (result != null)
	    return result;
	else
	{
	    result = new ApplicationState();
	    anInteraction.getExistingSession().
		setAttribute(KEY_THIS_APPSTATE.getString(), result);
	    return result;
	}
	    
    }
    
    public void setAuthToken(HTTPInteraction anInteraction, AuthToken aToken)
    {
        HttpSession session = anInteraction.getExistingSession();
	// Replacing an earlier wrapper unbinds it, and unbinding discards the old token at the publish
	// proxy.
	session.setAttribute(KEY_AUTH_TOK_WRAPPER.getString(), new AuthTokenWrapper(aToken));
    }

    public AuthToken getAuthToken(HTTPInteraction anInteraction)
    {
        HttpSession session = anInteraction.getExistingSession();
	// Unlike the other accessors, this one returns null when there is no session.
	if (session != null)
	{
	    AuthTokenWrapper authTokenWrapper = (AuthTokenWrapper) session.getAttribute(KEY_AUTH_TOK_WRAPPER.getString());
	    if (authTokenWrapper != null)
	    {
		return authTokenWrapper.getAuthToken();
	    }
	}
        return null;
    }

    public void setLastObjectKey(HTTPInteraction anInteraction, ApplicationState.Key aMasterObjectKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	// toString() and getString() return the same text, so this attribute name matches the one used
	// by getLastObjectKey.
	session.setAttribute(KEY_LAST_OBJECT.toString(), aMasterObjectKey);
    }
    
    public Key getLastObjectKey(HTTPInteraction anInteraction)
    {
        HttpSession session = anInteraction.getExistingSession();
	return (Key) session.getAttribute(KEY_LAST_OBJECT.toString());
    }

    public void setObj(HTTPInteraction anInteraction, Object anObject, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	// A fresh wrapper replaces any earlier one. This resets modified to false and the index to -1.
	ObjWrapper wrapper = new ObjWrapper(anObject);
	session.setAttribute(aKey.getString(), wrapper);
    }

    public Object getObj(HTTPInteraction anInteraction, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	ObjWrapper wrapper = (ObjWrapper) session.getAttribute(aKey.getString());
        return wrapper == null? null: wrapper.getObject();
    }

    public void removeObj(HTTPInteraction anInteraction, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	session.removeAttribute(aKey.getString());
    }

    public void setObjModified(HTTPInteraction anInteraction, boolean aBool, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	// setObj must have been called for this key first, otherwise this throws NullPointerException.
	// The same applies to the other modified and index accessors.
	ObjWrapper wrapper = (ObjWrapper) session.getAttribute(aKey.getString());
	wrapper.setModified(aBool);
    }

    public boolean isObjModified(HTTPInteraction anInteraction, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	ObjWrapper wrapper = (ObjWrapper) session.getAttribute(aKey.getString());
	return wrapper.getModified();
    }

    public int getObjIndex(HTTPInteraction anInteraction, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	ObjWrapper wrapper = (ObjWrapper) session.getAttribute(aKey.getString());
	// Returns -1 until setObjIndex has been called for this wrapper.
	return wrapper.getIndex();
    }

    public void setObjIndex(HTTPInteraction anInteraction, int anIndex, Key aKey)
    {
        HttpSession session = anInteraction.getExistingSession();
	ObjWrapper wrapper = (ObjWrapper) session.getAttribute(aKey.getString());
	wrapper.setIndex(anIndex);
    }


    /**
     * Clears only the four editable detail slots. The registered info, auth token and last object
     * key stay in the session.
     */
    public void removeEditableObject(HTTPInteraction anInteraction)
    {
	removeObj(anInteraction, TMODEL_DETAIL);
	removeObj(anInteraction, BUSINESS_DETAIL);
	removeObj(anInteraction, BUSINESS_SERVICE);
	removeObj(anInteraction, BINDING_TEMPLATE);
	return;
    }

    /**
     * A wrapper object that will update the publisher registry
     * information that the AuthToken in question is no longer
     * valid (because it has logged out).  Because HttpSession fires an
     * unbind message when it is invalidated (except for in the cast of session
     * failover when it is loaded from disc), this is a good
     * place to do the work.
     */
    private static class AuthTokenWrapper
	implements HttpSessionBindingListener, Serializable

    {
	private AuthToken authToken;
	
	/**
	 * Construct a new wrapper around an authToken.
	 * @param aToken     The AuthToken recorded in this wrapper
	 */
	public AuthTokenWrapper(AuthToken aToken)
	{
	    authToken = aToken;
	}

	/**
	 * Gives access to the authToken object wrapped by this wrapper.
	 * @return The AuthToken held by this wrapper
	 */
        public AuthToken getAuthToken()
	{
	    return authToken;
	}

	/**
	 * Nothing to do when the wrapper is bound to a session.
	 */
	public void valueBound(HttpSessionBindingEvent event)
	{
	}
	
	/**
	 * Discards the token at most once, because authToken is nulled after a successful discard. If
	 * the discard fails, the token is left in place and the error is only logged.
	 */
	public void valueUnbound(HttpSessionBindingEvent event)
	{
	    try {
		if ((authToken != null) &&
		    (authToken.getAuthInfo() != null))
		{

		    // Checking first avoids building the message when debug logging is off.
		    if (logger.isDebugEnabled())
			logger.debug(new StringBuffer().append("Discarding AuthToken : ").append(authToken.getAuthInfo()).toString());
			    
		    Discard_authToken discardToken = new Discard_authToken();
		    discardToken.setAuthInfo(authToken.getAuthInfo());
		    discardToken.setGeneric(CONFIG.getGeneric());
		    ConvenienceSingletons.getPublishProxy().discard_authToken(discardToken);
		}
		authToken = null;
	    }
	    catch (RemoteException e)
	    {
		logger.error("An error occurred discarding authtoken");
	    }
	    catch (DispositionReport d)
	    {
		logger.error("An error occurred discarding authtoken");
	    }
	}
    }

    /**
     * AN externally aware object wrapper that records modified status.
     */
    private static class ObjWrapper
        implements Serializable
    {
	private Object object;
	private boolean modified = false;
	/**
	 * -1 means no index has been set.
	 */
	private int index = -1;
	
	/**
	 * Construct a new wrapper around a generic object.
	 * @param aObject  The Object recorded in this wrapper
	 */
	public ObjWrapper(Object aObject)
	{
	    object = aObject;
	}

	public ObjWrapper(Object aObject, boolean aModified)
	{
	    object = aObject;
	    modified = aModified;
	}

	public ObjWrapper(Object aObject, int anIndex)
	{
	    object = aObject;
	    index = anIndex;
	}

	/**
	 * Gives access to the object held by this wrapper.
	 * @return The generic object held by this wrapper
	 */
        public Object getObject()
	{
	    return object;
	}

	public boolean getModified()
	{
	    return modified;
	}

	public void setModified(boolean aModified)
	{
	    this.modified = aModified;
	}

	public void setIndex(int anIndex)
	{
	    index = anIndex;
	}
	
	public int getIndex()
	{
	    return index;
	}
    }
    
    /**
     * A named key used for state storage in the session.
     * Its private constructor keeps the set of keys fixed.
     */
    public static class Key
	implements Serializable
    {
	private String string;

	private Key(String aString)
	{
	    string = aString;
	}


	public String getString()
	{
	    return string;
	}

	/**
	 * Returns the same text as getString, so either one can serve as the session attribute name.
	 */
	public String toString()
	{
	    return string;
	}
    }
}
