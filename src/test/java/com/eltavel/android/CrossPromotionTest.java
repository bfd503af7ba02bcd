/*
 * Runs Robolectric tests of the cross-promotion grid on the launch screen against the rule's mock
 * web server. Each test swaps the server's dispatcher so that every request path is recorded and
 * version.json can answer with a chosen photo version, while other paths fall through to the
 * rule's own dispatcher. Preset "user" prefs and crosspromo_home decide whether the app fetches
 * crosspromotion.json or shows the cached list. The tests then check the grid's visibility, its
 * item count and the store intent it starts. start installs the dispatcher and prefs before
 * launching, so fetched and each test rely on it running first.
 */
package com.eltavel.android;

import static com.eltavel.android.AppRule.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    @Rule public AppRule rule = new AppRule();
    /**
     * Path of the promotion list; its presence in paths proves the launch fetched the list over
     * the network.
     */
    private static final String PROMO = "/crosspromotion.json";
    /**
     * Two cached entries, one carrying this app's own package; the cache cases expect the grid to
     * show one item from these two.
     */
    private static final String CACHE = "[{\"appName\":\"Cached\",\"appPackage\":\"com.example.cached\",\"appIcon\":\"x\"},"
            + "{\"appName\":\"Self\",\"appPackage\":\"com.eltavel.android\",\"appIcon\":\"x\"}]";
    /**
     * Copy-on-write because the dispatcher adds paths on the server's thread while the test thread
     * reads and clears the list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    private static SharedPreferences user() {
        return app().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** Presets the "user" file (stored version, fbPhotVersion, the cached list when both are equal and set) and crosspromo_home, then launches and waits for version.json's answer. */
    private RecyclerView start(int stored, int fb, String home, boolean online) throws Exception {
        // Kept so that every request other than an overridden version.json still gets the answer
        // the rule would have served.
        Dispatcher files = rule.server.getDispatcher();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                paths.add(r.getPath());
                // With fb at 0, version.json is left to the rule's dispatcher; fetched(0, 0) then
                // expects its answer to store photo version 3.
                return r.getPath().equals("/version.json") && fb > 0
                        ? new MockResponse().setBody("{\"photoVersion\":" + fb + ",\"healthwVersion\":1}") : files.dispatch(r);
            }
        });
        // json_string is seeded only when stored equals fb and both are positive: start(3, 3, ...)
        // gets the cache, while start(2, 5, ...) passes null, which the editor treats as removing
        // the key.
        user().edit().putInt("server_version_photo", stored).putInt("fbPhotVersion", fb)
                .putString("json_string", stored == fb && fb > 0 ? CACHE : null).commit();
        if (home != null) prefs().edit().putString("crosspromo_home", home).commit();
        if (!online) {
            // Marks every reported network as disconnected so the activity takes its offline
            // branch.
            for (NetworkInfo n : ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
                shadowOf(n).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        RecyclerView grid = launch(launcherIntent()).get().findViewById(R.id.recycler_view_crosspromtion);
        // The activity writes fbhealthwVersion when it handles version.json, so waiting for it
        // makes later grid checks see the version decision.
        waitFor(() -> user().contains("fbhealthwVersion"));
        return grid;
    }

    /** Waits for the fetched list to be cached and shown in the grid. */
    private RecyclerView fetched(int stored, int fb) throws Exception {
        // Cleared so the PROMO check below counts only requests from this launch.
        paths.clear();
        RecyclerView grid = start(stored, fb, null, true);
        // item_name in prefs plus an adapter on the grid together mark the fetched list as stored
        // and bound.
        waitFor(() -> user().contains("item_name") && grid.getAdapter() != null);
        assertTrue(paths.contains(PROMO));
        return grid;
    }

    @Test
    public void gridShowsPromotedAppsAndOpensStorePage() throws Exception {
        // The rule's own version.json is expected to give photo version 3, and its list three
        // items laid out in three columns.
        RecyclerView grid = fetched(0, 0);
        assertEquals(3, user().getInt("fbPhotVersion", 0));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        tapRow(grid, 0);
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.collage.blur", store.getDataString());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void savedVersionDecidesFetchOrCache() throws Exception {
        // Stored and remote versions match (3 and 3), so the cached list is used without
        // requesting PROMO, and one entry shows.
        RecyclerView grid = start(3, 3, "1", true);
        assertFalse(paths.contains(PROMO));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        user().edit().clear().commit();
        // A newer remote version (5 over a stored 2) forces a fetch and raises the stored version
        // to 5.
        fetched(2, 5);
        assertEquals(5, user().getInt("server_version_photo", 0));

        user().edit().clear().commit();
        // A stored 0 with remote 2 also fetches, and this case expects server_version_photo to
        // stay at 0.
        fetched(0, 2);
        assertEquals(0, user().getInt("server_version_photo", 0));
    }

    @Test
    public void failedVersionAnswerKeepsTheStoredVersion() throws Exception {
        // Every request, version.json included, gets a 500.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                paths.add(r.getPath());
                return new MockResponse().setResponseCode(500);
            }
        });
        // Only fbPhotVersion is preset; the failed answer must leave it at 3.
        user().edit().putInt("fbPhotVersion", 3).commit();
        launch(launcherIntent());
        waitFor(() -> paths.contains("/version.json"));
        // A failure writes no key to wait on, so a fixed pause followed by idle lets any late
        // handling of the 500 run before the check.
        Thread.sleep(500);
        idle();
        assertEquals(3, user().getInt("fbPhotVersion", 0));
    }

    @Test
    public void offlineShowsCacheOnlyWhenSwitchedOn() throws Exception {
        // Offline with crosspromo_home "0": the grid is hidden and the header takes the full
        // screen height.
        RecyclerView grid = start(3, 3, "0", false);
        View header = grid.getRootView().findViewById(R.id.collapsingLayout);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(app().getResources().getDisplayMetrics().heightPixels, header.getLayoutParams().height);

        // Same cache offline but with the switch at "1": the cached entry shows and the header
        // background becomes bg_half.
        grid = start(3, 3, "1", false);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.bg_half, shadowOf(grid.getRootView().findViewById(R.id.collapsingLayout).getBackground()).getCreatedFromResId());
    }
}
