/*
 * Wraps each top-level list component in optional framing, then draws it through the supplied
 * content slot. createCarousel picks one of three paths. Groups and nodes with a top padding style
 * get an edge-to-edge box in the stacked container color. Components that qualify for a background
 * get a full-width box in the theme's component background. All others are drawn as they are. Both
 * framed paths share InsetContentPadding, which takes its padding from contentSpacing. Every path
 * ends with GutterSpacing.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration.Spacing
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import androidx.compose.ui.unit.dp
import com.evtetec.prism.cards.compose.helper.calculateBottomPadding
import com.evtetec.prism.cards.compose.helper.calculateTopPadding
import com.evtetec.prism.cards.compose.helper.maxScreenWidth

/**
 * addContainerBackground defaults to false, so the background branch is skipped unless a caller
 * enables it; contentSpacing is evaluated per component inside composition.
 */
internal class TopLevelContainerDecorator(
    private val addContainerBackground: Boolean = false,
    private val contentSpacing: @Composable (ComponentData<out Card2>) -> Spacing,
) : CarouselFactory {

    @Composable
    private fun GutterSpacing(component: ComponentData<out Card2>) {
        // Compact gutter components get no spacer; otherwise the gutter value is passed through
        // the card tags' calculateBottomPadding and converted back to dp.
        if (!component.hasCompactGutterSpacing) {
            Spacer(modifier = Modifier
                .testTag("cardSpacer")
                .height(
                    height = component.detail.tags.calculateBottomPadding(
                        contentSpacing(component).gutters.value
                    ).dp
                )
            )
        }
    }

    @Composable
    private fun InsetContentPadding(
        component: ComponentData<out Card2>,
        index: Int,
        content: @Composable (Int, ComponentData<out Card2>) -> Unit,
    ) {
        // The same Spacing source drives both this padding and the gutter height, so one
        // component's spacing stays consistent.
        val contentPadding = contentSpacing(component).contentPadding

        // Start and end are resolved for a fixed left-to-right direction, so they do not swap
        // under a right-to-left layout.
        val startPadding = contentPadding.calculateStartPadding(LayoutDirection.Ltr)
        val endPadding = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
        val bottomPadding = contentPadding.calculateBottomPadding()

        // Only the top side is adjusted by the card tags; start, end and bottom use the configured
        // padding unchanged.
        Box(
            modifier = Modifier
                .padding(
                    startPadding,
                    component.detail.tags.calculateTopPadding(contentPadding.calculateTopPadding().value).dp,
                    endPadding,
                    bottomPadding
                )
                .testTag("insetPaddingBox")
        ) {
            content(index, component)
        }
    }

    /**
     * Matches Node2, ListNode2 and Group2 details; unlike ContainerComponentFilter, placeholders
     * and ad slot cards are not included.
     */
    @Composable
    private fun isGroupOrNode(component: ComponentData<out Card2>) =
        with(component.detail) {
            (this is Card2.AdCard.Node2
                    || this is Card2.AdCard.ListNode2
                    || this is Card2.CardVariant.Group2
                    )
        }

    @Composable
    private fun showContainerBackground(component: ComponentData<out Card2>): Boolean {
        // All conditions must hold: backgrounds are enabled, the theme defines a container color,
        // and the card has not opted out with the "decoration:noBackground" tag.
        return addContainerBackground
                && CuentoComponentFeedThemeAccessor.colorScheme.componentBackground != Color.Unspecified
                && !component.detail.tags.contains("decoration:noBackground")
    }

    @Composable
    override fun createCarousel(
        component: ComponentData<out Card2>,
        index: Int,
        count: Int,
        content: @Composable (Int, ComponentData<out Card2>) -> Unit,
    ) {
        // Branch order matters: an edge-to-edge group or node never also gets the component
        // background, even when showContainerBackground would hold.
        when {
            component.hasTopPaddingStyle && isGroupOrNode(component) -> {
                Box(
                    modifier = Modifier
                        .testTag("edgeToEdgeBox")  // Adding a test tag here
                        .maxScreenWidth()
                        .background(color = CuentoComponentFeedThemeAccessor.colorScheme.stacked.edgeToEdgeCardColor.container)
                ) {
                    InsetContentPadding(component, index, content)
                }
            }

            // Reached only when the edge-to-edge case fails; propagateMinConstraints = false keeps
            // the box's minimum size from being forced onto the inset content.
            showContainerBackground(component) -> {
                Box(
                    modifier = Modifier
                        .maxScreenWidth()
                        .background(
                            color = CuentoComponentFeedThemeAccessor.colorScheme.componentBackground
                        ),
                    propagateMinConstraints = false
                ) {
                    InsetContentPadding(component, index, content)
                }
            }

            else -> {
                // Unframed components get no inset padding, only the trailing gutter.
                content(index, component)
            }
        }

        // Runs after every branch, so framed and unframed content are both followed by the gutter
        // spacer.
        GutterSpacing(component)
    }
}
