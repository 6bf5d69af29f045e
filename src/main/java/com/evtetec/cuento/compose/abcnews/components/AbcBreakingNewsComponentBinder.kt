/*
 * Renders a breaking-news card and reports its impression. Render wraps NewsContent in a clickable
 * CuentoCard; NewsContent stacks the badge, the title and a divider tinted like the badge. A click
 * goes through dispatchClick to actionHandler, and ImpressionEventSideEffect sends a
 * BreakingNewsEvent through courier. Badge colours and labels are chosen from the Badge2 value by
 * the helper methods below.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.telemetry.BreakingNewsEvent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.maxScreenWidth

/**
 * Card renderer for BreakingNewsComponentDetail data; stringHelper resolves badge labels, courier
 * receives impression events, and actionHandler receives tap actions.
 */
@Stable
class AbcBreakingNewsComponentBinder(
    private val stringHelper: StringHelper,
    private val courier: EventChainNode,
    private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<BreakingNewsComponentDetail> {

    @Composable
    private fun Badge(badge: BreakingNewsComponentDetail.Badge2) {

        // The breaking-news style is the receiver here, which supplies shape, badgePadding and the
        // bare badgeText text style used below.
        with(AbcNewsThemeAccessor.style.breakingNewsStyle) {

            Box(
                modifier = Modifier
                    .background(badgeBackgroundColor(badge), shape)
                    .padding(badgePadding)
                    .testTag("breakingNewsBadgeBackground"),
                contentAlignment = Alignment.TopStart
            ) {
                // Arguments after the modifier are positional: badgeText(badge) calls this class's
                // label method, while the bare badgeText is the style property from the with
                // receiver.
                cuentoStringText (
                    modifier =
                        Modifier
                            .testTag("breakingNewsBadge")
                         ,
                    badgeText(badge),
                    badgeText,
                    badgeTextColor(badge)
                )
            }
        }
    }

    @Composable
    private fun NewsContent(
        componentData: ComponentData<BreakingNewsComponentDetail>
    ) {

        with(AbcNewsThemeAccessor.style.breakingNewsStyle) {
            // Both theme objects are receivers at once, and the colour scheme is innermost, so a
            // bare primaryText would resolve there; that is why the title spells out both
            // qualified primaryText values.
            with(AbcNewsThemeAccessor.colorScheme.breakingNews) {

                Column(
                    modifier = Modifier.padding(contentPadding),
                    verticalArrangement = Arrangement.spacedBy(contentSpacing),
                    horizontalAlignment = Alignment.Start
                ) {
                    Badge(componentData.detail.badge)

                    cuentoStringText (
                        modifier =
                            Modifier
                                .testTag("breakingNewsTitle"),
                        componentData.detail.primaryText,
                        AbcNewsThemeAccessor.style.breakingNewsStyle.primaryText,
                        AbcNewsThemeAccessor.colorScheme.breakingNews.primaryText
                    )

                    // The divider takes the badge's background colour, so it changes with the
                    // badge type.
                    HorizontalDivider(
                        modifier = Modifier.maxScreenWidth(),
                        thickness = 2.dp,
                        color = badgeBackgroundColor(componentData.detail.badge)
                    )
                }
            }
        }
    }

    /**
     * Only DEVELOPING_NEWS uses the developing palette; BREAKING_NEWS, WEATHER_ALERT and
     * WEATHER_ALERTS all fall through to the breaking-news palette.
     */
    @Composable
    private fun badgeBackgroundColor(badge: BreakingNewsComponentDetail.Badge2): Color {
        return with(AbcNewsThemeAccessor.colorScheme.breakingNews) {
            if (badge == BreakingNewsComponentDetail.Badge2.DEVELOPING_NEWS)
                developingNewsBadge.background
            else
                breakingNewsBadge.background
        }
    }

    /**
     * The when is exhaustive over the four Badge2 values with no else branch, so a new enum value
     * will not compile until it gets a string here. Kotlin's uppercase() is locale-independent, so
     * a label such as "Weather alert" becomes "WEATHER ALERT".
     */
    private fun badgeText(badge: BreakingNewsComponentDetail.Badge2): String {
        return stringHelper.getString(
            when(badge) {
                BreakingNewsComponentDetail.Badge2.BREAKING_NEWS -> StringResources.breakingNews
                BreakingNewsComponentDetail.Badge2.DEVELOPING_NEWS -> StringResources.developingNews
                BreakingNewsComponentDetail.Badge2.WEATHER_ALERT -> StringResources.weatherAlert
                BreakingNewsComponentDetail.Badge2.WEATHER_ALERTS -> StringResources.weatherAlerts
            }
        ).uppercase()
    }

    /**
     * Uses the same branch as badgeBackgroundColor, so foreground and background always come from
     * the same palette.
     */
    @Composable
    private fun badgeTextColor(badge: BreakingNewsComponentDetail.Badge2): Color {
        return with(AbcNewsThemeAccessor.colorScheme.breakingNews) {
            if (badge == BreakingNewsComponentDetail.Badge2.DEVELOPING_NEWS)
                developingNewsBadge.foreground
            else
                breakingNewsBadge.foreground
        }
    }

    @Composable
    private fun ImpressionEventSideEffect(
        courier: EventChainNode,
        componentData: ComponentData<BreakingNewsComponentDetail>,
    ) {
        // The id comes from the hash of the current Context, so it differs between Context
        // instances hosting the card.
        val id: String = LocalContext.current.hashCode().toString()

        // Keyed on id and componentData, the effect dispatches once per entry into composition and
        // again only when either key changes, not on every recomposition. For example, context
        // hash "12345" and detail id "abc" give event id "12345abc".
        LaunchedEffect(id, componentData) {
            courier.dispatch(
                BreakingNewsEvent(
                    id = id + componentData.detail.id,
                    componentData = componentData
                )
            )
        }
    }

    private fun dispatchClick(componentData: ComponentData<BreakingNewsComponentDetail>) {
        // A null tapAction makes the click a no-op; otherwise the title sent with the action is
        // the card's primaryText.
        componentData.detail.tapAction?.let { action ->
            actionHandler(
                ComponentAction(
                    ComponentAction.Action(
                        title = componentData.detail.primaryText,
                        uri = action
                    ),
                    componentData
                )
            )
        }
    }

    @Composable
    override fun Render(componentData: ComponentData<BreakingNewsComponentDetail>) {

        with(AbcNewsThemeAccessor.style.breakingNewsStyle) {
            // These receivers supply the cardStyle and cardColor passed to the card.
            with(AbcNewsThemeAccessor.colorScheme.breakingNews) {

                CuentoCard(
                    modifier =
                        Modifier.maxScreenWidth()
                            .testTag("breakingNewsCard"),
                    style = cardStyle,
                    colors = cardColor,
                    onClick = { dispatchClick(componentData) },
                    content = { NewsContent(componentData) }
                )

                // Called after the card in the same composable, so the impression effect shares
                // the card's lifetime in composition.
                ImpressionEventSideEffect(courier, componentData)
            }
        }
    }
}
