/*
 * Checks that the root path serves the login page, whose form posts to Login.adm, and that /Search
 * answers with status 200.
 */
package com.jalmedex.webuddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends WebAppTestCase {
    @Test
    public void servesTheLoginPageAndTheSearchPage() throws Exception {
        Browser browser = new Browser();
        Page login = browser.get("/");
        assertEquals(200, login.status);
        assertTrue(login.contains("action=\"Login.adm\""));
        assertEquals(200, browser.get("/Search").status);
    }
}
