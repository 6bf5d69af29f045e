/*
 * Registers ExtendedPlayerComponent as a subcomponent of the enclosing graph and provides the
 * chain that creates it. A FeatureContext builder tagged for this page feeds
 * ExtendedPlayerDependencies, which is assembled from ServiceSubcomponent services. That
 * dependencies object then goes into the component builder. A request for ExtendedPlayerComponent
 * runs these three providers in that order.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.model.core.FeatureContext
import com.evtetec.abcnews.extendedplayer.injection.ARGUMENT_ENABLE_PLAYER_SYNC
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Builds the compose player's [ExtendedPlayerComponent] inside the screen's graph.
 */
@Module(subcomponents = [ExtendedPlayerComponent::class])
class ExtendedPlayerDependencyFactory {
    @Provides
    fun createFeatureContext(): FeatureContext.Builder {
        // Unscoped, so each injection gets a new Builder preset with these page name, content type
        // and placement values.
        return FeatureContext.Builder()
            .setPageName("extendedPlayerExperience")
            .setContentType("video")
            .setMediaPlacement("featured")
    }

    @Provides
    fun createDependencies(
        featureContext: FeatureContext.Builder,
        @Named(ARGUMENT_ENABLE_PLAYER_SYNC) enablePlayerSync: Boolean,
        serviceSubcomponent: ServiceSubcomponent
    ): ExtendedPlayerDependencies {
        // Every service is fetched from ServiceSubcomponent when the dependencies are provided,
        // not when the component first uses it.
        return ExtendedPlayerDependencies(
            featureContextBuilder = featureContext,
            mediaService = serviceSubcomponent.cfaService(),
            shieldService = serviceSubcomponent.shieldService(),
            mediaMetadataRepository = serviceSubcomponent.metadataRepository(),
            okHttpClient = serviceSubcomponent.okHttpClient(),
            saveMediaService = serviceSubcomponent.saveMediaService(),
            muteService = when (enablePlayerSync) {
                // Only with player sync enabled does the mute feature get a service. Otherwise
                // MuteFeatureViewModel receives null through its nullable parameter.
                true -> serviceSubcomponent.muteService()
                false -> null
            },
            prePlayService = serviceSubcomponent.prePlayService()
        )
    }

    @Provides
    fun buildComponent(
        dependencies: ExtendedPlayerDependencies,
        builder: ExtendedPlayerComponent.ExtendedPlayerComponentBuilder
    ): ExtendedPlayerComponent {
        // Dagger can inject this builder because the module's subcomponents entry lists
        // ExtendedPlayerComponent.
        return builder
            .withDependencies(dependencies)
            .build()
    }
}
