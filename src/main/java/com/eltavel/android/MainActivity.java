/*
 * Shows a ViewFlipper whose pages change on horizontal flings, four indicator images that mark the
 * current page, and 42 tappable images; a tap opens secondActivity with that image's number.
 * onCreate finds every view and sets a top padding based on screen width. When a stored preference
 * allows it, onCreate also starts loading one interstitial ad. Every touch goes through
 * dispatchTouchEvent to a GestureDetector whose MyGestureDetector turns qualifying flings into
 * flipper moves, then calls pageleft or pageright with the page index read before the move. A tap
 * starts secondActivity first and then shows the interstitial if one is loaded, while the ad
 * callbacks keep MakerApplication.adOverlap and mInterstitialAd in step with the ad's state.
 */
package com.eltavel.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.photo.sharekit.CommonMethods;
import com.photo.sharekit.MakerApplication;

/**
 * The activity is itself the click listener for all 42 images, so onClick tells them apart by view
 * id.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "HorizontalSLidingGridImages";
	Display display;
	TableLayout first, second, third, fourth;
	/**
	 * Number of the last tapped image, 1 to 42, also sent as the "value" extra; being public and
	 * static, it belongs to the class and keeps the last tap's number across instances.
	 */
	public static int value = 0;
	/**
	 * Flipper child index read just before a forward or backward fling moves the flipper; pageleft
	 * and pageright map it to the indicator to light.
	 */
	int leftpage, Rightpage;
	/**
	 * Decoded once in onCreate and reused for every indicator update; each indicator only switches
	 * between these two bitmaps.
	 */
	Bitmap inactiveIndicator, activeIndicator;
	/**
	 * one to four are the page indicators; image1 to image42 are the tappable images whose ids
	 * onClick maps to the numbers 1 to 42.
	 */
	ImageView one, two, three, four, image1, image2, image3, image4, image5,
			image6, image7, image8, image9, image10, image11, image12, image13,
			image14, image15, image16, image17, image18, image19, image20,
			image21, image22, image23, image24, image25, image26, image27,
			image28, image29, image30, image31, image32, image33, image34,
			image35, image36, image37, image38, image39, image40, image41,
			image42;

	/**
	 * Found in onCreate before margintop pads it, and read by every fling.
	 */
	private ViewFlipper flipper = null;
	/**
	 * Built at the end of onCreate; dispatchTouchEvent and onTouchEvent both call it without a
	 * null check.
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * Minimum horizontal travel in pixels between the fling's down and up events; a drag from x
	 * 600 to x 450 covers 150 and passes.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	/**
	 * A fling that drifts more than this many pixels vertically is ignored, so mostly vertical
	 * gestures never flip pages.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	/**
	 * Minimum horizontal fling speed in pixels per second, compared with the absolute velocityX so
	 * both directions use the same bar.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Context context;
	private SharedPreferences preferences;
	/**
	 * Holds a loaded interstitial; it is null until one loads, and the setAdmodAds callbacks set
	 * it back to null after a dismiss or show failure, which is how onClick decides whether to
	 * show anything.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Loads an interstitial with the activity as context and overrides only onAdLoaded. On success
	 * it stores the ad and attaches revenue reporting, but sets no full-screen callback, so
	 * showing or dismissing this ad changes neither adOverlap nor mInterstitialAd.
	 */
	private void requestNewInterstitial() {
		AdRequest interAd = new AdRequest.Builder().build();
		InterstitialAd.load(this, AdUtils.LOADING_FULLSCREEN_AD_ID, interAd,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						super.onAdLoaded(interstitialAd);
						mInterstitialAd = interstitialAd;
						// Each paid impression of this ad is passed to commonMethods twice: once
						// to Paid_Ad_Impression, tagged with the ad unit id, and once to
						// Daily_Ads_Revenue.
						mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
							@Override
							public void onPaidEvent(AdValue adValue) {
								commonMethods.Paid_Ad_Impression(adValue,AdUtils.LOADING_FULLSCREEN_AD_ID);
								commonMethods.Daily_Ads_Revenue(adValue);
							}
						});
					}
				});
	}
	/**
	 * Loads an interstitial with the application context and handles its whole life. The
	 * load-failure, dismiss and show-failure paths each clear mInterstitialAd and reset
	 * MakerApplication.adOverlap, while a successful show sets the flag. Only onCreate calls it,
	 * once, so after the first ad is used up, later taps show no ad.
	 */
	private void setAdmodAds() {
		AdRequest interAd = new AdRequest.Builder().build();
		InterstitialAd.load(getApplicationContext(), AdUtils.LOADING_FULLSCREEN_AD_ID, interAd, new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError adError) {
						super.onAdFailedToLoad(adError);
						// A failed load leaves no ad, so the shared overlap flag is reset and the
						// null check in onClick skips showing.
						MakerApplication.adOverlap = false;
						Log.e("TAG",adError.getMessage());
						mInterstitialAd = null;
					}
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						super.onAdLoaded(interstitialAd);
						mInterstitialAd = interstitialAd;
						mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
							@Override
							public void onPaidEvent(AdValue adValue) {
								commonMethods.Paid_Ad_Impression(adValue,AdUtils.LOADING_FULLSCREEN_AD_ID);
								commonMethods.Daily_Ads_Revenue(adValue);
							}
						});

						// Clearing mInterstitialAd when the ad is dismissed or fails to show means
						// each loaded ad is shown at most once.
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								MakerApplication.adOverlap = false;
								mInterstitialAd = null;
								Log.d("TAG", "The ad was dismissed.");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								MakerApplication.adOverlap = false;
								mInterstitialAd=null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// True only while the ad is on screen; both the dismiss path and
								// the show-failure path set it back to false.
								MakerApplication.adOverlap = true;
							}
						});
					}
				});
	}
	/**
	 * Created in onCreate before any ad load starts, so the paid-event listeners find it set when
	 * they report.
	 */
	private CommonMethods commonMethods;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Adds the fullscreen flag to the existing window attributes instead of replacing them,
		// then writes them back.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		context=this;
		// Must exist before setAdmodAds below, whose paid-event listener reports through it.
		commonMethods=new CommonMethods(MainActivity.this);
		display=getWindowManager().getDefaultDisplay();
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		int height = display.getHeight();
		int width = display.getWidth();

		flipper = this.findViewById(R.id.flipper);
		// Needs flipper to have been found on the line above; the display width in pixels picks
		// the top padding.
		margintop(width);

		// pageleft and pageright always set exactly one indicator to activeIndicator.
		inactiveIndicator = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.white);
		activeIndicator = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.green);

		// Ad loading depends on the stored "frame_select_inter" string; a missing key defaults to
		// "1", so ads load unless some other value has been saved.
		if(preferences.getString("frame_select_inter","1").equals("1")){
			setAdmodAds();
		}


		// Indicator images; onCreate leaves them showing the layout's drawables until the first
		// fling calls pageleft or pageright.
		one = findViewById(R.id.firstimage);
		two = findViewById(R.id.secondimage);
		four = findViewById(R.id.fourthimage);
		three = findViewById(R.id.thirdimage);

		// Each image gets this activity as its click listener; a view whose id has no case in
		// onClick is ignored there.
		image1 = findViewById(R.id.Image1);
		image1.setOnClickListener(this);
		image2 = findViewById(R.id.Image2);
		image2.setOnClickListener(this);
		image3 = findViewById(R.id.Image3);
		image3.setOnClickListener(this);
		image4 = findViewById(R.id.Image4);
		image4.setOnClickListener(this);
		image5 = findViewById(R.id.Image5);
		image5.setOnClickListener(this);
		image6 = findViewById(R.id.Image6);
		image6.setOnClickListener(this);
		image7 = findViewById(R.id.Image7);
		image7.setOnClickListener(this);
		image8 = findViewById(R.id.Image8);
		image8.setOnClickListener(this);
		image9 = findViewById(R.id.Image9);
		image9.setOnClickListener(this);
		image10 = findViewById(R.id.Image10);
		image10.setOnClickListener(this);
		image11 = findViewById(R.id.Image11);
		image11.setOnClickListener(this);
		image12 = findViewById(R.id.Image12);
		image12.setOnClickListener(this);
		image13 = findViewById(R.id.Image13);
		image13.setOnClickListener(this);
		image14 = findViewById(R.id.Image14);
		image14.setOnClickListener(this);
		image15 = findViewById(R.id.Image15);
		image15.setOnClickListener(this);
		image16 = findViewById(R.id.Image16);
		image16.setOnClickListener(this);
		image17 = findViewById(R.id.Image17);
		image17.setOnClickListener(this);
		image18 = findViewById(R.id.Image18);
		image18.setOnClickListener(this);
		image19 = findViewById(R.id.Image19);
		image19.setOnClickListener(this);
		image20 = findViewById(R.id.Image20);
		image20.setOnClickListener(this);
		image21 = findViewById(R.id.Image21);
		image21.setOnClickListener(this);
		image22 = findViewById(R.id.Image22);
		image22.setOnClickListener(this);
		image23 = findViewById(R.id.Image23);
		image23.setOnClickListener(this);
		image24 = findViewById(R.id.Image24);
		image24.setOnClickListener(this);
		image25 = findViewById(R.id.Image25);
		image25.setOnClickListener(this);
		image26 = findViewById(R.id.Image26);
		image26.setOnClickListener(this);
		image27 = findViewById(R.id.Image27);
		image27.setOnClickListener(this);
		image28 = findViewById(R.id.Image28);
		image28.setOnClickListener(this);
		image29 = findViewById(R.id.Image29);
		image29.setOnClickListener(this);
		image30 = findViewById(R.id.Image30);
		image30.setOnClickListener(this);
		image31 = findViewById(R.id.Image31);
		image31.setOnClickListener(this);
		image32 = findViewById(R.id.Image32);
		image32.setOnClickListener(this);
		image33 = findViewById(R.id.Image33);
		image33.setOnClickListener(this);
		image34 = findViewById(R.id.Image34);
		image34.setOnClickListener(this);
		image35 = findViewById(R.id.Image35);
		image35.setOnClickListener(this);
		image36 = findViewById(R.id.Image36);
		image36.setOnClickListener(this);
		image37 = findViewById(R.id.Image37);
		image37.setOnClickListener(this);
		image38 = findViewById(R.id.Image38);
		image38.setOnClickListener(this);
		image39 = findViewById(R.id.Image39);
		image39.setOnClickListener(this);
		image40 = findViewById(R.id.Image40);
		image40.setOnClickListener(this);
		image41 = findViewById(R.id.Image41);
		image41.setOnClickListener(this);
		image42 = findViewById(R.id.Image42);
		image42.setOnClickListener(this);
		gestureDetector = new GestureDetector(new MyGestureDetector());

	}

	/**
	 * Lights the indicator for the page after a forward fling, given the index i shown before it:
	 * 0 lights two, 1 lights three, 2 lights four, and 3 wraps to one. Indicators one to four thus
	 * stand for indices 0 to 3, and any other i changes nothing.
	 */
	public void pageleft(int i) {
		if (i == 0) {
			// Each indicator has its background cleared before its bitmap is set, so only the
			// bitmap is visible.
			two.setBackgroundDrawable(null);
			two.setImageBitmap(activeIndicator);

			three.setBackgroundDrawable(null);
			three.setImageBitmap(inactiveIndicator);

			four.setBackgroundDrawable(null);
			four.setImageBitmap(inactiveIndicator);

			one.setBackgroundDrawable(null);
			one.setImageBitmap(inactiveIndicator);

		} else if (i == 1) {

			three.setBackgroundDrawable(null);
			three.setImageBitmap(activeIndicator);

			two.setBackgroundDrawable(null);
			two.setImageBitmap(inactiveIndicator);

			four.setBackgroundDrawable(null);
			four.setImageBitmap(inactiveIndicator);

			one.setBackgroundDrawable(null);
			one.setImageBitmap(inactiveIndicator);

		} else if (i == 2) {

			four.setBackgroundDrawable(null);
			four.setImageBitmap(activeIndicator);

			two.setBackgroundDrawable(null);
			two.setImageBitmap(inactiveIndicator);

			three.setBackgroundDrawable(null);
			three.setImageBitmap(inactiveIndicator);

			one.setBackgroundDrawable(null);
			one.setImageBitmap(inactiveIndicator);
		} else if (i == 3) {

			one.setBackgroundDrawable(null);
			one.setImageBitmap(activeIndicator);

			two.setBackgroundDrawable(null);
			two.setImageBitmap(inactiveIndicator);

			three.setBackgroundDrawable(null);
			three.setImageBitmap(inactiveIndicator);

			four.setBackgroundDrawable(null);
			four.setImageBitmap(inactiveIndicator);
		}
	}

	/**
	 * Mirror of pageleft for a backward fling: 0 wraps to four, 1 lights one, 2 lights two and 3
	 * lights three, which is the indicator for index i minus one, modulo four. Values outside 0 to
	 * 3 leave all indicators as they were.
	 */
	public void pageright(int i) {

		if (i == 0) {
			four.setBackgroundDrawable(null);
			four.setImageBitmap(activeIndicator);

			one.setBackgroundDrawable(null);
			one.setImageBitmap(inactiveIndicator);

			two.setBackgroundDrawable(null);
			two.setImageBitmap(inactiveIndicator);

			three.setBackgroundDrawable(null);
			three.setImageBitmap(inactiveIndicator);

		} else if (i == 1) {

			one.setBackgroundDrawable(null);
			one.setImageBitmap(activeIndicator);

			four.setBackgroundDrawable(null);
			four.setImageBitmap(inactiveIndicator);

			two.setBackgroundDrawable(null);
			two.setImageBitmap(inactiveIndicator);

			three.setBackgroundDrawable(null);
			three.setImageBitmap(inactiveIndicator);

		} else if (i == 2) {

			two.setBackgroundDrawable(null);
			two.setImageBitmap(activeIndicator);

			one.setBackgroundDrawable(null);
			one.setImageBitmap(inactiveIndicator);

			four.setBackgroundDrawable(null);
			four.setImageBitmap(inactiveIndicator);

			three.setBackgroundDrawable(null);
			three.setImageBitmap(inactiveIndicator);
		} else if (i == 3) {

			three.setBackgroundDrawable(null);
			three.setImageBitmap(activeIndicator);

			one.setBackgroundDrawable(null);
			one.setImageBitmap(inactiveIndicator);

			two.setBackgroundDrawable(null);
			two.setImageBitmap(inactiveIndicator);

			four.setBackgroundDrawable(null);
			four.setImageBitmap(inactiveIndicator);
		}
	}

	/**
	 * Picks a top padding in pixels for the flipper from the screen width in pixels; for example,
	 * width 480 falls in the 321 to 480 band and gets 100, while 1080 gets 200.
	 */
	private void margintop(int width) {
		// The ranges below cover every int, so one branch always overwrites this 10.
		flipper.setPadding(0, 10, 0, 0);

		// Each band includes its upper end: exactly 240 gives 0, 241 gives 30 and 720 gives 160.
		if (width <= 240) {
			flipper.setPadding(0, 0, 0, 0);
		} else if (width > 240 && width <= 320) {
			flipper.setPadding(0, 30, 0, 0);
		} else if (width > 320 && width <= 480) {
			flipper.setPadding(0, 100, 0, 0);
		} else if (width > 480 && width <= 720) {
			flipper.setPadding(0, 160, 0, 0);
		} else if (width > 720) {
			flipper.setPadding(0, 200, 0, 0);
		}

	}

	/**
	 * Lets the window and child views handle the event first, so image taps still work, then also
	 * feeds it to the gesture detector. The value returned is the detector's result, not super's.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	/**
	 * Touches that reach the activity itself also go to the detector.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}

	/**
	 * Pairs with outToLeftAnimation for forward flings: the incoming page starts one full parent
	 * width to the right and slides into place over 500 ms, speeding up as it goes.
	 */
	private Animation inFromRightAnimation() {

		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(500);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	/**
	 * Outgoing half of a forward fling: the current page slides from its place to one parent width
	 * left, with the same 500 ms and easing, so both pages move together.
	 */
	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(500);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	/**
	 * Incoming half of a backward fling: the page starts one parent width to the left and slides
	 * right into place.
	 */
	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(500);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	/**
	 * Outgoing half of a backward fling: the page slides from its place to one parent width right.
	 */
	private Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(500);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	/**
	 * Turns a fling into a page move only when it is mostly horizontal, long enough and fast
	 * enough; a leftward fling moves forward and a rightward fling moves back.
	 */
	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// Any exception thrown while handling the fling is swallowed, keeping whatever flipper
			// or indicator changes happened before the throw.
			try {
				// With a down event at y 300 and an up event at y 600, the gap is 300, above 250,
				// so the fling is ignored whatever its horizontal travel.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// Finger moved left, so down x minus up x is positive. With down x 700, up x 500
				// and velocityX -800, travel 200 beats 120 and speed 800 beats 200, so the flipper
				// goes forward.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// Read before showNext so that pageleft receives the index being left and
					// works out the next one itself.
					leftpage = flipper.getDisplayedChild();

					// The animations are set before showNext so this move uses them; they stay on
					// the flipper until the next fling replaces them.
					flipper.setInAnimation(inFromRightAnimation());
					flipper.setOutAnimation(outToLeftAnimation());
					flipper.showNext();
					pageleft(leftpage);

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// Same order as the forward case: the index is captured before showPrevious,
					// and pageright works out the previous one from it.
					Rightpage = flipper.getDisplayedChild();

					flipper.setInAnimation(inFromLeftAnimation());
					flipper.setOutAnimation(outToRightAnimation());
					flipper.showPrevious();
					pageright(Rightpage);

				}

			} catch (Exception e) {
			}
			// Returns false whether or not a page moved.
			return false;
		}

	}

	/**
	 * Each of the 42 cases runs the same steps with its own number: store it in value, start
	 * secondActivity with it as the "value" extra, then show the interstitial if one is loaded.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.Image1:
			// Tapping Image1 stores 1 here and sends 1 as the extra; Image42 sends 42.
			value = 1;

			Intent mIntent = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent.putExtra("value", value);

			// secondActivity is started before the ad is shown, so the show call comes after the
			// new activity has been requested.
			startActivity(mIntent);

			// The null check skips the ad when none has loaded, when the load failed, or when the
			// last ad was already dismissed or failed to show.
			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image2:
			value = 2;

			Intent mIntent1 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent1.putExtra("value", value);

			startActivity(mIntent1);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image3:

			value = 3;

			Intent mIntent2 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent2.putExtra("value", value);

			startActivity(mIntent2);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}

			break;
		case R.id.Image4:

			value = 4;

			Intent mIntent3 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent3.putExtra("value", value);

			startActivity(mIntent3);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image5:

			value = 5;

			Intent mIntent4 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent4.putExtra("value", value);

			startActivity(mIntent4);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image6:

			value = 6;

			Intent mIntent5 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent5.putExtra("value", value);

			startActivity(mIntent5);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image7:

			value = 7;

			Intent mIntent6 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent6.putExtra("value", value);

			startActivity(mIntent6);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image8:

			value = 8;

			Intent mIntent7 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent7.putExtra("value", value);

			startActivity(mIntent7);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image9:

			value = 9;

			Intent mIntent8 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent8.putExtra("value", value);

			startActivity(mIntent8);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image10:

			value = 10;

			Intent mIntent9 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent9.putExtra("value", value);

			startActivity(mIntent9);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image11:

			value = 11;

			Intent mIntent10 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent10.putExtra("value", value);

			startActivity(mIntent10);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image12:

			value = 12;

			Intent mIntent11 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent11.putExtra("value", value);

			startActivity(mIntent11);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image13:

			value = 13;

			Intent mIntent12 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent12.putExtra("value", value);

			startActivity(mIntent12);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image14:

			value = 14;

			Intent mIntent13 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent13.putExtra("value", value);

			startActivity(mIntent13);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image15:

			value = 15;

			Intent mIntent14 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent14.putExtra("value", value);

			startActivity(mIntent14);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image16:

			value = 16;

			Intent mIntent15 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent15.putExtra("value", value);

			startActivity(mIntent15);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image17:

			value = 17;

			Intent mIntent16 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent16.putExtra("value", value);

			startActivity(mIntent16);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image18:

			value = 18;

			Intent mIntent17 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent17.putExtra("value", value);

			startActivity(mIntent17);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}

			break;
		case R.id.Image19:

			value = 19;

			Intent mIntent18 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent18.putExtra("value", value);

			startActivity(mIntent18);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image20:

			value = 20;

			Intent mIntent19 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent19.putExtra("value", value);

			startActivity(mIntent19);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image21:

			value = 21;

			Intent mIntent20 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent20.putExtra("value", value);

			startActivity(mIntent20);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image22:

			value = 22;

			Intent mIntent21 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent21.putExtra("value", value);

			startActivity(mIntent21);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image23:

			value = 23;

			Intent mIntent22 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent22.putExtra("value", value);

			startActivity(mIntent22);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image24:

			value = 24;

			Intent mIntent23 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent23.putExtra("value", value);

			startActivity(mIntent23);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}

			break;
		case R.id.Image25:

			value = 25;

			Intent mIntent24 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent24.putExtra("value", value);

			startActivity(mIntent24);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image26:

			value = 26;

			Intent mIntent25 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent25.putExtra("value", value);

			startActivity(mIntent25);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image27:

			value = 27;

			Intent mIntent26 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent26.putExtra("value", value);

			startActivity(mIntent26);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image28:

			value = 28;

			Intent mIntent27 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent27.putExtra("value", value);

			startActivity(mIntent27);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image29:

			value = 29;

			Intent mIntent28 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent28.putExtra("value", value);

			startActivity(mIntent28);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image30:

			value = 30;

			Intent mIntent29 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent29.putExtra("value", value);

			startActivity(mIntent29);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image31:

			value = 31;

			Intent mIntent30 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent30.putExtra("value", value);

			startActivity(mIntent30);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image32:

			value = 32;

			Intent mIntent31 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent31.putExtra("value", value);

			startActivity(mIntent31);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image33:

			value = 33;

			Intent mIntent32 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent32.putExtra("value", value);

			startActivity(mIntent32);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image34:

			value = 34;

			Intent mIntent33 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent33.putExtra("value", value);

			startActivity(mIntent33);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image35:

			value = 35;

			Intent mIntent34 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent34.putExtra("value", value);

			startActivity(mIntent34);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image36:

			value = 36;

			Intent mIntent35 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent35.putExtra("value", value);

			startActivity(mIntent35);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image37:

			value = 37;

			Intent mIntent36 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent36.putExtra("value", value);

			startActivity(mIntent36);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image38:

			value = 38;

			Intent mIntent37 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent37.putExtra("value", value);

			startActivity(mIntent37);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image39:

			value = 39;

			Intent mIntent38 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent38.putExtra("value", value);

			startActivity(mIntent38);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image40:

			value = 40;

			Intent mIntent39 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent39.putExtra("value", value);

			startActivity(mIntent39);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image41:

			value = 41;

			Intent mIntent40 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent40.putExtra("value", value);

			startActivity(mIntent40);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		case R.id.Image42:

			value = 42;

			Intent mIntent41 = new Intent(MainActivity.this,
					secondActivity.class);

			mIntent41.putExtra("value", value);

			startActivity(mIntent41);

			if (mInterstitialAd != null) {
				mInterstitialAd.show(this);
			}
			break;
		}
	

	}
	/**
	 * Only forwards to super; nothing set up in onCreate is released here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Reports whether any network the system lists is in the CONNECTED state, returning on the
	 * first match. A null ConnectivityManager, a null or empty list, or any exception all give
	 * false.
	 */
	public boolean isConnectedToInternet() {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						// Only CONNECTED counts; a network that is still CONNECTING is treated as
						// offline.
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
}
