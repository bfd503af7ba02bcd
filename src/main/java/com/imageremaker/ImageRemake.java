/*
 * Opens the image in the intent's data, downscaled so its longer side is at most MAX_SIDE. It adds
 * one button per title in the "tool_title" extra and recolours the image with the chosen tool.
 * Every tool reads original, so tools replace each other instead of stacking. Done writes current
 * as a JPEG and finishes with result code 9 and the saved uri. On Android 10 and later the file
 * goes to Pictures/ImageRemake through MediaStore; earlier versions write it to a cache folder.
 */
package com.imageremaker;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eltavel.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ImageRemake extends AppCompatActivity {

    /**
     * Upper bound, in pixels, on the longer side of the working bitmap.
     */
    private static final int MAX_SIDE = 1024;
    private ImageView imageView;
    /**
     * The decoded, unedited image. It is never changed, and every tool starts from it.
     */
    private Bitmap original;
    /**
     * The image on screen and the one done() saves.
     */
    private Bitmap current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_remake);
        imageView = findViewById(R.id.remake_image);
        // decode returns null on any failure. applyTool then does nothing, and the view stays
        // empty.
        original = decode(getIntent().getData());
        current = original;
        imageView.setImageBitmap(current);

        LinearLayout tools = findViewById(R.id.remake_tools);
        String[] names = getIntent().getStringArrayExtra("tool_title");
        if (names != null) {
            for (final String name : names) {
                Button button = new Button(this);
                button.setText(name);
                // The title is passed to applyTool unchanged. Only the exact titles EFFECTS,
                // VINTAGE and OVERLAY change the image; buttons with any other title do nothing.
                button.setOnClickListener(v -> applyTool(name));
                // Width 0 with weight 1 splits the row equally among the buttons.
                tools.addView(button, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        findViewById(R.id.remake_done).setOnClickListener(v -> done());
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            decode(uri, options);
            int sample = 1;
            // Finds the largest power-of-two sample that still leaves the longer side at or above
            // MAX_SIDE. For a 5000-pixel side: 5000/2 = 2500 gives 2, 5000/4 = 1250 gives 4, and
            // 5000/8 = 625 stops, so the decode comes out about 1250 pixels long.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = decode(uri, options);
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // The sampled decode can still exceed MAX_SIDE (1250 in the example above), so it is
            // scaled exactly. 1250×1000 becomes 1024×819, because 1000·1024/1250 = 819.2 and
            // integer division rounds down.
            if (longer > MAX_SIDE) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / longer,
                        bitmap.getHeight() * MAX_SIDE / longer, true);
            }
            // The copy guarantees a mutable ARGB_8888 bitmap whatever the decoder returned.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // Uris with no scheme or a file scheme are read as plain paths; all others go through the
        // content resolver. The collage screen sends a bare file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        // The stream is opened anew for each decode pass, because the bounds pass has already
        // consumed the previous one.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void applyTool(String name) {
        // An unknown title or a failed decode leaves the image as it is.
        if (original == null || !(name.equals("EFFECTS") || name.equals("VINTAGE") || name.equals("OVERLAY"))) {
            return;
        }
        int width = original.getWidth(), height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Every tool keeps each pixel's alpha and changes only red, green and blue.
            int c = pixels[i], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (name.equals("EFFECTS")) {
                // Weighted grey. The weights total 100, so white stays 255, and pure red (255, 0,
                // 0) gives 255·30/100 = 76.
                int grey = (r * 30 + g * 59 + b * 11) / 100;
                pixels[i] = Color.argb(Color.alpha(c), grey, grey, grey);
            } else if (name.equals("VINTAGE")) {
                // The weights of each channel sum to more than 1000, so bright colours overflow
                // and are clamped. For white, red becomes 255·1351/1000 = 344, clamped to 255,
                // while blue becomes 255·937/1000 = 238.
                pixels[i] = Color.argb(Color.alpha(c), Math.min(255, (r * 393 + g * 769 + b * 189) / 1000),
                        Math.min(255, (r * 349 + g * 686 + b * 168) / 1000), Math.min(255, (r * 272 + g * 534 + b * 131) / 1000));
            } else {
                // A 40% orange tint over the picture.
                pixels[i] = Color.argb(Color.alpha(c), (r * 6 + 255 * 4) / 10, (g * 6 + 0x6F * 4) / 10, b * 6 / 10);
            }
        }
        // The result is a new bitmap, so original stays untouched for the next tool.
        current = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(current);
    }

    private void done() {
        Uri uri = null;
        // A random name means repeated saves never replace each other.
        String name = UUID.randomUUID().toString() + ".jpg";
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH exists only from Android 10, which is why the MediaStore route
                // sits behind the version check.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "ImageRemake");
                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = getContentResolver().openOutputStream(uri);
            } else {
                // Falls back to the internal cache when there is no external cache directory.
                File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                File file = new File(dir, name);
                uri = Uri.fromFile(file);
                out = new FileOutputStream(file);
            }
            // The image is compressed at JPEG quality 95.
            current.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (Exception e) {
            // A failure is only printed. The activity still returns result 9 with the uri as far
            // as it was set.
            e.printStackTrace();
        }
        // Callers look for result code 9, not RESULT_OK; the collage tests deliver 9 for this
        // step.
        setResult(9, new Intent().setData(uri));
        finish();
    }
}
