/*
 * Declares the navigation and weather subcomponents and builds each one from its builder. It also
 * supplies a WeatherUriFactory as the LayoutUriBuilder and exposes the single WeatherSubcomponent
 * as the ServiceSubcomponent.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named

import com.evtetec.abcnews.application.deeplink.factory.WeatherUriFactory
import com.evtetec.cuento.entity.layout.view.LayoutUriBuilder
import com.evtetec.helper.app.StringHelper

@Module(
    subcomponents = [
        NavigationComponent::class,
        WeatherSubcomponent::class
    ]
)
class LocalServiceModule {

    /**
     * Unscoped: a new NavigationComponent on every injection.
     */
    @Provides
    fun provideNavigationComponent(builder: NavigationComponent.Builder): NavigationComponent {
        return builder.build()
    }

    @Provides
    fun provideLayoutUriBuilder(stringHelper: StringHelper): LayoutUriBuilder {
        // The factory receives the StringHelper from the graph.
        return WeatherUriFactory(stringHelper)
    }

    /**
     * The OneId client id has to be set on the builder before build(). One subcomponent per
     * process, so its @Singleton services are shared.
     */
    @Provides
    @ApplicationScope
    fun provideWeatherSubcomponent(
        builder: WeatherSubcomponent.Builder,
        @Named("core.oneIdClientId") oneIdClientId: String
    ): WeatherSubcomponent {
        return builder.setOneIdClientId(oneIdClientId).build()
    }

    @Provides
    fun provideServiceSubcomponent(localServiceSubcomponent: WeatherSubcomponent): ServiceSubcomponent {
        return localServiceSubcomponent
    }
}
