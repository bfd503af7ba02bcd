/*
 * Collage editor screen. The Intent extra "value" (1 to 42) picks one frame layout, which is
 * inflated into a square container, and tapping any of its slot views starts an image pick. A
 * picked image goes through the ImagePicker callback, a header size check and the ImageRemake
 * editing activity. The edited result is then wrapped in a SandboxView and placed in the slot
 * whose number was saved under "currentbtn" in the default SharedPreferences. count and
 * filledSlots track distinct filled slots, and sharing and the background colour picker only
 * proceed once count equals the layout's piccount. Sharing captures the container's drawing cache,
 * writes it as a JPEG (through MediaStore on Android 10 and later, as a file under external
 * storage before that) and opens Photoshare, loading an interstitial ad beforehand and showing it
 * on return on the older path.
 */
package com.eltavel.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.imageremaker.ImageRemake;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.photo.sharekit.Photoshare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements ImagePickerCallback so the picker delivers chosen images to onImagesChosen and
 * failures to onError. onActivityResult acts on three request codes: 3111, whose data is passed to
 * imagePicker.submit; 5, started by StartImageRemaker; and PHOTO_SHARE_ACTIVITY.
 */
public class secondActivity extends Activity implements
		ImagePickerCallback {

	/**
	 * Slot containers of the chosen frame, named one to nine to match currentbtn values 1 to 9.
	 * Only the first piccount of them are assigned in onCreate and the rest stay null for the life
	 * of the activity. onActivityResult writes the edited image into whichever one currentbtn
	 * names.
	 */
	LinearLayout one, two, three, four, five, six, seven, eight, nine;

	/**
	 * Default SharedPreferences of the app. Every slot listener stores the tapped slot number here
	 * under "currentbtn", and onActivityResult reads it back after the editing activity returns.
	 */
	SharedPreferences preferences;

	private static int RESULT_LOAD_IMAGE = 1;

	/**
	 * main is the root RelativeLayout1. ll and second both resolve R.id.screen, so they are the
	 * same frame container. ll is sized in onCreate and recoloured by colorpicker, second has its
	 * cache released by clearFrameCache, and ShareImage and save capture that same view.
	 */
	RelativeLayout main, ll, second;

	/**
	 * Read once in onCreate. The pixel width drives the square container's size, its top margin
	 * and maxResolution.
	 */
	Display display;

	int height, width;

	View view;

	View v1 = null;
	/**
	 * Set asynchronously by the load callback in loadAdmobInterstitial and shown when the share
	 * activity started with PHOTO_SHARE_ACTIVITY returns. It stays null until a load succeeds.
	 */
	private InterstitialAd interstitial;

	/**
	 * count is the number of slots filled so far (filledSlots holds their indexes); piccount is
	 * the slot count of the chosen layout. Share and colour compare them for equality.
	 */
	int count = 0, piccount = 0;
	HashSet<Integer> filledSlots = new HashSet<Integer>();
	/**
	 * Random UUID file name chosen by save for the JPEG it writes.
	 */
	String fieName1;
	Bitmap newBitmap;
	ArrayList<Bitmap> bitmapArray = new ArrayList<Bitmap>();
	/**
	 * currentApiVersion is the device SDK level read in onCreate. mainvalues is the Intent extra
	 * "value" that selects one of the 42 frame layouts.
	 */
	int currentApiVersion, mainvalues;

	SharedPreferences.Editor editor;

	/**
	 * Screen width minus 20, capped at 550. A 1080-pixel-wide screen gives 550 and a
	 * 480-pixel-wide screen gives 460.
	 */
	float maxResolution = 0;

	public static String selectedImagePath;
	/**
	 * Folder name sent to Photoshare as the "foldername" extra on the Android 10 and later share
	 * path.
	 */
	private String DefaultFolderName = "PicFramesForInstagram";
	/**
	 * Progress dialog created by showDialog when a picker result arrives and closed by
	 * dismissDialog in onImagesChosen.
	 */
	ProgressDialog dialog;
	/**
	 * Created and configured in onCreate and rebuilt in onActivityResult if it is null. Every slot
	 * listener calls pickImage on it.
	 */
	ImagePicker imagePicker;
	Context context;
	/**
	 * Request code for Photoshare on the pre-Android 10 share path. When a result with this code
	 * returns, onActivityResult shows the loaded interstitial.
	 */
	int PHOTO_SHARE_ACTIVITY = 125;
	/**
	 * Private preferences file where onActivityResult keeps each slot's image URI string under the
	 * keys "one" to "nine".
	 */
	String PREFS_NAME = "savedPaths";
	float Orientation;
	/**
	 * Slot number (1 to piccount) last tapped. The listeners set it, and onActivityResult reloads
	 * it from preferences before placing an edited image.
	 */
	int currentbtn;
	/**
	 * Absolute path of the JPEG that SaveImage last built, which is also SaveImage's return value.
	 */
	String shareImageFileName;
	ImageButton color_btn;
	/**
	 * File object for that same JPEG, used both to open the output stream and to name the file for
	 * the media scan.
	 */
	File isfile;

	int Value, imageheight, imagwidth;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// R.layout.second supplies RelativeLayout1, the screen container and the share and colour
		// buttons looked up below.
		setContentView(R.layout.second);
		// ORs the fullscreen flag into the window's current attributes. The setAttributes call
		// after it is what makes the window apply the changed flags.
		getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(
				getWindow().getAttributes());

		// Pixel dimensions of the default display, taken once here. Rotation later does not update
		// them.
		display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();

		// The 550 cap is applied just below, e.g. width 720 gives 700 and then 550.
		maxResolution = width - 20;

		if (maxResolution > 550) {
			maxResolution = 550;
		}

		main = findViewById(R.id.RelativeLayout1);
		second = findViewById(R.id.screen);
		ll = findViewById(R.id.screen);

		// Stored for reference. The version checks elsewhere read Build.VERSION.SDK_INT directly.
		currentApiVersion = android.os.Build.VERSION.SDK_INT;
		// getExtras() must be non-null or this throws. A missing "value" key reads as 0, which
		// matches no branch below, so piccount stays 0 and no slot is bound.
		mainvalues = getIntent().getExtras().getInt("value");
		context = this;
		// Metadata and thumbnail generation are turned off, so the picker only reports the chosen
		// item. Results reach onImagesChosen through the callback registered here.
		imagePicker = new ImagePicker(secondActivity.this);
		imagePicker.shouldGenerateMetadata(false);
		imagePicker.shouldGenerateThumbnails(false);
		imagePicker.setImagePickerCallback(secondActivity.this);
		// Same preference store that every slot listener writes "currentbtn" to.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);



		// Makes the frame container a square as tall as the screen is wide and pushes it down by a
		// width-dependent margin. For a 720-pixel-wide screen the container is 720 high with a
		// 150-pixel top margin. The branches below copy these params when sizing the inflated
		// frame, so this step must come first.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll
				.getLayoutParams();
		params.topMargin = getmargintop(width);
		params.height = width;
		ll.setLayoutParams(params);
		// Exactly one branch runs for each mainvalues from 1 to 42. Each branch sets piccount,
		// inflates one frame layout into the container, looks up that layout's slot views and
		// gives each a listener that records its slot number and opens the picker. piccount must
		// equal the number of slots bound in the branch: sharing and recolouring need count to
		// reach it, and count only grows for distinct slots that received an image.
		if (mainvalues == 1) {

			// Value 1: layout pic1 with four slots, pic1_one to pic1_four. Fields five to nine
			// stay null.
			piccount = 4;
			// The layout is inflated with a null parent, so its root's XML layout params are
			// dropped. addView then supplies explicit params copied from the container (its XML
			// width and the screen-width height set above), so the frame fills the square.
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic1, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			// Slot views are looked up on the activity after addView, so each id must be unique
			// within the whole content view, or the first match is returned.
			one = findViewById(R.id.pic1_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The slot number is written to preferences with commit, which finishes before
					// pickImage opens the picker. onActivityResult reads it back from preferences
					// rather than from the field, so it is still available if the activity
					// instance is recreated while the picker or editor is in front.
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			// Each listener's number must match the field that onActivityResult fills for it. This
			// one sets 2, and the slot 2 branch there puts the image into two.
			two = findViewById(R.id.pic1_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic1_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic1_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 2) {
			// Value 2: layout pic4 with seven slots, pic4_one to pic4_seven. After value 4, this
			// branch binds the most slots.
			piccount = 7;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic4, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic4_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic4_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic4_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic4_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic4_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.pic4_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			seven = findViewById(R.id.pic4_seven);
			seven.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 7;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 3) {

			// Value 3: layout pic3 with five slots, pic3_one to pic3_five. Fields six to nine stay
			// null.
			piccount = 5;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic3, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic3_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic3_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic3_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic3_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic3_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 4) {
			// Value 4: layout pic2 with nine slots, pic_one to pic_nine. It is the only branch
			// that binds eight and nine, so it is the only frame whose images can reach the slot 8
			// and 9 branches in onActivityResult.
			piccount = 9;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic2, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.pic_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			seven = findViewById(R.id.pic_seven);
			seven.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 7;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			eight = findViewById(R.id.pic_eight);
			eight.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 8;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			nine = findViewById(R.id.pic_nine);
			nine.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 9;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 5) {

			// Value 5: layout pic5 with six slots, pic5_one to pic5_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic5, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic5_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic5_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic5_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic5_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic5_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.pic5_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 6) {

			// Value 6: layout pic6 with six slots, pic6_one to pic6_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic6, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic6_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic6_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic6_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic6_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic6_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.pic6_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 7) {

			// Value 7: layout pic7 with six slots, pic7_one to pic7_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic7, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic7_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic7_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic7_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic7_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic7_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.pic7_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 8) {

			// Value 8: layout pic8 with five slots, pic8_one to pic8_five.
			piccount = 5;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.pic8, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.pic8_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.pic8_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.pic8_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.pic8_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.pic8_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 9) {

			// Value 9: layout one with a single slot, imageone. Sharing is allowed as soon as that
			// slot holds an image, because count 1 then equals piccount 1.
			piccount = 1;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1
					.addView(layoutInflater.inflate(R.layout.one, null),
							new RelativeLayout.LayoutParams(relativeLayout1
									.getLayoutParams().width, relativeLayout1
									.getLayoutParams().height));

			one = findViewById(R.id.imageone);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 10) {

			// Value 10: layout two with two slots, two_one and two_two. Only the fields one and
			// two are assigned.
			piccount = 2;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1
					.addView(layoutInflater.inflate(R.layout.two, null),
							new RelativeLayout.LayoutParams(relativeLayout1
									.getLayoutParams().width, relativeLayout1
									.getLayoutParams().height));

			one = findViewById(R.id.two_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.two_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 11) {

			// Value 11: layout three with two slots, three_one and three_two.
			piccount = 2;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.three, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.three_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.three_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 12) {

			// Value 12: layout five with three slots, five_one to five_three.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.five, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.five_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.five_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.five_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 13) {

			// Value 13: layout six with three slots, six_one to six_three.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.six, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.six_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.six_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.six_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 14) {

			// Value 14: layout seven with three slots, seven_one to seven_three.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.seven, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.seven_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.seven_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.seven_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 15) {

			// Value 15: layout eight with three slots, eight_one to eight_three.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.eight, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.eight_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.eight_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.eight_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 16) {

			// Value 16: layout nine with four slots, nine_one to nine_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.nine, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.nine_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.nine_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.nine_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.nine_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 17) {

			// Value 17: layout ten with four slots, ten_one to ten_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.ten, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.ten_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.ten_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.ten_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.ten_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 18) {

			// Value 18: layout eleven with four slots, eleven_one to eleven_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.eleven, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.eleven_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.eleven_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.eleven_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.eleven_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 19) {

			// Value 19: layout twelve with four slots, twelve_one to twelve_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twelve, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twelve_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twelve_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twelve_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twelve_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 20) {

			// Value 20: layout thirteen with four slots, thirteen_one to thirteen_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.thirteen, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.thirteen_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.thirteen_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.thirteen_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.thirteen_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 21) {

			// Value 21: layout fourteen with four slots, fourteen_one to fourteen_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.fourteen, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.fourteen_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.fourteen_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.fourteen_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.fourteen_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 22) {

			// Value 22: layout fifteen with four slots, fifteen_one to fifteen_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.fifteen, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.fifteen_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.fifteen_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.fifteen_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.fifteen_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 23) {

			// Value 23: layout sixteen with four slots, sixteen_one to sixteen_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.sixteen, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.sixteen_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.sixteen_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.sixteen_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.sixteen_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 24) {

			// Value 24: layout seventeen with four slots, seventeen_one to seventeen_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.seventeen, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.seventeen_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.seventeen_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.seventeen_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.seventeen_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 25) {

			// Value 25: layout nineteen with four slots. The third slot's id is nineteen_threee,
			// and a rename in the layout must be matched here.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.nineteen, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.nineteen_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.nineteen_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.nineteen_threee);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.nineteen_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 26) {

			// Value 26: layout twenty with four slots, twenty_one to twenty_four.
			piccount = 4;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twenty, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twenty_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twenty_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twenty_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twenty_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 27) {

			// Value 27: layout twenty_one with three slots, whose ids use the prefix twentyone_.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twenty_one, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentyone_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentyone_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentyone_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 28) {

			// Value 28: layout twenty_two with three slots, whose ids use the prefix twentytwo_.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twenty_two, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentytwo_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentytwo_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentytwo_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 29) {

			// Value 29: layout twenty_three with five slots, whose ids use the prefix
			// twentythree_.
			piccount = 5;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twenty_three, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentythree_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentythree_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentythree_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentythree_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentythree_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 30) {

			// Value 30: layout twentyfour with five slots, twentyfour_one to twentyfour_five.
			piccount = 5;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twentyfour, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentyfour_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentyfour_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentyfour_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentyfour_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentyfour_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 31) {

			// Value 31: layout twentyfive with six slots, twentyfive_one to twentyfive_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twentyfive, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentyfive_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentyfive_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentyfive_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentyfive_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentyfive_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.twentyfive_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 32) {

			// Value 32: layout twentysix with six slots, twentysix_one to twentysix_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twentysix, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentysix_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentysix_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentysix_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentysix_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentysix_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.twentysix_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 33) {

			// Value 33: layout twnetyseven with six slots, whose ids use the prefix twentyseven_.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twnetyseven, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentyseven_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentyseven_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentyseven_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentyseven_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentyseven_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.twentyseven_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 34) {

			// Value 34: layout twentyeight with six slots, twentyeight_one to twentyeight_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twentyeight, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentyeight_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentyeight_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentyeight_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentyeight_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentyeight_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.twentyeight_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 35) {

			// Value 35: layout twentynine with six slots, twentynine_one to twentynine_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.twentynine, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.twentynine_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.twentynine_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.twentynine_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.twentynine_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.twentynine_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.twentynine_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 36) {

			// Value 36: layout layout30 with six slots, layout30_one to layout30_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout30, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout30_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout30_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout30_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.layout30_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.layout30_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.layout30_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 37) {

			// Value 37: layout layout31 with three slots, layout31_one to layout31_three.
			piccount = 3;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout31, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout31_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout31_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout31_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 38) {

			// Value 38: layout layout32 with five slots, layout32_one to layout32_five.
			piccount = 5;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout32, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout32_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout32_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout32_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.layout32_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.layout32_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 39) {

			// Value 39: layout layout33 with six slots, layout33_one to layout33_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout33, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout33_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout33_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout33_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.layout33_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.layout33_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.layout33_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 40) {

			// Value 40: layout layout34 with six slots, layout34_one to layout34_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout34, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout34_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout34_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout34_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.layout34_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.layout34_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.layout34_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 41) {

			// Value 41: layout layout35 with six slots, layout35_one to layout35_six.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout35, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout35_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout35_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout35_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.layout35_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.layout35_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.layout35_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		else if (mainvalues == 42) {

			// Value 42: layout layout36 with six slots. This is the last value handled; any other
			// value leaves the container empty.
			piccount = 6;
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout relativeLayout1 = findViewById(R.id.screen);

			relativeLayout1.addView(
					layoutInflater.inflate(R.layout.layout36, null),
					new RelativeLayout.LayoutParams(relativeLayout1
							.getLayoutParams().width, relativeLayout1
							.getLayoutParams().height));

			one = findViewById(R.id.layout36_one);
			one.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 1;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			two = findViewById(R.id.layout36_two);
			two.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 2;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			three = findViewById(R.id.layout36_three);
			three.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 3;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			four = findViewById(R.id.layout36_four);
			four.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 4;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			five = findViewById(R.id.layout36_five);
			five.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 5;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

			six = findViewById(R.id.layout36_six);
			six.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentbtn = 6;
					editor = preferences.edit();
					editor.putInt("currentbtn", currentbtn);
					editor.commit();
					imagePicker.pickImage();
				}
			});

		}

		// Share only runs when every slot of the frame has an image. With piccount 4 and count 3
		// it shows the toast instead. The interstitial load starts before the capture and
		// completes asynchronously, so the ad can only be shown if it has loaded by the time the
		// pre-Android 10 share activity returns.
		ImageButton Btn_share = findViewById(R.id.share_btn);
		Btn_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (piccount == count) {
					loadAdmobInterstitial();
					ShareImage();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Fill All Images", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		color_btn = findViewById(R.id.color_btn);

		// Recolouring uses the same all-slots-filled test as sharing, so the colour dialog cannot
		// open on a partly filled frame.
		color_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (piccount == count) {
					colorpicker();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please fill all Images", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	@Override
	public void onDestroy() {
		// The superclass runs first, then the cached bitmaps and the view tree are released.
		super.onDestroy();
		// Releases any drawing cache still held by v1.
		if (v1 != null)
			v1.destroyDrawingCache();
		// Walks the stored bitmaps and recycles the ones not yet recycled. The isRecycled check
		// keeps a bitmap from being recycled twice.
		for (int i = 0; i < bitmapArray.size(); i++) {
			Bitmap bitmap = bitmapArray.get(i);
			if (newBitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}
		}
		// Tears down the whole tree from the root, detaching background drawables and removing
		// children. Any exception during that teardown is swallowed, so the method still returns
		// normally.
		final View mainLayout = findViewById(R.id.RelativeLayout1);
		try {
			unbindDrawables(mainLayout);

			System.gc();
		} catch (Exception e) {

		}

	}

	/**
	 * Depth-first: each view's background drawable loses its callback, so the drawable no longer
	 * refers back to the view. Children are handled before their group is emptied with
	 * removeAllViews, so every level is reached before the parent-child links are cut.
	 */
	private void unbindDrawables(final View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				this.unbindDrawables(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}

	/**
	 * Maps screen width to the container's top margin: up to 240 gives 10, up to 320 gives 40, up
	 * to 480 gives 100, up to 720 gives 150, and wider gives 200. For example, 1080 gives 200 and
	 * 320 gives 40.
	 */
	private int getmargintop(int width) {
		// The branches cover every int, so this initial value is only returned by way of the first
		// branch, which also sets 10.
		int result = 10;
		if (width <= 240) {
			result = 10;
		} else if (width > 240 && width <= 320) {
			result = 40;
		} else if (width > 320 && width <= 480) {
			result = 100;
		} else if (width > 480 && width <= 720) {
			result = 150;
		} else if (width > 720) {
			result = 200;
		}

		return result;
	}

	/**
	 * Starts an asynchronous interstitial load for the ad unit id below. Only onAdLoaded is
	 * overridden, so a failed load leaves interstitial as it was, either null or a previously
	 * loaded ad.
	 */
	public void loadAdmobInterstitial() {
		String id = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, id, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						super.onAdLoaded(interstitialAd);
						// Stored on the activity so that onActivityResult can show it when
						// Photoshare returns.
						secondActivity.this.interstitial = interstitialAd;
					}
				});
	}

	public void ShareImage() {
		// Drops any cache still held by v1 before a new capture.
		if (v1 != null) {
			v1.destroyDrawingCache();
		}
		// Captures the frame container (the same view as ll and second). Its drawing cache
		// includes the background colour chosen in colorpicker and every slot's image.
		View relativeLayout = main.findViewById(R.id.screen);
		// Caching stays enabled after the capture. On the pre-Android 10 path, SaveImage clears
		// the cache through clearFrameCache.
		relativeLayout.setDrawingCacheEnabled(true);
		shareimage_sharekit(DefaultFolderName, relativeLayout.getDrawingCache());

	}

	/**
	 * Saves bmp and opens Photoshare on the result. Android 10 and later write through MediaStore
	 * and pass a content URI with request code 30. Older versions write a file through SaveImage
	 * and pass a file URI with PHOTO_SHARE_ACTIVITY, and only that code triggers the interstitial
	 * in onActivityResult.
	 */
	private void shareimage_sharekit(String foldername, Bitmap bmp) {
		Intent i;
		int RequestCode = 0;

		// The folder argument is replaced with the same literal that DefaultFolderName holds.
		foldername = "PicFramesForInstagram";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// A random UUID display name gives each share a separate gallery entry instead of
			// replacing an earlier one.
			Uri finaluri = saveImagetoGallery(foldername, bmp, UUID.randomUUID().toString());
			i = new Intent(secondActivity.this, Photoshare.class);
			i.setData(finaluri);
			i.putExtra("foldername", DefaultFolderName);
			i.putExtra("AdmobAdId", "YOUR_ADMOB_SHARE_AD_UNIT_ID");
			RequestCode = 30;
		} else {
			// SaveImage returns a path whether or not the write succeeded. If no file exists at
			// that path, uri stays null and Photoshare is started with no data.
			String imagePath = SaveImage(UUID.randomUUID().toString(), 100, bmp);
			File imageFile = new File(imagePath);
			Uri uri = null;
			if (imageFile.exists()) {
				uri = Uri.fromFile(imageFile);
			}
			i = new Intent(secondActivity.this, Photoshare.class);
			i.setData(uri);
			i.putExtra("AdmobAdId", "YOUR_ADMOB_SHARE_AD_UNIT_ID");
			RequestCode = PHOTO_SHARE_ACTIVITY;
		}
		// Both paths start Photoshare for a result, so onActivityResult always sees the request
		// code chosen above.
		startActivityForResult(i, RequestCode);
	}

	/**
	 * Inserts a MediaStore image row named fileName.jpg under Pictures/folderName and streams the
	 * bitmap into it as a JPEG at quality 100. For example, folder PicFramesForInstagram gives the
	 * relative path Pictures/PicFramesForInstagram. It returns the new content URI, or null below
	 * Android 10 or when insert returns null, in which case requireNonNull throws and the catch
	 * prints the exception.
	 */
	private Uri saveImagetoGallery(String folderName, Bitmap bitmap, String fileName) {
		Uri uri = null;
		try {
			// RELATIVE_PATH only exists from Android 10, so the method guards the version itself
			// as well as its caller.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				ContentValues contentValues = new ContentValues();
				ContentResolver contentResolver = getContentResolver();
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpg");
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
						Environment.DIRECTORY_PICTURES + File.separator + folderName);
				// Inserting the row first produces the URI that the output stream is opened on.
				uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				Objects.requireNonNull(uri);
				FileOutputStream outputStream = (FileOutputStream) contentResolver.openOutputStream(uri);
				// compress writes the whole JPEG into the row's stream before it is closed.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				Objects.requireNonNull(outputStream);
				outputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picker results are only processed with RESULT_OK, so a cancelled pick leaves every slot
		// unchanged and no dialog is shown.
		if (resultCode == RESULT_OK) {
			// Data for request code 3111 goes to imagePicker.submit, which answers through
			// onImagesChosen. The progress dialog shown first is dismissed there.
			if (requestCode == 3111) {
				showDialog();
				// The picker is rebuilt when null, so submit always has a picker with this
				// activity registered as its callback.
				if (imagePicker == null) {
					imagePicker = new ImagePicker(secondActivity.this);
					imagePicker.setImagePickerCallback(secondActivity.this);
				}
				imagePicker.submit(data);
			}
		}
		// The ImageRemake activity started by StartImageRemaker uses request code 5. Its edited
		// image is accepted only when it returns result code 9; RESULT_OK does not count here.
		if (requestCode == 5 && resultCode == 9) {
			// The bitmap is decoded before the delete below, because once the row is removed the
			// URI no longer resolves to the image.
			Bitmap bitmap = GetImageImageRemaker(data.getData());
			if (data.getData() != null) { // (if this value is null it won't be deleted)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// On Android 10 and later, the edited image's content entry is removed once it
					// has been decoded. Its URI string is still written to preferences below.
					this.getContentResolver().delete(data.getData(), null, null);
				}
			}
			// A failed decode returns null and skips the slot update entirely, so count and
			// filledSlots are unchanged.
			if (bitmap != null) {
				try {
					// Read from preferences with a default of 0. The value 0 matches no slot
					// branch, although it is still added to filledSlots and counted once.
					currentbtn = preferences.getInt("currentbtn", 0);
					// A fresh view wraps the decoded bitmap for each result, so the same view is
					// never added to two slots.
					final SandboxView border = new SandboxView(getApplicationContext(), bitmap);
					// Incremented before the slot branches, so it grows even when no branch
					// matches or a branch throws. A second image into an already filled slot
					// replaces the first and does not count again.
					if (filledSlots.add(currentbtn))
						count = count + 1;
					// Each branch records the slot's source URI string under its own key and swaps
					// the slot's content for the new view. The nine branches differ only in the
					// key and the target field.
					if (currentbtn == 1) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("one", data.getData().toString());
						editor.commit();
						// Removes the placeholder background and an earlier image before the image view is added.
						one.setBackgroundDrawable(null);
						one.removeAllViews();
						one.addView(border);
					} else if (currentbtn == 2) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("two", data.getData().toString());
						editor.commit();
						two.setBackgroundDrawable(null);
						two.removeAllViews();
						two.addView(border);
					} else if (currentbtn == 3) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("three", data.getData().toString());
						editor.commit();
						three.setBackgroundDrawable(null);
						three.removeAllViews();
						three.addView(border);
					} else if (currentbtn == 4) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("four", data.getData().toString());
						editor.commit();
						four.setBackgroundDrawable(null);
						four.removeAllViews();
						four.addView(border);
					} else if (currentbtn == 5) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("five", data.getData().toString());
						editor.commit();
						five.setBackgroundDrawable(null);
						five.removeAllViews();
						five.addView(border);
					} else if (currentbtn == 6) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("six", data.getData().toString());
						editor.commit();
						six.setBackgroundDrawable(null);
						six.removeAllViews();
						six.addView(border);
					} else if (currentbtn == 7) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("seven", data.getData().toString());
						editor.commit();
						seven.setBackgroundDrawable(null);
						seven.removeAllViews();
						seven.addView(border);
					} else if (currentbtn == 8) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("eight", data.getData().toString());
						editor.commit();
						eight.setBackgroundDrawable(null);
						eight.removeAllViews();
						eight.addView(border);
					} else if (currentbtn == 9) {
						SharedPreferences settings = getSharedPreferences(
								PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("nine", data.getData().toString());
						editor.commit();
						nine.setBackgroundDrawable(null);
						nine.removeAllViews();
						nine.addView(border);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("catch of result 9: " + e.getMessage());
				}
			}

		}
		// Handled independently of the result code, so the ad is shown whether or not the share
		// completed. Only the pre-Android 10 path starts Photoshare with this code.
		if (requestCode == PHOTO_SHARE_ACTIVITY) {
			if (interstitial != null)
				interstitial.show(this);
		}

	}

	/**
	 * Closes the progress dialog. Any exception, including a null dialog when none was shown, is
	 * ignored.
	 */
	private void dismissDialog() {
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a new modal progress dialog on each call that cannot be dismissed by back or an
	 * outside touch, and keeps it in dialog for dismissDialog.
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
	 * Before leaving, deletes the pictures folder and the temp folder under PicFramesForInstagram
	 * on external storage if they exist. Each deletion has its own try, so a failure in the first
	 * still lets the second run, and super.onBackPressed runs either way.
	 */
	@Override
	public void onBackPressed() {
		try {
			String path = Environment.getExternalStorageDirectory()
					+ "/PicFramesForInstagram/PicFramesForInstagram Pictures";

			File tempfile = new File(path);

			if (tempfile.exists()) {
				DeleteRecursive(tempfile);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String path = Environment.getExternalStorageDirectory()
					+ "/PicFramesForInstagram/temp/";

			File tempfile = new File(path);

			if (tempfile.exists()) {
				DeleteRecursive(tempfile);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		super.onBackPressed();
	}

	/**
	 * Children are deleted first because File.delete only removes a directory when it is empty.
	 * For each child, deleteFromGallery runs after the recursive delete. It removes the MediaStore
	 * row matched by the child's path or, when no row matches, tries the file delete again and
	 * broadcasts a rescan.
	 */
	private void DeleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				DeleteRecursive(child);
				deleteFromGallery(child.getPath());
			}
		}

		// Removes the file, or the directory now emptied above. The boolean result is not checked.
		fileOrDirectory.delete();

	}

	/**
	 * Captures the frame container and writes it under a new random name at quality 100. The toast
	 * appears before the write starts, and the returned path is not used here.
	 */
	public void save() {
		View relativeLayout = main.findViewById(R.id.screen);
		relativeLayout.setDrawingCacheEnabled(true);
		Bitmap bm = relativeLayout.getDrawingCache();
		Toast.makeText(getApplicationContext(), "save success",
				Toast.LENGTH_SHORT).show();
		fieName1 = java.util.UUID.randomUUID().toString();
		SaveImage(fieName1, 100, bm);
	}

	/**
	 * Writes bitmap as a JPEG at quality (0 to 100) to picframesforinstagram/fileName.jpg
	 * under external storage and returns that path. The path is assigned before the file is
	 * opened, so it is returned even when writing throws.
	 */
	public String SaveImage(String fileName, int quality, Bitmap bitmap) {

		// Directory under the external storage root, created with mkdirs on first use.
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/picframesforinstagram/";

		if (!new File(path).exists())
			new File(path).mkdirs();

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;

			// For fileName "abc", the path is the external root followed by
			// /picframesforinstagram/abc.jpg.
			shareImageFileName = path + fileName + ".jpg";
			isfile = new File(path, fileName + ".jpg");

			// Opening the stream creates or truncates the target file before anything is written.
			FileOutputStream fos = new FileOutputStream(isfile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			try {
				// A null bitmap throws inside compress. That NullPointerException is caught, so
				// the stream is still closed and the empty file remains.
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
				bos.flush();
			} catch (NullPointerException e) {

			}
			bos.close();
			// Registers the new file with the media scanner so gallery apps can list it. The
			// completion callback does nothing.
			MediaScannerConnection.scanFile(this,
					new String[]{isfile.toString()}, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {

						}
					});
			// Frees the container's drawing cache once the JPEG is written, since the captured
			// bitmap came from that cache.
			clearFrameCache();
		} catch (IOException e) {

		}
		return shareImageFileName;
	}

	/**
	 * Acts on the frame container (second): it drops children still kept for removal animations,
	 * releases the drawing-cache bitmap and requests a garbage collection.
	 */
	private void clearFrameCache() {
		second.clearDisappearingChildren();
		second.destroyDrawingCache();
		System.gc();
	}

	/**
	 * Opens a colour dialog that starts at green. OK paints the frame container's background,
	 * which then appears in any later capture; cancel leaves it unchanged.
	 */
	public void colorpicker() {
		AmbilWarnaDialog colorPickerAmbilWarna = new AmbilWarnaDialog(this,
				Color.GREEN, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						ll.setBackgroundColor(color);
					}
				});
		colorPickerAmbilWarna.show();
	}

	/**
	 * Broadcasts a media-scanner request for the given file path, so the gallery's entry for that
	 * file is refreshed, for example after a delete.
	 */
	public void refreshGallery(String path) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	/**
	 * Finds the MediaStore image whose DATA column equals path and deletes that row by its _ID. If
	 * no row matches, it deletes the file directly and broadcasts a rescan.
	 */
	public void deleteFromGallery(String path) {
		String where = MediaStore.Images.Media.DATA + " = ?";
		String[] whereArgs = new String[]{path};
		String[] projection = new String[]{MediaStore.MediaColumns._ID};
		ContentResolver contentResolver = getContentResolver();
		Cursor cursor = contentResolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				where, whereArgs, null);
		if (cursor.moveToFirst()) {
			long id = cursor.getLong(cursor
					.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
			Uri deleteUri = ContentUris.withAppendedId(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			contentResolver.delete(deleteUri, null, null);
		} else {
			File file = new File(path);
			file.delete();
			refreshGallery(path);
		}
		// The cursor is closed after both branches.
		cursor.close();
	}

	@Override
	public void onError(String arg0) {
	}

	/**
	 * Takes only the first chosen image. On Android 10 and later the picked content is copied into
	 * app storage under ImagePicScope to get a readable file path; older versions use the picker's
	 * original path. The path is then checked and, if the image header decodes, sent to the
	 * editor.
	 */
	@Override
	public void onImagesChosen(List<ChosenImage> list) {
		try {
			// Dismissed first, so the dialog closes even when the steps below fail.
			dismissDialog();
			String realPath = "";
			// An empty list throws here and is reported by the outer catch, which dismisses the
			// dialog again and shows a toast.
			Uri selectedimageuri = Uri.parse(list.get(0).getQueryUri());
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					realPath = copyFileToInternalStorage(selectedimageuri, "ImagePicScope");
				} else {
					realPath = list.get(0).getOriginalPath();
				}
				// Copy or path failures inside this block raise the "Unsupported file." toast, not
				// the outer one.
				verifyImagePath(realPath);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "Unsupported file.", Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			dismissDialog();
			Toast.makeText(this, "image format not supported 1", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Decodes the full image at uri through the content resolver. It returns null for a null uri,
	 * on OutOfMemoryError, and on any other exception, which is printed.
	 */
	private Bitmap GetImageImageRemaker(Uri uri) {
		Bitmap myBitmap = null;
		if (uri != null) {
			try {
				myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
			} catch (OutOfMemoryError ofme) {
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return myBitmap;
	}

	/**
	 * Opens ImageRemake on the image and passes the tool titles EFFECTS, VINTAGE and OVERLAY as
	 * the "tool_title" extra. Its result arrives in onActivityResult under request code 5.
	 */
	private void StartImageRemaker(Uri selectedimageuri) {
		String[] tools = new String[]{"EFFECTS", "VINTAGE", "OVERLAY"};
		Intent intent = new Intent(secondActivity.this, ImageRemake.class);
		intent.setData(selectedimageuri);
		intent.putExtra("tool_title", tools);
		startActivityForResult(intent, 5);
	}

	/**
	 * Decodes only the image header (inJustDecodeBounds), so the file is tested for a width and
	 * height without allocating pixels. If the file cannot be opened, the IOException is printed,
	 * the size fields keep their initial 0, and the result is false.
	 */
	private boolean verifyImageHeightAndWidth(String imagepath) {
		File file = new File(imagepath);
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		try (FileInputStream stream = new FileInputStream(file)) {
			BitmapFactory.decodeStream(stream,
					null, bmOptions);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmOptions.outWidth != 0 && bmOptions.outHeight != 0;
	}

	/**
	 * A non-null path whose header decodes opens the editor; anything else gets a "not supported"
	 * toast, numbered 2 for an image that does not decode and 3 for a null path. Every outcome is
	 * posted with runOnUiThread, so it can be called from any thread.
	 */
	private void verifyImagePath(final String selectedImagePath) {
		if (selectedImagePath != null) {
			if (verifyImageHeightAndWidth(selectedImagePath)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StartImageRemaker(Uri.parse(selectedImagePath));
					}
				});
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "Image format not supported 2..", Toast.LENGTH_SHORT).show();
					}
				});
			}
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "Image format not supported 3..", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Copies the content at uri into the app's files directory, under newDirName when that is
	 * non-empty, keeps the provider's display name, and returns the destination path. For example,
	 * photo.jpg with ImagePicScope gives the files directory followed by /ImagePicScope/photo.jpg.
	 */
	private String copyFileToInternalStorage(Uri uri, String newDirName) {
		Cursor returnCursor = getContentResolver().query(uri, new String[]{
				OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
		}, null, null, null);

		int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
		int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
		// The cursor is moved to its only expected row before the name and size are read.
		returnCursor.moveToFirst();
		String name = (returnCursor.getString(nameIndex));
		if (name != null) {
			// Keeps only the last path segment of the display name, so "a/b.jpg" becomes "b.jpg"
			// and the copy is written directly into the target directory.
			name = new File(name).getName();
		}
		String size = (Long.toString(returnCursor.getLong(sizeIndex)));
		returnCursor.close();

		File output;
		if (!newDirName.equals("")) {
			File dir = new File(getFilesDir() + "/" + newDirName);
			if (!dir.exists()) {
				// mkdir only creates the last level; getFilesDir has already created the files
				// directory itself.
				dir.mkdir();
			}
			output = new File(getFilesDir() + "/" + newDirName + "/" + name);
		} else {
			output = new File(getFilesDir() + "/" + name);
		}
		try {
			InputStream inputStream = getContentResolver().openInputStream(uri);
			FileOutputStream outputStream = new FileOutputStream(output);
			int read = 0;
			int bufferSize = 1024;
			byte[] buffers = new byte[bufferSize];
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
			while ((read = inputStream.read(buffers)) != -1) {
				outputStream.write(buffers, 0, read);
			}

			inputStream.close();
			outputStream.close();

		} catch (Exception e) {
			// Copy failures are only logged. The destination path is returned anyway, and
			// verifyImagePath's header check then decides whether it is usable.
			Log.e("Exception", e.getMessage());
		}

		return output.getPath();
	}

}
