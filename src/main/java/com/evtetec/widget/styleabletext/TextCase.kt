/*
 * The two case conversions Styling.TextCase applies, both using Locale.ROOT.
 */
package com.evtetec.widget.styleabletext

enum class TextCase {
    UPPERCASE,
    LOWERCASE
}
