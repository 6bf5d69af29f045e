package com.evtetec.abcnews.application.injection.compose

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender

/**
 * One set is built per activity through Factory.create. Its catalog, renderer and dispatcher are
 * exposed for that activity.
 */
interface ComposeComponents {
    val componentActionHandler: CardActionDispatcher
    val componentHelper: ComponentToComposeRender
    val componentCatalog: ComponentCatalog

    interface Factory {
        fun create(activity: AppCompatActivity): ComposeComponents
    }
}
