/*
 * Fills the view with the mask color and erases a centered rectangle of windowSize from it,
 * leaving a see-through window. The color comes from styled attribute index 0 when attrs are
 * given, or later from setMakingColor; changing the size or the color invalidates the view so
 * onDraw repaints.
 */
package com.evtetec.issueviewer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evtetec.issueviewer.StyleableAttributes

/**
 * A simple cutout masking view: fills itself with the masking color and
 * cuts a transparent window of [windowSize] out of its center.
 */
internal class MaskingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * DST_OUT removes already drawn pixels wherever this paint covers, so only its coverage
     * matters, not its color.
     */
    private val maskPaint = Paint(ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
    private var maskColor = Color.BLACK

    init {
        // A software layer gives the view its own buffer, so the DST_OUT erase clears pixels
        // within it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        attrs?.let {
            context.obtainStyledAttributes(it, StyleableAttributes.MaskingView).let { styledAttributes ->
                maskColor = styledAttributes.getColor(0, maskColor)
                // TypedArray must be recycled after reading.
                styledAttributes.recycle()
            }
        }
    }

    var windowSize: SizeF = SizeF(0f, 0f)
        set(size) {
            field = size
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(maskColor)

        // Centers the window: width 100 with window width 40 gives left 30 and right 70.
        val left = (width - windowSize.width) / 2f
        val right = left + windowSize.width
        val top = (height - windowSize.height) / 2f
        val bottom = top + windowSize.height

        canvas.drawRect(left, top, right, bottom, maskPaint)
    }

    fun setMakingColor(color: Int) {
        maskColor = color
        invalidate()
    }

    fun setMakingColorResource(@ColorRes colorResId: Int) = setMakingColor(ContextCompat.getColor(context, colorResId))
}
