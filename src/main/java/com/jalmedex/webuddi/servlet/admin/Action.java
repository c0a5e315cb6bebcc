/*
 * Contract for one admin request handler; the fields declared here are implicitly public static
 * final, so every implementation shares one logger under this module name.
 */
package com.jalmedex.webuddi.servlet.admin;

import com.jalmedex.capeconnect.transport.TransportException;
import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * An action of the administration application, processing one HTTP interaction.
 */
public interface Action {
    static final String MODULE = "UDDIAdminAction";
    static final Logger logger = LogControl.getLogger(MODULE);

    public void process(HTTPInteraction anInteraction) throws IOException, ServletException, TransportException;

}
