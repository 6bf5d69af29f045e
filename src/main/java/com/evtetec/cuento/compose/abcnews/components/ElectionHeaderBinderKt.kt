/*
 * Renders a header's primary and secondary paragraphs, either side by side in a row or stacked in
 * a column, and turns taps on them into a ComponentAction.Action for the caller. RenderHeader
 * chooses the layout and finds the header's first direct interaction. HeaderParagraphs then draws
 * each paragraph that is present through CuentoParagraph. Its click callbacks go through
 * onPrimaryParagraphClick or onSecondaryParagraphClick to the caller's onClick. Both paragraphs
 * share one direct interaction for the uri, so they lead to the same place and differ only in the
 * title sent.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.model.core.Header2
import com.evtetec.model.core.Interaction2
import com.evtetec.model.core.Paragraph2
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

@Composable
fun RenderHeader(
    header: Header2,
    textStyleProvider: TextStyleProvider,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
    modifier: Modifier = Modifier,
    singleLineHeader: Boolean = true,
    onClick: (ComponentAction.Action) -> Unit
) {
    // Only the first Interaction2.Direct counts, and any later ones are ignored. If the header has
    // none, this is null and taps on either paragraph emit nothing.
    val directInteraction = header.interactions.filterIsInstance<Interaction2.Direct>().firstOrNull()

    // With true, the paragraphs sit in a Row, each centred vertically, and the secondary text is
    // cut to one line. With false, they stack in a Column and the secondary text may wrap without
    // limit.
    if (singleLineHeader) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HeaderParagraphs(
                header = header,
                directInteraction = directInteraction,
                onClick = onClick,
                textStyleProvider = textStyleProvider,
                imageResourceIdProvider = imageResourceIdProvider,
                imageContentDescriptionProvider = imageContentDescriptionProvider,
                modifier = modifier.align(Alignment.CenterVertically),
                secondaryMaxLines = 1
            )
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderParagraphs(
                header = header,
                directInteraction = directInteraction,
                onClick = onClick,
                textStyleProvider = textStyleProvider,
                imageResourceIdProvider = imageResourceIdProvider,
                imageContentDescriptionProvider = imageContentDescriptionProvider,
                modifier = modifier,
                secondaryMaxLines = Int.MAX_VALUE
            )
        }
    }
}

/**
 * Emits the primary paragraph, then the secondary one, skipping either when it is null. A header
 * with neither draws nothing. Both paragraphs receive the same incoming modifier, so any sizing or
 * alignment the caller set applies to each of them.
 */
@Composable
private fun HeaderParagraphs(
    header: Header2,
    directInteraction: Interaction2.Direct?,
    onClick: (ComponentAction.Action) -> Unit,
    textStyleProvider: TextStyleProvider,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
    modifier: Modifier = Modifier,
    secondaryMaxLines : Int = Int.MAX_VALUE
) {
    // The primary paragraph adds a 4dp end padding, which keeps it apart from the secondary text
    // in the single-line Row. The test tags let UI tests find each paragraph.
    header.primaryText?.let { primary ->
        CuentoParagraph(
            paragraph = primary,
            textStyleProvider = textStyleProvider,
            imageResourceIdProvider = imageResourceIdProvider,
            imageContentDescriptionProvider = imageContentDescriptionProvider,
            spacing = 2.dp,
            modifier = modifier
                .padding(end = 4.dp)
                .testTag("electionHeader"),
            onItemClick = { onPrimaryParagraphClick(directInteraction, onClick, primary) }
        )
    }

    header.secondaryText?.let { secondary ->
        CuentoParagraph(
            paragraph = secondary,
            textStyleProvider = textStyleProvider,
            imageResourceIdProvider = imageResourceIdProvider,
            imageContentDescriptionProvider = imageContentDescriptionProvider,
            maxLines = secondaryMaxLines,
            modifier = modifier.testTag("electionHeaderSecondaryText"),
            onItemClick = { onSecondaryParagraphClick(directInteraction, onClick, secondary) }
        )
    }
}

/**
 * Sends an Action whose title is the tapped paragraph's text and whose uri is the direct
 * interaction's action. When directInteraction is null, the tap is dropped.
 */
private fun onPrimaryParagraphClick(
    directInteraction: Interaction2.Direct?,
    onClick: (ComponentAction.Action) -> Unit,
    primary: Paragraph2
) {
    directInteraction?.let {
        onClick(ComponentAction.Action(
    title = primary.text, uri = it.action))
    }
}

private fun onSecondaryParagraphClick(
    directInteraction: Interaction2.Direct?,
    onClick: (ComponentAction.Action) -> Unit,
    secondary: Paragraph2
) {
    directInteraction?.let {
        onClick(ComponentAction.Action(
    title = secondary.text, uri = it.action))
    }
}
