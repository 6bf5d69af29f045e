package com.evtetec.ui.widgets.combiner

/**
 * @property type String representation of [TransformationMode].
 */
enum class TransformationMode(val type: String) {
    /**
     * These strings are sent as mode, and only when a mode is set.
     */
    CROP("crop"),
    SCALE("scale")
}
