/*
 * Renders an interest-tag card component as a tag button inside a Box, with one WidthMode setting
 * deciding the Box width, the alignment and the theme's width constraint. In CENTER_FIXED_WIDTH
 * mode the Box fills the width, centers the button and uses the tag button's centerFixedWidth
 * constraint. Any other mode leaves the Box unsized, aligns to start-center and uses
 * leftWrappedWidth. The action handler is passed straight through to the button.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.practical.DimensionConstraint
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

@Stable
class AbcInterestTagComponentBinder(
    private val stringHelper: StringHelper,
    private val actionHandler: (ComponentAction) -> Unit,
    private val interestTagStyle : WidthMode = WidthMode.CENTER_FIXED_WIDTH,
) : CardRenderer.StandardCardRenderer<AbcInterestTagComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<AbcInterestTagComponentDetail>) {

        val contentAlignment = resolveAlignment()
        val maxMinWidth = minAndMaxWidth()

        // Filling the width is what lets Alignment.Center visibly center the button; a wrapping
        // Box would be as narrow as its content, so alignment would change nothing.
        val modifier = if(interestTagStyle == WidthMode.CENTER_FIXED_WIDTH){
            Modifier.fillMaxWidth()
        } else Modifier

        Box(
            modifier = modifier,
            contentAlignment = contentAlignment
        ) {
            // Created on first composition and reused across recompositions rather than rebuilt
            // each time.
            val stabilizer = remember {
                Stabilizer(stringHelper)
            }

            AbcInterestTagButton(
                stabilizer,
                actionHandler,
                componentData,
                componentData.detail.content,
                maxMinWidth
            )
        }
    }

    private fun resolveAlignment(): Alignment {
        return if (interestTagStyle == WidthMode.CENTER_FIXED_WIDTH) Alignment.Center else Alignment.CenterStart
    }

    // Width constraints for the tag, taken from the theme according to the style
    @Composable
    private fun minAndMaxWidth() : DimensionConstraint {
        return if (interestTagStyle == WidthMode.CENTER_FIXED_WIDTH) {
            val style = AbcNewsThemeAccessor.style
            style.tagButton.centerFixedWidth
        } else {
            val style = AbcNewsThemeAccessor.style
            style.tagButton.leftWrappedWidth
        }
    }
}
