/*
 * Renders the header and footer of an ad card node in Compose, taking sizes, paddings, styles and
 * colors from CuentoComponentFeedThemeAccessor. NodeHeaderContent lays out a row holding an
 * optional icon, looked up by name through an ImageProvider, next to a column with a title and a
 * description. GroupCardSectionHeaderMetadataContent draws each of those texts and skips it when
 * it is null. NodeFooterContent shows one centered button for the first inline footer action and
 * sends its title and URI to the caller's handler on click. Two extension functions report whether
 * a node's tags include the election or pinned-entry style.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.getImage
import com.evtetec.prism.compose.cards.CardStrings

/**
 * Draws one line of header text. A null text draws nothing, so callers can pass optional fields
 * straight in. The defaults give the title look, and the description call overrides the style,
 * color and test tag.
 */
@Composable
fun GroupCardSectionHeaderMetadataContent(
    text: String?,
    style: CuentoTextStyle = CuentoComponentFeedThemeAccessor.style.listStyle.title,
    color: Color = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.title,
    testTag: String = "nodeGroupCardSectionHeaderTitle"
) {
    if (text != null) {
        cuentoStringText(
            modifier = Modifier
                .semantics {
                    // Marks the text as a heading in the semantics tree, which screen readers use
                    // to move between headings.
                    heading()
                }
                .testTag(testTag),
            text = text,
            style = style,
            color = color
        )
    }
}

@Composable
fun NodeFooterContent(
    nodeComponentDetail: Card2.AdCard.Node2,
    actionHandler: (ComponentAction.Action) -> Unit
) {
    // Only the first inline footer action is shown as a button.
    val footerActionTitle = nodeComponentDetail.footer
        ?.actions
        ?.inline
        ?.firstOrNull()
        ?.title
    // A missing action becomes an empty string, and parsing it gives a Uri equal to Uri.EMPTY, so
    // the check below can hide the button.
    val footerActionUri = Uri.parse(
        nodeComponentDetail.footer
            ?.actions
            ?.inline
            ?.firstOrNull()
            ?.action ?: ""
    )

    // The button needs both a title and a non-empty action. For example, an action with a title
    // but a null action string shows no button.
    if (footerActionTitle != null && footerActionUri != Uri.EMPTY) {
        val style = CuentoComponentFeedThemeAccessor.style.listStyle
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CuentoComponentFeedThemeAccessor.style.listStyle.footerButtonTopPadding),
            contentAlignment = Alignment.Center
        ) {
            // The minimum width and height from the list style keep short titles from shrinking
            // the button. The click sends the same title and URI that were read above.
            CuentoButton(
                modifier = Modifier
                    .widthIn(min = style.footerButtonMinWidth)
                    .heightIn(min = style.footerButtonMinHeight)
                    .testTag("nodeGroupCardSectionFooterActionButton"),
                buttonType = ButtonContent.TextContent(text = footerActionTitle),
                onClick = {
                    actionHandler.invoke(
                        ComponentAction.Action(
                            footerActionTitle,
                            footerActionUri
                        )
                    )
                }
            )
        }
    }
}

@Composable
fun NodeHeaderContent(
    header: GroupCardSection2,
    imageResourceIdProvider: ImageProvider
) {
    // The row is top-aligned, so a taller two-line text column does not pull the icon down to its
    // vertical center.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = CuentoComponentFeedThemeAccessor
            .style
            .listStyle
            .horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        NodeHeaderIcon(header, imageResourceIdProvider)
        NodeHeaderMetadata(header)
    }
}

@Composable
private fun NodeHeaderIcon(
    header: GroupCardSection2,
    imageResourceIdProvider: ImageProvider
) {
    val iconName = header.icon?.icon
    // The provider is only asked when a name exists. A null name, or a provider that returns null,
    // leaves the icon out, and the text column then starts at the row's leading edge.
    val iconId = iconName?.let {
        imageResourceIdProvider.getImage(iconName)
    }

    if (iconId != null) {
        Icon(
            painter = painterResource(id = iconId),
            tint = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.icon,
            contentDescription = stringResource(CardStrings.headerIconContentDescription),
            modifier = Modifier
                .padding(CuentoComponentFeedThemeAccessor.style.listStyle.iconPadding)
                .size(CuentoComponentFeedThemeAccessor.style.listStyle.iconSize)
                .testTag("nodeGroupCardSectionHeaderIcon")
        )
    }
}

@Composable
private fun NodeHeaderMetadata(
    header: GroupCardSection2?
) {
    val headerText = header?.primaryText
    val headerDescription = header?.secondaryText

    // The column is only emitted when at least one text exists. With both texts null, no padding
    // and no container test tag are added.
    if (headerText != null || headerDescription != null) {
        val pinnedStyle = CuentoComponentFeedThemeAccessor.style.listStyle
        val pinnedTitlePadding = pinnedStyle.titlePadding

        // Only the top and bottom parts of titlePadding are applied, and its horizontal parts are
        // ignored. The 4.dp spacing only shows when both texts are present.
        Column(
            modifier = Modifier
                .padding(
                    top = pinnedTitlePadding.calculateTopPadding(),
                    bottom = pinnedTitlePadding.calculateBottomPadding()
                )
                .testTag("nodeGroupCardSectionHeaderMetadataContainer"),
            verticalArrangement = Arrangement
                .spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            GroupCardSectionHeaderMetadataContent(
                text = headerText
            )

            GroupCardSectionHeaderMetadataContent(
                text = headerDescription,
                style = pinnedStyle.description,
                color = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.description,
                testTag = "nodeGroupCardSectionHeaderDescription"
            )
        }
    }
}

/**
 * Returns true when the node's tags contain the string style:election. The check goes through the
 * private helper below.
 */
fun Card2.AdCard.Node2.isElectionStyle(): Boolean {
    return hasElectionStyleTag()
}

/**
 * Returns true when the node's tags contain style:pinned-entry.
 */
fun Card2.AdCard.Node2.isPinnedEntryStyle(): Boolean {
    return hasPinnedEntryStyleTag()
}

private fun Card2.AdCard.Node2.hasElectionStyleTag(): Boolean {
    return this.tags.contains("style:election")
}

private fun Card2.AdCard.Node2.hasPinnedEntryStyleTag(): Boolean {
    return this.tags.contains("style:pinned-entry")
}
