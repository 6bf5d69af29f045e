package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.theme.styles.NotYetProjectedStyle
import com.evtetec.model.abcnews.elections.NotYetProjected
import com.evtetec.model.core.firstParagraphText
import com.evtetec.prism.card.ComponentAction

/**
 * Renders a single [NotYetProjected.Entries] row of the not-yet-projected
 * expanded section of [RecentProjectionBinder].
 */
internal class ProjectionItemContent(
    private val items: List<NotYetProjected.Entries>,
    private val style: NotYetProjectedStyle,
    private val backgroundColor: Color,
    private val onClick: (ComponentAction) -> Unit,
    private val binder: RecentProjectionBinder
) {
    /**
     * Renders the entry at [index] in [items] as a column of its paragraphs.
     * The row is clickable only when the entry has an action.
     */
    @Composable
    @Suppress("MagicNumber")
    fun renderItem(index: Int) {
        // An index outside items throws, so callers must pass only indices below items.size.
        val item = items[index]
        // Only the action's presence enables the row, so an entry whose tap or tap action is
        // missing stays clickable but dispatches nothing.
        val enabled = item.action != null
        // Clip comes before background and clickable so the fill and ripple follow the shape, and
        // padding comes last so the whole padded area takes taps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = style.expandedContentMinHeight)
                .clip(style.expandedContentShape)
                .background(backgroundColor)
                .clickable(
                    enabled = enabled,
                    onClick = {
                        dispatchElectionSelection(item, onClick)
                    }
                )
                .padding(style.expandedContentItemPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Null paragraphs leave an empty column that still keeps the minimum height.
            item.paragraphs?.forEach {
                CuentoParagraph(
                    paragraph = it,
                    textStyleProvider = binder.textStyleProvider,
                    imageResourceIdProvider = binder.imageResourceIdProvider,
                    imageContentDescriptionProvider = binder.imageContentDescriptionProvider
                )
            }
        }
    }

    /**
     * Builds a [ComponentAction.Action] for the tapped entry, titled with the
     * text of its first paragraph and pointing at the election widget URI made
     * from `action.tap.action` and the entry's id, and passes it to [onClick].
     * Nothing is dispatched if the action, its tap or the tap's action is missing.
     */
    @Suppress("ComplexCondition")
    internal fun dispatchElectionSelection(item: NotYetProjected.Entries, onClick: (ComponentAction) -> Unit) {
        val tap = item.action?.tap ?: return
        val type = tap.action ?: return
        // The title is null when the entry has no paragraphs; the action is still dispatched.
        val title = item.paragraphs?.firstParagraphText()
        val uri = electionWidgetUri(type, item.id)
        onClick(ComponentAction.Action(title = title, uri = uri))
    }
}
