/*
 * Holds the text coloring of the new updates pill.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
public data class NewUpdatesPillColorScheme(
    internal val text: BackgroundContentColor
)
