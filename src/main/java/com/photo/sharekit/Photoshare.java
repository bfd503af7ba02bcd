/*
 * Shows the image at the intent's data and shares it through a chooser with ACTION_SEND, granting
 * read access to the uri. A native ad for the "AdmobAdId" extra appears only when the
 * "native_share" preference is "1".
 */
package com.photo.sharekit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eltavel.android.R;

import java.io.InputStream;

public class Photoshare extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoshare);
        final Uri uri = getIntent().getData();
        ImageView imageView = findViewById(R.id.share_image);
        // If decoding fails, the image stays empty, but the share button still sends the uri.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.share_button).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // The flag lets the receiving app read the content uri through this intent.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "Share via"));
        });
        // Any value other than "1", including the unset default "0", leaves the ad off.
        if ("1".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("native_share", "0"))) {
            LinearLayout container = findViewById(R.id.share_ad_container);
            new AdmobAds(this, container, getIntent().getStringExtra("AdmobAdId")).refreshAd();
        }
    }
}
