/*
 * Supplies the full screen player graph from the application graph. createDependencies gathers
 * services from the service and cast subcomponents into one MediaDependencies, and buildComponent
 * hands that object to the MediaComponent builder, so Dagger resolves the dependencies before the
 * component is built. The module also exposes a Single<Boolean> kill switch read from the
 * telemetry session store.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import io.reactivex.Single
import com.evtetec.model.core.FeatureContext

/**
 * Builds the [MediaComponent] and the [MediaDependencies] it needs.
 */
@Module(subcomponents = [MediaComponent::class])
internal class MediaInjectionModule {
    @Provides
    fun buildComponent(dependencies: MediaDependencies, builder: MediaComponent.Builder): MediaComponent {
        return builder.withDependencies(dependencies).build()
    }

    @Provides
    fun createDependencies(castSubcomponent: CastComponent, serviceSubcomponent: ServiceSubcomponent): MediaDependencies {
        // A new feature context builder is created on each call, so every MediaDependencies gets
        // its own builder, preset with article page, video content and featured placement.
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

    /**
     * The telemetry kill switch, which the player graph's MParticle session tracker reads.
     */
    @Provides
    fun provideTelxKillSwitch(telemetrySubcomponent: TelemetrySubcomponent): Single<Boolean> =
        telemetrySubcomponent.sessionStore.getTelxKillSwitch()
}
