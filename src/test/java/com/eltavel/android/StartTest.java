/*
 * Drives the launch screen, FirstActivity1, through its media permission flow. With termsncondonce
 * false, a tap on btnStart must ask for READ_MEDIA_IMAGES, and the result is then fed back by
 * calling onRequestPermissionsResult directly. A denial must show a "Need Permissions" dialog
 * whose positive button opens this app's settings page, and a grant must start MainActivity. Once
 * the permission is really held, a tap skips the request.
 */
package com.eltavel.android;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.eltavel.android.AppRule.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public AppRule rule = new AppRule();

    @Test
    public void startAsksForMediaPermissionThenOpensGallery() {
        // commit() writes synchronously, so the activity launched next reads false.
        prefs().edit().putBoolean("termsncondonce", false).commit();
        FirstActivity1 a = launch(launcherIntent()).get();
        ShadowActivity sa = shadowOf(a);
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.ad_loading_layout).getVisibility());
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES};

        tap(a);
        assertArrayEquals(media, sa.getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity; taking it off the
        // queue keeps later getNextStartedActivity calls matched to the intents that follow.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", sa.getNextStartedActivity().getAction());
        a.onRequestPermissionsResult(1, media, new int[]{PERMISSION_DENIED});
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Need Permissions", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = sa.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.eltavel.android", settings.getDataString());

        a.onRequestPermissionsResult(1, media, new int[]{PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());

        // Grants the permission app-wide, so the second tap finds it held and starts MainActivity
        // without asking.
        shadowOf(app()).grantPermissions(media);
        tap(a);
        assertEquals(MainActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(FirstActivity1 a) {
        // Moves the main looper's clock two seconds forward, so work the activity posted with up
        // to that delay runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.btnStart).performClick();
        idle();
    }
}
