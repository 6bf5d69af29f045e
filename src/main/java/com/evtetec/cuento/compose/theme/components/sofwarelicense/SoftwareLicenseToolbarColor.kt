/*
 * Groups a toolbar's background and title colours with a background/foreground pair for its action
 * icon, marked @Immutable so Compose can treat instances as stable.
 */
package com.evtetec.cuento.compose.theme.components.sofwarelicense

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
data class SoftwareLicenseToolbarColor(
    val background: Color,
    val title: Color,
    val actionIcon: BackgroundContentColor,
)
