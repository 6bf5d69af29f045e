/*
 * Extends BulletSpan so that the leading margin is gapWidth and the bullet itself is drawn by a
 * supplied DrawBullet function, with the circle drawer as the default. Around that call the paint
 * is given the bullet colour and the FILL style, and then both are restored, so text drawn after
 * the margin keeps its own colour and style.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.annotation.ColorInt

class CustomBulletSpan(
    @ColorInt private val bulletColor: Int = -1,
    private val gapWidth: Int = 10,
    private val drawBullet: DrawBullet = CircleBulletDrawer
) : BulletSpan() {

    /**
     * The first line and the wrapped lines get the same margin, so wrapped lines stay aligned
     * under the first line's text.
     */
    override fun getLeadingMargin(first: Boolean) = gapWidth

    override fun getGapWidth() = gapWidth

    override fun drawLeadingMargin(
        c: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only draw on the line where this span starts.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            var oldColor = 0
            // Save in Paint object and recover later.
            if (bulletColor != -1) {
                oldColor = paint.color
                paint.color = bulletColor
            }

            // FILL makes the circle drawer produce a solid disc even if the paint arrived in
            // STROKE mode.
            paint.style = Paint.Style.FILL
            drawBullet.invoke(top, bottom, x, dir, baseline, first, paint, c)
            if (bulletColor != -1) {
                paint.color = oldColor
            }
            paint.style = style
        }
    }
}
