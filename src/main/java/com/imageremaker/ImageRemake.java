package com.imageremaker;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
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

    private static final int MAX_SIDE = 1024;
    private ImageView imageView;
    private Bitmap original;
    private Bitmap current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_remake);
        imageView = findViewById(R.id.remake_image);
        original = decode(getIntent().getData());
        current = original;
        imageView.setImageBitmap(current);

        LinearLayout tools = findViewById(R.id.remake_tools);
        String[] names = getIntent().getStringArrayExtra("tool_title");
        if (names != null) {
            for (final String name : names) {
                Button button = new Button(this);
                button.setText(name);
                button.setOnClickListener(v -> applyTool(name));
                tools.addView(button, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        findViewById(R.id.remake_done).setOnClickListener(v -> done());
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = decode(uri, options);
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / longer,
                        bitmap.getHeight() * MAX_SIDE / longer, true);
            }
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void applyTool(String name) {
        if (original == null) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        if ("EFFECTS".equals(name)) {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(grey));
            canvas.drawBitmap(original, 0, 0, paint);
        } else if ("VINTAGE".equals(name)) {
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0})));
            canvas.drawBitmap(original, 0, 0, paint);
        } else if ("OVERLAY".equals(name)) {
            canvas.drawBitmap(original, 0, 0, paint);
            canvas.drawColor(0x66FF6F00, PorterDuff.Mode.SRC_OVER);
        } else {
            return;
        }
        current = out;
        imageView.setImageBitmap(current);
    }

    private void done() {
        Uri uri = null;
        String name = UUID.randomUUID().toString() + ".jpg";
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "ImageRemake");
                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = getContentResolver().openOutputStream(uri);
            } else {
                File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                File file = new File(dir, name);
                uri = Uri.fromFile(file);
                out = new FileOutputStream(file);
            }
            current.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(9, new Intent().setData(uri));
        finish();
    }
}
