/*
 * Robolectric tests drive the app from its launcher intent through LoadingActivity, MainActivity,
 * InfoActivity and PrivacyPolicyActivity. They check views, started intents, shown dialogs and
 * SharedPreferences values. Time is moved forward by idling the main looper for set durations, and
 * started activities and services are read back through Robolectric shadows.
 * TestHost.setKeyboardEnabled is called before each MainActivity is built, so the keyboard state
 * it sets is in place when Main lays out its steps.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.activities.InfoActivity;
import com.lantavel.template.activities.LoadingActivity;
import com.lantavel.template.activities.MainActivity;
import com.lantavel.template.activities.MainSettingsActivity;
import com.lantavel.template.activities.PrivacyPolicyActivity;
import com.lantavel.template.services.MyIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Loading, main, info and privacy policy, from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static fields outlive a single test in the same JVM, so the ad manager instance and the
        // keyboard request flag are reset before each test.
        WebelinxAdManager.instance = null;
        MainActivity.EnableKeyboardRequest = false;
    }

    /**
     * This named preferences file holds the isLocked flags and the NumberLocked count that the
     * loading tests read and preset.
     */
    private SharedPreferences lockStuff() {
        return context.getSharedPreferences("LockStuff", Context.MODE_PRIVATE);
    }

    private Activity launch() {
        // The package's own launch intent is used so LoadingActivity starts with the same action
        // and category the launcher would give it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
    }

    private Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // start or null; the once-only check relies on this.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadingLocksPremiumItemsThenOpensMain() {
        Activity loading = launch();
        String message = ((TextView) loading.findViewById(R.id.newMsgTV)).getText().toString();
        // On a first launch any of the three messages is accepted, so all three texts are
        // compared.
        assertTrue(message.equals(context.getString(R.string.coolFiltersText))
                || message.equals(context.getString(R.string.colorGradientText))
                || message.equals(context.getString(R.string.newGifText)));
        SharedPreferences lock = lockStuff();
        // Expected first-launch locks: shape 5 open, shapes 6 to 10, all five GIFs and all ten
        // backgrounds locked.
        assertFalse(lock.getBoolean("isLockedItem_5", false));
        for (int i = 6; i <= 10; i++) assertTrue(lock.getBoolean("isLockedItem_" + i, false));
        for (int i = 0; i < 5; i++) assertTrue(lock.getBoolean("isGifItemLocked_" + i, false));
        for (int i = 0; i < 10; i++) assertTrue(lock.getBoolean("isBackgroundItemLocked_" + i, false));

        // Idling 4000 ms and then 1500 more brackets the hand-off: Main has not opened by 4 s but
        // has opened by 5.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(loading.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void loadingOpensMainOnceAfterPausesAndWhenTheStartAdCannotShow() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        // Two pause/resume cycles one second apart exercise pausing the countdown. The 6000 ms
        // idle that follows covers whatever time is left.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            controller.pause().resume();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(MainActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
        // The first start was already taken off the queue, so null here means the pauses did not
        // cause a second start of Main.
        assertNull("Main opens once", nextStarted(controller.get()));

        // The start ad is said to be loaded, but the manager has none to show: loading goes on.
        LoadingActivity loading = (LoadingActivity) launch();
        // The callback gets the StartAd id, and Main is still expected after only one more second
        // of idling.
        loading.onInterstitialLoaded(context.getString(R.string.StartAd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
    }

    @Test
    public void laterLaunchesRotateMessagesTurnPreviewsOffAndRelockOnNewCount() {
        // Presets a later launch at message step 2. The test expects the third text to be shown
        // and the step counter to wrap to 0.
        SharedPreferences.Editor news = context.getSharedPreferences(context.getPackageName() + ".NEW", Context.MODE_PRIVATE).edit();
        news.putBoolean("FirstMSG", false).putInt("msgProgress", 2).commit();
        // popup_on is set true so the test can show that the launch turns it off.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("popup_on", true).commit();
        // Shape 7 is unlocked under a count of 10. Rewriting the count to 8 and relaunching then
        // shows that a changed count locks it again.
        lockStuff().edit().putInt("NumberLocked", 10).putBoolean("isLockedItem_7", false).commit();

        Activity loading = launch();
        assertEquals(context.getString(R.string.newGifText), ((TextView) loading.findViewById(R.id.newMsgTV)).getText().toString());
        assertEquals(0, context.getSharedPreferences(context.getPackageName() + ".NEW", Context.MODE_PRIVATE).getInt("msgProgress", -1));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("popup_on", true));
        // The count has not changed, so an unlocked shape stays unlocked.
        assertFalse(lockStuff().getBoolean("isLockedItem_7", true));

        lockStuff().edit().putInt("NumberLocked", 8).commit();
        launch();
        assertTrue(lockStuff().getBoolean("isLockedItem_7", false));
    }

    @Test
    public void mainStepsFollowTheKeyboardState() {
        // The keyboard starts neither enabled nor chosen, so only the enable step should show.
        TestHost.setKeyboardEnabled(false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.enable_kb_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.customize_kb_layout).getVisibility());
        ShortcutInfo shortcut = context.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals(context.getString(R.string.link_to_channel), shortcut.getIntent().getDataString());
        // Every shown dialog is scanned because others may be open too. intro becomes true when
        // any dialog carries the warning caption.
        boolean intro = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView caption = dialog.findViewById(R.id.dialog_text_caption);
            intro |= caption != null && caption.getText().toString().equals(context.getString(R.string.main_warning_caption));
        }
        assertTrue(intro);

        main.findViewById(R.id.enable_kb_layout).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted(main).getAction());
        // Tapping enable must also start MyIntentService, whose intent is kept to run the service
        // below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), service.getComponent().getClassName());

        // The user turns the keyboard on in the settings; the service sees it and brings Main back.
        TestHost.setKeyboardEnabled(true, false);
        // The service is run by hand with its own start intent. Idling then runs anything it
        // queued on the main looper before the started activity is read.
        Robolectric.buildIntentService(MyIntentService.class, service).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set so Main comes back to the top rather than stacking a
        // new copy over the settings.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MainActivity enabled = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, enabled.findViewById(R.id.enable_kb_layout).getVisibility());
        assertEquals(View.VISIBLE, enabled.findViewById(R.id.default_kb_layout).getVisibility());
        // The picker opens over Main; the user picks this keyboard, and Main moves on when the picker closes.
        enabled.findViewById(R.id.default_kb_layout).performClick();
        TestHost.setKeyboardEnabled(true, true);
        // Losing focus and then regaining it is how the picker closing reaches Main, which then
        // shows the customize step.
        enabled.onWindowFocusChanged(false);
        enabled.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, enabled.findViewById(R.id.customize_kb_layout).getVisibility());

        TestHost.setKeyboardEnabled(true, true);
        MainActivity ready = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, ready.findViewById(R.id.customize_kb_layout).getVisibility());
        ready.findViewById(R.id.customize_kb_layout).performClick();
        assertEquals(MainSettingsActivity.class.getName(), nextStarted(ready).getComponent().getClassName());
        ready.findViewById(R.id.instructions_layout).performClick();
        assertEquals(InfoActivity.class.getName(), nextStarted(ready).getComponent().getClassName());
    }

    @Test
    public void dailyRewardUnlocksOneLockedShapeOncePerDay() {
        SharedPreferences.Editor lock = lockStuff().edit();
        // Of shapes 6 to 10 only shape 10 is locked, so the daily reward has exactly one shape to
        // unlock.
        for (int i = 6; i <= 9; i++) lock.putBoolean("isLockedItem_" + i, false);
        lock.putBoolean("isLockedItem_10", true).commit();
        TestHost.setKeyboardEnabled(true, true);

        Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(lockStuff().getBoolean("isLockedItem_10", true));
        // The reward dialog is the last one shown and contains the reward image.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rewardImageView));

        // Shape 6 is locked again and Main is rebuilt on the same day; it must stay locked because
        // the day's reward is used.
        lockStuff().edit().putBoolean("isLockedItem_6", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("no second reward the same day", lockStuff().getBoolean("isLockedItem_6", false));
    }

    @Test
    public void infoButtonsOpenWhatTheySay() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.instructionBtn).performClick();
        TextView caption = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_caption);
        assertEquals(context.getString(R.string.main_tutorial_caption), caption.getText().toString());

        info.findViewById(R.id.shareAppBtn).performClick();
        Intent chooser = nextStarted(info);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT and must carry the rate link
        // as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.rateLink), share.getStringExtra(Intent.EXTRA_TEXT));

        info.findViewById(R.id.rateAppBtn).performClick();
        assertEquals(context.getString(R.string.rateLink), nextStarted(info).getDataString());
        info.findViewById(R.id.moreAppsBtn).performClick();
        assertEquals(context.getString(R.string.link_to_channel), nextStarted(info).getDataString());
        info.findViewById(R.id.privacyPolicyBtn).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        // The back button must finish InfoActivity rather than start another screen.
        info.findViewById(R.id.back_button).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void privacyPolicyLinksRespondToTaps() {
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView body = policy.findViewById(R.id.txtPrivacyPolicyBody);
        // Without LinkMovementMethod the URLSpans would show as links but taps on them would do
        // nothing.
        assertTrue(body.getMovementMethod() instanceof LinkMovementMethod);
        assertTrue(((android.text.Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class).length > 0);
        TextView link = policy.findViewById(R.id.txtPrivacyPolicyLink);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
    }
}
