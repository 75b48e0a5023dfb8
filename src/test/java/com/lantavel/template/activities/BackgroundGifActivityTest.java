/*
 * Checks the background and GIF picker screens. Each tile is locked or unlocked according to flags
 * in the "LockStuff" preferences. start stores one lock flag before it builds the screen, and tile
 * scrolls a position into view. The two shared helpers run the same checks on either screen, using
 * that screen's ids, lock key and result extra. The last test pauses and resumes each picker
 * screen and expects its banner holder to still have exactly one child.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

/** Unlocked tiles return their position; locked ones ask for a rewarded video. The picker screens' banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BackgroundGifActivityTest {

    /**
     * The flag is committed before the activity is built, so the screen shows the tile as locked
     * from the start. The key is lockKey followed by the position, for example
     * "isGifItemLocked_3".
     */
    private static <T extends AppCompatActivity> T start(Class<T> type, String lockKey, int locked) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
                .edit().putBoolean(lockKey + locked, true).commit();
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs the work posted to the main looper, such as the list's first layout, before any
        // view is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View tile(Activity activity, int rvId, int pos) {
        RecyclerView rv = activity.findViewById(rvId);
        // Scrolls and idles so the holder for pos is laid out. findViewHolderForAdapterPosition
        // returns null for a position that is not bound.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void unlockedTapReturns(Activity activity, int rvId, int imageId, String extra) {
        // Tile 2 is unlocked, because start locked only tile 3. Tapping it finishes the screen
        // with RESULT_OK and puts 2 in the extra.
        tile(activity, rvId, 2).findViewById(imageId).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra(extra, -1));
    }

    /** Locked tile: dimmed with its lock, a tap gives the no-ads toast; only an earned RewardVideo unlocks it. */
    private static void lockedTapThenReward(Activity activity, WebelinxAdManager.AdManagerListener listener,
                                            int rvId, int imageId, String lockKey, String extra) {
        View item = tile(activity, rvId, 3);
        assertEquals(View.VISIBLE, item.findViewById(R.id.lockedImageView).getVisibility());
        item.findViewById(imageId).performClick();
        assertEquals(activity.getString(R.string.no_ads_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Two ad endings that must not unlock anything: the RewardVideo placement ending unearned,
        // and another placement ending earned. After both, the latest toast is the video warning
        // and the flag is still stored true.
        listener.onRewardedVideoEnds(activity.getString(R.string.RewardVideo), false);
        listener.onRewardedVideoEnds("StartAd", true);
        assertEquals(activity.getString(R.string.video_ad_warring_text), ShadowToast.getTextOfLatestToast());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("LockStuff", Context.MODE_PRIVATE).getBoolean(lockKey + 3, false));

        // Only an earned RewardVideo ending clears the flag. The default of true in getBoolean
        // means the next check passes only if false was actually stored.
        listener.onRewardedVideoEnds(activity.getString(R.string.RewardVideo), true);
        assertFalse(app.getSharedPreferences("LockStuff", Context.MODE_PRIVATE).getBoolean(lockKey + 3, true));
        // The holder is fetched again because the list may rebind it after the unlock.
        item = tile(activity, rvId, 3);
        assertEquals(View.INVISIBLE, item.findViewById(R.id.lockedImageView).getVisibility());
        item.findViewById(imageId).performClick();
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra(extra, -1));
    }

    @Test
    public void backgroundUnlockedTapReturnsBgPosition() {
        BackgroundActivity a = start(BackgroundActivity.class, "isBackgroundItemLocked_", 3);
        // The background list holds ten tiles.
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.backgroundRV)).getAdapter().getItemCount());
        unlockedTapReturns(a, R.id.backgroundRV, R.id.bgImage, "BG_POSITION");
    }

    @Test
    public void backgroundLockedTapAsksForVideoAndRewardUnlocks() {
        BackgroundActivity a = start(BackgroundActivity.class, "isBackgroundItemLocked_", 3);
        // The activity itself is passed as the ad listener, so the test can call its reward
        // callback directly.
        lockedTapThenReward(a, a, R.id.backgroundRV, R.id.bgImage, "isBackgroundItemLocked_", "BG_POSITION");
    }

    @Test
    public void gifUnlockedTapReturnsGifPosition() {
        GifActivity a = start(GifActivity.class, "isGifItemLocked_", 3);
        unlockedTapReturns(a, R.id.gifRV, R.id.gifImage, "GIF_POSITION");
    }

    @Test
    public void gifLockedTapAsksForVideoAndRewardUnlocks() {
        GifActivity a = start(GifActivity.class, "isGifItemLocked_", 3);
        lockedTapThenReward(a, a, R.id.gifRV, R.id.gifImage, "isGifItemLocked_", "GIF_POSITION");
    }

    @Test
    public void pickerScreensKeepOneBannerAcrossResumes() {
        // Index i pairs each screen with its banner holder id, so the two arrays must stay in the
        // same order.
        Class<?>[] screens = {BackgroundActivity.class, GifActivity.class, GradientMakerActivity.class};
        int[] banners = {R.id.BannerLayoutBackground, R.id.BannerLayoutGif, R.id.BannerLayoutGradient};
        for (int i = 0; i < screens.length; i++) {
            // Pause then resume: a second banner added on resume would make the child count 2. The
            // class name is used as the assertion message, so a failure names the screen.
            Activity a = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().pause().resume().get();
            assertEquals(screens[i].getSimpleName(), 1, ((ViewGroup) a.findViewById(banners[i])).getChildCount());
        }
    }
}
