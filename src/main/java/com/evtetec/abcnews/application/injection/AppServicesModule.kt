/*
 * Supplies app-wide services to Dagger: network status built from the Application, the component
 * feed's action handler, new mute, play-when-ready and content-remover objects, and the feature
 * catalog. The catalog is reached through a chain. The ServiceSubcomponent is wrapped as a
 * FeatureCatalogComponentFactory, that factory yields the FeatureCatalogComponent, and the
 * component's featureCatalogFactory is bound as the ReactiveCatalog. No provider here carries a
 * scope, so every injection point gets its own instance. ParametersComponent is declared as a
 * subcomponent, which is what lets Dagger supply the Builder that provideService builds.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import android.app.Application
import com.evtetec.NetworkStatus
import com.evtetec.abcnews.application.injection.service.FeatureCatalogComponent
import com.evtetec.abcnews.application.injection.service.ParametersComponent
import com.evtetec.abcnews.application.repository.EmptyRepository
import com.evtetec.abcnews.component.ComponentActionHandler as AbcNewsComponentActionHandler
import com.evtetec.componentfeed.view.ComponentActionHandler
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.controls.experience.MuteViewModel
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStoreImpl
import com.evtetec.model.core.repository.ContentRemover

@Module(
    subcomponents = [
        com.evtetec.abcnews.application.injection.service.ParametersComponent::class
    ]
)
internal class AppServicesModule {

    @Provides
    fun provideApplicationDelegate(application: Application): NetworkStatus {
        return NetworkStatus(application)
    }

    @Provides
    fun provideComponentFeedAdapter(): ComponentActionHandler {
        return AbcNewsComponentActionHandler()
    }

    @Provides
    fun provideService(builder: ParametersComponent.Builder): ParametersComponent {
        return builder.build()
    }

    @Provides
    fun provideCatalogFeature(subcomponent: FeatureCatalogComponent): FeatureCatalog.ReactiveCatalog {
        return subcomponent.featureCatalogFactory
    }

    /**
     * Each request for a FeatureCatalogComponent calls the factory again, and that factory hands
     * back the ServiceSubcomponent it captured rather than building anything new.
     */
    @Provides
    fun provideServiceSubcomponent(
        factory: FeatureCatalogComponent.FeatureCatalogComponentFactory
    ): FeatureCatalogComponent {
        return factory.createComponent()
    }

    /**
     * The service subcomponent is the feature catalog component: it builds the one catalog.
     */
    @Provides
    fun provideFeatureCatalogComponentFactory(
        serviceSubcomponent: ServiceSubcomponent
    ) = FeatureCatalogComponent.FeatureCatalogComponentFactory { serviceSubcomponent }

    /**
     * ContentRemover requests get an EmptyRepository.
     */
    @Provides
    fun provideRepository(): ContentRemover {
        return EmptyRepository()
    }

    @Provides
    fun provideControlsExperience(): MuteService = MuteViewModel()

    @Provides
    fun providePlayWhenReady(): PlayWhenReadyStore {
        return PlayWhenReadyStoreImpl()
    }
}
