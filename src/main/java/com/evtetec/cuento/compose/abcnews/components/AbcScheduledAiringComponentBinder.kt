/*
 * Renders a scheduled-airing card as one row: a time badge, a fixed 16 dp gap, then the title with
 * a localized suffix appended. Sizes, shapes, paddings and text styles come from the
 * scheduled-airing style, and colors from the scheduled-airing color scheme, both brought into
 * scope with nested with blocks. Render builds the row and calls the private ProgramTime for the
 * badge. Neither keeps state, so the output depends only on the component detail and the current
 * theme.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.scheduleAiring.AbcScheduledAiringComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge

class AbcScheduledAiringComponentBinder : CardRenderer.StandardCardRenderer<AbcScheduledAiringComponentDetail> {

    /**
     * Width and height are only minimums, so a longer time string widens the badge instead of
     * being cut, and Center alignment keeps short text centered.
     */
    @Composable
    private fun ProgramTime(detail: AbcScheduledAiringComponentDetail) {
        with(
            receiver = AbcNewsThemeAccessor.style.scheduledAiring,
            block = {
                val colors = AbcNewsThemeAccessor.colorScheme.scheduledAiring
                return@with Box(
                    modifier = Modifier
                        .clip(programTimeShape)
                        .widthIn(min = programTimeWidth)
                        .heightIn(min = programTimeHeight)
                        .background(colors.text.background)
                        .testTag("scheduledAiringProgramTimeBadge"),
                    contentAlignment = Alignment.Center,
                ) {
                    // Foreground and background both come from the same text color entry of the
                    // scheduled-airing scheme.
                    return@Box cuentoStringText(
                        modifier = Modifier.testTag("scheduledAiringProgramTime"),
                        text = detail.programTime,
                        style = programTime,
                        color = colors.text.foreground,
                    )
                }
            }
        )
    }

    /**
     * The row is at least 48 dp tall; background comes before padding, so the chosen color also
     * fills the padded margin.
     */
    @Composable
    override fun Render(componentData: ComponentData<AbcScheduledAiringComponentDetail>) {
        // Unqualified names such as containerPadding, title and text resolve only because both
        // receivers are in scope here.
        with(
            receiver = AbcNewsThemeAccessor.style.scheduledAiring,
            block = {
                with(
                    receiver = AbcNewsThemeAccessor.colorScheme.scheduledAiring,
                    block = {
                        val detail = componentData.detail
                        return@with Row(
                            Modifier.heightIn(min = 48.dp).applyEdgeToEdge(true)
                                .background(if (detail.darkBackground) darkBackground else defaultBackground)
                                .padding(containerPadding)
                                .testTag("scheduledAiring"),
                            Arrangement.Start,
                            Alignment.CenterVertically,
                        ) {
                            ProgramTime(detail = detail)
                            Spacer(Modifier.width(16.dp))
                            // The suffix is joined with no separator, so any spacing has to come
                            // from the string resource itself.
                            cuentoStringText(
                                modifier = Modifier.testTag("scheduledAiringTitle"),
                                text = detail.title + stringResource(StringResources.scheduledAiringTitleSuffix),
                                style = title,
                                color = text.foreground,
                            )
                        }
                    }
                )
            }
        )
    }
}
