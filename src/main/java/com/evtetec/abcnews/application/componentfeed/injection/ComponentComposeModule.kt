package com.evtetec.abcnews.application.componentfeed.injection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import dagger.Module
import dagger.Provides

@Module(subcomponents = [ComposeComponents::class])
class ComponentComposeModule {

    /**
     * Creates a new ComposeComponents for the activity each time it is injected. No instance is
     * shared.
     */
    @Provides
    fun provideComposeSubcomponent(
        activity: AppCompatActivity,
        factory: ComposeComponents.Factory
    ): ComposeComponents {
        return factory.create(activity)
    }
}
