/*
 * Paints a keyboard and reads its touches, following one pointer. onDraw paints each key's
 * background, inset a little, and then either its label or its icon. A touch goes through press,
 * which releases the previous key, reports onPress, shows the preview and schedules mLongPress;
 * lifting calls release and then onKey, unless the long press already used the key. mCurrentKey,
 * mLongPressed and mSliding are the state these steps share, and closing() resets it whenever the
 * keyboard is replaced or input ends. A popup keyboard is another LatinKeyboardBaseView whose keys
 * are passed on to this view's listener.
 */
package com.lantavel.template;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Draws a keyboard's keys (the theme's keyBackground) and their labels (in COLOR_PICKER_COLOR)
 * over the view's background, and turns touches into key presses for its listener. It is an
 * ImageView so that a GIF background can be loaded into it. A long press opens the key's popup
 * keyboard in the theme's popupLayout; while previews are on, a pressed key shows in
 * keyPreviewLayout.
 */
public class LatinKeyboardBaseView extends ImageView {

    /**
     * For one touch, the listener gets onPress for each key reached and then onLongPress if the
     * finger rests there, unless the key opens a popup. On lifting it gets onKey, unless the long
     * press was used. A cancelled gesture ends in onCancel instead.
     */
    public interface OnKeyboardActionListener {
        /**
         * A key went down, or a sliding finger reached another key.
         */
        void onPress(int primaryCode);

        /**
         * Receives the first code of the released key.
         */
        void onKey(int primaryCode);

        /**
         * Returns true when the long press was used, and the key is then not typed.
         */
        boolean onLongPress(Keyboard.Key key);

        void onCancel();
    }

    /**
     * One theme drawable serves every key; its state and bounds are set per key before each draw.
     */
    private final Drawable mKeyBackground;
    /**
     * These are 0 when the theme gives no layout, which turns previews or popups off.
     */
    private final int mKeyPreviewLayout;
    private final int mPopupLayout;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2dp in pixels kept clear on every side of a key background, so that neighbouring keys don't
     * touch; at density 3 it is 6px.
     */
    private final int mKeyInset;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Keyboard mKeyboard;
    private OnKeyboardActionListener mListener;
    /**
     * The key under the finger, or null when the finger is outside every key.
     */
    private Keyboard.Key mCurrentKey;
    /**
     * Set once a long press has used the key. Until the next ACTION_DOWN it blocks typing on
     * lifting and sliding to other keys.
     */
    private boolean mLongPressed;
    private boolean mSliding;
    /**
     * Only the first pointer's position is followed, whatever this count is.
     */
    private int mPointerCount;
    private boolean mPreviewEnabled;
    /**
     * Created on first use and reused for every later preview.
     */
    private PopupWindow mPreview;
    private PopupWindow mPopup;

    /**
     * Runs after the long-press timeout unless release() removed it first. The popup takes
     * priority, and the listener is asked only when the key opens none.
     */
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            // The key is gone if closing() ran while this was posted.
            if (mCurrentKey == null) {
                return;
            }
            mLongPressed = openPopup(mCurrentKey) || mListener.onLongPress(mCurrentKey);
        }
    };

    public LatinKeyboardBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LatinKeyboardBaseView);
        mKeyBackground = a.getDrawable(R.styleable.LatinKeyboardBaseView_keyBackground);
        mKeyPreviewLayout = a.getResourceId(R.styleable.LatinKeyboardBaseView_keyPreviewLayout, 0);
        mPopupLayout = a.getResourceId(R.styleable.LatinKeyboardBaseView_popupLayout, 0);
        a.recycle();
        // CustomizeActivity stores this colour as "#RRGGBB", and white is used when none is saved.
        // It is read once here, so a new colour shows only in a newly created view.
        mPaint.setColor(Color.parseColor(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("COLOR_PICKER_COLOR", "#ffffff")));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mKeyInset = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        mListener = listener;
    }

    public void setKeyboard(Keyboard keyboard) {
        // closing() runs first so that no pressed key, pending long press or popup of the old
        // keyboard survives the change; requestLayout then measures for the new keyboard.
        closing();
        mKeyboard = keyboard;
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        mPreviewEnabled = previewEnabled;
    }

    /**
     * One pointer is followed at a time.
     */
    public boolean hasDistinctMultitouch() {
        return false;
    }

    public boolean isInSlidingKeyInput() {
        return mSliding;
    }

    public int getPointerCount() {
        return mPointerCount;
    }

    public void invalidateKey(Keyboard.Key key) {
        // Redraws the whole view, not just the key's area.
        invalidate();
    }

    /**
     * Drops the pressed key, the pending long press, the preview and the popup keyboard.
     */
    public void closing() {
        // The callback is removed first so a pending long press can't fire on a key that is being
        // dropped.
        mHandler.removeCallbacks(mLongPress);
        if (mCurrentKey != null) {
            mCurrentKey.onReleased(false);
            mCurrentKey = null;
        }
        mSliding = false;
        // The preview is only hidden and kept for reuse, while the popup is dismissed and
        // forgotten.
        if (mPreview != null) {
            mPreview.dismiss();
        }
        if (mPopup != null) {
            mPopup.dismiss();
            mPopup = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            // Without a keyboard, the view takes the offered width and no height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        // Width is the keyboard's own plus padding, capped by the parent unless the spec is
        // unbounded: a 1080px keyboard offered AT_MOST 1000px measures 1000px. Height is never
        // capped, and for a LatinKeyboard it is the height already scaled to its share of the
        // screen.
        int width = mKeyboard.getMinWidth() + getPaddingLeft() + getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, mKeyboard.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ImageView content, such as a loaded GIF, is drawn first, so the keys are painted
        // over it.
        super.onDraw(canvas);
        if (mKeyboard == null) {
            return;
        }
        boolean shifted = mKeyboard.isShifted();
        for (Keyboard.Key key : mKeyboard.getKeys()) {
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            if (mKeyBackground != null) {
                mKeyBackground.setState(key.getCurrentDrawableState());
                mKeyBackground.setBounds(left + mKeyInset, top + mKeyInset,
                        left + key.width - mKeyInset, top + key.height - mKeyInset);
                mKeyBackground.draw(canvas);
            }
            CharSequence label = getLabel(key, shifted);
            if (label != null) {
                // Text size follows key height: labels of one or two characters use 45% and longer
                // ones 30%, so a 120px key gets 54px or 36px text.
                mPaint.setTextSize(key.height * (label.length() > 2 ? 0.3f : 0.45f));
                // ascent is negative, so subtracting half of descent plus ascent puts the middle
                // of the text at the middle of the key.
                float y = top + key.height / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
                canvas.drawText(label.toString(), left + key.width / 2f, y, mPaint);
            } else if (key.icon != null) {
                int x = left + (key.width - key.icon.getIntrinsicWidth()) / 2;
                int iconTop = top + (key.height - key.icon.getIntrinsicHeight()) / 2;
                key.icon.setBounds(x, iconTop, x + key.icon.getIntrinsicWidth(), iconTop + key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
            }
        }
    }

    private static CharSequence getLabel(Keyboard.Key key, boolean shifted) {
        // Only one-letter labels change with shift, and they use the default locale; labels such
        // as "?123" or "1" are returned as they are.
        if (key.label != null && shifted && key.label.length() == 1 && Character.isLetter(key.label.charAt(0))) {
            return key.label.toString().toUpperCase();
        }
        return key.label;
    }

    private Keyboard.Key getKey(float x, float y) {
        // Padding is removed to reach keyboard coordinates, and the first key whose area holds the
        // point wins; a gap gives null.
        int kx = (int) x - getPaddingLeft();
        int ky = (int) y - getPaddingTop();
        for (Keyboard.Key key : mKeyboard.getKeys()) {
            if (key.isInside(kx, ky)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Touches are not consumed until both a keyboard and a listener are set.
        if (mKeyboard == null || mListener == null) {
            return false;
        }
        mPointerCount = me.getPointerCount();
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLongPressed = false;
                mSliding = false;
                press(getKey(me.getX(), me.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                Keyboard.Key key = getKey(me.getX(), me.getY());
                // Moving onto another key presses it and reports onPress again; moving off every
                // key presses null, which releases the key so that lifting types nothing.
                if (key != mCurrentKey && !mLongPressed) {
                    mSliding = true;
                    press(key);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The key must be read before release() clears mCurrentKey.
                Keyboard.Key upKey = mCurrentKey;
                boolean typed = upKey != null && !mLongPressed;
                release();
                if (typed) {
                    mListener.onKey(upKey.codes[0]);
                }
                mSliding = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                release();
                mListener.onCancel();
                mSliding = false;
                break;
        }
        return true;
    }

    /**
     * Only one key is down at a time: the previous one, with its long-press callback and preview,
     * is released before the new one is set.
     */
    private void press(Keyboard.Key key) {
        release();
        mCurrentKey = key;
        if (key == null) {
            return;
        }
        key.onPressed();
        invalidate();
        mListener.onPress(key.codes[0]);
        showPreview(key);
        // Each pressed key gets a fresh long-press timeout, so sliding to a new key starts the
        // wait again.
        mHandler.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
    }

    private void release() {
        // Sliding from key A to key B goes through here too, so A is released without onKey.
        mHandler.removeCallbacks(mLongPress);
        if (mCurrentKey != null) {
            mCurrentKey.onReleased(true);
            mCurrentKey = null;
            invalidate();
        }
        if (mPreview != null) {
            mPreview.dismiss();
        }
    }

    private void showPreview(Keyboard.Key key) {
        CharSequence label = getLabel(key, mKeyboard.isShifted());
        // A key drawn with only an icon has no label and gets no preview.
        if (!mPreviewEnabled || mKeyPreviewLayout == 0 || label == null) {
            return;
        }
        if (mPreview == null) {
            mPreview = new PopupWindow(LayoutInflater.from(getContext()).inflate(mKeyPreviewLayout, null),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPreview.setTouchable(false);
        }
        TextView text = (TextView) mPreview.getContentView();
        text.setText(label);
        // The preview is the key's own size and sits one key height above it, in window
        // coordinates.
        mPreview.setWidth(key.width);
        mPreview.setHeight(key.height);
        int[] location = new int[2];
        getLocationInWindow(location);
        mPreview.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + getPaddingLeft() + key.x,
                location[1] + getPaddingTop() + key.y - key.height);
    }

    /**
     * Shows the key's popup characters as a keyboard of their own above the key; a touch there
     * types one of them and closes it.
     */
    private boolean openPopup(Keyboard.Key key) {
        // A key without a popup layout, or a theme without popupLayout, leaves the long press to
        // the listener.
        if (key.popupResId == 0 || mPopupLayout == 0) {
            return false;
        }
        if (mPreview != null) {
            mPreview.dismiss();
        }
        View content = LayoutInflater.from(getContext()).inflate(mPopupLayout, null);
        // The popup layout must hold a LatinKeyboardBaseView with this id.
        LatinKeyboardBaseView popupView = content.findViewById(R.id.LatinKeyboardBaseView);
        // With popup characters, a keyboard is built from them on the popupResId template, with no
        // column limit (-1) and no horizontal padding. Without them, popupResId is a full keyboard
        // layout.
        Keyboard popupKeyboard = key.popupCharacters != null
                ? new Keyboard(getContext(), key.popupResId, key.popupCharacters, -1, 0)
                : new Keyboard(getContext(), key.popupResId);
        // A shifted keyboard's popup shows its single letters in uppercase too.
        popupKeyboard.setShifted(mKeyboard.isShifted());
        popupView.setKeyboard(popupKeyboard);
        popupView.setOnKeyboardActionListener(new OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
                mListener.onPress(primaryCode);
            }

            @Override
            public void onKey(int primaryCode) {
                // closing() here is the outer view's own, since the listener has no such method,
                // so mPopup is dismissed before the key is passed on.
                closing();
                mListener.onKey(primaryCode);
            }

            @Override
            public boolean onLongPress(Keyboard.Key key) {
                // Long presses inside the popup do nothing.
                return false;
            }

            @Override
            public void onCancel() {
                closing();
            }
        });
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is measured up to the screen width at its full height, so its height is
        // known before it is placed.
        content.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        getLocationInWindow(location);
        // The popup's left edge lines up with the key and its bottom with the key's top.
        mPopup.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + getPaddingLeft() + key.x,
                location[1] + getPaddingTop() + key.y - content.getMeasuredHeight());
        // true marks the long press as used, so lifting the finger from the original key types
        // nothing.
        return true;
    }
}
