/*
 * Text alignment choices, each with a lowercase string value.
 */
package com.evtetec.settings.data

enum class TextPosition(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right")
}
