/*
 * Builds the ConfigurationComponent through ServiceComponentProvider's factory. It passes in the
 * debug environment settings from the ServiceSubcomponent, the AssetManager, and the Moshi
 * instance and scheduler taken from the NetworkComponent. Being unscoped, the provider creates a
 * new component on every request.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import android.content.res.AssetManager
import com.evtetec.abcnews.application.injection.service.ConfigurationComponent
import com.evtetec.abcnews.application.injection.service.ServiceComponentProvider
import com.evtetec.cuento.injection.networking.NetworkComponent

@Module
internal class ServiceModule {

    @Provides
    fun provideServiceComponent(
        serviceSubcomponent: ServiceSubcomponent,
        networkComponent: NetworkComponent,
        assetManager: AssetManager
    ): ConfigurationComponent {
        return ServiceComponentProvider.factory()
           .createComponent(
               serviceSubcomponent.debugEnvironmentSettings(),
               assetManager,
               networkComponent.provideMoshi(),
               networkComponent.provideScheduler()
           )
    }
}
