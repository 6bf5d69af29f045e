package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.model.abcnews.DividerComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

class AbcDividerComponentBinder :
    CardRenderer.StandardCardRenderer<DividerComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<DividerComponentDetail>) {
        val color: Color = AbcNewsThemeAccessor.colorScheme.divider.divider
        // The abcDivider test tag lets UI tests locate the line.
        val modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .testTag("abcDivider")
        HorizontalDivider(
            color = color,
            modifier = modifier,
        )
    }
}
