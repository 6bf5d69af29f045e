/*
 * A Dagger module that provides SearchDependencies for the search results screen. It combines
 * telemetry from the app subcomponent, the search repository and entitlements from the service
 * subcomponent, a new card catalog, and the cast component's telemetry listener.
 */
package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CardsComponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.ui.createCardCatalog
import com.evtetec.search.libsearch.search.injection.SearchDependencies
import dagger.Module
import dagger.Provides

/**
 * Assembles the [SearchDependencies] from the app's subcomponents
 */
@Module
class SearchResultsComponentFactory {

    /**
     * Unlike SearchComponentFactory, this method takes no ActivitySubcomponent, so it supplies no
     * filter menu fragment factory. It takes the cast component instead.
     */
    @Provides
    fun create(
        prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
        telemetrySubComponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        cardSubcomponent: CardsComponent,
        prismLayoutConfiguration: PrismLayoutConfiguration,
        imageResourceIdProvider: ImageProvider,
        stringHelper: StringHelper
    ): SearchDependencies {
        // Each call builds a new UnsupportedStateHandler and a new card catalog. The
        // castViewInflater slot receives the cast component's castTelemetryListener.
        return SearchDependencies(
            courier = telemetrySubComponent.courier,
            breadCrumber = telemetrySubComponent.viewModelProvider,
            repository = serviceSubcomponent.searchRepository(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            paywallNavigator = UnsupportedStateHandler(),
            parentComponentCatalog =  createCardCatalog(
                prismItemDecoratorConfiguration = prismItemDecoratorConfiguration,
                prismLayoutConfiguration = prismLayoutConfiguration,
                cardCatalog = cardSubcomponent.getCardRepository(),
                imageResourceIdProvider = imageResourceIdProvider,
                stringHelper = stringHelper
            ),
            paginationRequestItemCount = 50,
            castViewInflater = castSubcomponent.castTelemetryListener
        )
    }
}
