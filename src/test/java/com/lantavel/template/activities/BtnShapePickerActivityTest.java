/*
 * Checks the button-shape picker. setUp locks shapes in the "LockStuff" preferences, from the
 * count unlocked at start up to the total, and then opens the screen. List positions are
 * zero-based, while lock keys and the returned PickedPos are one-based: position 1 returns 2, and
 * position 6 stands for shape 7. The locked test goes from a tap to the preview dialog, then a
 * watch tap that only brings the no-ads toast, then an earned reward that unlocks the shape.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

/** A five-column grid of button shapes; unlocked ones return PickedPos, locked ones a video preview. */
@RunWith(RobolectricTestRunner.class)
public class BtnShapePickerActivityTest {
    private BtnShapePickerActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        // As the loading screen locks them: shapes number_unlocked_from_start .. btn_shapes_number.
        Context app = RuntimeEnvironment.getApplication();
        int from = app.getResources().getInteger(R.integer.number_unlocked_from_start);
        int to = app.getResources().getInteger(R.integer.btn_shapes_number);
        // Both bounds are inclusive, and the keys are one-based, as in "isLockedItem_7".
        for (int i = from; i <= to; i++) {
            app.getSharedPreferences("LockStuff", Context.MODE_PRIVATE).edit().putBoolean("isLockedItem_" + i, true).commit();
        }
        activity = Robolectric.buildActivity(BtnShapePickerActivity.class).setup().get();
        // Idles so the grid has laid out its holders before item reads them.
        shadowOf(Looper.getMainLooper()).idle();
        rv = activity.findViewById(R.id.btnShapeRV);
    }

    /**
     * Reads the holder without scrolling, so pos must already be laid out or the holder is null.
     */
    private View item(int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void unlockedTapReturnsPickedPos() {
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, item(1).findViewById(R.id.lockImg).getVisibility());
        item(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Position 1 is returned as PickedPos 2, one more than the position.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("PickedPos", -1));
    }

    @Test
    public void lockedTapShowsPreviewAndRewardUnlocks() {
        // Position 6 is shape 7, which falls in the locked range.
        assertEquals(View.VISIBLE, item(6).findViewById(R.id.lockImg).getVisibility());
        item(6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView preview = dialog.findViewById(R.id.imagePreviewLock);
        // The preview uses the one-based resource button7 for position 6.
        assertEquals(R.drawable.button7, shadowOf(preview.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.watchButtonHolder).performClick();
        assertEquals(activity.getString(R.string.no_ads_text), ShadowToast.getTextOfLatestToast());
        // With no video shown, the dialog stays open and the screen does not finish.
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The test calls the reward callback itself, then idles so the list can refresh its lock
        // icons.
        activity.onRewardedVideoEnds(activity.getString(R.string.RewardVideo), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true means this passes only if false was actually stored for shape 7.
        assertFalse(activity.getSharedPreferences("LockStuff", Context.MODE_PRIVATE).getBoolean("isLockedItem_7", true));
        assertEquals(View.INVISIBLE, item(6).findViewById(R.id.lockImg).getVisibility());
        item(6).performClick();
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("PickedPos", -1));
    }
}
