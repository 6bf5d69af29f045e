/*
 * Draws an election follow-race card inside a themed CuentoCard: a header row sits above a
 * wrapping row of paragraphs. Any URI string tapped inside the card is parsed and sent to
 * actionHandler as a ComponentAction tied to this card's componentData. The header row gives the
 * election header all spare width and adds an interest-tag button only when the detail has an
 * interest tag. All spacing and padding come from AbcNewsThemeAccessor's followRaceStyle, which
 * each composable reads for itself.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.extensions.parseUri
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.elections.FollowRaceComponentDetail
import com.evtetec.model.core.Paragraph2
import com.evtetec.practical.DimensionConstraint
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.UriProvider
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

/**
 * The text, image and description providers go to every header and paragraph drawn here;
 * stringHelper, notificationHelper and uriFactory are only used by the interest-tag button.
 */
class FollowRaceBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val stringHelper: StringHelper,
    private val textStyleProvider: TextStyleProvider,
    private val imageResourceIdProvider: ImageProvider,
    private val imageContentDescriptionProvider: ImageNameMapper,
    private val notificationHelper: NotificationPermissions,
    private val uriFactory: UriProvider,
) : CardRenderer.StandardCardRenderer<FollowRaceComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<FollowRaceComponentDetail>) {
        val accessor = AbcNewsThemeAccessor
        val styleGuide = accessor.style.followRaceStyle
        val containerColor = accessor.colorScheme.followRace

        CuentoCard(
            modifier = Modifier.padding(styleGuide.contentPadding),
            style = styleGuide.card,
            colors = containerColor,
        ) {
            // The lambda gets a raw URI string, so parsing happens here, once, for every tap
            // coming from the header.
            FollowRaceComponent(componentData) {
                actionHandler(
                    ComponentAction(action = ComponentAction.Action(uri = it.parseUri()), componentData)
                )
            }
        }
    }

    @Composable
    fun FollowRaceComponent(
        componentData: ComponentData<FollowRaceComponentDetail>,
        handleAction: (String) -> Unit,
    ) {
        val styleGuide = AbcNewsThemeAccessor.style.followRaceStyle

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(styleGuide.contentInternalPadding),
            verticalArrangement = Arrangement.spacedBy(styleGuide.contentSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is placed before the paragraphs, so in the Column it always sits on top,
            // spaced from them by contentSpacing.
            RaceHeader(componentData, handleAction)
            RaceContent(componentData.detail.columns)
        }
    }

    @Composable
    private fun RaceHeader(
        componentData: ComponentData<FollowRaceComponentDetail>,
        handleAction: (String) -> Unit,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the tag button take its own width first and leaves the rest of the
            // row to the header, so a long header wraps instead of pushing the button out.
            Box(modifier = Modifier
                .weight(1f)
                .testTag("FOLLOW_RACE_HEADER"), contentAlignment = Alignment.TopStart) {
                RenderHeader(
                    header = componentData.detail.electionHeader,
                    textStyleProvider = textStyleProvider,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider,
                ) {
                    // The clicked URI is turned back into a string because handleAction takes
                    // strings; Render's callback then parses it into a URI again for the
                    // ComponentAction.
                    handleAction(it.uri.toString())
                }
            }

            // The tag value is only checked for presence; the button is given the whole
            // componentData and the raw actionHandler, so its taps skip the URI parsing done in
            // Render.
            componentData.detail.interestTag?.let {
                // remember keeps the same wrapper objects across recompositions at this call site,
                // so the button gets stable arguments rather than new ones on each pass.
                val stringStabilizer = remember { Stabilizer(stringHelper) }
                val notificationStabilizer = remember { Stabilizer(notificationHelper) }
                AbcElectionInterestTagButton(
                    stringHelper = stringStabilizer,
                    actionHandler = actionHandler,
                    componentData = componentData,
                    minAndMaxWidth = DimensionConstraint(),
                    notificationHelper = notificationStabilizer,
                    uriFactory = uriFactory,
                )
            }
        }
    }

    @Composable
    private fun RaceContent(list: List<Paragraph2>) {
        // FlowRow puts the second paragraph beside the first when it fits, partySpacing apart, and
        // otherwise moves it to the next line.
        FlowRow(
            modifier = Modifier.testTag("FOLLOW_RACE_PARTY_RACE"),
            horizontalArrangement = Arrangement.spacedBy(AbcNewsThemeAccessor.style.followRaceStyle.partySpacing)
        ) {
            list.getOrNull(0)?.let { detail ->
                CuentoParagraph(
                    paragraph = detail,
                    textStyleProvider = textStyleProvider,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider,
                )
            }
            // This duplicates the block above for index 1, so both paragraphs get the same
            // providers and styling.
            list.getOrNull(1)?.let { detail ->
                CuentoParagraph(
                    paragraph = detail,
                    textStyleProvider = textStyleProvider,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider,
                )
            }
        }
    }


}
