/*
 * Bundles small helpers around a Context. It preloads two scale animations, writes values into the
 * default shared preferences and toggles full-screen and system-bar flags. It also opens links and
 * a feedback mail, logs Firebase Analytics events, checks connectivity and switches the resource
 * locale. The link opener depends on the connectivity check, and several methods use their own
 * Context argument rather than the stored one.
 */
package com.eltavel.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class Library {

    private Context context;
    /**
     * Loaded once in the constructor, so views can start them repeatedly without reloading the
     * resources.
     */
    public Animation scaleup, scaledown;
    public Library(Context context){
        this.context=context;
        scaleup= AnimationUtils.loadAnimation(context, R.anim.scale_up);
        scaledown= AnimationUtils.loadAnimation(context, R.anim.scale_down);
    }
    /**
     * All four values go into one editor and are applied together; apply writes to disk in the
     * background, while later reads of the same preferences already see the new values.
     */
    public void preData(String day, int day_num, float progress, String yoga_type, Context context) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();

        sp.putString("day", day);
        sp.putInt("day_num", day_num);
        sp.putFloat("progress", progress);
        sp.putString("yoga_type", yoga_type);
        sp.apply();
    }

    public void saveBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.putBoolean(key, value);
        sp.apply();
    }

    /**
     * A null Integer throws a NullPointerException when it is unboxed for putInt.
     */
    public void saveInt(String key,Integer value, Context context) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.putInt(key, value);
        sp.apply();
    }

    public void saveString(String key, String s, Context context) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.putString(key,s);
        sp.apply();
    }


    /**
     * requestWindowFeature must be called before the activity sets its content view, or Android
     * throws.
     */
    public void settingWindowFeature(AppCompatActivity activity){
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void actionView(String link) {
        // With no connection only a short toast is shown; if no activity can open the link, the
        // exception is caught and printed.
        if (isConnectedToInternet(context)) {

            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(link));
                context.startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The event name is the prefix plus the suffix, so "home_" and "rate" log "home_rate", and the
     * suffix is also sent as the open_homepage parameter.
     */
    public void eventLogs( Context context,String regionNamePRefix, String regionNameSubfix) {
        Bundle bundle = new Bundle();
        bundle.putString("open_homepage", regionNameSubfix);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(regionNamePRefix + regionNameSubfix, bundle);

    }
    /**
     * In sticky immersive mode the bars stay hidden and reappear briefly on a swipe; LAYOUT_STABLE
     * keeps the content insets unchanged while the bars toggle.
     */
    public void hidesystemBars(Activity mainActivity){
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mainActivity.getWindow().getDecorView().setSystemUiVisibility(flags);

    }
    /**
     * Same as hidesystemBars but without LAYOUT_STABLE, so the layout may shift when the bars
     * show.
     */
    public void hidesystemBarstest(Activity mainActivity) {
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mainActivity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Hides only the navigation bar and leaves the status bar visible.
     */
    public void hidesystemBarsMaintest(Activity mainActivity) {
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mainActivity.getWindow().getDecorView().setSystemUiVisibility(flags);

    }

    /**
     * Returns true as soon as any listed network reports CONNECTED; a missing service, a null
     * array or any exception gives false.
     */
    public boolean isConnectedToInternet(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * Opens an e-mail to send feedback with the given subject.
     *
     * @param s subject of the e-mail
     */
    private void feedback(String s) {
        try {

            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.setType("text/email");
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{"feedback@mail.example"});


            intent.putExtra(Intent.EXTRA_SUBJECT, s);
            // If no app answers this package-restricted intent, the catch below sends the same
            // mail through a chooser instead.
            intent.setPackage("email");
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.setType("text/email");
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{"feedback@mail.example"});


            intent.putExtra(Intent.EXTRA_SUBJECT, s);
            context.startActivity(Intent.createChooser(
                    intent, "Send Feedback:"));
        }
    }
    /**
     * Replaces the locale in the given context's resource configuration, so strings loaded
     * afterwards from those resources use the new language.
     */
    public void updateLocale(Context applicationContext, String language) {
        Locale locale = new Locale(language);
        Resources resources = applicationContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
