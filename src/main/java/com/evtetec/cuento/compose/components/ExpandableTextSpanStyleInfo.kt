/*
 * Marks a styled range of text by start index and length, optionally with a case change and a
 * link.
 */
package com.evtetec.cuento.compose.components

import android.net.Uri
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.SpanStyle

@Immutable
data class ExpandableTextSpanStyleInfo(
    val spanStyle: SpanStyle,
    val startIndex: Int,
    val length: Int,
    val upperLowerCase: TextCase = TextCase.NONE,
    val url: Uri? = null
) {
    /**
     * The end is exclusive: start 4 with length 3 gives 7.
     */
    val end: Int
        get() = startIndex + length
}
