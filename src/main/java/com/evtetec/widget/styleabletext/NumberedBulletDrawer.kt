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
            // The text runs rightwards from the given x, so in right-to-left text it starts one and
            // a half widths before x, mirroring the half-width gap after x in left-to-right text.
            canvas.drawText(text, x + dir * paint.measureText(text) * (if (dir > 0) 0.5f else 1.5f), baseline.toFloat(), paint)
        }
    }
}
