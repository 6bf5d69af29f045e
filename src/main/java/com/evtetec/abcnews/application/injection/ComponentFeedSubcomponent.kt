/*
 * Subcomponent built from ComponentFeedRepositoryModule that exposes a Trigger; AppModule builds a
 * new one per injection.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent

import com.evtetec.componentfeed.viewmodel.repository.Trigger

@Subcomponent(
    modules = [
        ComponentFeedRepositoryModule::class
    ]
)
interface ComponentFeedSubcomponent {

    fun trigger(): Trigger

    @Subcomponent.Builder
    interface Builder {
        fun build(): ComponentFeedSubcomponent
    }
}
