package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

class NumberedBulletDrawer(private val number: Int) : DrawBullet {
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
        // A number such as "3." is drawn only on a paragraph's first line, on the text baseline.
        if (firstLine) {
            val text = "$number."
            canvas.drawText(text, (x + paint.measureText(text) / 2) * dir, baseline.toFloat(), paint)
        }
    }
}
