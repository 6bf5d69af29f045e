package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CardsComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.ui.CardCatalogFactory
import com.evtetec.search.libsearch.entity.injection.EntityDependencies

/**
 * Assembles the [EntityDependencies] from the app's subcomponents
 */
class SearchComponentFactory {
    /**
     * Each call builds a new card catalog and a new UnsupportedStateHandler. The other members are
     * taken from the given subcomponents. The suggestion repository here is the entity one, not
     * the general one used by SearchResultsComponentFactory.
     */
    fun create(
        prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
        telemetrySubComponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        cardSubcomponent: CardsComponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        prismLayoutConfiguration: PrismLayoutConfiguration,
        imageResourceIdProvider: ImageProvider,
        stringHelper: StringHelper
    ): EntityDependencies {
        // The query size is fixed at 50, the same value SearchResultsComponentFactory passes.
        return EntityDependencies(
            courier = telemetrySubComponent.courier,
            viewModelProvider = telemetrySubComponent.viewModelProvider,
            layoutRepository = serviceSubcomponent.layoutRepository,
            searchSuggestionRepository = serviceSubcomponent.entitySearchSuggestionRepository,
            unsupportedStateHandler = UnsupportedStateHandler(),
            entityLoadingTimeout = serviceSubcomponent.entityLoadingTimeout,
            cardCatalog =  CardCatalogFactory.createCardCatalog(
                prismConfiguration = prismItemDecoratorConfiguration,
                layoutConfiguration = prismLayoutConfiguration,
                cardRepository = cardSubcomponent.cardRepository,
                imageResourceIdProvider = imageResourceIdProvider,
                stringHelper = stringHelper
            ),
            componentFactory = fragmentFactorySubcomponent.componentFactory,
            defaultQuerySize = 50
        )
    }
}
