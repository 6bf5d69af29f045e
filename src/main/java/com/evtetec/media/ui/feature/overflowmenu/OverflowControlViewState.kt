/*
 * Feature state: by default the button is enabled and the menu starts closed.
 */
package com.evtetec.media.ui.feature.overflowmenu

data class OverflowControlViewState(
    val isEnabled: Boolean = true,
    val menuIsVisible: Boolean = false
)
