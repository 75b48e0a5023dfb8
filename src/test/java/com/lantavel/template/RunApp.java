/*
 * Drives the app as the device would and records each screen. It keeps a stack of activity
 * controllers, starts in-package activities the top screen asks for and passes results back when
 * they finish. Started services are run on their own threads. Each name in "run.clicks" is acted
 * on in turn: a view click, back, or an answer to a pending request made outside the app. After
 * every settle the top screen's view tree is printed, and a numbered PNG is written with the
 * showing dialogs drawn over it.
 */
package com.lantavel.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's start, doing the host's part and no more: starts the launcher activity as Android does,
 * lets the clock run, starts each activity the app starts (and delivers results back), clicks the
 * views named in -Drun.clicks, and after each step prints the screen's view tree and writes a PNG to
 * target/run/. Not a test (surefire skips the name); see README for the command.
 *
 * -Drun.keyboard=none|enabled|default: what the system settings say about this app's keyboard.
 * -Drun.clicks=a,b,...: view id names; "back" presses back; "gallery" and "camera" answer an image pick
 * with a picture, as the gallery or camera app would; "enable" turns the keyboard on in the input-method
 * settings, as the user would there.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    /**
     * Screens, newest first; peek() gives the one the user sees.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final File out = new File("target/run");
    /**
     * Counts screenshots, giving the files their two-digit prefix.
     */
    private int step;
    /**
     * The one outside request that is waiting for a result and the activity that made it; a newer
     * request replaces an older one.
     */
    private ShadowActivity.IntentForResult pendingExternal;
    private Activity pendingParent;

    /**
     * An activity's controller and, when it was started for a result, the request to answer once
     * it finishes.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final ShadowActivity.IntentForResult request;

        Screen(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult request) {
            this.controller = controller;
            this.request = request;
        }
    }

    @Test
    public void run() throws Exception {
        String keyboard = System.getProperty("run.keyboard", "none");
        // The first argument is true unless the value is "none", and the second only for
        // "default".
        TestHost.setKeyboardEnabled(!keyboard.equals("none"), keyboard.equals("default"));
        out.mkdirs();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch, null);
        // The screen is shot as soon as it starts, then again after settling.
        shot();
        settle();
        for (String click : System.getProperty("run.clicks", "").split(",")) {
            // Checked before each click, so once the last screen finishes the remaining clicks are
            // skipped.
            if (stack.isEmpty()) {
                System.out.println("host: the app has no screen left");
                return;
            }
            // An empty "run.clicks" splits into one empty name, which is skipped here, as are
            // blank entries between commas.
            if (!click.trim().isEmpty()) {
                act(click.trim());
                settle();
            }
        }
    }

    private void act(String name) {
        Activity top = stack.peek().controller.get();
        System.out.println("== step " + (step + 1) + ": " + name);
        if (name.equals("back")) {
            // A showing dialog takes the back press before the activity does.
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top.onBackPressed();
            }
            return;
        }
        if (name.equals("enable")) {
            TestHost.setKeyboardEnabled(true, false);
            // The settings screen gives no data back, so the waiting request is answered as
            // cancelled.
            answerExternal(Activity.RESULT_CANCELED, null);
            return;
        }
        if (name.equals("gallery") || name.equals("camera")) {
            answerPick(name);
            return;
        }
        // Unknown names give id 0; the lookup then fails and the exception names the screen.
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        View view = null;
        List<Dialog> dialogs = showingDialogs();
        // Dialogs are searched newest first, then the activity, so a view in a dialog wins over a
        // view with the same id under it.
        for (int i = dialogs.size() - 1; i >= 0 && view == null; i--) {
            view = dialogs.get(i).findViewById(id);
        }
        if (view == null) {
            view = top.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getSimpleName());
        }
        view.performClick();
    }

    /** Runs the clock and the app's own threads until the screens stop changing. */
    private void settle() throws Exception {
        // Each round sleeps 100 ms of real time for the app's threads and runs 500 ms of looper
        // time. A quiet round ends the loop only after round 12, so there are at least 14 and at
        // most 20 rounds.
        for (int round = 0; round < 20; round++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (!followStarts() && round > 12) {
                break;
            }
        }
        shot();
    }

    private boolean followStarts() {
        boolean changed = false;
        Intent service;
        // Drains every service started since the last round.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            runService(service);
            changed = true;
        }
        Screen top = stack.peek();
        if (top == null) {
            return changed;
        }
        Activity activity = top.controller.get();
        // Only one started activity is handled per call; settle's next round takes the next one.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null) {
            Intent intent = started.intent;
            // A plain startActivity is recorded with a negative request code and expects no
            // result.
            ShadowActivity.IntentForResult request = started.requestCode >= 0 ? started : null;
            ComponentName component = intent.getComponent();
            // Only this app's own activities are built; others are printed, and kept for a later
            // click if they await a result.
            if (component != null && component.getPackageName().equals(activity.getPackageName())) {
                start(intent, request);
            } else {
                System.out.println("host: opens " + intent + (intent.hasExtra(Intent.EXTRA_INTENT)
                        ? " for " + intent.getParcelableExtra(Intent.EXTRA_INTENT) : ""));
                if (request != null) {
                    pendingExternal = started;
                    pendingParent = activity;
                }
            }
            changed = true;
        }
        // The top screen may have both started another activity and finished in the same round.
        if (activity.isFinishing()) {
            finish(top);
            changed = true;
        }
        return changed;
    }

    private void start(Intent intent, ShadowActivity.IntentForResult request) {
        try {
            // The intent must name its component, as the launch intent and in-package starts do.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                // Only screens of the started class that sit on top of the stack are removed.
                while (!stack.isEmpty() && stack.peek().controller.get().getClass() == type) {
                    Screen old = stack.pop();
                    old.controller.pause().stop().destroy();
                }
            }
            if (!stack.isEmpty()) {
                // The screen beneath is paused and stopped but kept, so it can be resumed when the
                // new one finishes.
                stack.peek().controller.pause().stop();
            }
            System.out.println("host: starts " + type.getSimpleName());
            // setup() takes the activity through creation to resumed and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.push(new Screen(controller, request));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(Screen screen) {
        // remove() is used because the finishing screen is passed in, not taken from the stack.
        stack.remove(screen);
        Activity activity = screen.controller.get();
        System.out.println("host: " + activity.getClass().getSimpleName() + " finished");
        screen.controller.pause().stop().destroy();
        Screen parent = stack.peek();
        if (parent == null) {
            return;
        }
        // The result is delivered before the parent is resumed, matching the order in which
        // Android delivers it.
        if (screen.request != null) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(parent.controller.get()).receiveResult(screen.request.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        parent.controller.restart().resume();
    }

    private void runService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            System.out.println("host: runs service " + type.getSimpleName());
            // An IntentService does its work on a thread of its own, as here.
            IntentService service = Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().get();
            // onHandleIntent is protected, so it is called through reflection.
            java.lang.reflect.Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            // A daemon thread does not keep the JVM alive after the run ends.
            worker.setDaemon(true);
            worker.start();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void answerExternal(int resultCode, Intent data) {
        // Clicks made with no request waiting do nothing, and a request is answered only once.
        if (pendingExternal != null) {
            shadowOf(pendingParent).receiveResult(pendingExternal.intent, resultCode, data);
            pendingExternal = null;
        }
    }

    /** Answers a gallery or camera request with a picture, as those apps would. */
    private void answerPick(String kind) {
        // A 480-by-320 picture: a blue fill with an amber circle of radius 120 at its centre.
        Bitmap picture = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(30, 136, 229));
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.rgb(255, 193, 7));
        canvas.drawCircle(240, 160, 120, paint);
        Intent data = new Intent();
        if (kind.equals("gallery")) {
            Uri uri = Uri.parse("content://media/external/images/media/1");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            // The PNG is registered at the content URI, so the app can open the picked image
            // through its ContentResolver.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
            data.setData(uri);
        } else {
            Uri output = pendingExternal == null ? null : pendingExternal.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // When the request names a file to write to, the JPEG goes there and the result
            // carries no data. Otherwise the bitmap travels in the "data" extra.
            if (output != null && "file".equals(output.getScheme())) {
                try (FileOutputStream file = new FileOutputStream(output.getPath())) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 95, file);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                data.putExtra("data", picture);
            }
        }
        answerExternal(Activity.RESULT_OK, data);
    }

    private List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        // The shadow lists dialogs that are shown or have been shown, in the order they were
        // shown, so the closed ones are filtered out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    private Dialog topDialog() {
        List<Dialog> showing = showingDialogs();
        // The last dialog shown is taken as the topmost.
        return showing.isEmpty() ? null : showing.get(showing.size() - 1);
    }

    private void shot() throws Exception {
        // The count grows even with no screen, so file numbers follow the steps.
        step++;
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = stack.peek().controller.get();
        View root = activity.getWindow().getDecorView();
        // For example, "03-MainActivity".
        String name = String.format("%02d-%s", step, activity.getClass().getSimpleName());
        System.out.println("== screen " + name);
        print(root, "");
        // At least 1 by 1, since a view without a size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : showingDialogs()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("-- dialog");
            print(dialogRoot, "");
            // Each dialog dims everything drawn so far with translucent black, then is drawn
            // centred on the screen.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream file = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    private void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
