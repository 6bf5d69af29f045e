/*
 * Renders a program entry card in Compose from a ProgramEntryComponentDetail. The card has an
 * optional vertical divider at the start, then a column with two rows: a heading row (a title with
 * an optional badge) and a metadata row (a timestamp with an optional divider and label). Render
 * builds the outer row and passes the detail down through ProgramContent to ProgramHeading and
 * ProgramMetadata. Each composable reads its sizes, text styles and colors from the programEntry
 * style and color scheme of AbcNewsThemeAccessor, and each piece carries a test tag for UI tests.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcProgramEntryColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcProgramEntryStyle
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.ProgramEntryComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge

/**
 * Acts as a CardRenderer standard renderer; Render draws only from the detail inside the component
 * data it receives.
 */
class AbcProgramEntryComponentBinder : CardRenderer.StandardCardRenderer<ProgramEntryComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<ProgramEntryComponentDetail>) {
        val abcDetail: ProgramEntryComponentDetail = componentData.detail
        val binderStyle: AbcProgramEntryStyle = AbcNewsThemeAccessor.style.programEntry
        // Merge the children into a single semantics node.
        val modifier: Modifier =
            Modifier.applyEdgeToEdge(false).height(IntrinsicSize.Min).semantics(
                mergeDescendants = true,
                properties = {},
            )
        // The row's modifier sets its height to IntrinsicSize.Min, which gives the divider's
        // fillMaxHeight a bounded target, so the divider spans exactly the height of the content
        // column.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier,
        ) {
            // When showDivider is false, both the divider and its spacer are skipped, so the
            // content starts at the row's leading edge.
            if (abcDetail.showDivider) {
                // Thickness and width both use dividerWidth, so the divider's slot is no wider
                // than the drawn line.
                VerticalDivider(
                    thickness = binderStyle.dividerWidth,
                    color = AbcNewsThemeAccessor.colorScheme.programEntry.divider,
                    modifier = Modifier.fillMaxHeight().width(binderStyle.dividerWidth)
                        .testTag("PROGRAM_ENTRY_DIVIDER"),
                )
                Spacer(modifier = Modifier.width(binderStyle.dividerSpacing))
            }
            ProgramContent(abcDetail)
        }
    }

    @Composable
    private fun ProgramContent(detail: ProgramEntryComponentDetail) {
        val binderStyle: AbcProgramEntryStyle = AbcNewsThemeAccessor.style.programEntry
        // contentPadding surrounds the heading and metadata together, while contentSpacing
        // separates them.
        Column(
            modifier = Modifier.padding(binderStyle.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProgramHeading(detail)
            Spacer(modifier = Modifier.height(binderStyle.contentSpacing))
            ProgramMetadata(detail)
        }
    }

    @Composable
    private fun ProgramHeading(detail: ProgramEntryComponentDetail) {
        val binderColors: AbcProgramEntryColorScheme = AbcNewsThemeAccessor.colorScheme.programEntry
        val binderStyle: AbcProgramEntryStyle = AbcNewsThemeAccessor.style.programEntry
        val badgeContent: String? = detail.badge

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) lets the title take whatever width the badge leaves, so a long title
            // wraps instead of pushing the badge out of the row.
            cuentoStringText(
                modifier = Modifier.testTag("PROGRAM_ENTRY_TITLE").weight(1f),
                text = detail.title,
                style = binderStyle.title,
                color = binderColors.title,
            )

            // A null, empty or whitespace-only badge, for example " ", draws nothing, and the
            // title then has the whole row.
            if (!badgeContent.isNullOrBlank()) {
                // Modifier order matters here: the first padding acts as a margin outside the
                // shaped background, and the second is the inset between that background and the
                // text.
                cuentoStringText(
                    modifier = Modifier.padding(binderStyle.headingOuterPadding)
                        .background(binderColors.badge.background, binderStyle.shape)
                        .padding(binderStyle.headingInnerPadding).testTag("PROGRAM_ENTRY_BADGE"),
                    text = badgeContent,
                    style = binderStyle.metadata,
                    color = binderColors.badge.foreground,
                )
            }
        }
    }

    @Composable
    private fun ProgramMetadata(detail: ProgramEntryComponentDetail) {
        val binderColors: AbcProgramEntryColorScheme = AbcNewsThemeAccessor.colorScheme.programEntry
        val binderStyle: AbcProgramEntryStyle = AbcNewsThemeAccessor.style.programEntry
        val labelContent: String? = detail.label

        // The IntrinsicSize.Min height limits the row to its tallest text, so the metadata
        // divider's fillMaxHeight matches the text height.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.height(IntrinsicSize.Min),
        ) {
            cuentoStringText(
                modifier = Modifier.testTag("PROGRAM_ENTRY_TIMESTAMP"),
                text = detail.timestamp,
                style = binderStyle.metadata,
                color = binderColors.metadata,
            )
            // The divider and label appear together, so a blank label leaves only the timestamp,
            // with no trailing divider.
            if (!labelContent.isNullOrBlank()) {
                // Padding comes before fillMaxHeight, so the line fills only the height left
                // inside metadataDividerPadding, leaving gaps around it.
                VerticalDivider(
                    thickness = binderStyle.metadataDividerWidth,
                    color = binderColors.divider,
                    modifier = Modifier.padding(binderStyle.metadataDividerPadding)
                        .fillMaxHeight().width(binderStyle.metadataDividerWidth)
                        .testTag("PROGRAM_ENTRY_METADATA_DIVIDER"),
                )
                cuentoStringText(
                    modifier = Modifier.testTag("PROGRAM_ENTRY_LABEL"),
                    text = labelContent,
                    style = binderStyle.metadata,
                    color = binderColors.metadata,
                )
            }
        }
    }
}
