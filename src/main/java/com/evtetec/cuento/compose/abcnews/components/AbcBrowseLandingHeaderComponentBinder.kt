/*
 * Renders a full-width outlined header button that sends a search action to a handler when
 * clicked. Render picks the handler and passes it to RenderBrowserLandingHeader, which builds a
 * padded box and a bordered rectangular button from theme values. The button's content is a shared
 * icon lambda, and each click wraps the search URI and the component's own data in a new
 * ComponentAction.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.prism.card.getSearchUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Binder that renders the browse landing header.
 */
class AbcBrowseLandingHeaderComponentBinder(
    private val actionHandler: ((ComponentAction) -> Unit)? = null
) : CardRenderer.StandardCardRenderer<EmptyHeaderState> {
    @Composable
    override fun Render(componentData: ComponentData<EmptyHeaderState>) {
        // A binder built with the default null handler renders the header and ignores clicks.
        (actionHandler ?: { _: ComponentAction -> }).let { handler ->
            RenderBrowserLandingHeader(componentData, handler)
        }
    }

    /**
     * Each click builds a fresh ComponentAction from getSearchUri() and the same data object that
     * was rendered, so the handler receives the component that was clicked along with the search
     * URI.
     */
    @Composable
    fun RenderBrowserLandingHeader(data: ComponentData<EmptyHeaderState>, actionHandler: (ComponentAction) -> Unit) {
        // The outer padding comes from the theme's avatar style, and the button sits in the box's
        // top-start corner.
        Box(
            modifier = Modifier.padding(AbcNewsThemeAccessor.style.avatarStyle.padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The button is at least 48dp tall but can grow for taller content, and zero content
            // padding lets the shared icon content reach the bordered edges. The test tag lets UI
            // tests find the header.
            OutlinedButton(
                onClick = {
                    actionHandler(
                        ComponentAction(
                            action = ComponentAction.Action(uri = getSearchUri()),
                            componentData = data
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .testTag("browseLandingHeader"),
                shape = RectangleShape,
                border = BorderStroke(1.dp, AbcNewsThemeAccessor.colorScheme.browseLandingHeader.border),
                contentPadding = PaddingValues(0.dp),
                content = AbcBrowseLandingHeaderSingletons.headerIconLambda
            )
        }
    }
}
