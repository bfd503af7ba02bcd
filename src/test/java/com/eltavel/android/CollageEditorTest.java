/*
 * Robolectric tests for secondActivity's collage flow. They cover opening a frame by its "value"
 * extra, slot taps that start the image picker, copying the picked image and passing it to
 * ImageRemake, and placing the edited picture as a SandboxView. They also check that share and
 * colour wait until every slot is filled, that saving goes to Pictures and sharing to Photoshare,
 * and that back deletes the temporary folders. SLOTS lists the slot ids each of the 42 frames must
 * wire. Helpers write gallery images into Robolectric's MediaStore and deliver activity results
 * the way the app receives them.
 */
package com.eltavel.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.imageremaker.ImageRemake;
import com.photo.sharekit.Photoshare;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import static com.eltavel.android.AppRule.app;
import static com.eltavel.android.AppRule.idle;
import static com.eltavel.android.AppRule.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** secondActivity; Robolectric's own MediaStore provider plays the phone's gallery. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {
    @Rule public AppRule rule = new AppRule();
    /**
     * Suffixes appended to a SLOTS prefix; a count above nine would run past the end of this
     * array.
     */
    private static final String[] ORD = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
    /** shared/frames.txt: slot ids of value 1..42, "prefix_ N" for prefix_one..prefix_N. */
    private static final String[] SLOTS = {"pic1_ 4", "pic4_ 7", "pic3_ 5", "pic_ 9", "pic5_ 6", "pic6_ 6", "pic7_ 6",
            "pic8_ 5", "imageone", "two_ 2", "three_ 2", "five_ 3", "six_ 3", "seven_ 3", "eight_ 3", "nine_ 4", "ten_ 4",
            "eleven_ 4", "twelve_ 4", "thirteen_ 4", "fourteen_ 4", "fifteen_ 4", "sixteen_ 4", "seventeen_ 4",
            "nineteen_one nineteen_two nineteen_threee nineteen_four", "twenty_ 4", "twentyone_ 3", "twentytwo_ 3",
            "twentythree_ 5", "twentyfour_ 5", "twentyfive_ 6", "twentysix_ 6", "twentyseven_ 6", "twentyeight_ 6",
            "twentynine_ 6", "layout30_ 6", "layout31_ 3", "layout32_ 5", "layout33_ 6", "layout34_ 6", "layout35_ 6",
            "layout36_ 6"};

    /**
     * Expands SLOTS entry value − 1. slots(10) reads "two_ 2" and gives {"two_one", "two_two"}.
     * slots(9) reads "imageone", one word, which is returned as is. slots(25) returns its four
     * literal ids, spelled exactly as listed.
     */
    private static String[] slots(int value) {
        String[] s = SLOTS[value - 1].split(" ");
        // A second part counts as a slot count only when it is a single digit; any other entry is
        // a list of literal ids.
        if (s.length == 2 && s[1].matches("\\d")) {
            String[] ids = new String[Integer.parseInt(s[1])];
            for (int i = 0; i < ids.length; i++) ids[i] = s[0] + ORD[i];
            return ids;
        }
        return s;
    }

    /**
     * Resolves a slot name to its id at run time. An unknown name gives 0, findViewById then
     * returns null, and the instanceof check fails with the frame and slot in its message.
     */
    private static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /**
     * setup brings the activity to resumed, so its frame and click listeners exist before any tap.
     */
    private static secondActivity open(int value) {
        Intent intent = new Intent(app(), secondActivity.class).putExtra("value", value);
        return Robolectric.buildActivity(secondActivity.class, intent).setup().get();
    }

    private static ContentResolver resolver() {
        return app().getContentResolver();
    }

    /** A PNG in the gallery, as the picker or ImageRemake hands it back. */
    private static Uri galleryImage(String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Each call adds a new MediaStore row holding a 60×40 solid blue PNG, so a placed picture
        // can be recognised by its size and colour.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream out = resolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Taps each slot and delivers ImageRemake's answer the way the app receives it. */
    private static void fill(secondActivity a, String... slots) throws Exception {
        // Skips the picker and copy steps. After checking that the tap started request 3111, it
        // sends ImageRemake's reply (request 5, result 9) straight to onActivityResult. A slot
        // named twice is tapped and filled twice.
        for (String slot : slots) {
            a.findViewById(id(slot)).performClick();
            // getNextStartedActivityForResult also removes the intent from the queue, so each
            // tap's start is checked exactly once.
            assertEquals(3111, shadowOf(a).getNextStartedActivityForResult().requestCode);
            a.onActivityResult(5, 9, new Intent().setData(galleryImage(slot + ".png")));
        }
    }

    /**
     * True once an image has been placed in the slot, that is, once any child is a SandboxView.
     */
    private static boolean holdsSandbox(ViewGroup slot) {
        for (int i = 0; i < slot.getChildCount(); i++) if (slot.getChildAt(i) instanceof SandboxView) return true;
        return false;
    }

    /**
     * Follows one slot of frame 9 from the tap, through the picker and ImageRemake, to the placed
     * picture.
     */
    @Test
    public void pickedImageIsCopiedEditedAndPlacedInTheSlot() throws Exception {
        secondActivity a = open(9);
        LinearLayout slot = a.findViewById(R.id.imageone);
        slot.performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(3111, pick.requestCode);

        // receiveResult routes the picker's answer to the request that started it, 3111.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryImage("picked.png")));
        // Idling lets the posted copy work finish; by then the progress dialog must be closed.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageRemake.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(5, edit.requestCode);
        // The pick must be copied into files/ImagePicScope under its display name and passed as a
        // bare path, which ImageRemake's decode reads as a file.
        File copy = new File(a.getFilesDir(), "ImagePicScope/picked.png");
        assertEquals(copy.getPath(), edit.intent.getData().toString());
        // Width 60 shows the copy holds the whole picture.
        assertEquals(60, BitmapFactory.decodeFile(copy.getPath()).getWidth());
        // These are exactly the three titles that ImageRemake.applyTool acts on.
        assertArrayEquals(new String[]{"EFFECTS", "VINTAGE", "OVERLAY"}, edit.intent.getStringArrayExtra("tool_title"));

        assertFalse(holdsSandbox(slot));
        // Result code 9 is the one ImageRemake.done returns.
        shadowOf(a).receiveResult(edit.intent, 9, new Intent().setData(galleryImage("edited.png")));
        assertTrue(holdsSandbox(slot));
        // The last child is the SandboxView. Its private bitmap, read by reflection, must be the
        // returned picture at its full 60×40 size, blue at the centre.
        Bitmap placed = ReflectionHelpers.getField(slot.getChildAt(slot.getChildCount() - 1), "bitmap");
        assertEquals(60, placed.getWidth());
        assertEquals(40, placed.getHeight());
        assertEquals(Color.BLUE, placed.getPixel(30, 20));
    }

    @Test
    public void everyFrameWiresExactlyItsSlots() {
        // Every frame value gets a fresh activity, so no state carries over between frames.
        for (int value = 1; value <= 42; value++) {
            String[] slots = slots(value);
            secondActivity a = open(value);
            // The frame is the first child of R.id.screen. Slots are looked up inside it, so
            // matching ids elsewhere do not count.
            View frame = ((ViewGroup) a.findViewById(R.id.screen)).getChildAt(0);
            // piccount must equal the listed slot count, so a frame with one slot too many or too
            // few fails here.
            assertEquals("value " + value, slots.length, a.piccount);
            for (int i = 0; i < slots.length; i++) {
                View slot = frame.findViewById(id(slots[i]));
                assertTrue(value + " " + slots[i], slot instanceof LinearLayout);
                slot.performClick();
                // Slot i, counted from 1 in table order, must be stored as "currentbtn", so the
                // table order must match the activity's button numbering.
                assertEquals(value + " " + slots[i], i + 1, prefs().getInt("currentbtn", 0));
                assertEquals(3111, shadowOf(a).getNextStartedActivityForResult().requestCode);
            }
        }
    }

    @Test
    public void shareAndColourWaitUntilEverySlotIsFilled() throws Exception {
        // Frame 10 has the slots two_one and two_two.
        secondActivity a = open(10);
        // Filling two_one twice leaves two_two empty, so a repeated fill must not count towards
        // completion.
        fill(a, "two_one", "two_one");
        a.findViewById(R.id.share_btn).performClick();
        // The two toast texts differ in capitalisation and are matched exactly.
        assertEquals("Please Fill All Images", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.color_btn).performClick();
        assertEquals("Please fill all Images", ShadowToast.getTextOfLatestToast());
        // Neither the colour dialog nor any activity may start.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void colourPickerOkSetsFrameBackground() throws Exception {
        secondActivity a = open(10);
        // The third fill completes both slots of frame 10.
        fill(a, "two_one", "two_one", "two_two");
        // A second fill replaces the slot's picture, so it still has one child.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.two_one)).getChildCount());
        a.findViewById(R.id.color_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After OK with the dialog's starting choice and an idle pass, the frame background must
        // be green.
        idle();
        assertEquals(Color.GREEN, ((ColorDrawable) a.findViewById(R.id.screen).getBackground()).getColor());
    }

    @Test
    public void shareSavesFrameToPicturesAndPhotoshareSharesIt() throws Exception {
        secondActivity a = open(9);
        fill(a, "imageone");
        a.findViewById(R.id.share_btn).performClick();
        IntentForResult share = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Photoshare.class.getName(), share.intent.getComponent().getClassName());
        // Request 30, the folder extra and an ad unit id are what the share step must send.
        assertEquals(30, share.requestCode);
        assertEquals("PicFramesForInstagram", share.intent.getStringExtra("foldername"));
        assertNotNull(share.intent.getStringExtra("AdmobAdId"));
        Uri uri = share.intent.getData();
        assertNotNull("saved frame uri", uri);
        // The saved row's RELATIVE_PATH, with any trailing slash removed, must be
        // Pictures/PicFramesForInstagram.
        try (Cursor c = resolver().query(uri, new String[]{MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Pictures/PicFramesForInstagram", c.getString(0).replaceAll("/$", ""));
        }
        try (InputStream in = resolver().openInputStream(uri)) {
            // A decodable image shows that bytes were written, not just a row inserted.
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        // Photoshare is started with the same intent, so it reads the saved uri from its data.
        Photoshare p = Robolectric.buildActivity(Photoshare.class, share.intent).setup().get();
        p.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backDeletesTemporaryFoldersAndLeaves() throws Exception {
        // Each folder gets a file, so back must delete folder contents too, not only empty
        // folders.
        File root = Environment.getExternalStorageDirectory();
        File[] dirs = {new File(root, "PicFramesForInstagram/PicFramesForInstagram Pictures"), new File(root, "PicFramesForInstagram/temp")};
        for (File dir : dirs) {
            // mkdirs returns false when the folder already exists, so leftovers from an earlier
            // run fail here.
            assertTrue(dir.mkdirs());
            Files.write(new File(dir, "frame.jpg").toPath(), new byte[]{1, 2, 3});
        }
        secondActivity a = open(9);
        a.onBackPressed();
        for (File dir : dirs) assertFalse(dir.getPath(), dir.exists());
        // Back must also finish the activity.
        assertTrue(a.isFinishing());
    }
}
