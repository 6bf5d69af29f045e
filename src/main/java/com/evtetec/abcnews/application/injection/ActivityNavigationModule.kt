/*
 * Wires deep link routing for one activity. provideActivityNavigator builds a
 * NavigationSubcomponent2 from the activity, two services taken from ServiceSubcomponent, the
 * configuration dependencies and the brand-specific executors. provideDeepLinkExecutor then asks
 * that subcomponent for its navigators and hands each one to a deep link handler. The
 * brand-specific executors, followed by the built-in handlers, all go to a single DeepLinkRouter.
 * Every built-in handler depends on one navigator accessor of NavigationSubcomponent2, so changing
 * that interface affects this list.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.evtetec.abcnews.application.deeplink.navigator.ArticleDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.BrowserDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.ExploreDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.ExternalWebViewDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.FollowRacesDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.FullscreenVideoDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.HomeDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.InterestsDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.LayoutDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.ListenDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.LiveBlogDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.LocationSettingsDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.LocationTrackingDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.MyNewsDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.NotificationSettingsDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.PhotoGalleryDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.PodcastEpisodeDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.PodcastShowDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.PrismCardDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.PrivacySettingsDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.RadarWebViewDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.SettingsDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.ShowDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.TopicDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.VideoDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.WatchDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.WebUrlDeepLinkHandler
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.libdeeplink.execution.DeepLinkRouter

/**
 * Listing NavigationSubcomponent2 as a subcomponent here is what lets Dagger inject its Builder
 * into provideActivityNavigator.
 */
@Module(
    subcomponents = [
        NavigationSubcomponent2::class
    ]
)
class ActivityNavigationModule {
    /**
     * NavigationModule2 gets the activity, the oneId repository and marketing privacy service from
     * serviceSubcomponent, and the configuration dependencies. setNavigatorFactories gets the
     * brand-specific executors that DeepLinkExecutorProvider creates for that same activity. Both
     * setters are called before build(). This method has no scope annotation, so each request for
     * NavigationSubcomponent2 yields a newly built one.
     */
    @Provides
    @Suppress("LongParameterList")
    fun provideActivityNavigator(
        builder: NavigationSubcomponent2.Builder,
        activity: Activity,
        serviceSubcomponent: ServiceSubcomponent,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies,
        brandSpecificNavigatorFactory: DeepLinkExecutorProvider,
    ): NavigationSubcomponent2 =
        builder
            .setModule(
                NavigationModule2(
                    activity = activity,
                    oneIdRepository = serviceSubcomponent.oneIdRepository(),
                    marketingPrivacyService = serviceSubcomponent.marketingPrivacyService(),
                    applicationConfigurationDependencies = applicationConfigurationDependencies,
                ),
            ).setNavigatorFactories(
                brandSpecificNavigatorFactory.deepLinkExecutors(activity),
            ).build()

    /**
     * This method has no scope annotation either, so every injection of DeepLinkRouter builds a
     * new router with new handler instances. Through provideActivityNavigator, each router also
     * gets a new NavigationSubcomponent2.
     */
    @Provides
    fun provideDeepLinkExecutor(activityNavigatorSubcomponent: NavigationSubcomponent2): DeepLinkRouter {
        // navigatorFactories() supplies the extra executors; the + below puts them ahead of every
        // built-in handler in the router's list.
        val extraDeepLinkNavigators = activityNavigatorSubcomponent.navigatorFactories()

        // The built-in list holds 27 handlers, and each one takes a navigator from the
        // subcomponent. collectionNavigator() serves Home, Explore, Watch, Listen and MyNews.
        // profileNavigator() serves both ExternalWebViewDeepLinkHandler and WebUrlDeepLinkHandler.
        // BrowserDeepLinkHandler also receives the app's deep link scheme string, read once here
        // while the router is built. Adding a handler means importing it and giving it one of the
        // subcomponent's navigator accessors in this list.
        return DeepLinkRouter(
            extraDeepLinkNavigators + listOf(
                // Main Categories
                HomeDeepLinkHandler(activityNavigatorSubcomponent.collectionNavigator()),
                ExploreDeepLinkHandler(activityNavigatorSubcomponent.collectionNavigator()),
                WatchDeepLinkHandler(activityNavigatorSubcomponent.collectionNavigator()),
                ListenDeepLinkHandler(activityNavigatorSubcomponent.collectionNavigator()),

                // Video Player
                VideoDeepLinkHandler(activityNavigatorSubcomponent.playerNavigator()),
                // Settings
                SettingsDeepLinkHandler(activityNavigatorSubcomponent.downloadNavigator()),
                // My Feed
                MyNewsDeepLinkHandler(activityNavigatorSubcomponent.collectionNavigator()),
                // Interests
                InterestsDeepLinkHandler(activityNavigatorSubcomponent.trailerNavigator()),
                // Articles
                ArticleDeepLinkHandler(activityNavigatorSubcomponent.accountNavigator()),
                // Photo galleries
                PhotoGalleryDeepLinkHandler(activityNavigatorSubcomponent.newsNavigator()),
                // TV/Audio shows
                ShowDeepLinkHandler(activityNavigatorSubcomponent.feedbackNavigator()),
                // Podcast shows
                PodcastShowDeepLinkHandler(activityNavigatorSubcomponent.webNavigator()),
                // Podcast episodes
                PodcastEpisodeDeepLinkHandler(activityNavigatorSubcomponent.paywallNavigator()),

                TopicDeepLinkHandler(activityNavigatorSubcomponent.guideNavigator()),
                LayoutDeepLinkHandler(activityNavigatorSubcomponent.castNavigator()),

                // LiveBlog
                LiveBlogDeepLinkHandler(activityNavigatorSubcomponent.browseNavigator()),

                // Prism cards
                PrismCardDeepLinkHandler(activityNavigatorSubcomponent.parentalNavigator()),

                // Privacy Settings
                PrivacySettingsDeepLinkHandler(activityNavigatorSubcomponent.genreNavigator()),

                // External web view
                ExternalWebViewDeepLinkHandler(
                    externalWebViewNavigator = activityNavigatorSubcomponent.profileNavigator(),
                ),

                // Web url deeplinks
                WebUrlDeepLinkHandler(
                    externalWebViewNavigator = activityNavigatorSubcomponent.profileNavigator(),
                ),
                RadarWebViewDeepLinkHandler(activityNavigatorSubcomponent.upsellNavigator()),
                // Links with the app's own deep link scheme
                BrowserDeepLinkHandler(
                    browserNavigator = activityNavigatorSubcomponent.detailNavigator(),
                    deepLinkScheme = activityNavigatorSubcomponent.stringHelper().getString(CoreResources.deepLinkScheme),
                ),
                // Notification Settings
                NotificationSettingsDeepLinkHandler(activityNavigatorSubcomponent.channelNavigator()),
                // Location Settings
                LocationSettingsDeepLinkHandler(activityNavigatorSubcomponent.seasonNavigator()),
                // Fullscreen Video
                FullscreenVideoDeepLinkHandler(activityNavigatorSubcomponent.searchNavigator()),
                // Location Tracking
                LocationTrackingDeepLinkHandler(activityNavigatorSubcomponent.episodeNavigator()),
                // Follow Races Options
                FollowRacesDeepLinkHandler(activityNavigatorSubcomponent.watchlistNavigator()),
            ),
        )
    }
}
