/*
 * A Dagger module that provides EntityDependencies for the entity screens. Telemetry comes from
 * the app subcomponent, and repositories and entitlements come from the service subcomponent. The
 * card catalog is built from the card repository and the given layout and decorator configuration,
 * and the filter menu fragment factory comes from the activity subcomponent.
 */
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
import com.evtetec.prism.ui.createCardCatalog
import com.evtetec.search.libsearch.entity.injection.EntityDependencies
import dagger.Module
import dagger.Provides

/**
 * Assembles the [EntityDependencies] from the app's subcomponents
 */
@Module
class SearchComponentFactory {
    /**
     * Each call builds a new card catalog and a new UnsupportedStateHandler. The other members are
     * taken from the given subcomponents. The repositories here are the entity ones (topics and
     * collections), not the search repository used by SearchResultsComponentFactory.
     */
    @Provides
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
        // breadCrumber is filled from the app subcomponent's viewModelProvider. The paywall
        // navigator is an UnsupportedStateHandler, and each pagination request asks for 50 items,
        // the same count that SearchResultsComponentFactory uses.
        return EntityDependencies(
            courier = telemetrySubComponent.courier,
            breadCrumber = telemetrySubComponent.viewModelProvider,
            topicRepository = serviceSubcomponent.collectionItem(),
            collectionRepository = serviceSubcomponent.modelCollection(),
            paywallNavigator = UnsupportedStateHandler(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            parentComponentCatalog = createCardCatalog(
                prismItemDecoratorConfiguration = prismItemDecoratorConfiguration,
                prismLayoutConfiguration = prismLayoutConfiguration,
                cardCatalog = cardSubcomponent.getCardRepository(),
                imageResourceIdProvider = imageResourceIdProvider,
                stringHelper = stringHelper
            ),
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            paginationRequestItemCount = 50
        )
    }
}
