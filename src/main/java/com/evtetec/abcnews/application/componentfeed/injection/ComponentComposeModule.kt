package com.evtetec.abcnews.application.componentfeed.injection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import dagger.Module
import dagger.Provides

@Module(subcomponents = [ComposeComponents::class])
class ComponentComposeModule {

    /**
     * One ComposeComponents for the feed (or screen) that includes this module: its catalogs and its
     * view share it, so the view listens to the dispatcher that the cards send to.
     */
    @Provides
    @ComponentFeedScope
    fun provideComposeSubcomponent(
        activity: AppCompatActivity,
        factory: ComposeComponents.Factory
    ): ComposeComponents {
        return factory.create(activity)
    }
}
