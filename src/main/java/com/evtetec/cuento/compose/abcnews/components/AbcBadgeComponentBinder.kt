/*
 * Renders a badge card component by handing its detail straight to
 * AbcBadgeComponentBinder2.bindBadge, which does all the drawing; Render adds no layout or state.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

class AbcBadgeComponentBinder : CardRenderer.StandardCardRenderer<AbcBadgeComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<AbcBadgeComponentDetail>) {
        AbcBadgeComponentBinder2.bindBadge(componentData.detail)
    }
}
