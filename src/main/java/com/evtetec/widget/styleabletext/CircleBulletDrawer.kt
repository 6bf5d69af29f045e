/*
 * Draws the default list bullet, a filled circle of radius 4, centred vertically in the line.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

object CircleBulletDrawer : DrawBullet {
    override fun invoke(
        top: Int,
        bottom: Int,
        x: Int,
        dir: Int,
        baseline: Int,
        firstLine: Boolean,
        paint: Paint,
        canvas: Canvas
    ) {
        // center vertically in {top, bottom}
        val yCenter = (bottom + top) / 2f
        // The centre sits 4 px from x in direction dir, so the circle's edge touches x; dir -1
        // mirrors it for right-to-left paragraphs.
        canvas.drawCircle(
            x + dir * 4f,
            yCenter,
            BULLET_SIZE.toFloat(),
            paint
        )
    }

    private const val BULLET_SIZE = 4
}
