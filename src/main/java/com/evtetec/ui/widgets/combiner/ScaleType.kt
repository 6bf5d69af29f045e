package com.evtetec.ui.widgets.combiner

/**
 * @property type String representation of [ScaleType].
 */
enum class ScaleType(val type: String) {
    /**
     * These strings are sent as the scale query parameter.
     */
    CROP("crop"),
    STRETCH("stretch"),
    BORDER("border")
}
