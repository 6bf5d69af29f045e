package com.evtetec.abcnews.fullscreenplayer.injection.media

import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.model.core.FeatureContext

/**
 * Builds the [MediaComponent] and the [MediaDependencies] it needs.
 */
internal class MediaInjectionModule {
    fun buildComponent(dependencies: MediaDependencies, builder: MediaComponent.Builder): MediaComponent {
        return builder.withDependencies(dependencies).build()
    }

    fun createDependencies(castSubcomponent: CastComponent, serviceSubcomponent: ServiceSubcomponent): MediaDependencies {
        val featureContextBuilder = FeatureContext.Builder()
            .setPageName("article")
            .setContentType("video")
            .setMediaPlacement("featured")
        return MediaDependencies(
            featureContextBuilder,
            serviceSubcomponent.metadataRepository(),
            serviceSubcomponent.cfaService(),
            serviceSubcomponent.shieldService(),
            serviceSubcomponent.okHttpClient,
            serviceSubcomponent.saveService(),
            serviceSubcomponent.prePlayService(),
            serviceSubcomponent.muteService(),
            castSubcomponent.castCreator
        )
    }
}
