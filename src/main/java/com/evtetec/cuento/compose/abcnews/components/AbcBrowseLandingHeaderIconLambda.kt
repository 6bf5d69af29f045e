/*
 * Draws the browse landing header's leading content: a mirrored TV icon followed by the
 * live-updates title. Both are colored from the browseLandingHeader entries of
 * AbcNewsThemeAccessor. It takes a RowScope so it can serve as row content.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText

internal object AbcBrowseLandingHeaderIconLambda {
    @Composable
    fun renderIconAndTitle(rowScope: RowScope) {
        with(AbcNewsThemeAccessor) {
            Icon(
                imageVector = ImageVector.vectorResource(id = AbcResources.TvIcon),
                contentDescription = null, // decorative
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    // mirrored horizontally
                    .scale(
                        scaleX = -1f,
                        scaleY = 1f
                    ),
                tint = colorScheme.browseLandingHeader.icon
            )
            // Without weight, fillMaxWidth in a row takes the width left after the icon and its
            // 24dp of padding.
            cuentoStringText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = StringResources.title_abc_news_live_updates),
                style = style.avatarStyle.hint,
                color = colorScheme.browseLandingHeader.hint
            )
        }
    }
}
