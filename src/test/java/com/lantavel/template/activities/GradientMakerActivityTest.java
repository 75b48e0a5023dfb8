/*
 * Drives GradientMakerActivity with native graphics, so views really draw into bitmaps. Each test
 * starts the screen with a GRADIENT_ORIENTATION index and then works the direction arrow, the
 * colour dialog or the preset list. It ends with done and checks the result's orientation and its
 * two colour extras. Preset unlocking is kept in the LockStuff preferences, which a second start
 * in the same test reads again.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.lantavel.template.R;
import com.lantavel.template.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

/** Presets behind a video, colours from the picker, direction stepping; done returns the gradient. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientMakerActivityTest {

    /**
     * Idling the main looper after setup lets work posted during creation run before any view is
     * inspected.
     */
    private static GradientMakerActivity start(int orientation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GradientMakerActivity.class)
                .putExtra("GRADIENT_ORIENTATION", orientation);
        GradientMakerActivity activity = Robolectric.buildActivity(GradientMakerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails unless the done button both finishes the screen and sets RESULT_OK before the result
     * intent is read.
     */
    private static Intent done(Activity activity) {
        activity.findViewById(R.id.btnDoneGradient).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void directionStepsBy45DegreesAndWrapsAround() {
        GradientMakerActivity activity = start(6);
        View arrow = activity.findViewById(R.id.directionBtn);
        assertEquals(180f, arrow.getRotation(), 0f); // (270 + 6 * 45) % 360
        // From index 6 the wrap is two clicks away: index 7 gives (270 + 315) % 360 = 225, and
        // index 0 gives 270.
        arrow.performClick();
        assertEquals(225f, arrow.getRotation(), 0f);
        arrow.performClick(); // past the eighth direction: back to the first
        assertEquals(270f, arrow.getRotation(), 0f);
        // After the wrap the background gradient uses directionList[0], so the arrow and the
        // drawable move together.
        GradientDrawable gradient = (GradientDrawable) activity.findViewById(R.id.bgGradient).getBackground();
        assertEquals(CustomizeActivity.directionList[0], gradient.getOrientation());
        // One more click gives index 1. The colours were never changed, so both come back as the
        // resource defaults.
        arrow.performClick();
        Intent result = done(activity);
        assertEquals(1, result.getIntExtra("GRADIENT_ORIENTATION", -1));
        assertEquals(ContextCompat.getColor(activity, R.color.gradient_default_one), result.getIntExtra("GRADIENT_COLOR_ONE", 0));
        assertEquals(ContextCompat.getColor(activity, R.color.gradient_default_two), result.getIntExtra("GRADIENT_COLOR_TWO", 0));
    }

    @Test
    public void pickedStartColourIsReturned() {
        GradientMakerActivity activity = start(0);
        activity.findViewById(R.id.startColorBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lays the dialog out, so the picker has a size to draw at.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerView picker = TestHost.findView(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The expected colour is read from this snapshot, taken before the tap, so it comes from
        // what was drawn.
        Bitmap shot = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(shot));
        // width / 24 is half of a width / 12 cell. So x is 2.5 cells in and y is 1.5 cells in,
        // which is the centre of column 2, row 1 when the grid is twelve columns wide.
        float x = picker.getWidth() / 24f * 5, y = picker.getWidth() / 24f * 3; // middle of a swatch
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int picked = shot.getPixel((int) x, (int) y);
        // Makes sure the tap changed something; otherwise the later equality would hold without
        // any pick.
        assertNotEquals(ContextCompat.getColor(activity, R.color.gradient_default_one), picked);
        Intent result = done(activity);
        assertEquals(picked, result.getIntExtra("GRADIENT_COLOR_ONE", 0));
        assertEquals(ContextCompat.getColor(activity, R.color.gradient_default_two), result.getIntExtra("GRADIENT_COLOR_TWO", 0));
    }

    @Test
    public void presetsNeedAVideoThenAPresetResetsTheDirection() {
        GradientMakerActivity activity = start(2);
        // Before any rewarded video has ended, tapping the lock shows the no-ads toast.
        activity.findViewById(R.id.lockHolder).performClick();
        assertEquals(activity.getString(R.string.no_ads_text), ShadowToast.getTextOfLatestToast());
        // A RewardVideo reported as ended unlocks the presets, which is stored as false under
        // gradientsPreSetKey. The read defaults to true, so a missing key fails.
        activity.onRewardedVideoEnds(activity.getString(R.string.RewardVideo), true);
        assertEquals(false, activity.getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
                .getBoolean(activity.getString(R.string.gradientsPreSetKey), true));

        RecyclerView rv = activity.findViewById(R.id.gradientRV);
        // Preset row 1 takes both colours from index 1 of the start and end arrays and resets the
        // direction to 0, although the screen began at index 2.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gradientImage).performClick();
        Intent result = done(activity);
        assertEquals(activity.getResources().getIntArray(R.array.gradients_list_start)[1], result.getIntExtra("GRADIENT_COLOR_ONE", 0));
        assertEquals(activity.getResources().getIntArray(R.array.gradients_list_end)[1], result.getIntExtra("GRADIENT_COLOR_TWO", 0));
        assertEquals(0, result.getIntExtra("GRADIENT_ORIENTATION", -1));
        assertEquals(View.GONE, start(0).findViewById(R.id.lockHolder).getVisibility()); // stays unlocked
    }
}
