/*
 * Sets a given, possibly null, typeface on the paint for both drawing and measuring; createSpan
 * builds it from a font resource.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
