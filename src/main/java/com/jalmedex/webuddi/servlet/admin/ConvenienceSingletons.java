/*
 * Holds process-wide Publish and Inquire SOAP proxies for the admin servlet code. init creates
 * both from the given URLs, and the static getters hand out whatever init stored.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.soap.proxy.dynamic.DynSoapProxy;
import com.jalmedex.capestudio.uddi.server.Inquire_PortType;
import com.jalmedex.capestudio.uddi.server.Inquire_PortTypeFactory;
import com.jalmedex.capestudio.uddi.server.Publish_PortType;
import com.jalmedex.capestudio.uddi.server.Publish_PortTypeFactory;
import com.jalmedex.utils.assertion.Assert;

import java.net.MalformedURLException;

import org.apache.soap.transport.SOAPTransport;

public class ConvenienceSingletons {
    private static Publish_PortType publishProxy;
    private static Inquire_PortType inquireProxy;

    public static String OPERATOR = "JalmeDex UDDI Registry";
    
    /**
     * Failures creating a proxy are printed to System.out and are not rethrown; a proxy that is
     * still null is not disposed.
     */
    public static void init(String aPublishUrl, String anInquiryUrl, SOAPTransport soapTransport) throws MalformedURLException {
        try {
            // If create throws, the field keeps its earlier value, so the finally block then acts
            // on a proxy from an earlier init call.
            publishProxy = Publish_PortTypeFactory.create(aPublishUrl);
        } catch (Throwable exp) {
            exp.printStackTrace(System.out);
        } finally {
            if (publishProxy != null)
                ((DynSoapProxy) publishProxy).dispose();
        }

        try {
            // The inquiry proxy is created in its own try block, so a failure with the publish URL
            // does not stop it.
            inquireProxy = Inquire_PortTypeFactory.create(anInquiryUrl);
        } catch (Throwable exp) {
            exp.printStackTrace(System.out);
        } finally {
            if (inquireProxy != null)
                ((DynSoapProxy) inquireProxy).dispose();
        }

    }

    public static Publish_PortType getPublishProxy() {
        // The null check runs only when assertions are enabled; otherwise a null proxy, left by a
        // failed or missing init, is returned as is.
        if (Assert.ENABLED) { Assert.PreCondition(publishProxy != null, "publish proxy is null"); }
        return publishProxy;
    }
    
    public static Inquire_PortType getInquireProxy() {
        if (Assert.ENABLED) { Assert.PreCondition(inquireProxy != null, "inquire proxy is null"); }
        return inquireProxy;
    }
}
