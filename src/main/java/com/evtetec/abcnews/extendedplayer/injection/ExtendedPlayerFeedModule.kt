/*
 * Builds the dependencies for the component feed shown in the extended player and turns each
 * loaded feed into a playlist update. provideComponentFeedViewDependencies assembles the Compose
 * view layer, and provideComponentFeed takes that result as viewDependencies and wires it together
 * with the data, personalization, menu and navigation sources. When content loads, the feed's
 * callback passes the list through publishFeedToRelay, which pulls out the ids of video models and
 * publishes them on the ExtendedPlayerEventRelay. The two small providers supply the card color
 * and text style helpers the Compose cards use.
 */
package com.evtetec.abcnews.extendedplayer.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEvent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.helper.AbcEpeComposableColorProvider
import com.evtetec.cuento.compose.abcnews.helper.AbcEpeComposableTextStyleProvider
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.log.LogRegistry
import com.evtetec.model.media.Video2
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

@Module
class ExtendedPlayerFeedModule {

    /**
     * Collects theme, list rendering, scroll state and action handling into the view dependencies
     * that provideComponentFeed receives, tying lifecycle and child fragment management to the
     * hosting feed fragment.
     */
    @Provides
    fun provideComponentFeedViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentComposeSubcomponent: ComposeComponents,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider
    ): ComponentFeedViewDependencies.ComposeViewDependencies {
        // Component actions reach two handlers: the one from the service subcomponent goes in as
        // customComponentActionHandler, while the Compose components' own handler becomes
        // componentActionSink.
        val componentActionHandler = serviceSubcomponent.componentActionHandler()
        // The personalization lambda returns whatever label ActionLabeler produces for a content
        // action and card lifecycle, which may be null.
        return ComponentFeedViewDependencies.ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            themeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionSink = componentComposeSubcomponent.componentActionHandler,
            componentToComposeRender = componentComposeSubcomponent.componentHelper,
            listScrollStateProvider = listScrollStateProvider,
            personalizationMessageFunction = { contentAction: ContentAction, cardLifecycle2: Lifecycle2 ->
                performPersonalizationAction(personalizationMessaging, contentAction, cardLifecycle2)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            customComponentActionHandler = componentActionHandler,
        )
    }

    /**
     * Produces the feed's full dependency set. Loaded content goes to relayFeedLoaded, and refresh
     * signals go to ignoreFeedFlag.
     */
    @Provides
    fun provideComponentFeed(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        extendedPlayerEventRelay: ExtendedPlayerEventRelay,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        courier: EventChainNode,
        viewDependencies: ComponentFeedViewDependencies.ComposeViewDependencies
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle, so the feed cannot be built without its arguments.
        val componentFeedArgs = fragment.requireArguments().fromBundle()
        // The telemetry subcomponent's view model provider becomes the feed's breadCrumber.
        val activityViewModelProvider = telemetrySubcomponent.viewModelProvider

        // Pages request 50 items, and the feed gets a copy of the injected configuration with
        // forceDarkTheme set to true. The overflow repository is built here from the deep link
        // builder and a separate entitlementProvider() call.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = componentFeedArgs,
            componentFeedRepository = serviceSubcomponent.componentDataRepository(),
            paginationRequestItemCount = 50,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            updateComponentDataWithContent = personalizationSubcomponent.mapper,
            onContentLoaded = { feed -> relayFeedLoaded(extendedPlayerEventRelay, feed) },
            viewDependencies = viewDependencies,
            parentCourier = courier,
            breadCrumber = activityViewModelProvider,
            shareApplicationData = shareApplicationData,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            authorizationChanges = userSessionSubcomponent.trigger(),
            refreshHandler = { ignoreFeedFlag(it) },
            componentFeedConfiguration = componentFeedConfiguration.copy(forceDarkTheme = true),
            deepLinkFactory = deepLinkFactory,
            fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
            defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
            seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            overflowComponentDetailList = OverflowComponentFeedRepository(contentUriFactory, serviceSubcomponent.entitlementProvider()),
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore()
        )
    }

    /**
     * Provides the card color helper, bound to the AbcEpeComposableColorProvider implementation.
     */
    @Provides
    fun provideCardHelper(): CardColorProvider {
        return AbcEpeComposableColorProvider()
    }

    /**
     * Provides the card text style helper, bound to the AbcEpeComposableTextStyleProvider
     * implementation.
     */
    @Provides
    fun provideListHelper(): CardTextStyleProvider {
        return AbcEpeComposableTextStyleProvider()
    }

    /**
     * Serves as the onContentLoaded callback and forwards the feed to publishFeedToRelay.
     */
    private fun relayFeedLoaded(playlistRelay: ExtendedPlayerEventRelay, feed: List<ComponentData<out Card2>>) {
        publishFeedToRelay(feed, playlistRelay)
    }

    private fun publishFeedToRelay(feed: List<ComponentData<out Card2>>, relay: ExtendedPlayerEventRelay) {
        // Keeps feed order and drops items without a model descriptor or whose model class is not
        // Video2. For example, items described as Video2 "a", no descriptor, and another class "b"
        // produce ["a"].
        val playlistIds = feed.asSequence()
            .mapNotNull { it.findModelDescriptor() }
            .filter { it.modelClass == Video2::class.java }
            .map { it.id }
            .toList()

        // Logs through the warning sink before the emptiness check, so a load is recorded even
        // when it contains no videos.
        LogRegistry.warningSink.log("ExtendedPlayer content feed is loaded, first videoId: ${playlistIds.size}")

        // A feed with no video models publishes nothing, so no UpdatePlaylist event carries an
        // empty list.
        if (playlistIds.isNotEmpty()) {
            relay.publish(ExtendedPlayerEvent.UpdatePlaylist(playlistIds))
        }
    }

    /**
     * Passed as refreshHandler in provideComponentFeed. The Boolean it receives is dropped.
     */
    private fun ignoreFeedFlag(it: Boolean) {
        // Intentionally a no-op.
    }

    /**
     * Holds the labeling helper that the personalizationMessageFunction lambda calls. Being
     * private, it is reachable only from this module.
     */
    private companion object {
        fun performPersonalizationAction(
            actionLabeler: ActionLabeler,
            contentAction: ContentAction,
            cardLifecycle: Lifecycle2
        ): String? = actionLabeler.label(contentAction, cardLifecycle)
    }
}
