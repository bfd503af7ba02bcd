/*
 * Exercises the ImageRemake editing screen under Robolectric, always starting from a 60 by 40
 * solid red PNG written by open(). The first test checks that one button is built per tool title,
 * in order. It then checks that clicking the second tool changes what the ImageView shows, and
 * that done finishes with result code 9 and a uri the resolver decodes at the original size. The
 * second test checks that back without done cancels.
 */
package com.eltavel.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.imageremaker.ImageRemake;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static com.eltavel.android.AppRule.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageRemakeTest {
    @Rule public AppRule rule = new AppRule();
    /**
     * Order matters: buttons are expected in this order, and index 1, VINTAGE, is the one clicked.
     */
    private static final String[] TOOLS = {"EFFECTS", "VINTAGE", "OVERLAY"};

    /** Started as secondActivity starts it: data = the copied picture's plain path, tool_title. */
    private ImageRemake open() throws Exception {
        File file = new File(app().getFilesDir(), "ImagePicScope/picked.png");
        // ImagePicScope does not exist in a fresh files dir; without mkdirs the FileOutputStream
        // below throws FileNotFoundException.
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 30, 30));
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app(), ImageRemake.class).setData(Uri.parse(file.getPath())).putExtra("tool_title", TOOLS);
        // setup() runs the whole start of the lifecycle, so views exist and findViewById works at
        // once.
        return Robolectric.buildActivity(ImageRemake.class, intent).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable makes this cast throw
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void vintageThenDoneReturnsTheEditedImage() throws Exception {
        ImageRemake a = open();
        LinearLayout tools = a.findViewById(R.id.remake_tools);
        assertEquals(TOOLS.length, tools.getChildCount());
        for (int i = 0; i < TOOLS.length; i++) {
            assertEquals(TOOLS[i], ((Button) tools.getChildAt(i)).getText().toString());
        }
        ImageView image = a.findViewById(R.id.remake_image);
        Bitmap before = shown(image);
        assertEquals(Color.rgb(200, 30, 30), before.getPixel(5, 5));
        tools.getChildAt(1).performClick();
        Bitmap after = shown(image);
        // Only the pixel at (5, 5) is compared, against the value the VINTAGE tool is expected to
        // give.
        assertEquals(Color.rgb(107, 95, 74), after.getPixel(5, 5));

        a.findViewById(R.id.remake_done).performClick();
        assertEquals(9, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The result uri is read through the content resolver, so it must be one the resolver can
        // open.
        try (InputStream in = a.getContentResolver().openInputStream(shadowOf(a).getResultIntent().getData())) {
            Bitmap result = BitmapFactory.decodeStream(in);
            assertEquals(60, result.getWidth());
            assertEquals(40, result.getHeight());
        }
    }

    @Test
    public void backWithoutDoneCancels() throws Exception {
        ImageRemake a = open();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
