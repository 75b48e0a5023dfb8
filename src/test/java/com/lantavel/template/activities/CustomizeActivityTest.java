/*
 * Drives the customize screen through each way of choosing a keyboard look. It presses done and
 * checks what is written to the default shared preferences, or presses back and checks that
 * nothing was written. Helpers open the screen, tap a choice in the background dialog and capture
 * the activity started for a result, run that picker from the captured intent and hand its result
 * back, and load the saved image files. According to the assertions, BACKGROUND_TYPE marks the
 * kind of background: 0 for a filtered image, 1 for a plain image, 2 for a gradient and 3 for a
 * GIF.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.lantavel.template.R;
import com.lantavel.template.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.Consumer;

/** Each pick of the customize screen, saved by done where the keyboard reads it; back saves nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeActivityTest {
    /**
     * The default preferences of the application, where the keyboard settings are read after done
     * or back.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private CustomizeActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a choice of the background dialog; returns what it started. */
    private IntentForResult pickBackground(int holderId) {
        activity.findViewById(R.id.bgBtnPicker).performClick();
        // Idles so the dialog is laid out; performClick would work on a view that is not laid out,
        // so the width check is what shows the choice is really on screen.
        idle();
        View choice = ShadowDialog.getLatestDialog().findViewById(holderId);
        assertTrue("the dialog shows its choices", choice.getWidth() > 0);
        choice.performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Runs the picker screen that was started, lets it pick, and hands its result back. */
    private <T extends Activity> void answer(IntentForResult started, Class<T> type, Consumer<T> pick) {
        // The picker is built from the exact intent the screen sent, so extras such as
        // GRADIENT_ORIENTATION reach it.
        T picker = Robolectric.buildActivity(type, started.intent).setup().get();
        pick.accept(picker);
        // Passes back the same intent, which lets Robolectric find the request code the screen
        // used.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void done() {
        // Done must finish the screen with RESULT_OK before the preferences are checked.
        activity.findViewById(R.id.btn_done_customize).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private Bitmap saved(String key) {
        // KeyboardSwitcher reads the stored location with Drawable.createFromPath.
        assertNotNull(Drawable.createFromPath(prefs.getString(key, "")));
        // Decodes the same stored path again as a Bitmap so its size and pixels can be checked.
        return BitmapFactory.decodeFile(prefs.getString(key, ""));
    }

    @Test
    public void galleryPictureIsCroppedRotatedAndSavedWithItsEffect() {
        open();
        // A 480 by 320 red picture encoded as PNG and registered under a content URI, so the
        // gallery result can be opened through the content resolver.
        Bitmap picture = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 40));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));

        IntentForResult started = pickBackground(R.id.galleryHolder);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // The gallery result is handed back with the URI as its data, and the crop layout should
        // then be shown.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.crop_holder_layout).getVisibility());
        // Rotating turns the 480 by 320 picture into 320 by 480 before the crop.
        activity.findViewById(R.id.rotate_right_btn).performClick();
        activity.findViewById(R.id.image_crop_done_btn).performClick();
        idle();
        RecyclerView effects = activity.findViewById(R.id.effectRV);
        // Position 1 is the effect that is stored as FILTER_POSITION 1.
        effects.findViewHolderForAdapterPosition(1).itemView.performClick(); // grayscale
        done();

        assertEquals(0, prefs.getInt("BACKGROUND_TYPE", -1)); // the keyboard's code for a filtered image
        assertEquals(1, prefs.getInt("FILTER_POSITION", -1));
        Bitmap original = saved("CUSTOM_ORIGINAL_IMAGE_LOCATION");
        // Turned upright, the 320 px wide picture holds a crop window of the keyboard's shape (36:25).
        assertEquals(320, original.getWidth());
        // 320 × 25 / 36 = 222.2, which is cut to 222.
        assertEquals(222, original.getHeight());
        // The original keeps its red; only the image stored under CUSTOM_IMAGE_LOCATION carries
        // the effect.
        assertEquals(Color.rgb(200, 40, 40), original.getPixel(5, 5));
        int shown = saved("CUSTOM_IMAGE_LOCATION").getPixel(5, 5);
        // Grayscale means the red, green and blue channels are equal, here to within 1.
        assertEquals(Color.red(shown), Color.green(shown), 1);
        assertEquals(Color.green(shown), Color.blue(shown), 1);
    }

    @Test
    public void cameraPhotoWithNoEffectIsSavedAsPlainImage() {
        open();
        IntentForResult started = pickBackground(R.id.cameraHolder);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The camera result carries its bitmap in the "data" extra. The crop is accepted without
        // rotating, and with no effect picked the result is type 1 and filter 0.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        activity.findViewById(R.id.image_crop_done_btn).performClick();
        done();

        assertEquals(1, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals(0, prefs.getInt("FILTER_POSITION", -1));
        Bitmap shown = saved("CUSTOM_IMAGE_LOCATION");
        assertEquals(160, shown.getWidth());
        // The 160 px width holds a 36:25 window: 160 × 25 / 36 = 111.1, cut to 111.
        assertEquals(111, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
    }

    @Test
    public void gifIsSaved() {
        open();
        // setGif(2) gives the GIF screen its result, which is saved as type 3 with position 2.
        answer(pickBackground(R.id.gifHolder), GifActivity.class, gif -> gif.setGif(2));
        done();
        assertEquals(3, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals(2, prefs.getInt("GIF_POSITION", -1));
    }

    @Test
    public void gradientMakerGetsTheCurrentLookAndItsGradientIsSaved() {
        // Seeds layout "4", font colour green and orientation 6 to check that the gradient maker
        // receives the current look.
        prefs.edit().putString("pref_keyboard_layout", "4").putString("COLOR_PICKER_COLOR", "#00FF00")
                .putInt("GRADIENT_ORIENTATION", 6).commit();
        open();
        IntentForResult started = pickBackground(R.id.gradientHolder);
        assertEquals(6, started.intent.getIntExtra("GRADIENT_ORIENTATION", -1));
        // btnPosition is the stored layout plus one: "4" gives 5.
        assertEquals(5, started.intent.getIntExtra("btnPosition", -1));
        assertEquals(Color.GREEN, started.intent.getIntExtra("textColor", 0));
        answer(started, GradientMakerActivity.class, maker -> {
            // One direction tap moves the orientation from 6 to 7, which the preview shows as
            // BR_TL. The colours are left at their defaults.
            maker.findViewById(R.id.directionBtn).performClick();
            maker.findViewById(R.id.btnDoneGradient).performClick();
        });
        GradientDrawable preview = (GradientDrawable) ((ImageView) activity.findViewById(R.id.select_background_image)).getDrawable();
        assertEquals(GradientDrawable.Orientation.BR_TL, preview.getOrientation());
        done();

        assertEquals(2, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals(7, prefs.getInt("GRADIENT_ORIENTATION", -1));
        assertEquals(ContextCompat.getColor(activity, R.color.gradient_default_one), prefs.getInt("GRADIENT_COLOR_ONE", 0));
        assertEquals(ContextCompat.getColor(activity, R.color.gradient_default_two), prefs.getInt("GRADIENT_COLOR_TWO", 0));
        // The layout and font colour come through the gradient pick unchanged.
        assertEquals("4", prefs.getString("pref_keyboard_layout", null));
        assertEquals("#00FF00", prefs.getString("COLOR_PICKER_COLOR", null));
    }

    @Test
    public void readyBackgroundIsSavedAsImage() {
        open();
        answer(pickBackground(R.id.backgroundHolder), BackgroundActivity.class, bg -> bg.setBackground(3));
        done();
        assertEquals(1, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals("", prefs.getString("CUSTOM_ORIGINAL_IMAGE_LOCATION", null));
        assertTrue(saved("CUSTOM_IMAGE_LOCATION").sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_3)));
    }

    @Test
    public void buttonShapeIsSavedZeroBased() {
        open();
        activity.findViewById(R.id.pick_button_holder).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // With no layout stored, the shape picker is sent PickedPos 1.
        assertEquals(1, started.intent.getIntExtra("PickedPos", -1));
        answer(started, BtnShapePickerActivity.class, picker -> picker.itemClicked(7));
        done();
        // Picking 7 stores "6", one less than the one-based pick.
        assertEquals("6", prefs.getString("pref_keyboard_layout", null));
    }

    @Test
    public void fontColourIsSavedAsRgbHex() {
        open();
        activity.findViewById(R.id.font_color_holder).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idles so the colour picker has a size before its width is used.
        idle();
        ColorPickerView picker = TestHost.findView(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // A touch point at 5/24 and 3/24 of the width, away from where the picked colour would be
        // white.
        float x = picker.getWidth() / 24f * 5, y = picker.getWidth() / 24f * 3;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        int picked = picker.getSelectedColor();
        assertNotEquals(Color.WHITE, picked);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        done();
        // Stored as "#" followed by six uppercase hex digits with the alpha masked off; for
        // example 0xFF12AB34 becomes "#12AB34".
        assertEquals(String.format("#%06X", 0xFFFFFF & picked), prefs.getString("COLOR_PICKER_COLOR", null));
    }

    @Test
    public void opensOnTheCurrentLookAndBackSavesNothing() {
        // Seeds exactly three keys, which the size check at the end relies on.
        prefs.edit().putString("pref_keyboard_layout", "2").putInt("BACKGROUND_TYPE", 3).putInt("GIF_POSITION", 1).commit();
        open();
        Bitmap overlay = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.theme_buttons_overlay)).getDrawable()).getBitmap();
        // Layout "2" shows the theme_overlay_3 overlay, one more than the stored value.
        assertTrue(overlay.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.theme_overlay_3)));

        // A GIF result of 4 arrives, but back then finishes with RESULT_CANCELED, GIF_POSITION is
        // still 1 and only the three seeded keys remain.
        shadowOf(activity).receiveResult(pickBackground(R.id.gifHolder).intent, Activity.RESULT_OK, new Intent().putExtra("GIF_POSITION", 4));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(1, prefs.getInt("GIF_POSITION", -1));
        assertEquals(3, prefs.getAll().size());
    }
}
