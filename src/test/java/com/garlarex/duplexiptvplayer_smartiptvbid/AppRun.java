package com.garlarex.duplexiptvplayer_smartiptvbid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.Edit_Me;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/**
 * What the tests share: the config server stand-in serving the shipped config (or a changed copy),
 * the launcher started as Android starts it, and MenuActivity opened from its Continue button.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    static final File CONFIG = new File("src/main/config");
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        server = null;
    }

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    SharedPreferences prefs() {
        return app().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    /** Serves the shipped config, or a copy with the given key removed from the first entry of the given array. */
    void serve(String array, String removedKey) throws Exception {
        stopServer();
        File folder = CONFIG;
        if (array != null) {
            JSONObject config = new JSONObject(Files.readString(new File(CONFIG, "config.json").toPath()));
            config.getJSONArray(array).getJSONObject(0).remove(removedKey);
            folder = Files.createTempDirectory("config").toFile();
            Files.writeString(new File(folder, "config.json").toPath(), config.toString());
        }
        server = ConfigServer.start(URI.create(Edit_Me.file_Link).getPort(), folder);
    }

    /** Lets the main looper run until the condition holds; HTTP answers come from OkHttp's threads. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the launcher and lets it fetch the config until its button shows. */
    launcher_ launch() throws InterruptedException {
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        idle(1000);
        until(() -> launcher.button.getVisibility() == View.VISIBLE);
        return launcher;
    }

    /** Fetches the shipped config through the launcher, stores the given key/value pairs over it, and opens the menu by Continue. */
    MenuActivity openMenu(String... stored) throws Exception {
        serve(null, null);
        launcher_ launcher = launch();
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < stored.length; i += 2) editor.putString(stored[i], stored[i + 1]);
        editor.commit();
        launcher.button.performClick();
        idle(2000);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }
}
