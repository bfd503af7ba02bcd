/*
 * Copies a fixed set of twelve Firebase Remote Config string parameters into the app's default
 * SharedPreferences, where other code can read them without waiting on the network. The
 * constructor prepares the Firebase app, the preferences editor and the Remote Config singleton.
 * fetchRemoteConfig_loadingad then sets the fetch settings and defaults, starts a
 * fetch-and-activate, and on completion writes each parameter under the same key it has in Remote
 * Config.
 */
package firebase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.eltavel.android.R;

public class FirebaseRemote {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * One editor is created per instance and reused, so every put during a completion is staged on
     * it until apply commits the batch.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    private String TAG = "ADS_CH";
    private Activity activity;

    /**
     * Initializes FirebaseApp before FirebaseRemoteConfig.getInstance so the singleton can be
     * obtained, and must run before any fetch since it assigns every field the fetch uses.
     */
    public FirebaseRemote(Activity activity) {
        this.activity = activity;

        FirebaseApp.initializeApp(activity);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        editor = msharedPreferences.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetchRemoteConfig_loadingad() {

        // A minimum fetch interval of zero means each call asks the server, rather than reusing a
        // recently cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Binding the listener to the activity detaches it when that activity stops, so a fetch
        // finishing after that point writes nothing to preferences.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // Values are read whether the task succeeded or failed; on failure
                        // getString gives the previously activated value or the XML default, and
                        // that is what gets stored.
                        String loadingad = mFirebaseRemoteConfig.getString("loadingad");
                        String languageselection = mFirebaseRemoteConfig.getString("languageselection");
                        String openAd = mFirebaseRemoteConfig.getString("openAd");
                        String launchad = mFirebaseRemoteConfig.getString("launchad");
                        String crosspromo_home = mFirebaseRemoteConfig.getString("crosspromo_home");
                        String crosspromo_share = mFirebaseRemoteConfig.getString("crosspromo_share");
                        String rateus_interval = mFirebaseRemoteConfig.getString("rateus_interval");
                        String native_home = mFirebaseRemoteConfig.getString("native_home");
                        String native_exitdialog = mFirebaseRemoteConfig.getString("native_exitdialog");
                        String launch_language_native = mFirebaseRemoteConfig.getString("launch_language_native");
                        String native_share = mFirebaseRemoteConfig.getString("native_share");
                        String frame_select_inter = mFirebaseRemoteConfig.getString("frame_select_inter");


                        // Preference keys match the Remote Config keys exactly, so readers look up
                        // a parameter by its remote name.
                        editor.putString("loadingad", loadingad);
                        editor.putString("languageselection", languageselection);
                        editor.putString("openAd", openAd);
                        editor.putString("launchad", launchad);
                        editor.putString("crosspromo_home", crosspromo_home);
                        editor.putString("crosspromo_share", crosspromo_share);
                        editor.putString("rateus_interval", rateus_interval);
                        editor.putString("native_home", native_home);
                        editor.putString("native_exitdialog", native_exitdialog);
                        editor.putString("launch_language_native", launch_language_native);
                        editor.putString("native_share", native_share);
                        editor.putString("frame_select_inter", frame_select_inter);

                        // apply writes to disk in the background and returns immediately; the
                        // in-memory preferences already reflect the new values for readers in this
                        // process.
                        editor.apply();
                        Log.e(TAG, "crosspromo_home: " + crosspromo_home);
                        Log.e(TAG, "crosspromo_share: " + crosspromo_share);
                        Log.e(TAG, "rateus_interval: " + rateus_interval);
                        Log.e(TAG, "loadingad: " + loadingad);
                        Log.e(TAG, "launchad: " + launchad);
                        Log.e(TAG, "native_home: " + native_home);
                        Log.e(TAG, "native_exitdialog: " + native_exitdialog);
                        Log.e(TAG, "launch_language_native: " + launch_language_native);
                        Log.e(TAG, "native_share: " + native_share);
                        Log.e(TAG, "frame_select_inter: " + frame_select_inter);

                    }
                });
    }
}
