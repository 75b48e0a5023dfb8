/*
 * Counts down from millisInFuture with a tick Runnable posted to a main-looper Handler, comparing
 * SystemClock.elapsedRealtime with a stored deadline so onTick always gets the real time left.
 * start cancels any queued tick and sets a fresh deadline. pause saves the remaining time in
 * millisLeft and cancels, and resume sets a new deadline from millisLeft. The running flag and the
 * deadline are shared by the public methods and the tick, and every access locks the instance.
 */
package com.lantavel.template.helpers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down to onFinish with an onTick every countDownInterval on the main thread, like
 * android.os.CountDownTimer, and can also be paused and resumed with the time that was left.
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimer.this) {
                // A tick that was already past removeCallbacks when cancel or pause cleared
                // running stops here without calling back.
                if (!running) {
                    return;
                }
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    running = false;
                    millisLeft = 0;
                    onFinish();
                } else {
                    onTick(left);
                    // With 2500 ms left and a 1000 ms interval it waits 1000. With 300 left it
                    // waits 300, so the final tick lands on the deadline.
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized final CountDownTimer start() {
        cancel();
        schedule(millisInFuture);
        return this;
    }

    public synchronized final void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Stops the count and keeps the time that was left for resume.
     */
    public synchronized void pause() {
        if (running) {
            // Clamped at 0, so pausing after the deadline has passed but before the tick has run
            // keeps 0 rather than a negative time.
            millisLeft = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            cancel();
        }
    }

    public synchronized void resume() {
        if (!running) {
            // millisLeft is 0 before any pause and after onFinish, so resuming then posts a tick
            // that finishes at once.
            schedule(millisLeft);
        }
    }

    private void schedule(long millis) {
        stopTimeInFuture = SystemClock.elapsedRealtime() + millis;
        running = true;
        handler.post(tick);
    }
}
