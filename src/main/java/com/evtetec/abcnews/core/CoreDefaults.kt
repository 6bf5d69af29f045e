package com.evtetec.abcnews.core

import androidx.annotation.ColorRes

/**
 * Default values the app hands to its screens when it sets nothing of its own.
 */
object CoreDefaults {
    /**
     * No background colour override: the browse landing keeps its layout's own background.
     */
    @ColorRes
    val backgroundColorOverride: Int? = null
}
