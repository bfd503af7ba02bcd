/*
 * Runs the launch screen: it gathers ad consent, then walks a first-run flow of a terms dialog, an
 * optional loading ad and a language list, and finally offers the start button, which opens
 * MainActivity once image access is granted. onCreate requests a UMP consent update, and its
 * callbacks or the consent already stored lead to initializeMobileAdsSdk or loadAdsWithTimer,
 * which shows the terms dialog or goes straight to initlayout. initlayout picks an interstitial,
 * an app-open ad or no ad from the launchad preference and starts a countdown that shows the
 * language list if no ad result arrives in time. The ad callbacks, the OpenAdClassBacks methods
 * and the timer share countdownStart, loadingdialog, adLoadingLayout and the privacy_start_clicked
 * flag, and each ends in showLanguage. Back presses open an exit dialog, and intents carrying a
 * package name and banner URL open a full-screen promotion dialog.
 */
package com.eltavel.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.eltavel.android.adapters.LanguageAdapter;
import com.eltavel.android.adapters.ListPopupWindowAdapter;
import com.eltavel.android.api.RetroClient;
import com.eltavel.android.api.VersionList;
import com.eltavel.android.fcm.AppInstalledReciever;
import com.eltavel.android.openad.AppOpenAdSplash;
import com.eltavel.android.openad.OpenAdClassBacks;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.photo.sharekit.AdmobAds;
import com.photo.sharekit.CommonMethods;
import com.photo.sharekit.MakerApplication;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import firebase.FirebaseRemote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OpenAdClassBacks so that AppOpenAdSplash, which initlayout creates with this
 * activity, can report back through setResult and dismissDialog.
 */
public class FirstActivity1 extends AppCompatActivity implements View.OnClickListener, OpenAdClassBacks {
    /**
     * Set by initializeMobileAdsSdk through getAndSet, so SDK initialization and the
     * loadAdsWithTimer call behind it run at most once per activity. The consent-update failure
     * callback also reads it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled;
    Toolbar toolbar;
    private TextView start;
    private RelativeLayout menubutn;
    private ImageView donelang;
    private LinearLayout langLay;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private LinearLayout requestPopup, layoutContainer;
    private InterstitialAd interstitial, interstitialAd1;
    private AdRequest adRequest;
    private NativeAd nativeAdAd_dialog;
    private Display display;
    private ImageView popUpImageView;
    private int currentapiVersion;
    private LinearLayout nativeAdContainercross, nativeAdContainerlang;
    private int width;
    SharedPreferences notificationprefs;
    private int height;
    private CommonMethods commonMethods;
    private Context context;
    private ProgressDialog dialog;
    /**
     * isClicked debounces the start button: onClick sets it, and a runnable posted on the button
     * clears it 1000 ms later.
     */
    private boolean langScreenShown, isClicked;
    private RelativeLayout adLoadingLayout;
    CountDownTimer countDownTimer;
    /**
     * Read from the launch_language_native preference in loadAdsWithTimer. setLanguageDialog
     * compares it with "1" only after its connectivity check passes, and every path into that
     * method starts from loadAdsWithTimer, which sets it first.
     */
    private String nativelanguage;
    /**
     * Chosen once, when the activity is constructed: READ_MEDIA_IMAGES on API 33 and later,
     * READ_EXTERNAL_STORAGE below that.
     */
    private String readImagePermission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES
            : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Request code shared by the legacy storage request in onClick and by the media request in
     * requestRuntimePermission. It is the only code onRequestPermissionsResult handles.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;

    private boolean imagechoose = true;
    private String interSplash;
    /**
     * Saved under picker_path in onSaveInstanceState and read back in onRestoreInstanceState, so
     * it survives the activity being recreated.
     */
    String outputPath;

    private boolean isNativeInstall;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean IsNativeAdVisible = false;
    String TAG = "com.example.photoapp";
    String appPackageNameFromFCM = null;
    String appPackageUrlFromFCM = null;
    private FirebaseRemote remoteConifg;
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /**
     * Package-install receiver registered at the end of onCreate. It stays null when onCreate
     * finishes early, and onDestroy unregisters it only when it is set.
     */
    private AppInstalledReciever br = null;
    /**
     * Holds the native ad helper created last. displayNativeAdLang and displayNativeAd1 both
     * assign it, so when loadAdsWithTimer calls both, the home helper, created second, is the one
     * kept.
     */
    private AdmobAds admobAdsObject = null;
    /**
     * Native ad helper for the exit dialog. initAdMobNative creates it when online; otherwise
     * onKeyDown creates it on the first back press that needs it.
     */
    private AdmobAds admobAdsObject1;
    private Animation animation;
    public ConsentInformation consentInformation;
    private AlertDialog termsconditionalertDialog;
    public Typeface typeface;
    boolean inter1failed_adloded2Late = false;
    /**
     * Set to true once an ad outcome (loaded or failed) is known. The countdown's onTick cancels
     * the timer when it sees true, so the onFinish fallback does not run. onFinish resets it to
     * false.
     */
    public boolean countdownStart = false;
    public boolean countDownFinished = false;

    private static String LOADING_FULLSCREEN_AD_ID = "ca-app-pub-1111111111111111/0000000000";

    /**
     * The flag starts false, so the first initializeMobileAdsSdk call goes ahead.
     */
    public FirstActivity1() {
        isMobileAdsInitializeCalled = new AtomicBoolean(false);
    }

    /**
     * Shown on first run, while termsncondonce is still true. Before building the dialog it opens
     * the loading-ad overlay when online and launchad is "1". When offline it opens the language
     * list if that is still due. The terms dialog is then always built and shown; its Start button
     * is the only way forward, because back is swallowed.
     */
    private void callTermsAndCondtition() {
        if (commonMethods.isConnectedToInternet()) {
            if (preferences.getString("launchad", "1").equals("1")) {
                showLoadingAdDialog();
            }
        }
        else {
            // Offline there is no ad to wait for, so the language list opens now if languageOnce
            // still holds. setLanguageDialog then clears that flag.
            showLangDialoOnce = preferences.getBoolean("languageOnce", true);
            if (showLangDialoOnce)
                setLanguageDialog();
        }

        // Full-screen theme with no title, so the terms layout covers the whole screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View view = getLayoutInflater().inflate(R.layout.terms_condition_layout, null);

        alertDialogBuilder.setView(view);


        termsconditionalertDialog = alertDialogBuilder.create();
        termsconditionalertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Prevent dialog close on back press button
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        alertDialogBuilder.setCancelable(false);
        CardView dismiss = view.findViewById(R.id.button_start);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so termsncondonce is already false when initlayout
                // runs, and the dialog is skipped on later launches. Setting privacy_start_clicked
                // to true makes the interstitial and app-open loaded callbacks skip
                // showLoadingAdDialog; the ad callbacks and dismissDialog reset it to false.
                preferences.edit().putBoolean("termsncondonce", false).commit();
                commonMethods.saveBoolean("privacy_start_clicked", true, context);
                if (termsconditionalertDialog != null && termsconditionalertDialog.isShowing())
                    termsconditionalertDialog.dismiss();
                // Continues the launch flow with the ad choice and the countdown.
                initlayout();

            }
        });
        TextView txt = view.findViewById(R.id.termstext);
        customTextView(txt);
        termsconditionalertDialog.show();
    }

    /**
     * Copies the content behind uri into a file named temps.jpg, either in the app files directory
     * or in the subdirectory newDirName, which is created on demand. Each call overwrites the
     * previous copy. The stream is copied in 1024-byte chunks until read returns -1. Any exception
     * is logged and the path is still returned, so the file at that path may be absent or partial.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName) {
        File output;
        // An empty name means no subdirectory. mkdir creates only one level, so every parent of
        // newDirName must already exist.
        if (!newDirName.equals("")) {
            File dir = new File(getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(getFilesDir() + "/" + newDirName + "/" + "temps.jpg");
        } else {
            output = new File(getFilesDir() + "/" + "temps.jpg");
        }
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(output);
            int read = 0;
            int bufferSize = 1024;
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {

            Log.e("Exception", e.getMessage());
        }

        return output.getPath();
    }

    /**
     * Builds the terms sentence with two tappable links at fixed offsets that match the text
     * lengths. The opening phrase is 30 characters, so the terms link spans 30 to 46. After " and
     * acknowledge of our" (23 characters) the text is 69 long, and offset 70 skips the leading
     * space of " Privacy Policy", which ends at 84. Changing any wording means recomputing 30, 46
     * and 70.
     */
    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder("By Continuing, you accept our ");
        spanTxt.append("Term of services");
        // A white base colour is set over the text first, and the red span over the link range is
        // added afterwards.
        spanTxt.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanTxt.length(), 0);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://publisher-one.example/p/terms-and-conditions.html"));
                FirstActivity1.this.startActivity(browserIntent);
            }
        }, spanTxt.length() - "Term of services".length(), spanTxt.length(), 0);

        spanTxt.setSpan(new ForegroundColorSpan(Color.RED), 30, spanTxt.length(), 0);
        spanTxt.append(" and acknowledge of our");
        spanTxt.append(" Privacy Policy");
        spanTxt.setSpan(new ForegroundColorSpan(Color.WHITE), 46, spanTxt.length(), 0);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://publisher-one.example/p/privacy-policy.html"));
                FirstActivity1.this.startActivity(browserIntent);
            }
        }, spanTxt.length() - " Privacy Policy".length(), spanTxt.length(), 0);
        spanTxt.setSpan(new ForegroundColorSpan(Color.RED), 70, spanTxt.length(), 0);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it the links
        // would render but not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Loads the home native ad into nativeAdContainermain. loadAdsWithTimer calls it when
     * native_home is "1".
     */
    private void displayNativeAd1() {
        nativeAdContainercross = findViewById(R.id.nativeAdContainermain);
        admobAdsObject = new AdmobAds(context, nativeAdContainercross, AdUtils.ADMOB_AD_UNIT_ID_HOME);
        admobAdsObject.refreshAd();
    }

    /**
     * Loads the language-screen native ad into nativeAdContainerlang. Like displayNativeAd1, it
     * replaces the admobAdsObject reference.
     */
    private void displayNativeAdLang() {
        nativeAdContainerlang = findViewById(R.id.nativeAdContainerlang);
        admobAdsObject = new AdmobAds(context, nativeAdContainerlang, "ca-app-pub-0000000000000000/0000000002");
        admobAdsObject.refreshAd();
    }

    /**
     * Dismisses the dialog only when it is showing and the activity is not finishing. dismiss
     * throws IllegalArgumentException when the window is no longer attached to the window manager,
     * so that exception is caught and printed.
     */
    private void dismissLoadingDialog() {
        if (loadingdialog != null && loadingdialog.isShowing() && !((Activity) context).isFinishing()) {
            try {
                loadingdialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the exit prompt near the top of the screen, 80 dp down; at a density of 2.0 that
     * offset is 160 pixels. Both buttons finish the activity and end the process with
     * System.exit(0). The yes button first tries a store search through actionView, which only
     * shows a toast when offline. Back dismisses the prompt because it is cancelable.
     */
    private void exitConfirmDialog(boolean isNativeAdInLayout) {

        final Dialog dialog =
                new Dialog(context, R.style.Theme_Dialog);

        try {
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.PauseDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_confirm_dialog_layout);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, this.getResources().getDisplayMetrics());
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        // The font is loaded from assets on each call and styles only the heading.
        Typeface interMedium = Typeface.createFromAsset(getAssets(), AdUtils.FONT_STYLE);

        TextView tv = dialog.findViewById(R.id.progressDialogHeadingText);
        tv.setTypeface(interMedium);
        TextView btnOk = dialog.findViewById(R.id.btnYes);
        TextView btnCancel = dialog.findViewById(R.id.btnNo);

        btnOk.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                finish();
                actionView("http://market.android.com/search?q=pub:Sample+Studio");

                System.exit(0);
            }

        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                System.exit(0);
            }
        });


        dialog.show();

    }

    /**
     * Runs only on its first call. getAndSet returns the previous value, so a second call, from
     * either the stored-consent check or the consent-form callback, returns early. The first call
     * initializes the Mobile Ads SDK and then starts the launch flow in loadAdsWithTimer.
     */
    private void initializeMobileAdsSdk() {
        Log.e("TAGGDP", " initializeMobileAdsSdk");
        // Initialize the ads SDK only once
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.e("TAGGDP", " getAndSet");
            return;
        }
        MobileAds.initialize(this);
        Log.e("TAGGDP", " load Ads");
        loadAdsWithTimer();
    }

    /**
     * Prepares the exit-dialog native ad, but only when a network is connected.
     */
    public void initAdMobNative() {
        if (isConnectedToInternet()) {
            admobAdsObject1 = new AdmobAds(context, AdUtils.ADMOB_AD_UNIT_ID_DIALOG);
            admobAdsObject1.refreshAd_dialog();
        }
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. A null
     * service, a null array or any exception gives false.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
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
     * Opens MainActivity without finishing this activity, so back returns here.
     */
    public void launchMainScreen() {
        startActivity(new Intent(FirstActivity1.this, MainActivity.class));

    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the ad loading overlay is visible.
        if (adLoadingLayout != null && adLoadingLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnStart:
                // A second tap within 1000 ms of the first is ignored. The runnable posted on the
                // view clears the flag.
                if (isClicked)
                    return;

                this.isClicked = true;

                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClicked = false;
                    }
                }, 1000);

                // Above S_V2 means API 33 or later, which uses READ_MEDIA_IMAGES. API 29 to 32
                // asks for READ_EXTERNAL_STORAGE through Dexter. Older versions launch directly
                // when both legacy permissions are held; otherwise they request both under
                // REQUEST_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    requestRuntimePermission();

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The boolean result is ignored here; on a grant the Dexter listener itself
                    // calls launchMainScreen.
                    permissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if (hasPermission(PERMISSIONS_STORAGE[0]) && hasPermission(PERMISSIONS_STORAGE[1])) {
                    launchMainScreen();
                } else {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_EXTERNAL_STORAGE
                    );
                }
                break;
            // With no break, the yes case falls through to the no case, so the activity also
            // finishes after opening the store search.
            case R.id.pic_dialog_yes:
                actionView("market://search?q=pub:Demo Works");
            case R.id.pic_dialog_no:
                finish();
                break;

        }

    }

    /**
     * Copied from languageOnce in the offline branch of callTermsAndCondtition.
     */
    boolean showLangDialoOnce;


    /**
     * Sets the ad's media view height to a third of the screen height (2400 pixels gives 800) and
     * attaches it to the ad view. The video-end callback only calls through to the default.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int displayHeight = metrics.heightPixels;


        MediaView mediaVideo = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaVideo.getLayoutParams();
        layoutParams.height = (int) (displayHeight / 3.0F);
        mediaVideo.setLayoutParams(layoutParams);

        adView.setMediaView(mediaVideo);


    }

    /**
     * Shows the in-layout language list in place of the toolbar. It first saves languageOnce as
     * false through CommonMethods. When online with the language native ad enabled, the list gets
     * a bottom margin of dimen450, leaving room beneath it. The done button hides both the list
     * and the ad loading overlay.
     */
    public void setLanguageDialog() {
        commonMethods.saveBoolean("languageOnce", false, context);
        toolbar.setVisibility(View.GONE);
        donelang = findViewById(R.id.donelang);
        langLay = findViewById(R.id.langLay);
        langLay.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recycler_language);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        String[] langnames = getResources().getStringArray(R.array.languagenames);
        TypedArray flags = getResources().obtainTypedArray(R.array.languageflags);
        LanguageAdapter adapter = new LanguageAdapter(langnames, flags, context);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        if (commonMethods.isConnectedToInternet() && nativelanguage.equals("1")) {
            Log.e("internet", "internet connected");
            // The new FrameLayout params copy the current ones, so width and height stay the same
            // and only the bottom margin changes.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(recyclerView.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen450));
            recyclerView.setLayoutParams(layoutParams);
        }
        donelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adLoadingLayout.setVisibility(View.GONE);
                langLay.setVisibility(View.GONE);
                crossPromotionObj.getVisibility();

            }
        });

    }

    /**
     * Order matters here: the remote config fetch starts first, the window is configured before
     * setContentView, and a copy that is not the task root finishes before any consent, ads or
     * receiver are set up. A successful consent update shows the form if UMP requires it. A form
     * error or granted consent then starts loadAdsWithTimer, either directly or through
     * initializeMobileAdsSdk.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConifg=new FirebaseRemote(this);
        remoteConifg.fetchRemoteConfig_loadingad();

        // requestWindowFeature must come before setContentView, which is why both window calls sit
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity1);
        // A copy of this activity that is not the root of its task closes at once, before consent,
        // ads or the receiver are set up, so onDestroy finds br still null.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        context = this;
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Computes the upper-case MD5 hex of the device's ANDROID_ID; the result is not kept.
        md5(android_id).toUpperCase();
        adLoadingLayout = findViewById(R.id.ad_loading_layout);

        commonMethods = new CommonMethods(context);
        toolbar = findViewById(R.id.toolbar1);
        // width and height are first taken from the Display getters; width is overwritten further
        // down with the DisplayMetrics value.
        display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        notificationprefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        // The consent request is marked as not being for users under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        MakerApplication.adOverlap = true;
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // After a successful update, the form is shown only if UMP says it is required. A form
        // error starts loadAdsWithTimer directly. If ads may then be requested,
        // initializeMobileAdsSdk runs too, and on its first call it also calls loadAdsWithTimer.
        consentInformation.requestConsentInfoUpdate(this, params, () -> {

                    Log.e("TAG", UserMessagingPlatform.getConsentInformation(this) + " infor");
                    Log.e("TAG", consentInformation.getConsentStatus() + " consentstatus");
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> {
                        if (formError != null) {
                            Log.e("TAG", "error making");
                            Log.e("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                            loadAdsWithTimer();
                        }
                        if (consentInformation.canRequestAds()) {
                            Log.e("TAG", "error making initializeMobileAdsSdk");
                            initializeMobileAdsSdk();
                        }
                    });

                },
                formError -> {
                    // Handle the error.
                    Log.e("TAG", "error making updatefailure");
                    Log.e("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                    // Ads started below from stored consent already ran the timer flow.
                    if (!isMobileAdsInitializeCalled.get()) loadAdsWithTimer();
                });
        // With consent stored from an earlier launch, ads start now without waiting for the update
        // callback. The AtomicBoolean keeps a later call from the form callback from repeating
        // this.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        // Created here, before crossPromotion is called at the end of the menu setup.
        crossPromotionObj = new CrossPromotion(context);
        LoadVersionFirebase();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        fcmNotificationProccessing();
        adRequest = new AdRequest.Builder().build();
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in pixels. The popup menu uses half of it, and the promotion dialog image
        // is sized from it.
        width = displayMetrics.widthPixels;

        start = findViewById(R.id.btnStart);
        start.setOnClickListener(this);
        menubutn = findViewById(R.id.rl_setting);


        // The overflow popup is half the screen width, for example 540 pixels on a 1080-pixel
        // screen. Positions 0 and 1 map to the two items added below, in that order.
        final ListPopupWindow popupMenuButton = new ListPopupWindow(getApplicationContext());
        popupMenuButton.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_toolabr)));
        popupMenuButton.setWidth(width / 2);
        popupMenuButton.setHeight(LayoutParams.WRAP_CONTENT);
        List<Menuitems> menuItems = new ArrayList<>();
        menuItems.add(new Menuitems("Privacy Policy", R.drawable.ic_policy));
        menuItems.add(new Menuitems("Terms & Conditions", R.drawable.ic_terms_condition));
        final ListAdapter adapter = new ListPopupWindowAdapter(this, menuItems);


        menubutn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenuButton.setAnchorView(v);
                popupMenuButton.setAdapter(adapter);
                popupMenuButton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int selected, long arg3) {

                        // The popup closes before the browser opens.
                        if (popupMenuButton != null && popupMenuButton.isShowing()) {
                            popupMenuButton.dismiss();
                        }
                        // selected is the row index and follows the order the items were added: 0
                        // is the privacy policy, 1 is the terms.
                        switch (selected) {
                            case 0:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher-two.example/p/privacy-policy.html")));
                                break;
                            case 1:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher-two.example/p/terms-and-conditions.html")));
                                break;

                        }
                    }
                });
                popupMenuButton.show();


            }
        });
        crossPromotionObj.crossPromotion();

        // Listen for package installs
        br = new AppInstalledReciever();
        // Package broadcasts carry a package: URI, so the filter needs the package data scheme, or
        // no such intent would match it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addDataScheme("package");
        // Registered here and unregistered in onDestroy.
        registerReceiver(br, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (br != null) {
                unregisterReceiver(br);
            }
            unbindDrawables(findViewById(R.id.RelativeLayout1));

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tree depth first. It clears each background's callback so the drawable no longer
     * points back to its view, recurses into the children, then removes all children of each group
     * once they have been visited.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; repeats from holding the key are ignored.
        // Back hides the ad loading overlay if it is showing. Otherwise it opens the exit dialog,
        // first refreshing the dialog native ad when native_exitdialog is "1".
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if (adLoadingLayout != null && adLoadingLayout.getVisibility() == View.VISIBLE) {
                adLoadingLayout.setVisibility(View.GONE);
            } else {
                boolean adLoaded = false;
                if (preferences.getString("native_exitdialog", "0").equals("1")) {
                    if (admobAdsObject1 == null) {
                        admobAdsObject1 = new AdmobAds(context, AdUtils.ADMOB_AD_UNIT_ID_DIALOG);
                    }
                    adLoaded = admobAdsObject1.refreshAd_dialog();
                }
                exitConfirmDialog(adLoaded);

            }


        }

        // Returns false for every key, back included.
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores picker_path when present, before the superclass restores the views.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("picker_path")) {
                outputPath = savedInstanceState.getString("picker_path");
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("picker_path", outputPath);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset. Each byte is masked with 0xFF to make it unsigned, then padded to two digits: byte
     * -5 becomes 251, hex fb, and byte 10 becomes a, padded to 0a. If MD5 is unavailable, the
     * empty string is returned.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * Opens the given URI in a viewing activity, but only when a network is connected; otherwise
     * it shows a toast. A failure to start the activity, such as no app handling the scheme, is
     * swallowed.
     */
    public void actionView(String packagename) {
        if (isConnectedToInternet()) {
            try {
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse(packagename));
                startActivity(myIntent);
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the launch intent. Only when both the package-name and banner-URL extras are present
     * is the promotion dialog shown and the package name saved to the FCM cross-promotion
     * preferences.
     */
    public void fcmNotificationProccessing() {
        Intent intent = getIntent();

        if (intent != null) {
            appPackageNameFromFCM = intent.getStringExtra(AdUtils.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(AdUtils.APP_BANNER_URL);
            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {

                launchFCMDialog();

                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(AdUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE).edit();
                editor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                editor.apply();
            }
        }
        Log.d("onCreate", "appPackageUrlFromFCM: " + appPackageNameFromFCM);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching the running activity takes the same promotion path as the launch
        // intent, except that the package name is saved before the dialog is shown. Nothing
        // happens when the intent has no extras.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                String type = bundle.getString("type");
                // A "test type" intent shows its message as a toast; the package extras are still
                // checked below.
                if (type.equals("test type")) {
                    String message = bundle.getString("message");
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }

            }

            appPackageNameFromFCM = intent.getStringExtra(AdUtils.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(AdUtils.APP_BANNER_URL);
            Log.d("onNewIntent", "appPackageNameFromFCM: " + appPackageNameFromFCM);
            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {

                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(AdUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE).edit();
                editor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                editor.apply();

                launchFCMDialog();
            }
        }

    }

    /**
     * Shows a full-screen promotion image loaded from appPackageUrlFromFCM. Tapping the image
     * opens the store page for appPackageNameFromFCM and logs a select_content analytics event.
     * The close button is made visible once loading ends, whether it succeeded or failed.
     */
    public void launchFCMDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;
        dialog.setContentView(R.layout.launch_fcm_dialog);
        // The later setCancelable(true) is the one that takes effect, so back closes this dialog.
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        final ImageView ad_close = dialog.findViewById(R.id.ad_close);
        ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        FrameLayout layoutContainer_dialog = dialog.findViewById(R.id.layoutContainer_dialog);
        layoutContainer_dialog.setVisibility(View.VISIBLE);

        ImageView imageView = layoutContainer_dialog.findViewById(R.id.image);

        ViewGroup.LayoutParams params1 = imageView.getLayoutParams();
        // The image is sized from the screen width: 90% of it wide and one full width tall, for
        // example 972 by 1080 pixels on a 1080-pixel screen. Picasso resizes the image to the same
        // size.
        int width = this.width - this.width / 10;
        params1.width = width;
        imageView.getLayoutParams().height = this.width;

        try {
            if (appPackageUrlFromFCM != null) {

                // NO_CACHE and NO_STORE make each dialog fetch the image fresh and keep it out of
                // Picasso's memory cache.
                Picasso.with(context).load(appPackageUrlFromFCM).resize(width, this.width).placeholder(R.drawable.progress_animation).error(R.drawable.error)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(imageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                ad_close.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                ad_close.setVisibility(View.VISIBLE);
                            }
                        });
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageNameFromFCM)));
                    dialog.dismiss();
                    // Analytics logging is wrapped, so a failure there is only printed, after the
                    // dialog has already closed.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, appPackageNameFromFCM);
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    String getInter1AdResult;
    String getInter2Adresult;

    /**
     * The current loading overlay dialog. showLoadingAdDialog replaces it on each call, and the
     * timer, the ad callbacks and dismissLoadingDialog all dismiss through this reference.
     */
    private Dialog loadingdialog;

    boolean originalAdloaded_failed;

    /**
     * Shows a full-screen, cancelable "Loading ad" dialog while an ad is pending. Each call
     * creates a new dialog and repoints loadingdialog, so only the most recently shown dialog can
     * be dismissed through that reference.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");

        loadingdialog = new Dialog(this, R.style.AppTheme);

        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);
        TextView textloading = loadingdialog.findViewById(R.id.textloading);
        textloading.setText("Loading ad");
        loadingdialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);


        loadingdialog.show();
    }

    /**
     * Progress dialog that back and outside taps cannot dismiss.
     */
    private void showDialog() {
        dialog = new ProgressDialog(context);
        dialog.setTitle("Downloading file");
        dialog.setMessage("please wait.");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * OpenAdClassBacks callback: closes the loading overlay, shows the language list if it is due,
     * and clears privacy_start_clicked so a later loaded callback may show the loading dialog
     * again.
     */
    @Override
    public void dismissDialog() {
        dismissLoadingDialog();
        showLanguage();
        commonMethods.saveBoolean("privacy_start_clicked", false, context);
        adLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * OpenAdClassBacks callback carrying the app-open result string. Any value other than the two
     * handled here is only stored in getOpenAdResult. Both handled values set countdownStart,
     * which makes the countdown cancel itself on its next tick.
     */
    @Override
    public void setResult(String getOpenAdResult) {
        this.getOpenAdResult = getOpenAdResult;
        Log.e("TAG", "setResult: " + this.getOpenAdResult);
        switch (getOpenAdResult) {
            case "onOpenAdFailed":
                Log.e("TAG", "onOpenAdFailed in crosspromotion");
                Log.e("TAG", " inside onOpenAdFailed in crosspromotion");
                countdownStart = true;
                // The loading dialog closes 500 ms later, after showLanguage has already switched
                // the screen beneath it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                }, 500);
                showLanguage();
                commonMethods.saveBoolean("privacy_start_clicked", false, context);
                adLoadingLayout.setVisibility(View.GONE);
                break;
            case "onOpenAdLoaded":
                Log.e("TAG", "onOpenAdLoaded in crosspromotion" + !preferences.getBoolean("privacy_start_clicked", false));
                // The loading dialog is skipped while privacy_start_clicked is true, a flag the
                // terms Start button sets.
                if (!preferences.getBoolean("privacy_start_clicked", false)) {
                    Log.e("TAG", "inside loadingad in crosspromotion");
                    showLoadingAdDialog();
                }
                countdownStart = true;
                break;
        }
    }

    InterstitialAd interAd1FailedShowOther;

    public String getOpenAdResult;
    String appopenad;


    /**
     * Opens the language list only when languageselection is "1" and languageOnce is still true.
     * Otherwise it just hides the ad loading overlay. Both keys are read from the default
     * preferences, with "1" and true as defaults for a first run.
     */
    public void showLanguage() {
        Log.e("SPLASH", "showLanguage");
        String langSelection = preferences.getString("languageselection", "1");
        boolean showOnce = preferences.getBoolean("languageOnce", true);
        if (langSelection.equals("1") && showOnce) {
            setLanguageDialog();
        } else {
            Log.e("SPLASH", "setLanguageDialog else");
            adLoadingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Starts the launch ad chosen by the launchad preference. "0" shows the language list with no
     * ad and no timer. "1" loads an interstitial when online, or goes straight to the language
     * list when offline. "2" starts an app-open ad that reports back through setResult and
     * dismissDialog. Only the online "1" case and "2" reach startTimer; any other value returns
     * without doing anything.
     */
    private void initlayout() {
        appopenad = preferences.getString("launchad", "1");
        Log.e("TAG", "interSplash: " + interSplash);
        switch (appopenad) {
            case "0":
                if (loadingdialog != null && loadingdialog.isShowing())
                    loadingdialog.dismiss();
                showLanguage();
                // adOverlap, set true in onCreate, is cleared only on this no-ad path.
                MakerApplication.adOverlap = false;
                return;
            case "1":
                if (isConnectedToInternet()) {
                    setAdmodAds();
                } else {
                    adLoadingLayout.setVisibility(View.GONE);
                    if (loadingdialog != null) {
                        loadingdialog.dismiss();
                    }
                    showLanguage();
                    return;
                }
                break;

            case "2":
                new AppOpenAdSplash(getApplication(), this);
                break;

            default:
                return;
        }
        startTimer();
    }

    /**
     * Loads the launch interstitial. On load it shows the loading dialog unless
     * privacy_start_clicked is set, sets countdownStart so the timer stops, and shows the ad 1000
     * ms later. Each full-screen outcome dismisses the loading dialog, clears
     * privacy_start_clicked, shows the language list and drops the ad reference. A load failure
     * goes straight to the language list.
     */
    private void setAdmodAds() {

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000003", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                if (!preferences.getBoolean("privacy_start_clicked", false))
                    showLoadingAdDialog();
                interstitial = interstitialAd;
                Log.d("TAG", "onAdLoaded");
                countdownStart = true;
                // Each paid impression is passed, with its AdValue, to both CommonMethods
                // reporting methods.
                interstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000003");
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        commonMethods.saveBoolean("privacy_start_clicked", false, context);
                        showLanguage();
                        interstitial = null;
                        Log.d("TAG", "onAdDismissedFullScreenContent");

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        commonMethods.saveBoolean("privacy_start_clicked", false, context);
                        adLoadingLayout.setVisibility(View.GONE);
                        showLanguage();
                        interstitial = null;
                        Log.d("TAG", "onAdFailedToShowFullScreenContent");
                        // Called when fullscreen content failed to show.

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "onAdShowedFullScreenContent");

                        // While the ad covers the screen, the language list opens behind it right
                        // away, and the loading dialog and overlay are cleared 500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                commonMethods.saveBoolean("privacy_start_clicked", false, context);
                                adLoadingLayout.setVisibility(View.GONE);
                            }
                        }, 500);
                        showLanguage();

                    }
                });
                // The one-second delay lets the loading dialog appear before the ad. interstitial
                // is still set when this runs, because only the full-screen callbacks that follow
                // show clear it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitial.show(FirstActivity1.this);
                    }
                }, 1000);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.e("TAG", loadAdError.getMessage());
                interstitial = null;
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }

                // countdownStart stops the timer here too, since the language list is shown
                // straight away.
                countdownStart = true;
                showLanguage();
                adLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    CrossPromotion crossPromotionObj;

    /**
     * Fetches version numbers asynchronously through Retrofit. A successful response stores
     * fbPhotVersion and fbhealthwVersion as ints in the user preferences with a synchronous
     * commit. Unsuccessful responses and failures leave the stored values unchanged.
     */
    private void LoadVersionFirebase() {

        retrofit2.Call<VersionList> call = RetroClient.getApiService().getVersion();
        call.enqueue(new retrofit2.Callback<VersionList>() {

            @Override
            public void onResponse(Call<VersionList> call, Response<VersionList> response) {
                if (!response.isSuccessful()) return;
                SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("fbPhotVersion", response.body().getPhotoVersion());
                editor.putInt("fbhealthwVersion", response.body().getHealthwVersion());
                editor.commit();
                Log.w("AppVersion", "fbPhotVersion: " + response.body().getPhotoVersion() + " fbhealthwVersion: " + response.body().getHealthwVersion());
            }

            @Override
            public void onFailure(Call<VersionList> call, Throwable t) {
                Log.w("AppVersion", "Firebase Version Failure");
            }
        });
    }


    /**
     * Starts the ad and onboarding flow once consent has been handled. It asks for notification
     * permission on newer Android, prepares the native ads each preference enables, then shows the
     * terms dialog on first run or goes straight to initlayout. It is reached from
     * initializeMobileAdsSdk, from a consent form error, or from a consent update failure before
     * the SDK was initialized.
     */
    private void loadAdsWithTimer() {
        MakerApplication.consentOverlap = true;

        // Above S_V2 means API 33 or later, where POST_NOTIFICATIONS is a runtime permission. The
        // prompt is repeated on each launch until notification_req has been stored as true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (!notificationprefs.getBoolean("notification_req", false)
            ) {
                Log.e("notification_req", "" + notificationprefs.getBoolean("notification_req", false));
                reqestPermissions();
            }
        }


        // Preference defaults decide first-run behaviour: the exit-dialog native ad stays off
        // unless native_exitdialog is "1", while the language and home native ads stay on unless
        // their preference says otherwise.
        if (preferences.getString("native_exitdialog", "0").equals("1")) {
            initAdMobNative();
        }

        nativelanguage = preferences.getString("launch_language_native", "1");
        // The language native ad loads only while the language list is still due.
        if (preferences.getBoolean("languageOnce", true) && nativelanguage.equals("1")) {
            Log.e("NativeLanguageAd", "NativeLanguageAd dfa");
            System.out.println("NativeAdLaungue");

            displayNativeAdLang();
        }
        if (preferences.getString("native_home", "1").equals("1")) {
            displayNativeAd1();
        }

        if (preferences.getBoolean("termsncondonce", true)) {
            Log.e("TAGGDP", " startbtn");
            callTermsAndCondtition();
        } else {
            Log.e("TAGGDP", " initlay");
            // Returning users skip the terms dialog. privacy_start_clicked is cleared so the ad
            // loaded callbacks may show the loading dialog.
            commonMethods.saveBoolean("privacy_start_clicked", false, context);
            initlayout();
        }


    }

    /**
     * Requests POST_NOTIFICATIONS through XXPermissions and records the outcome in
     * notification_req. A full grant stores true. A permanent denial stores false, so the request
     * repeats on later launches. Any other denial stores true.
     */
    private void reqestPermissions() {
        XXPermissions.with(this).permission(POST_NOTIFICATIONS)
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {

                        if (!all) {
                            return;
                        }
                        SharedPreferences.Editor editor = notificationprefs.edit();
                        editor.putBoolean("notification_req", true);
                        editor.apply();

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            SharedPreferences.Editor editor = notificationprefs.edit();
                            editor.putBoolean("notification_req", false);
                            editor.apply();

                        } else {
                            // editor comes from preferences, which is the same default
                            // SharedPreferences as notificationprefs, so this write reaches the
                            // notification_req key that loadAdsWithTimer reads.
                            editor.putBoolean("notification_req", true);
                            editor.apply();

                        }
                    }
                });
    }

    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    /**
     * The legacy write and read storage pair that onClick checks below API 29.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Before API 23, permissions are granted at install time, so this returns true without
     * checking.
     */
    private boolean hasPermission(String permission) {
        return !isAboveLollipop() || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True from API 23 upward, where runtime permission checks apply.
     */
    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Checks one permission with Dexter. A grant launches MainActivity, a permanent denial offers
     * the app settings, and a case that needs a rationale shows an explanation dialog whose
     * buttons continue or cancel the request. The return value reflects only a grant reported
     * before check() returns.
     */
    public boolean permissionGranted(final Activity activity, String permission) {
        final boolean[] granted = {false};
        Dexter.withActivity(activity).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

                granted[0] = true;
                launchMainScreen();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied()) {
                    showSettingsDialog(activity);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                showPermissionDialog(activity, token);

            }
        }).check();

        return granted[0];
    }

    @SuppressLint("ResourceType")
    private static void showPermissionDialog(Activity activity, final PermissionToken token) {
        new AlertDialog.Builder(activity).setMessage(R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                token.cancelPermissionRequest();
                            }
                        })
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                token.continuePermissionRequest();
                            }
                        })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }

    /**
     * Explains that permissions are needed and offers a button to the app's system settings page.
     * Cancel only closes the dialog.
     */
    private static void showSettingsDialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permissions to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                openSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Opens this app's details page in system settings, identified by a package: URI, with request
     * code 101.
     */
    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * The start-button path on API 33 and later. It launches MainActivity when READ_MEDIA_IMAGES
     * is held. Otherwise it shows an explanation first if the system asks for a rationale, or
     * requests the permission directly. The result arrives in onRequestPermissionsResult.
     */
    private void requestRuntimePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED) {

            launchMainScreen();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_IMAGES)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Back cannot cancel the rationale dialog. OK requests the permission, and Cancel
                // just closes the dialog.
                builder.setMessage("The App requires write Externel storage  permission for particular features to work as expected.")
                        .setTitle("Permission Required").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ActivityCompat.requestPermissions(FirstActivity1.this,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_EXTERNAL_STORAGE);
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());

                builder.show();


            } else {
                // The media-images request and the legacy storage request share
                // REQUEST_EXTERNAL_STORAGE, so onRequestPermissionsResult handles both in one case.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Handles both storage requests. Only grantResults[0] is checked: for the legacy request that
     * is WRITE_EXTERNAL_STORAGE, and for the media request it is READ_MEDIA_IMAGES. An empty
     * result array, as when the request is interrupted, opens the settings dialog just as a denial
     * does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchMainScreen();
                } else {
                    showSettingsDialog(this);
                }
                break;
        }
    }

    /**
     * Countdown fallback for the launch ad. Its length is the loadingad preference in milliseconds
     * (default 20000), ticking every 1000 ms; a non-numeric value makes parseInt throw. If
     * countdownStart is true at a tick, the timer cancels itself and onFinish never runs, leaving
     * the ad callbacks to move on. Otherwise onFinish marks the timer finished, shows the language
     * list, resets countdownStart and closes any loading dialog that is showing.
     */
    private void startTimer() {
        String time = preferences.getString("loadingad", "20000");
        int loadingTime = Integer.parseInt(time);

        Log.e("TAG", "loadingTime---" + loadingTime);

        countDownTimer = new CountDownTimer(loadingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("TAG", "onTick " + countdownStart);
                if (countdownStart) {
                    Log.e("TAG", "adloaded inside: tick countdowm " + countdownStart);

                    // start() only posts the first tick to the main thread's handler, so by the
                    // time a tick runs, the assignment to countDownTimer has completed and the
                    // reference is not null.
                    countDownTimer.cancel();
                }
                Log.e("TAG", "inter milisec: " + millisUntilFinished + " sec: " + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                Log.e("TAG", "OnFinish");

                countDownFinished = true;
                showLanguage();
                countdownStart = false;
                if (loadingdialog != null) {
                    Log.e("TAG", "OnFinish inside 1" + loadingdialog);

                    if (loadingdialog.isShowing()) {
                        Log.e("TAG", "OnFinish inside 2");

                        loadingdialog.dismiss();

                    }
                }

            }
        }.start();

    }


}
