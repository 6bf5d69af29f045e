/*
 * Builds the BrowseLandingDependencies the search library's browse landing screen consumes,
 * gathering telemetry, navigation, repository, card and cast pieces from their subcomponents. The
 * card catalog is assembled inside the provider by createCardCatalog from the prism layout and
 * decorator configurations, the card repository, the image provider and the string helper. The
 * background color comes from CoreDefaults rather than from the graph.
 */
package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CardsComponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.core.CoreDefaults
import com.evtetec.helper.app.StringHelper
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.ui.createCardCatalog
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingDependencies
import dagger.Module
import dagger.Provides

@Module
class SearchDependenciesProvider {

    /**
     * Both navigators are obtained by calling parentalNavigator() and homeNavigator() each time
     * this provider runs, and landingRepository() and getCardRepository() are likewise invoked per
     * call.
     */
    @Provides
    fun createBrowseLandingDependencies(prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
                                        telemetrySubComponent: AppSubcomponent,
                                        activityNavigatorSubcomponent: NavigationSubcomponent2,
                                        serviceSubcomponent: ServiceSubcomponent,
                                        castSubcomponent: CastComponent,
                                        cardSubcomponent: CardsComponent,
                                        prismLayoutConfiguration: PrismLayoutConfiguration,
                                        imageResourceIdProvider: ImageProvider,
                                        stringHelper: StringHelper): BrowseLandingDependencies {

        // Arguments are positional, so their order must match the BrowseLandingDependencies
        // constructor: courier, view model provider, parental navigator, home navigator, landing
        // repository, card catalog, cast telemetry, background color override. Swapping two
        // neighbors of the same type would still compile.
        return BrowseLandingDependencies(telemetrySubComponent.courier,
                telemetrySubComponent.viewModelProvider,
                activityNavigatorSubcomponent.parentalNavigator(),
                activityNavigatorSubcomponent.homeNavigator(),
                serviceSubcomponent.landingRepository(),
                createCardCatalog(
                        prismItemDecoratorConfiguration,
                        prismLayoutConfiguration,
                        cardSubcomponent.getCardRepository(),
                        imageResourceIdProvider,
                        stringHelper),
                castSubcomponent.castTelemetry,
                CoreDefaults.backgroundColorOverride)
    }
}
