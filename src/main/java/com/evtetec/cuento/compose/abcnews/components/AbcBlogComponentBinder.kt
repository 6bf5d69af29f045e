package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Renders blog cards at full width.
 */
class AbcBlogComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<AbcBlogComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<AbcBlogComponentDetail>) {
        // The handler is handed to BlogContainer unchanged, with no URL rebuilding as in the
        // video binder.
        BlogContainer(Modifier.fillMaxWidth(), componentData, actionHandler)
    }
}
