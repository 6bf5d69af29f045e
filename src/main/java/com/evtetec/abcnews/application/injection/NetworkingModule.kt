/*
 * Creates the NetworkComponent from the application, an HTTP cache directory and the JSON adapter
 * factories exposed by ServiceSubcomponent.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import android.app.Application
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.cuento.injection.networking.NetworkingComponent
import com.evtetec.cuento.injection.networking.data.CacheDirectory

@Module
class NetworkingModule {
    @Provides
    @ApplicationScope
    fun provideNetworking(
        application: Application,
        serviceSubcomponent: com.evtetec.abcnews.application.injection.ServiceSubcomponent,
    ): NetworkComponent =
        NetworkingComponent.builder().create(
            application = application,
            cacheDirectory = CacheDirectory("example-okhttp-cache"),
            jsonAdapterFactories = serviceSubcomponent.moshiFactories(),
        )
}
