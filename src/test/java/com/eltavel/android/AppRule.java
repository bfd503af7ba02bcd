/*
 * JUnit rule for Robolectric tests. Before each test it starts a MockWebServer that answers each
 * request with the file under stubs/promo at the same path, points RetroClient.BASE_URL at that
 * server, and sets a fixed ANDROID_ID. After the test it shuts the server down. Static helpers
 * give the application and its default preferences, drain the main looper, poll for a condition,
 * tap list rows and launch FirstActivity1.
 */
package com.eltavel.android;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.android.api.RetroClient;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

/** Plays the phone's part (ANDROID_ID, launcher) and the promo server's (the documents in stubs/promo) for a test. */
public class AppRule extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                try {
                    // The request path, leading slash included, is appended to the folder, so GET
                    // /version.json reads stubs/promo/version.json relative to the working
                    // directory.
                    File file = new File("stubs/promo" + request.getPath());
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    // Any read failure, such as a missing file, is answered with 404.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // This must run after start, because url() needs the bound port. Services the app builds
        // from now on talk to the mock server.
        RetroClient.BASE_URL = server.url("/").toString();
        // A fixed value makes anything derived from ANDROID_ID identical in every run.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a1c0b7d2e4a65");
    }

    @Override
    protected void after() {
        try {
            // Shutdown errors are ignored so they cannot replace the test's own result.
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    public static void idle() {
        // Runs every task due on the main looper, where Retrofit posts its callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s limit. The method returns without failing when the
        // condition never holds, so tests must assert it themselves.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // A final drain runs any work queued by the step that made the condition true.
        idle();
    }

    /** Lays the list out on a tall screen and taps the row at the position, as a finger does. */
    public static void tapRow(RecyclerView list, int position) {
        // Exact 1080×5000 specs lay out enough rows to have holders;
        // findViewHolderForAdapterPosition has none for rows left unlaid.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The launcher's intent for the app, as a phone's home screen sends it. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts FirstActivity1 with the given intent and lets the consent, config and ad callbacks run. */
    public static ActivityController<FirstActivity1> launch(Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible.
        ActivityController<FirstActivity1> controller = Robolectric.buildActivity(FirstActivity1.class, intent).setup();
        idle();
        return controller;
    }
}
