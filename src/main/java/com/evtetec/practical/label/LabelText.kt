package com.evtetec.practical.label

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

/**
 * The text a label shows: the annotated string it is drawn with, and that string's plain text.
 */
@Immutable
data class LabelText(val annotatedText: AnnotatedString) {
    constructor(plainText: String) : this(AnnotatedString(plainText))

    val plainText: String
        get() = annotatedText.text
}
