package com.ralvemex.app.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.auth0.android.Auth0;
import com.ralvemex.app.SignInSupport;
import com.ralvemex.app.SimiApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.StubServer;

/** The accounts tests' replacement server (fresh each test, behind a recording proxy) and sign-in. */
public abstract class AccountsServerTest {
    static RecordingProxy proxy;
    SimiApp app;

    @BeforeClass
    public static void startServer() throws IOException {
        proxy = new RecordingProxy(StubServer.start(0));
        System.setProperty("base_url", "http://127.0.0.1:" + proxy.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        proxy.stop();
        StubServer.stop();
        System.clearProperty("base_url");
    }

    @Before
    public void setUp() throws IOException {
        proxy.target = SignInSupport.startServer(0);
        proxy.requests.clear();
        app = SimiApp.instance;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hall-tablet-0001");
    }

    @After
    public void tearDown() {
        System.clearProperty("auth0.access_token");
        System.clearProperty("auth0.failure");
        System.clearProperty("stubs.dir");
    }

    /** Signs in through the Auth0 stand-in as the seeded account of this token and keeps the credentials as the app does. */
    void signIn(String accessToken) {
        System.setProperty("auth0.access_token", accessToken);
        SignInSupport.signIn(app);
    }

    /** Restarts the server on a copy of its seed in which no group has members. */
    static void serveGroupsWithoutMembers() throws IOException {
        serveEditedSeed(seed -> {
            for (JsonElement group : seed.getAsJsonArray("groups")) {
                group.getAsJsonObject().add("members", new JsonArray());
            }
        });
    }

    /** Restarts the server on an edited copy of its seed. */
    static void serveEditedSeed(Consumer<JsonObject> edit) throws IOException {
        File seedDir = Files.createTempDirectory("seed").toFile();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        Files.write(new File(seedDir, "server-data.json").toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.dir", seedDir.getPath());
        proxy.target = StubServer.start(0);
    }

    /** Clicks the item of this id in the menu on screen (an androidx PopupMenu lists its items in a popup window). */
    static void clickPopupItem(int itemId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Retrofit answers on an OkHttp thread; the results arrive through the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
