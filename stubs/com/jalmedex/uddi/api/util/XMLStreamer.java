package com.jalmedex.uddi.api.util;

import com.jalmedex.capestudio.uddi.server.DispositionReport;
import com.jalmedex.uddi.api.exception.UDDIException;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for the maker's XML writer of UDDI objects, which can't be had. It walks the getters
 * of the UDDI structures and messages and writes them with the UDDI v2 element and attribute
 * names; a UDDIException is written as a dispositionReport. It writes nothing for other types.
 */
public class XMLStreamer {
    private static final String UDDI_PACKAGE = "com.jalmedex.capestudio.uddi.server";

    /**
     * Properties written as attributes of their element. "content" is the element's text, and
     * every other property is a child element.
     */
    private static final List ATTRIBUTES = Arrays.asList(new String[] {
        "authorizedName", "bindingKey", "businessKey", "generic", "keyName", "keyValue", "maxRows",
        "operator", "serviceKey", "tModelKey", "truncated", "URLType", "useType"});

    private static final String CONTENT = "content";

    /**
     * Writes a UDDI object, or nothing for an object of another type.
     */
    public static void toXMLObject(StringBuffer buf, Object obj) {
        toXML(buf, obj, true);
    }

    public static void toXML(StringBuffer buf, Object obj) {
        toXML(buf, obj, true);
    }

    /**
     * As toXMLObject; with aWriteEmpty false, an object holding nothing writes nothing at all
     * instead of an empty element.
     */
    public static void toXML(StringBuffer buf, Object obj, boolean aWriteEmpty) {
        if (obj instanceof UDDIException) {
            writeReport(buf, (UDDIException) obj);
        } else if (isUDDIObject(obj)) {
            writeElement(buf, propertyName(obj.getClass().getName().substring(UDDI_PACKAGE.length() + 1)), obj, aWriteEmpty);
        }
    }

    private static boolean isUDDIObject(Object obj) {
        return obj != null && obj.getClass().getName().startsWith(UDDI_PACKAGE + ".");
    }

    private static void writeReport(StringBuffer buf, UDDIException e) {
        int errno = 10500;
        String errCode = "E_fatalError";
        if (e instanceof DispositionReport) {
            errno = ((DispositionReport) e).getErrno();
            errCode = ((DispositionReport) e).getErrCode();
        }
        buf.append("<dispositionReport><result errno=\"").append(errno).append("\"><errInfo errCode=\"")
            .append(escape(errCode)).append("\">").append(escape(e.getMessage()))
            .append("</errInfo></result></dispositionReport>");
    }

    private static void writeElement(StringBuffer buf, String aName, Object aBean, boolean aWriteEmpty) {
        StringBuffer attributes = new StringBuffer();
        StringBuffer content = new StringBuffer();
        TreeMap getters = getters(aBean.getClass());
        for (Iterator i = getters.keySet().iterator(); i.hasNext();) {
            String property = (String) i.next();
            Object value = invoke((Method) getters.get(property), aBean);
            if (value == null) {
                continue;
            }
            if (ATTRIBUTES.contains(property)) {
                attributes.append(' ').append(property).append("=\"").append(escape(String.valueOf(value))).append('"');
            } else if (CONTENT.equals(property)) {
                content.append(escape(String.valueOf(value)));
            } else if (value instanceof Object[]) {
                Object[] values = (Object[]) value;
                for (int j = 0; j < values.length; j++) {
                    writeChild(content, property, values[j]);
                }
            } else {
                writeChild(content, property, value);
            }
        }
        if (!aWriteEmpty && attributes.length() == 0 && content.length() == 0) {
            return;
        }
        buf.append('<').append(aName).append(attributes);
        if (content.length() == 0) {
            buf.append("/>");
        } else {
            buf.append('>').append(content).append("</").append(aName).append('>');
        }
    }

    private static void writeChild(StringBuffer buf, String aName, Object aValue) {
        if (aValue instanceof String) {
            buf.append('<').append(aName).append('>').append(escape((String) aValue)).append("</").append(aName).append('>');
        } else if (isUDDIObject(aValue)) {
            writeElement(buf, aName, aValue, true);
        }
    }

    /**
     * The public getters of a class, keyed and ordered by property name.
     */
    private static TreeMap getters(Class aClass) {
        TreeMap result = new TreeMap();
        Method[] methods = aClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.getName().startsWith("get") && m.getParameterTypes().length == 0
                    && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                result.put(propertyName(m.getName().substring(3)), m);
            }
        }
        return result;
    }

    /**
     * "TModelKey" gives "tModelKey"; a name that starts with an acronym, such as "URLType", stays.
     */
    private static String propertyName(String aName) {
        if (aName.length() > 2 && Character.isUpperCase(aName.charAt(1)) && Character.isUpperCase(aName.charAt(2))) {
            return aName;
        }
        return Character.toLowerCase(aName.charAt(0)) + aName.substring(1);
    }

    private static Object invoke(Method aGetter, Object aBean) {
        try {
            return aGetter.invoke(aBean, new Object[0]);
        } catch (Exception e) {
            throw new IllegalStateException("Can't read " + aGetter + " : " + e);
        }
    }

    private static String escape(String aText) {
        if (aText == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(aText.length());
        for (int i = 0; i < aText.length(); i++) {
            char c = aText.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
