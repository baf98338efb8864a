/*
 * Fills the whole view with a linear gradient of the badgeShader colour, a light blue middle, then
 * badgeShader again. onMeasure rebuilds the gradient from the origin to an end point derived from
 * the incoming measure specs. onDraw only assigns whatever shader was last built to the paint and
 * draws one rectangle covering the view's width and height.
 */
package com.belriria.student.feature.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belriria.student.R

class GradientBadgeShader @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Null until the first measure pass; a draw before that paints the rectangle without any
     * shader.
     */
    private var gradientShader: LinearGradient? = null

    private val paint = Paint()

    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.badgeShader),
        ContextCompat.getColor(context, R.color.badgeShaderLightBlue),
        ContextCompat.getColor(context, R.color.badgeShader),
    )
    /**
     * Pairs with gradientColors one to one: from 0.4 to 0.65 badgeShader blends into light blue,
     * from 0.65 to 0.8 back again; below 0.4 and above 0.8 CLAMP keeps the plain badgeShader
     * colour.
     */
    private val gradientPositions = floatArrayOf(START_POSITION, CENTER_POSITION, END_POSITION)
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var endX: Float = 0f
    private var endY: Float = 0f


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.shader = gradientShader
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    /**
     * Lint's draw-allocation warning is suppressed because the shader is created here on each
     * measure pass, which keeps onDraw free of allocations.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        endX =
            View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
                .toFloat()
        endY =
            View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.UNSPECIFIED)
                .toFloat()
        gradientShader =
            LinearGradient(
                startX,
                startY,
                endX,
                endY,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
    }

    companion object {
        private const val START_POSITION = 0.4f
        private const val CENTER_POSITION = 0.65f
        private const val END_POSITION = 0.8f
    }
}
