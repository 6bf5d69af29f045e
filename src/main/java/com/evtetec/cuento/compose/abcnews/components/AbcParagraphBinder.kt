/*
 * Renders a paragraph component through CuentoParagraph, padded by the theme's editorial note
 * padding, and turns taps on its link spans into actions. Each tapped url string is parsed into a
 * Uri and sent to the actionHandler supplied by the catalog, together with the component data.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.model.abcnews.AbcParagraphComponentDetail
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

@Stable
class AbcParagraphBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val textStyleProvider: TextStyleProvider,
    private val imageResourceIdProvider: ImageProvider,
    private val imageContentDescriptionProvider: ImageNameMapper,
) : CardRenderer.StandardCardRenderer<AbcParagraphComponentDetail> {

    private fun onLinkClicked(
        componentData: ComponentData<AbcParagraphComponentDetail>,
        url: String,
    ) {
        // Uri.parse does not validate the string, so a malformed url still produces an action, and
        // handling it is left to actionHandler.
        actionHandler.invoke(
            ComponentAction(
                uri = Uri.parse(url),
                componentData = componentData
            )
        )
    }

    @Composable
    override fun Render(componentData: ComponentData<AbcParagraphComponentDetail>) {
        CuentoParagraph(
            paragraph = componentData.detail.paragraph,
            modifier = Modifier.padding(AbcNewsThemeAccessor.style.paddingStyles.editorialNotePaddingValues),
            textStyleProvider = textStyleProvider,
            imageResourceIdProvider = imageResourceIdProvider,
            imageContentDescriptionProvider = imageContentDescriptionProvider,
            onSpanClick = { url ->
                onLinkClicked(componentData, url)
            },
        )
    }
}
