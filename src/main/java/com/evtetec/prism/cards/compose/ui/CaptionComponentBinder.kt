/*
 * Renders an ad card's caption as expandable text styled from caption defaults, and sends both of
 * its tap paths to the injected action handler. Tapping the text sends an information-dialog URI
 * that carries the caption as a "message" query parameter. Tapping a span sends that span's URL,
 * parsed into a Uri. Both actions carry the original componentData. Background colors come from
 * colorProvider, which defaults to TransparentColorProvider.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoExpandableTextDetails
import com.evtetec.extensions.withQueryParameters
import com.evtetec.practical.defaults.CaptionComponentConfiguration
import com.evtetec.practical.provider.ColorProvider
import com.evtetec.practical.provider.DefaultsProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.getInformationDialogUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyBackground
import com.evtetec.prism.cards.compose.helper.applyLayoutConfiguration

internal class CaptionComponentBinder(
    private val captionConfigurationProvider: DefaultsProvider<CaptionComponentConfiguration>,
    private val colorProvider: ColorProvider = TransparentColorProvider,
    private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<Card2.AdCard.CaptionComponent2> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.CaptionComponent2>) {
        // remember has no keys, so the defaults are read once while this call stays in the
        // composition; later changes in the provider are not seen until it leaves and re-enters.
        val config = remember {
            captionConfigurationProvider.getDefaults()
        }
        val spanOptions =
            spanStyleInfoList(componentData, config.styleConfiguration)
        // Remembered per componentData, so the text and span styles follow the caption being shown.
        val captionDetails: CuentoExpandableTextDetails = remember(componentData) {
            // A null caption becomes an empty string, so the text composable always gets non-null
            // text.
            CuentoExpandableTextDetails(
                text = componentData.detail.text ?: "",
                collapseMaxLines = config.truncationConfiguration.resolveLineCount(),
                textColor = config.styleConfiguration.textStyle.color,
                showMoreLessTextColor = config.styleConfiguration.clickableTextStyle.color,
                spanStyles = spanOptions,
                expandableTextBehavior = expandStateOf(config.presentationConfiguration)
            )
        }

        // The "caption" test tag lets UI tests find this node.
        val viewModifier = Modifier.applyLayoutConfiguration(
            config.viewConfiguration.layout
        ).applyBackground(
            config.viewConfiguration.style,
            colorProvider
        ).testTag("caption")

        // Two separate handlers: a tap on plain text opens the information dialog, while a tap on
        // a span forwards that span's URL as the action Uri.
        CuentoExpandableText(
            details = captionDetails,
            modifier = viewModifier,
            style = config.styleConfiguration.textStyle,
            onClick = {
                showInformationDialog(componentData)
            },
            onSpanClick = { url ->
                actionHandler(ComponentAction(Uri.parse(url), componentData))
            }
        )
    }

    /**
     * Null caption text is sent as an empty "message", so the query parameter is always present on
     * the dialog URI.
     */
    private fun showInformationDialog(componentData: ComponentData<Card2.AdCard.CaptionComponent2>) {
        actionHandler(
            ComponentAction(
                getInformationDialogUri()
                    .withQueryParameters(mapOf("message" to (componentData.detail.text ?: ""))),
                componentData
            )
        )
    }
}
