/*
 * Draws an inset rectangle outline filled with a sweep gradient and animates it by rotating the
 * gradient's colors. A size change rebuilds the paints, shader and path from the new dimensions.
 * Each draw strokes the path; while the flag is set, it also shifts the colors, rebuilds the
 * shader and requests another frame. The color array is filled only in onSizeChanged, so that must
 * run before any animated draw.
 */
package com.lantavel.template.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.lantavel.template.R

/**
 * Draws a rectangular stroke outline whose sweep gradient colors rotate by one step on every
 * frame while its animation is on.
 */
class RGBView : View {
    private val mContext: Context
    /**
     * Reloaded from resources on each size change, which restarts the rotation from the resource
     * order; after that it is rotated in place.
     */
    private lateinit var mColorSeeds: IntArray
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var paintHorizontal = Paint()
    private var paintVertical = Paint()
    private var linearGradientHorizontal: LinearGradient? = null
    private var linearGradientVertical: LinearGradient? = null
    private var rectF: RectF? = null
    private var animationOn = false


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        mContext = context
    }


    private var strokeWidth = 12f
    /**
     * Computed once from the initial stroke width: 12 / 1.5 = 8. A 12 px stroke spreads 6 px to
     * each side of the path, so an edge set 8 px in covers 2 to 14 px and stays inside the view.
     */
    private var offset = strokeWidth / 1.5f
    private var pathTop = Path()
    private var pathRight = Path()
    private var pathBottom = Path()
    private var pathLeft = Path()
    private var onePath = Path()

    private val corners = arrayOfNulls<PointF>(8)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()

        mColorSeeds = mContext.resources.getIntArray(R.array.gradient_practise)
        paintHorizontal = createPaint()
        paintVertical = createPaint()
        // Must come after createPaint, since the shader is set on the new horizontal paint.
        setSweepGradientShader()

        rectF = RectF(0f, 0f, viewWidth, viewHeight)

        corners[0] = PointF(offset, offset) //top left corner
        corners[1] = PointF(viewWidth - offset, offset) //top right corner
        corners[2] = PointF(viewWidth - offset, viewHeight - offset) //bottom right corner
        corners[3] = PointF(offset, viewHeight - offset) //bottom left corner

        // Reset first so a repeated size change replaces the outline instead of adding to it.
        onePath.reset()
        onePath.moveTo(corners[0]!!.x, corners[0]!!.y)
        onePath.lineTo(corners[1]!!.x, corners[1]!!.y)
        onePath.lineTo(corners[2]!!.x, corners[2]!!.y)
        onePath.lineTo(corners[3]!!.x, corners[3]!!.y)
        onePath.lineTo(corners[0]!!.x, corners[0]!!.y)
        onePath.close()
    }

    private fun setSweepGradientShader() {
        val cx = viewWidth / 2
        val cy = viewHeight / 2
        // Centred on the view so the colors circle its middle; a null positions array spreads them
        // evenly.
        val sweepGradient = SweepGradient(cx, cy, mColorSeeds, null)

        paintHorizontal.shader = sweepGradient
    }

    private fun createPath(point1: PointF?, point2: PointF?): Path {
        return if (point1 != null && point2 != null) {
            val path = Path()
            path.moveTo(point1.x, point1.y)
            path.lineTo(point2.x, point2.y)
            path.close()
            path
        } else Path()
    }

    private fun createPaint(): Paint {
        // Rounds the outline's corners with a radius equal to the stroke width.
        val pathEffect = CornerPathEffect(strokeWidth)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.isDither = true
        paint.strokeWidth = strokeWidth
        paint.pathEffect = pathEffect
        return paint
    }

    private fun animateGradientColors() {
        // rotate the colors one step to the left
        val tempGradientColor = mColorSeeds[0]
        for (i in 1 until mColorSeeds.size) {
            mColorSeeds[i - 1] = mColorSeeds[i]
        }
        mColorSeeds[mColorSeeds.size - 1] = tempGradientColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(onePath, paintHorizontal)
        // The outline is drawn before this check, so a draw after the animation stops shows the
        // last colors without advancing them.
        if (!animationOn) return

        animateGradientColors()
        setSweepGradientShader()

        Thread.sleep(25)
        // Requests the next frame; turning the animation off ends the loop.
        invalidate()
    }

    fun setAnimationOn(state: Boolean) {
        animationOn = state
        // Only turning the animation on needs a redraw to start the loop.
        if (state) invalidate()
    }

    fun isAnimationOn() : Boolean = animationOn
}
