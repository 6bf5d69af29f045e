/*
 * Supplies a Dagger predicate for fetching content. It accepts only component data that is flagged
 * inline-interactive and whose model class is ImageGallery.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.componentfeed.inlineInteractive
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.modelClass
import dagger.Module
import dagger.Provides

@Module
class CardFilterInjectionModule {

    @Provides
    fun provideCardFilter(): ContentFetchPredicate {
        return ContentFetchPredicate { isSupportedCard(it) }
    }

    /**
     * Both conditions must hold, so an inline-interactive card of any other model class is
     * rejected.
     */
    private fun isSupportedCard(data: ComponentData<*>) = data.detail.inlineInteractive && ImageGallery::class == data.modelClass

}
