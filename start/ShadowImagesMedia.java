/*
 * Makes MediaStore.Images.Media.getBitmap really decode: the uri is opened through the caller's
 * resolver and the stream, closed afterwards, goes to BitmapFactory, which gives null for
 * undecodable bytes, while a uri the resolver cannot open throws FileNotFoundException.
 */
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

// The host's part: MediaStore.Images.Media.getBitmap decodes the picture behind the uri, as on a phone
// (Robolectric's own shadow answers a blank bitmap). Registered in src/test/resources/robolectric.properties.
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
