/*
 * Leaves the paint untouched for both drawing and measuring; createSpan returns it for text-case
 * stylings.
 */
package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class EmptySpan : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        //do nothing
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        //do nothing
    }
}
