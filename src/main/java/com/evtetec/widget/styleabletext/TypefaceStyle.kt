/*
 * Styles that createSpan maps to StyleSpan, StrikethroughSpan or UnderlineSpan.
 */
package com.evtetec.widget.styleabletext

enum class TypefaceStyle {
    ITALIC,
    BOLD,
    UNDERLINE,
    STRIKE_THROUGH
}
