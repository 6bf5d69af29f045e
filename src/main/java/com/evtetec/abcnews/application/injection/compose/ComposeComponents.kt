/*
 * Declares the scoped subcomponent that gives a screen the card action dispatcher, the Compose
 * renderer and the layered card catalog, all built by ComposeModule.
 */
package com.evtetec.abcnews.application.injection.compose

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import dagger.BindsInstance
import dagger.Subcomponent

@ComposeScope
@Subcomponent(modules = [ComposeModule::class])
interface ComposeComponents {
    val componentActionHandler: CardActionDispatcher
    val componentHelper: ComponentToComposeRender
    val componentCatalog: ComponentCatalog

    @Subcomponent.Factory
    interface Factory {
        /**
         * Each create call makes a new component, and so a new scoped dispatcher, for the given
         * activity.
         */
        fun create(@BindsInstance activity: AppCompatActivity): ComposeComponents
    }
}
