package com.ralvemex.app.profiles;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.server.StubServer;

/**
 * Starts the replacement server once per test class, before the app (and its Retrofit) is built.
 */
public abstract class ProfilesServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("base_url", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("base_url");
    }
}
