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

/**
 * Copies selected Remote Config string values into the default SharedPreferences, each under the
 * same key it has in Remote Config.
 */
public class FirebaseRemote {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    private String TAG = "ADS_CH";
    private Activity activity;

    public FirebaseRemote(Activity activity) {
        this.activity = activity;

        // The default FirebaseApp must exist before FirebaseRemoteConfig.getInstance() is called
        // below.
        FirebaseApp.initializeApp(activity);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // One editor is kept for the object's lifetime, and each completed fetch commits all of
        // its puts in a single apply().
        editor = msharedPreferences.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetchRemoteConfig_loadingad() {

        // An interval of 0 makes every call go to the server instead of returning a cached fetch.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The listener is bound to the activity, so it is removed when the activity stops, and a
        // fetch finishing after that writes nothing to preferences.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // The values below are read whether or not the fetch succeeded. On failure
                        // they come from the last activated config or the XML defaults.
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                        }

                        String loadingad = getFirebaseRemoteConfig(FirebaseRemote.this).getString("loadingad");
                        String languageselection = getFirebaseRemoteConfig(FirebaseRemote.this).getString("languageselection");
                        String openAd = getFirebaseRemoteConfig(FirebaseRemote.this).getString("openAd");
                        // The remote key "launchad" is held in loadingad1 and stored under
                        // "launchad", not under "loadingad".
                        String loadingad1 = getFirebaseRemoteConfig(FirebaseRemote.this).getString("launchad");
                        String crosspromo_home = getFirebaseRemoteConfig(FirebaseRemote.this).getString("crosspromo_home");
                        String crosspromo_share = getFirebaseRemoteConfig(FirebaseRemote.this).getString("crosspromo_share");
                        String rateus_interval = getFirebaseRemoteConfig(FirebaseRemote.this).getString("rateus_interval");
                        String native_home = getFirebaseRemoteConfig(FirebaseRemote.this).getString("native_home");
                        String native_exitdialog = getFirebaseRemoteConfig(FirebaseRemote.this).getString("native_exitdialog");
                        String launch_language_native = getFirebaseRemoteConfig(FirebaseRemote.this).getString("launch_language_native");
                        String native_share = getFirebaseRemoteConfig(FirebaseRemote.this).getString("native_share");
                        String frame_select_inter = getFirebaseRemoteConfig(FirebaseRemote.this).getString("frame_select_inter");


                        getEditor(FirebaseRemote.this).putString("loadingad", loadingad);
                        getEditor(FirebaseRemote.this).putString("languageselection", languageselection);
                        getEditor(FirebaseRemote.this).putString("openAd", openAd);
                        getEditor(FirebaseRemote.this).putString("launchad", loadingad1);
                        getEditor(FirebaseRemote.this).putString("crosspromo_home", crosspromo_home);
                        getEditor(FirebaseRemote.this).putString("crosspromo_share", crosspromo_share);
                        getEditor(FirebaseRemote.this).putString("rateus_interval", rateus_interval);
                        getEditor(FirebaseRemote.this).putString("native_home", native_home);
                        getEditor(FirebaseRemote.this).putString("native_exitdialog", native_exitdialog);
                        getEditor(FirebaseRemote.this).putString("launch_language_native", launch_language_native);
                        getEditor(FirebaseRemote.this).putString("native_share", native_share);
                        getEditor(FirebaseRemote.this).putString("frame_select_inter", frame_select_inter);

                        // apply() writes to disk asynchronously, while readers of the same
                        // SharedPreferences see the new values at once.
                        getEditor(FirebaseRemote.this).apply();
                        Log.e(getTag(FirebaseRemote.this), "crosspromo_home: " + crosspromo_home);
                        Log.e(getTag(FirebaseRemote.this), "crosspromo_share: " + crosspromo_share);
                        Log.e(getTag(FirebaseRemote.this), "rateus_interval: " + rateus_interval);
                        Log.e(getTag(FirebaseRemote.this), "loadingad: " + loadingad);
                        Log.e(getTag(FirebaseRemote.this), "launchad: " + loadingad1);
                        Log.e(getTag(FirebaseRemote.this), "native_home: " + native_home);
                        Log.e(getTag(FirebaseRemote.this), "native_exitdialog: " + native_exitdialog);
                        Log.e(getTag(FirebaseRemote.this), "launch_language_native: " + launch_language_native);
                        Log.e(getTag(FirebaseRemote.this), "native_share: " + native_share);
                        Log.e(getTag(FirebaseRemote.this), "frame_select_inter: " + frame_select_inter);

                    }
                });
    }

    /**
     * Static accessors give the anonymous listener access to this instance's fields through
     * FirebaseRemote.this.
     */
    public static FirebaseRemoteConfig getFirebaseRemoteConfig(FirebaseRemote firebaseRemote) {
        return firebaseRemote.mFirebaseRemoteConfig;
    }

    public static SharedPreferences.Editor getEditor(FirebaseRemote firebaseRemote) {
        return firebaseRemote.editor;
    }

    public static String getTag(FirebaseRemote firebaseRemote) {
        return firebaseRemote.TAG;
    }

}
