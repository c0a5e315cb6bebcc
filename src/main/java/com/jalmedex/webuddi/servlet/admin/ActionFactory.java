/*
 * Turns a request's servlet path into the admin Action that handles it, by naming a class in this
 * package after the path and creating it reflectively. One factory instance holds a cache of one
 * Action per class name, so every later request for that name reuses the same object.
 * getDisplayActionFor and getAction(Class) resolve through the same cache by class name.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.logger.Logger;
import com.jalmedex.webuddi.servlet.SystemException;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * ActionFactory
 * 
 * 
 */
public class ActionFactory {
    static final Logger logger = Action.logger;
    private static final String ACTION_CLASS_PREFIX = "com.jalmedex.webuddi.servlet.admin.";
    private static final String ACTION_CLASS_SUFFIX = "Action";
    private static final String ACTION_MAPPING_SUFFIX = ".adm";

    private static ActionFactory instance;

    private Map actionCache = new HashMap(53);

    private ActionFactory() {
    }

    public static synchronized ActionFactory getInstance() {
        if (instance == null)
            instance = new ActionFactory();
        return instance;
    }

    public Action getAction(HTTPInteraction anInteraction) {
        String servletPath = anInteraction.getRequest().getServletPath();

        if (servletPath != null && servletPath.endsWith(ACTION_MAPPING_SUFFIX)) {

            // Should be an intended controller for our web app.
            servletPath = servletPath.substring(1, servletPath.length() - ACTION_MAPPING_SUFFIX.length());
            // "/AdministerAddTModel.adm" loses its leading slash and suffix, giving
            // "com.jalmedex.webuddi.servlet.admin.AdministerAddTModelAction".
            String className = ACTION_CLASS_PREFIX + servletPath + ACTION_CLASS_SUFFIX;
            return getAction(className);
        } else {
            // Not an intended controllable resource for our web app??
            String errMsg = "Could not create Action. Bad servlet path :" + servletPath;
            logger.error(errMsg);
            throw new SystemException(errMsg);
        }
    }

    public Action getAction(Class aClass) {
        return getAction(aClass.getName());
    }

    /**
     * Only these four keys set clazz.
     */
    public ObjectDisplayAction getDisplayActionFor(ApplicationState.Key aKey) {
        Class clazz = null;
        if (aKey == ApplicationState.BUSINESS_DETAIL) {
            clazz = BusinessEntityDisplayAction.class;
        } else if (aKey == ApplicationState.BUSINESS_SERVICE) {
            clazz = BusinessServiceDisplayAction.class;
        } else if (aKey == ApplicationState.TMODEL_DETAIL) {
            clazz = TModelDisplayAction.class;
        } else if (aKey == ApplicationState.BINDING_TEMPLATE) {
            clazz = BindingTemplateDisplayAction.class;
        }
        // Goes through the singleton, which is this same instance, so display actions share the
        // cache used for path-based lookups.
        return (ObjectDisplayAction) ActionFactory.getInstance().getAction(clazz);
    }

    /**
     * Matches anywhere in the path rather than the whole name: "AdministerAdd" is found in
     * "/AdministerAddTModel.adm".
     */
    public boolean isRequestForAction(HTTPInteraction anInteraction, String anActionName) {
        return anInteraction.getRequest().getServletPath().indexOf(anActionName) != -1;
    }

    /**
     * Synchronized because the cache is a plain HashMap shared by all requests.
     */
    private synchronized Action getAction(String aClassName) {

        // Get the controller from which to perform the business logic from
        Action result = (Action) actionCache.get(aClassName);
        if (result == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("About to instantiate Action " + aClassName);
            }
            // About to create the configured Action for the event
            try {
                // Needs a public no-argument constructor; a missing class, a failing constructor
                // or a class that is not an Action all land in the catch below as one
                // SystemException.
                result = (Action) Class.forName(aClassName).newInstance();
                // Only a successfully created instance is cached, so a bad name fails again on
                // every request instead of being remembered.
                actionCache.put(aClassName, result);
            } catch (Exception anExc) {
                logger.error("instantiating Action " + aClassName, anExc);
                throw new SystemException("Could not create controller instance of " + aClassName, anExc);
            }
        }
        return result;
    }
}
