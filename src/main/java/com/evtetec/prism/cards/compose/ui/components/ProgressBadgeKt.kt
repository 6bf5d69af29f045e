/*
 * Renders a play badge, a text label followed by an icon, for a progress state. Content appears
 * only for a loaded value whose fraction has reached 1.0. A null state, any other state kind or
 * partial progress emits nothing. The badge style supplies the padding, text style and icon
 * sizing. The colour scheme supplies the text colour and the icon tint.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.ProgressColorScheme
import com.evtetec.cuento.compose.theme.components.ProgressBadgeStyle
import com.evtetec.model.core.Progress
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.compose.cards.CardDrawables
import com.evtetec.prism.compose.cards.CardStrings

@Composable
fun ProgressBadge(
    modifier: Modifier = Modifier,
    progress: StateKey.StateValue<Progress>?,
    progressBadgeStyle: ProgressBadgeStyle,
    progressColorScheme: ProgressColorScheme
) {
    // The type check smart-casts progress so its data can be read. Null fails the check, so a
    // missing state needs no separate branch.
    if (progress is StateKey.StateValue.Value) {
        val data = progress.data
        // The badge is shown only once the progress is complete
        if (data.fraction >= 1.0) {
            Row(
                modifier = modifier.padding(progressBadgeStyle.padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is resolved once and reused as the icon's contentDescription, so
                // screen readers hear the same word that is shown.
                val label = stringResource(CardStrings.play_badge)
                cuentoStringText(
                    text = label,
                    style = progressBadgeStyle.textStyle,
                    color = progressColorScheme.progressBadgeText
                )
                // Iconpadding is applied before height, so it adds space outside the iconHeight
                // rather than shrinking the icon.
                Icon(
                    modifier = Modifier
                        .padding(progressBadgeStyle.iconPadding)
                        .height(progressBadgeStyle.iconHeight),
                    imageVector = ImageVector.vectorResource(id = CardDrawables.ic_play_badge),
                    contentDescription = label,
                    tint = progressColorScheme.progressBadgeIconTint
                )
            }
        }
    }
}
