/*
 * Ties each launcher test class to LauncherTestSupport: the stub server runs once per class,
 * device and sign-in state is rebuilt before every test, and the started HomeActivity is torn down
 * after each test.
 */
package com.ralvemex.app.launcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** The server and device set-up every launcher test class shares (see LauncherTestSupport). */
public abstract class LauncherTestBase {
    @BeforeClass
    public static void startServer() throws Exception {
        LauncherTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        LauncherTestSupport.stopServer();
    }

    @Before
    public void setUp() throws Exception {
        LauncherTestSupport.setUp();
    }

    @After
    public void tearDown() {
        LauncherTestSupport.finishHome();
    }
}
