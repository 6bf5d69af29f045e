/*
 * Shows the caption view with its text when the caption has visible content, and hides it (gone)
 * when the caption is null, empty or whitespace only.
 */
package com.evtetec.prism.cards.ui.helper

import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.widget.expandabletext.ExpandableTextView

fun ExpandableTextView.bindCaptionText(captionText: String?) {
    when (captionText.isNullOrBlank()) {
        false -> {
            makeVisible()
            setText(captionText)
        }
        true -> makeGone()
    }
}
