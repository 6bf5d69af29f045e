/*
 * Clickable span that passes taps to a supplied lambda and styles link text with an optional
 * colour, bold and underline choice.
 */
package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class LinkSpan(
    @ColorInt private val linkColor: Int,
    private val enableUnderline: Boolean,
    private val bold: Boolean,
    private val click: (view: View) -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        click.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        if (linkColor != -1) {
            ds.linkColor = linkColor
        }

        ds.isFakeBoldText = bold
        // super sets the link colour and turns underline on, so enableUnderline is applied
        // afterwards to override it.
        super.updateDrawState(ds)
        ds.isUnderlineText = enableUnderline
    }
}
