/*
 * Supplies the home service that assembles the five home tabs. Four tabs wait on a URL from a
 * configuration endpoint, while the search tab is ready at once. Each tab holds a lambda that
 * builds its fragment only when asked, and each uses its own factory from the navigation
 * component. Whether search opens a search layout or a no-args fragment is decided inside that
 * lambda, so the catalog flag is checked each time the search fragment is built, not when the list
 * loads.
 */
package com.evtetec.abcnews.home

import dagger.Provides
import dagger.Module
import androidx.fragment.app.Fragment
import com.evtetec.abcnews.application.injection.NavigationComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.service.ConfigurationComponent
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.local.IconResourceIds
import com.evtetec.abcnews.local.StringResourceIds
import com.evtetec.activity.home.model.Icon2
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.Destination
import io.reactivex.Single

@Module
class HomeServiceProvider {

    @Provides
    fun createService(
        configurationComponent: ConfigurationComponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: NavigationComponent,
        stringHelper: StringHelper
    ): HomeService {

        return HomeServiceImpl(
            configurationComponent,
            stringHelper,
            fragmentFactorySubcomponent,
            serviceSubcomponent
        )
    }

    /**
     * Keeps the injected components for the life of the service. The private helpers take them as
     * parameters, and the calls here always pass these same fields.
     */
    private class HomeServiceImpl(
        private val configurationComponent: ConfigurationComponent,
        private val stringHelper: StringHelper,
        private val fragmentFactorySubcomponent: NavigationComponent,
        private val serviceSubcomponent: ServiceSubcomponent
    ) : HomeService {

        /**
         * Every tab comes from a Single, so a failure in any one endpoint fails the whole list.
         * Single.concat keeps the order listed, so the primary tab is the first one shown.
         */
        override fun loadHomeItems(): Single<List<Tab>> {

            // The emitted URL is captured by the tab and used only when its fragment is built.
            val primary = configurationComponent.cuentoAuthEndpoint.fetchCardFeed()
                .map { url ->
                    createPrimaryItem(stringHelper, fragmentFactorySubcomponent, url)
                }

            // The layout endpoint's URL feeds the secondary tab.
            val secondary = configurationComponent.feedEndpoint.fetchLayout()
                .map { createSecondaryItem(stringHelper, fragmentFactorySubcomponent, it) }

            val tertiary = configurationComponent.appConfigEndpoint.fetchWatchFeed()
                .map { createTertiaryItem(stringHelper, fragmentFactorySubcomponent, it) }

            // Search needs no fetch, so it is wrapped in Single.just to join the concatenated
            // list; its title and icon are fixed resources.
            val search = Single.just(
                Tab(
                    stringHelper.getString(StringResourceIds.SEARCH),
                    Icon2.ResourceIcon(IconResourceIds.SEARCH),
                    fragmentFactory = {
                    createSearchFragment(fragmentFactorySubcomponent, serviceSubcomponent)
                })
            )

            // The debug endpoint's weather feed supplies the quaternary tab's URL.
            val quaternary = configurationComponent.debugEndpoint.fetchWeatherFeed()
                .map { createQuaternaryItem(stringHelper, fragmentFactorySubcomponent, it) }

            // Single.concat subscribes to the sources one after another, so the fetches run in
            // sequence. The result has five tabs in this order: primary, tertiary, search,
            // quaternary, secondary. Secondary is declared second but placed last.
            return Single.concat(
                listOf(
                    primary,
                    tertiary,
                    search,
                    quaternary,
                    secondary
                )
            ).toList()
        }

        private fun createPrimaryItem(
            stringHelper: StringHelper,
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Tab {
            // Primary goes through createHomeItem, so its fragment comes from the section factory
            // with an empty title.
            return createHomeItem(
                stringHelper.getString(StringResourceIds.PRIMARY),
                IconResourceIds.PRIMARY,
                url,
                fragmentFactorySubcomponent
            )
        }

        private fun createSecondaryItem(
            stringHelper: StringHelper,
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Tab {
            // Unlike createHomeItem, these tabs pass the fragment lambda by name and leave Tab's
            // other parameters at their defaults.
            return Tab(
                stringHelper.getString(StringResourceIds.SECONDARY),
                Icon2.ResourceIcon(IconResourceIds.SECONDARY),
                fragmentFactory = { createSecondaryFragment(fragmentFactorySubcomponent, url) }
            )
        }

        private fun createSecondaryFragment(
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Fragment {
            // Secondary uses the page factory; primary, tertiary and quaternary each build the
            // same EntityLayout destination type through a different factory.
            return fragmentFactorySubcomponent.entityLayoutPageFactory().createFragment(Destination.EntityLayout(url))
        }

        private fun createTertiaryItem(
            stringHelper: StringHelper,
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Tab {
            return Tab(
                stringHelper.getString(StringResourceIds.TERTIARY),
                Icon2.ResourceIcon(IconResourceIds.TERTIARY),
                fragmentFactory = { createTertiaryFragment(fragmentFactorySubcomponent, url) }
            )
        }

        private fun createTertiaryFragment(
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Fragment {
            // The detail factory builds the tertiary page from the watch-feed URL.
            return fragmentFactorySubcomponent.entityLayoutDetailFactory().createFragment(Destination.EntityLayout(url))
        }

        private fun createSearchFragment(
            fragmentFactorySubcomponent: NavigationComponent,
            serviceSubcomponent: ServiceSubcomponent
        ): Fragment {
            // The "search" feature of the remote catalog decides; a missing or non-boolean flag
            // counts as disabled and falls back to settings.
            return if (serviceSubcomponent.reactiveCatalog().getConfigurations("search").firstTypedFeature().active) {
                // The literal "search" stands where the other tabs pass a fetched URL.
                fragmentFactorySubcomponent.entityLayoutHostFactory().createFragment(Destination.EntityLayout("search"))
            } else {
                fragmentFactorySubcomponent.noArgsFragmentFactory().createFragment(Destination.NoArgs)
            }
        }

        private fun createQuaternaryItem(
            stringHelper: StringHelper,
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Tab {
            return Tab(
                stringHelper.getString(StringResourceIds.QUATERNARY),
                Icon2.ResourceIcon(IconResourceIds.QUATERNARY),
                fragmentFactory = { createQuaternaryFragment(fragmentFactorySubcomponent, url) }
            )
        }

        private fun createQuaternaryFragment(
            fragmentFactorySubcomponent: NavigationComponent,
            url: String
        ): Fragment {
            // Quaternary alone builds its fragment through navigationRouter rather than a
            // dedicated factory.
            return fragmentFactorySubcomponent.navigationRouter.createFragment(Destination.EntityLayout(url))
        }
    }
}
