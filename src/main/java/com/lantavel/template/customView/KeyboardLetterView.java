/*
 * Draws a rectangle of one color cut to the shape of the letters_overlay drawable, so the letters
 * appear in a color chosen at run time. onSizeChanged decodes the mask scaled to the view size and
 * creates an offscreen bitmap with its canvas. onDraw fills that bitmap with the color, keeps it
 * only where the mask is opaque by drawing the mask in DST_IN mode, then copies the result onto
 * the screen. Until a size above zero has been reported the buffers are null and nothing is drawn.
 */
package com.lantavel.template.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.lantavel.template.R;

public class KeyboardLetterView extends View {

    Bitmap mask;
    Bitmap result;
    Canvas tempCanvas;
    private Paint fillPaint;
    private int w, h;

    Paint maskPaint;
    Paint bitmapPaint;

    public KeyboardLetterView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public KeyboardLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Letters start white until setColor gives another color.
     */
    private void init(Context c) {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
    }



    @Override
    protected void onSizeChanged(int w, int h , int oldw , int oldh) {
        super.onSizeChanged(this.w, this.h, oldw, oldh);
        this.w = w;
        this.h = h;
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the pixels already in the buffer only where the drawn mask has alpha,
        // scaled by that alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        bitmapPaint = new Paint();


        // Creating a bitmap with width or height 0 throws, so the buffers are made only once the
        // view has a real size.
        if (w > 0 && h > 0) {
            mask = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.letters_overlay);
            // Scaled without filtering to exactly the view size, so mask pixels line up one to one
            // with the result buffer.
            mask = Bitmap.createScaledBitmap(mask , w , h , false);
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas(result);
        }

    }

    /**
     * Changes only the fill color; the mask stays the same, so the next draw cuts the new color to
     * the same letters.
     */
    public void setColor(int color){
        if (fillPaint != null) {
            fillPaint.setColor(color);
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fill with the letter color, then keep it only where the overlay mask is opaque
        if (tempCanvas != null && fillPaint != null && maskPaint != null && bitmapPaint != null && mask != null && result != null){
            // Filling the whole buffer first also wipes the previous frame's output before masking
            // again.
            tempCanvas.drawRect(0, 0, w, h, fillPaint);
            tempCanvas.drawBitmap(mask, 0, 0, maskPaint);
            canvas.drawBitmap(result, 0, 0, bitmapPaint);
        }


    }


}
