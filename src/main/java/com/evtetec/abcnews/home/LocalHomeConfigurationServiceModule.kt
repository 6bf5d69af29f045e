/*
 * Supplies a HomeService whose loadHomeItems emits the home tabs in a fixed order: archive,
 * following, search, live, videos. Four tabs take their URL from a configuration source and one is
 * built directly. Each tab carries a lambda that creates its fragment through a router from the
 * fragment factory subcomponent. That lambda captures the URL, so routing waits until the tab's
 * fragment is needed.
 */
package com.evtetec.abcnews.home

import com.evtetec.abcnews.application.injection.LocalFragmentFactorySubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.service.ConfigurationSubcomponent
import com.evtetec.abcnews.local.LocalIcons
import com.evtetec.abcnews.local.LocalStringIds
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.model.Icon2
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.Routes
import io.reactivex.Single

class LocalHomeConfigurationServiceModule {

    fun provideHomeConfigurationService(
        configurationComponent: ConfigurationSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: LocalFragmentFactorySubcomponent,
        stringHelper: StringHelper
    ): HomeService = object : HomeService {
        override fun loadHomeItems(): Single<List<Tab>> {
            // Single.concat subscribes to each source only after the previous one succeeds, so the
            // list order is the tab order. If any URL source fails, the whole load fails and no
            // partial list is emitted.
            return Single.concat(
                listOf(
                    configurationComponent.served()
                        .homeUrl()
                        .map {
                            // The archive tab reuses the shared component feed builder, so it
                            // shows the served home URL with an empty page title.
                            createComponentFeedTab(
                                name = stringHelper.getString(LocalStringIds.home_tab_archive),
                                iconId = LocalIcons.icon_archive,
                                url = it,
                                fragmentFactorySubcomponent = fragmentFactorySubcomponent
                            )
                        },
                    configurationComponent.following().followingUrl().map {
                        // Unlike createComponentFeedTab, this Tab leaves its fourth parameter at
                        // its default.
                        Tab(
                            name = stringHelper.getString(LocalStringIds.home_tab_following),
                            icon = Icon2.ResourceIcon(LocalIcons.icon_following),
                            fragmentFactory = {
                                fragmentFactorySubcomponent.feedRouter().route(
                                    Routes.Page(url = it)
                                )
                            }
                        )
                    },
                    Single.just(
                        Tab(
                            name = stringHelper.getString(LocalStringIds.home_tab_search),
                            icon = Icon2.ResourceIcon(LocalIcons.icon_search),
                            fragmentFactory = {
                                if (serviceSubcomponent.settings().user().isSubscribed() == true) {
                                    // Subscription is checked each time the search fragment is
                                    // created, not when tabs load. A null result counts as not
                                    // subscribed because of the == true comparison.
                                    fragmentFactorySubcomponent.searchRouter()
                                        .route(Routes.Page(url = "search"))
                                } else {
                                    // Users who are not subscribed get the fallback route instead
                                    // of search.
                                    fragmentFactorySubcomponent.fallbackRouter().route(Routes.Fallback)
                                }
                            }
                        )
                    ),
                    configurationComponent.live().liveUrl().map {
                        // Live and video tabs follow the same pattern: the emitted URL is captured
                        // and routed through each tab's own router.
                        Tab(
                            name = stringHelper.getString(LocalStringIds.home_tab_live),
                            icon = Icon2.ResourceIcon(LocalIcons.icon_live),
                            fragmentFactory = {
                                fragmentFactorySubcomponent.liveRouter().route(Routes.Page(url = it))
                            }
                        )
                    },
                    configurationComponent.videos().videosUrl().map {
                        Tab(
                            name = stringHelper.getString(LocalStringIds.home_tab_videos),
                            icon = Icon2.ResourceIcon(LocalIcons.icon_video),
                            fragmentFactory = {
                                fragmentFactorySubcomponent.videoRouter().route(Routes.Page(url = it))
                            }
                        )
                    }
                )
            )
                .toList()
        }
    }
}
