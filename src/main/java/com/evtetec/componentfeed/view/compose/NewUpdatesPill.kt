package com.evtetec.componentfeed.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor

/** The pill's text (the legacy view's pill took it from its layout, which is not in the tree). */
internal const val NEW_UPDATES_TEXT = "New updates"

/**
 * The pill over the feed that tells of newer content (a pushed feed update); [onClick] reloads the feed.
 * Drawn in the feed theme's pill style and colours.
 */
@Composable
internal fun NewUpdatesPill(modifier: Modifier, onClick: () -> Unit) {
    val style = CuentoComponentFeedThemeAccessor.style.bottomBarStyle
    val colors = CuentoComponentFeedThemeAccessor.colorScheme.newUpdatesPillColorScheme.text
    cuentoStringText(
        modifier = modifier
            .padding(top = 8.dp)
            .clip(style.shape ?: RectangleShape)
            .background(colors.background)
            .clickable(onClick = onClick)
            .padding(style.padding),
        text = NEW_UPDATES_TEXT,
        style = style.textStyle,
        color = colors.foreground,
    )
}
