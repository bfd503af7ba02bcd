/*
 * Runs Robolectric tests of FirstActivity1's launch flow. They cover the terms dialog, the
 * remote-config defaults copied into prefs, the language list, the settings popup and the exit
 * dialog on back. They also cover promo banners driven by intent extras, the install broadcast
 * receiver, the notification permission request and the launch ad paths. Helpers find shown
 * dialogs by a view they hold, drain started intents for the last ACTION_VIEW, and preset prefs so
 * that a launch counts as first or later. Prefs edits use commit and must come before the launch
 * or click they are meant to affect.
 */
package com.eltavel.android;

import static com.eltavel.android.AppRule.app;
import static com.eltavel.android.AppRule.idle;
import static com.eltavel.android.AppRule.launch;
import static com.eltavel.android.AppRule.launcherIntent;
import static com.eltavel.android.AppRule.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public AppRule rule = new AppRule();

    /**
     * Package passed in the promo extras and expected back in store URIs, remembered prefs and
     * install logs.
     */
    private static final String PKG = "com.example.promoted";
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    /** The latest shown dialog that holds the view, or null. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        // Later matches overwrite earlier ones, so the last matching dialog shown during the test
        // wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) found = d;
        }
        return found;
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The last ACTION_VIEW started since the previous call. */
    private static Intent lastView() {
        Intent i, last = null;
        // Drains the whole queue, so each call discards earlier starts and the next call sees only
        // intents started after it.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) last = i;
        }
        return last;
    }

    /** First launch; the remote keys given are set after the config copy, then the terms' start card is tapped. */
    private static FirstActivity1 startThroughTerms(String... keyValues) {
        FirstActivity1 a = launch(launcherIntent()).get();
        SharedPreferences.Editor e = prefs().edit();
        // Arguments must come as key, value pairs; they are written only after the launch has
        // copied the config defaults.
        for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
        e.commit();
        // Clicking start after the commit means the handler reads the overriding values.
        dialogWith(R.id.button_start).findViewById(R.id.button_start).performClick();
        return a;
    }

    /** A later launch: terms accepted and language chosen before. */
    private static FirstActivity1 home() {
        // Both flags false means the terms and the language list were already passed on an earlier
        // run.
        prefs().edit().putBoolean("termsncondonce", false).putBoolean("languageOnce", false).commit();
        return launch(launcherIntent()).get();
    }

    private Intent promoIntent(String pkg) {
        // Both extras together make the activity show a banner; job14 shows that a package alone
        // does not.
        return launcherIntent().putExtra(AdUtils.APP_PACKAGE_NAME, pkg)
                .putExtra(AdUtils.APP_BANNER_URL, rule.server.url("/banner.png").toString());
    }

    private static String remembered() {
        // Package the activity stores from a promo intent; the install receiver test depends on
        // it.
        return app().getSharedPreferences(AdUtils.FCM_CROSS_PROMO_PREF, 0).getString("appPackageNameFromFCM", null);
    }

    private static void back(Activity a) {
        // Calls onKeyDown directly, so only the activity's own back handling runs.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Clicks a view whose handler ends the process; System.exit is turned into an exception. */
    private static void clickExpectingExit(View v) {
        SecurityManager old = System.getSecurityManager();
        // Allows every permission except exit, which turns System.exit into a SecurityException
        // that unwinds back to this catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            v.performClick();
            // Reached only if the handler returned without exiting.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored even if the click throws something else.
            System.setSecurityManager(old);
        }
    }

    @Test
    public void job1_termsShownOnFirstLaunchOnly_startGoesToLanguageList() {
        FirstActivity1 a = launch(launcherIntent()).get();
        Dialog terms = ShadowDialog.getLatestDialog();
        // The terms text must carry exactly two clickable spans, in this order, each matched
        // against its trimmed text.
        Spanned text = (Spanned) ((TextView) terms.findViewById(R.id.termstext)).getText();
        List<String> links = new ArrayList<>();
        for (ClickableSpan s : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().trim());
        }
        assertEquals(List.of("Term of services", "Privacy Policy"), links);
        terms.findViewById(R.id.button_start).performClick();
        idle();
        assertFalse(terms.isShowing());
        // The getter defaults to true, so this passes only if the click stored false.
        assertFalse(prefs().getBoolean("termsncondonce", true));
        assertEquals(View.VISIBLE, shown(a, R.id.langLay));

        // Counting dialogs before the relaunch limits the check to dialogs shown by the second
        // launch.
        int before = ShadowDialog.getShownDialogs().size();
        FirstActivity1 again = launch(launcherIntent()).get();
        for (Dialog d : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            assertNull(d.findViewById(R.id.termstext));
        }
        assertEquals("language list shown once", View.GONE, shown(again, R.id.langLay));
    }

    @Test
    public void job2_everyRemoteDefaultLandsInPrefs() throws Exception {
        NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/xml/remote_config_defaults.xml")).getElementsByTagName("entry");
        launch(launcherIntent());
        // Pinned at 12, so adding or removing a default fails here until this number changes.
        assertEquals(12, entries.getLength());
        for (int i = 0; i < entries.getLength(); i++) {
            Element e = (Element) entries.item(i);
            String key = e.getElementsByTagName("key").item(0).getTextContent().trim();
            // Each default must be copied verbatim into prefs as a string under its key.
            assertEquals(key, e.getElementsByTagName("value").item(0).getTextContent().trim(), prefs().getString(key, null));
        }
    }

    @Test
    public void job3_tappedLanguageIsAppliedAndDoneAppliesCrossPromoSwitch() throws Exception {
        FirstActivity1 a = startThroughTerms();
        RecyclerView grid = a.findViewById(R.id.recycler_view_crosspromtion);
        AppRule.waitFor(() -> grid.getAdapter() != null);
        assertEquals(View.VISIBLE, grid.getVisibility());
        RecyclerView list = a.findViewById(R.id.recycler_language);
        String[] codes = a.getResources().getStringArray(R.array.languagecodes);
        // Picks the last row; both the app locale and the "language" pref must take its code.
        int row = codes.length - 1;
        AppRule.tapRow(list, row);
        assertEquals(codes[row], app().getResources().getConfiguration().locale.getLanguage());
        assertEquals(codes[row], prefs().getString("language", null));

        // The switch is turned off after the grid has shown; done must then hide the grid along
        // with the language list and toolbar.
        prefs().edit().putString("crosspromo_home", "0").commit();
        a.findViewById(R.id.donelang).performClick();
        for (int id : new int[]{R.id.langLay, R.id.toolbar1, R.id.recycler_view_crosspromtion}) {
            assertEquals(View.GONE, shown(a, id));
        }
    }

    @Test
    public void job3_languageSelectionOffSkipsList() {
        FirstActivity1 a = startThroughTerms("languageselection", "0");
        idle();
        assertEquals(View.GONE, shown(a, R.id.langLay));
        // Default true in the getter: passes if languageOnce was left unset or stored as true.
        assertTrue(prefs().getBoolean("languageOnce", true));
    }

    @Test
    public void job5_settingsPopupOpensPolicyLinks() {
        FirstActivity1 a = home();
        String[][] rows = {{"Privacy Policy", "https://publisher-two.example/p/privacy-policy.html"},
                {"Terms & Conditions", "https://publisher-two.example/p/terms-and-conditions.html"}};
        for (int i = 0; i < rows.length; i++) {
            // The popup is reopened for each row because clicking an item closes it.
            a.findViewById(R.id.rl_setting).performClick();
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            ListView list = (ListView) popup.getContentView();
            // getView builds row i, and performItemClick hands it to the list's item listener as a
            // real tap would.
            View item = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) item.findViewById(R.id.popup_menu_text)).getText().toString());
            list.performItemClick(item, i, i);
            assertFalse(popup.isShowing());
            assertEquals(rows[i][1], lastView().getDataString());
        }
    }

    @Test
    public void job13_backHidesOverlayThenExitDialogYesSearchesStoreNoJustExits() {
        // Runs once per button on a fresh activity; ShadowDialog.reset at the end stops dialogWith
        // from finding the previous exit dialog.
        for (int button : new int[]{R.id.btnYes, R.id.btnNo}) {
            FirstActivity1 a = home();
            // Drains intents from the launch so lastView below sees only the exit click's intent.
            lastView();
            a.findViewById(R.id.ad_loading_layout).setVisibility(View.VISIBLE);
            // The first back must only hide the visible loading overlay and show no exit dialog.
            back(a);
            assertEquals(View.GONE, shown(a, R.id.ad_loading_layout));
            assertNull(dialogWith(R.id.progressDialogHeadingText));
            // With the overlay gone, a second back shows the exit dialog, found by its heading
            // view.
            back(a);
            Dialog exit = dialogWith(R.id.progressDialogHeadingText);
            assertTrue(exit.isShowing());
            clickExpectingExit(exit.findViewById(button));
            assertTrue(a.isFinishing());
            Intent store = lastView();
            if (button == R.id.btnYes) {
                assertEquals("http://market.android.com/search?q=pub:Sample+Studio", store.getDataString());
            } else {
                // No only exits, starting no view intent.
                assertNull(store);
            }
            ShadowDialog.reset();
        }
    }

    @Test
    public void job14_promoExtrasShowBannerThatOpensStorePage() {
        launch(promoIntent(PKG));
        assertEquals(PKG, remembered());
        Dialog banner = dialogWith(R.id.layoutContainer_dialog);
        assertTrue(banner.isShowing());
        banner.findViewById(R.id.image).performClick();
        assertEquals("market://details?id=" + PKG, lastView().getDataString());
        assertFalse(banner.isShowing());
    }

    @Test
    public void job14_newIntentExtrasTestTypeAndMissingExtras() {
        // A package without a banner URL shows no banner and is not remembered.
        ActivityController<FirstActivity1> c = launch(launcherIntent().putExtra(AdUtils.APP_PACKAGE_NAME, PKG));
        assertNull(dialogWith(R.id.layoutContainer_dialog));
        assertNull(remembered());

        // A "test type" intent shows its message as a toast and no banner.
        c.newIntent(new Intent().putExtra("type", "test type").putExtra("message", "hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertNull(dialogWith(R.id.layoutContainer_dialog));

        // A new intent with both extras acts like a promo launch: remembers the package and shows
        // a working banner.
        c.newIntent(promoIntent(PKG));
        assertEquals(PKG, remembered());
        dialogWith(R.id.layoutContainer_dialog).findViewById(R.id.image).performClick();
        assertEquals("market://details?id=" + PKG, lastView().getDataString());
    }

    @Test
    public void job15_installReceiverLogsOnlyTheRememberedPackage() {
        launch(promoIntent(PKG));
        // One broadcast for an unrelated package, then one for the remembered package; only the
        // second may be logged.
        for (String pkg : new String[]{"com.example.other", PKG}) {
            app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
            idle();
        }
        List<String> logged = ShadowLog.getLogsForTag("AppInstalledReciever").stream()
                .map(l -> l.msg).collect(Collectors.toList());
        assertEquals(List.of("promoted app installed: " + PKG), logged);
    }

    @Test
    public void job16_grantedNotificationPermissionIsRemembered() {
        // Granted before launch, so the activity records notification_req as true.
        shadowOf(app()).grantPermissions(NOTIFY);
        launch(launcherIntent());
        assertTrue(prefs().getBoolean("notification_req", false));
    }

    @Test
    public void job16_deniedForGoodAsksAgainNextLaunch_plainDenialStopsAsking() {
        // For each rationale value, a later launch starts the permission request, which is then
        // denied.
        for (boolean rationale : new boolean[]{false, true}) {
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, rationale);
            FirstActivity1 a = home();
            ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
            shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{NOTIFY})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
            idle();
            assertTrue(prefs().contains("notification_req"));
            // The default is the opposite of the expected value, so the check passes only on the
            // stored value: false without rationale, true with it.
            assertEquals(rationale, prefs().getBoolean("notification_req", !rationale));
        }
        // With notification_req left true by the last pass, a further launch must start no
        // permission request.
        assertNull(shadowOf(home()).getNextStartedActivityForResult());
    }

    @Test
    public void job17_interstitialNoFillEndsInLanguageListAndCancelsTimer() {
        FirstActivity1 a = startThroughTerms();
        // Advances 21 s so the ad result and any timer have run; the loading dialog must be closed
        // and the language list shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(dialogWith(R.id.textloading).isShowing());
        assertEquals(View.VISIBLE, shown(a, R.id.langLay));
        // countDownFinished must stay false, meaning the ad result arrived and cancelled the timer
        // before it ended.
        assertFalse("ad result cancels the timer", a.countDownFinished);
        assertEquals(View.GONE, shown(a, R.id.nativeAdContainermain));
        assertEquals(View.GONE, shown(a, R.id.nativeAdContainerlang));
    }

    @Test
    public void job17_noAdShowsLanguageListAtOnce() {
        // launchad "0" shows the list at once, without advancing the clock.
        FirstActivity1 a = startThroughTerms("launchad", "0");
        assertEquals(View.VISIBLE, shown(a, R.id.langLay));
        assertFalse(dialogWith(R.id.textloading).isShowing());
    }

    @Test
    public void job17_appOpenAdFailureEndsInLanguageList() {
        // launchad "2" must record onOpenAdFailed in getOpenAdResult within one second of looper
        // time.
        FirstActivity1 a = startThroughTerms("launchad", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("onOpenAdFailed", a.getOpenAdResult);
        assertEquals(View.VISIBLE, shown(a, R.id.langLay));
        assertFalse(dialogWith(R.id.textloading).isShowing());
    }

    @Test
    public void job17_loadingTimerRunningOutShowsLanguageList() {
        // With loadingad "0", the countdown has already finished when startThroughTerms returns.
        FirstActivity1 a = startThroughTerms("loadingad", "0");
        assertTrue(a.countDownFinished);
        assertEquals(View.VISIBLE, shown(a, R.id.langLay));
        assertFalse(dialogWith(R.id.textloading).isShowing());
    }

    @Test
    public void md5GivesThirtyTwoLowercaseHexDigits() {
        // Checked against the standard MD5 digests of "abc" and of empty input, written as
        // lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FirstActivity1.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", FirstActivity1.md5(""));
    }
}
