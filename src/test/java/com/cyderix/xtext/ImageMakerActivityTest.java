/*
 * Robolectric tests for ImageMakerActivity that reach its stickers through the static
 * ImageMakerActivity.stickerView. They cover the first sticker built from the launch extras, the
 * text and colour dialogs, the background and font lists, the pick-then-crop photo flow, and
 * saving and sharing PNGs in Utils.savedImagesFolder once storage permission is granted. Helpers
 * send raw touches and confirm dialogs, then drain the main looper so posted work has run before
 * any assertion.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.soundcloud.android.crop.Crop;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ImageMakerActivityTest {

    /**
     * Every test starts from the same two extras, so the first sticker reads "Hello" in that font
     * file.
     */
    private ImageMakerActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageMakerActivity.class)
                .putExtra("Typeface", "metro.otf").putExtra("Text", "Hello");
        return Robolectric.buildActivity(ImageMakerActivity.class, intent).setup().get();
    }

    /**
     * Down then up at one point and time, in coordinates local to the view, reaches touch handlers
     * that performClick would not.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * android.R.id.button1 is an AlertDialog's positive button. Idling the main looper runs any
     * work the click posted.
     */
    private static void ok(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextSticker current() {
        return (TextSticker) ImageMakerActivity.stickerView.getCurrentSticker();
    }

    /**
     * Confirming the text dialog with nothing typed toasts "blank text" and leaves the sticker
     * text alone. Confirming "Second" makes the current sticker read "Second".
     */
    @Test
    public void firstStickerAndTextDialog() {
        ImageMakerActivity activity = start();
        assertEquals("Hello", current().getText());
        assertNotNull(current().getTypeface());

        activity.findViewById(R.id.etText).performClick();
        ok(ShadowDialog.getLatestDialog());
        assertEquals("blank text", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", current().getText());

        activity.findViewById(R.id.etText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Second");
        ok(dialog);
        assertEquals("Second", current().getText());
    }

    @Test
    public void colourDialogRecoloursTheCurrentSticker() {
        ImageMakerActivity activity = start();
        activity.findViewById(R.id.fontcolor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling first lets the dialog lay out, so the picker square has a real width for the
        // touch below.
        shadowOf(Looper.getMainLooper()).idle();
        View satVal = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // A touch at the square's top right corner must leave the picker on Color.RED once
        // confirmed.
        touch(satVal, satVal.getWidth(), 0);
        ok(dialog);
        assertEquals(Color.RED, current().getTextColor());

        StickerView stickerView = ImageMakerActivity.stickerView;
        // The point is the view's centre moved back by half of 240 and 80; for a 1000 by 600 view
        // that is (380, 260). Touching there must clear the selection, after which the colour
        // dialog only toasts "Select Text".
        float[] leftTop = {(stickerView.getWidth() - 240) / 2f, (stickerView.getHeight() - 80) / 2f};
        touch(stickerView, leftTop[0], leftTop[1]);
        assertNull(stickerView.getCurrentSticker());
        activity.findViewById(R.id.fontcolor).performClick();
        ok(ShadowDialog.getLatestDialog());
        assertEquals("Select Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bottomListSetsBackgroundsAndFonts() {
        ImageMakerActivity activity = start();
        StickerView stickerView = ImageMakerActivity.stickerView;
        activity.findViewById(R.id.bkontuch).performClick();
        assertEquals(255, Color.alpha(((ColorDrawable) stickerView.getBackground()).getColor()));

        RecyclerView list = activity.findViewById(R.id.Backgrounds);
        activity.findViewById(R.id.bkgradiant).performClick();
        // Each button refills the one Backgrounds list. After bkgradiant, row 2 sets drawable g3;
        // after bkTexture, row 0 sets t9; after fontstyle the list holds 48 fonts.
        Screens.row(list, 2).performClick();
        assertEquals(R.drawable.g3, shadowOf(stickerView.getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.bkTexture).performClick();
        Screens.row(list, 0).performClick();
        assertEquals(R.drawable.t9, shadowOf(stickerView.getBackground()).getCreatedFromResId());

        Typeface before = current().getTypeface();
        activity.findViewById(R.id.fontstyle).performClick();
        assertEquals(48, list.getAdapter().getItemCount());
        Screens.row(list, 5).performClick();
        // assertNotSame proves only that a different Typeface object was set, not which font.
        assertNotSame(before, current().getTypeface());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAndCroppedPhotoBecomesTheBackground() throws Exception {
        ImageMakerActivity activity = start();
        activity.findViewById(R.id.refresh).performClick();
        // Refresh starts a pick request. Returning a media Uri for it makes the activity start a
        // crop request. The test writes drawable t5 into that request's EXTRA_OUTPUT file and
        // returns it with RESULT_OK.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(activity.getResources().openRawResource(R.drawable.t5), Paths.get(output.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        Bitmap background = ((BitmapDrawable) ImageMakerActivity.stickerView.getBackground()).getBitmap();
        int expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t5).getPixel(4, 4);
        // Pixel (4, 4) must equal the decoded t5 and be non-zero, so an empty background cannot
        // pass.
        assertTrue(expected != 0 && expected == background.getPixel(4, 4));
    }

    @Test
    public void saveAfterTheGrantThenShareMakesTheFolder() {
        ImageMakerActivity activity = start();
        activity.findViewById(R.id.savebutton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" saved"));
        File[] saved = Utils.savedImagesFolder().listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        // Granting through the shadow application makes later permission checks pass, so share
        // goes ahead without another request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.share).performClick();
        Intent send = Screens.sent(activity);
        assertEquals("image/png", send.getType());
        File sample = new File(Utils.savedImagesFolder(), "sample.png");
        assertEquals(sample.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertNotNull(BitmapFactory.decodeFile(sample.getPath()));

        assertTrue(sample.delete() && saved[0].delete() && Utils.savedImagesFolder().delete());
        activity.findViewById(R.id.share).performClick();
        assertTrue(sample.isFile());
    }

    @Test
    public void marshmallowSaveAsksFirstAndMakesTheFolder() {
        ImageMakerActivity activity = start();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            activity.findViewById(R.id.savebutton).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The folder is found through the public Pictures directory here, so the test expects it
        // to match the folder Utils.savedImagesFolder builds.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(1, new File(pictures, "StylishFont").listFiles().length);
    }
}
