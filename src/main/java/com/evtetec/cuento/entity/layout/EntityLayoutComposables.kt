/*
 * Holds composable lambdas for an entity layout: a centered, themed header title, a card renderer
 * that draws nothing, and a Boolean-keyed slot that always renders its content.
 */
package com.evtetec.cuento.entity.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import java.util.Locale

object EntityLayoutComposables {

    val titleComposable: (@Composable (String) -> Unit) =
        { title ->
            val style = LayoutThemeAccessor.style
            var modText = title
            if (style.headerStyle.title.textAllCaps) {
                // The root locale keeps the uppercasing independent of the device language, which
                // avoids locale-specific case rules such as Turkish dotted i.
                modText = title.uppercase(Locale.ROOT)
            }
            Text(
                text = modText,
                modifier = Modifier.fillMaxWidth(),
                color = LayoutThemeAccessor.colorScheme.appBar.title,
                textAlign = TextAlign.Center,
                style = style.headerStyle.title.textStyle)
        }

    /**
     * Both arguments are ignored, and nothing is emitted.
     */
    val cardComposable: (@Composable (ComponentData<*>, (ComponentAction) -> Unit) -> Unit) =
        { _: ComponentData<*>, _: (ComponentAction) -> Unit -> }

    /**
     * The Boolean is ignored, so the content draws for true, false and null alike.
     */
    val booleanContentComposable: (@Composable ((Boolean?), (@Composable () -> Unit)) -> Unit) =
        { _: Boolean?, composable: @Composable () -> Unit -> composable() }
}
