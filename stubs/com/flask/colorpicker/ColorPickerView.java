/*
 * Stand-in for the colour picker library's view (not on the Maven registry this build uses),
 * written from its callers: a grid of colour swatches, `density` columns wide; a tap selects one.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER
    }

    /** Saturation and value of the hue rows; a last row runs from white to black. */
    private static final float[][] LEVELS = {{0.35f, 1f}, {0.7f, 1f}, {1f, 1f}, {1f, 0.75f}, {1f, 0.5f}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int columns;
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        columns = Math.max(2, density);
        selectedColor = initialColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private int colorAt(int row, int column) {
        if (row == LEVELS.length) {
            int v = 255 - 255 * column / (columns - 1);
            return Color.rgb(v, v, v);
        }
        return Color.HSVToColor(new float[]{360f * column / columns, LEVELS[row][0], LEVELS[row][1]});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * (LEVELS.length + 1) / columns);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / columns;
        for (int row = 0; row <= LEVELS.length; row++) {
            for (int column = 0; column < columns; column++) {
                int color = colorAt(row, column);
                float cx = cell * column + cell / 2, cy = cell * row + cell / 2;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(cx, cy, cell * 0.4f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, cell * 0.4f, paint);
                if (color == selectedColor) {
                    paint.setStrokeWidth(cell * 0.08f);
                    paint.setColor(Color.BLACK);
                    canvas.drawCircle(cx, cy, cell * 0.46f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP chooses a swatch here, and the listener is told at that point. The
        // library's view already tracks the swatch under the finger on ACTION_DOWN and
        // ACTION_MOVE.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / columns;
            int column = Math.min(columns - 1, (int) (event.getX() / cell));
            int row = Math.min(LEVELS.length, (int) (event.getY() / cell));
            selectedColor = colorAt(row, column);
            invalidate();
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
