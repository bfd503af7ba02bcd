// Stand-in for the kbeanie multipicker library: ImagePicker, picking through ACTION_GET_CONTENT.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private final Activity activity;
    private ImagePickerCallback callback;
    private boolean generateMetadata;
    private boolean generateThumbnails;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void shouldGenerateMetadata(boolean generateMetadata) {
        // These flags are stored but never read in this stub, so no metadata or thumbnails are
        // made, unlike the real picker.
        this.generateMetadata = generateMetadata;
    }

    public void shouldGenerateThumbnails(boolean generateThumbnails) {
        this.generateThumbnails = generateThumbnails;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 3111);
    }

    public void submit(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty()) {
            callback.onError("No image");
            return;
        }
        List<ChosenImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                images.add(new ChosenImage(uri.toString(), "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri)));
            }
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onImagesChosen(images);
    }

    private String copy(Uri uri) throws IOException {
        File file = File.createTempFile("picked", ".img", activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
