/*
 * Draws a card's metadata footer with the given padding, style and color, tagged "CARD_METADATA"
 * for tests. Blank text emits nothing, so the default empty string draws no footer.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Composable
fun renderFooter(
    text: String = "",
    values: PaddingValues = PaddingValues(0.dp),
    metaDataTextStyle: CuentoTextStyle,
    color: Color
) {
    // Whitespace-only text such as " " also counts as blank, so neither the text nor its padding
    // takes up space.
    if (text.isNotBlank()) {
        cuentoStringText(
            modifier = Modifier
                .padding(values)
                .testTag("CARD_METADATA"),
            text = text,
            style = metaDataTextStyle,
            color = color,
        )
    }
}
