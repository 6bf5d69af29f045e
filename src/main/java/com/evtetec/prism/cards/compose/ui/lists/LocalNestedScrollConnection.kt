package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * The nested scroll connection of the screen that hosts the lists (for example a collapsing app
 * bar), so that lists inside it can drive it too. Without a host it consumes nothing.
 */
val LocalNestedScrollConnection = staticCompositionLocalOf<NestedScrollConnection> {
    object : NestedScrollConnection {}
}
