package com.evtetec.abcnews.extendedplayer.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEvent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedFragmentDependencies
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.helper.EpeComposableColorProvider
import com.evtetec.cuento.compose.abcnews.helper.EpeComposableTextStyleProvider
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
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData

class ExtendedPlayerFeedModule {

    fun provideComponentFeedViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: CardActionDispatcher,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider
    ): ComponentFeedDependencies.ComposeViewDependencies {
        val componentActionHandler = serviceSubcomponent.componentActionHandler()
        return ComponentFeedDependencies.ComposeViewDependencies(
            applicationThemeConfiguration = applicationTheme,
            customThemeConfiguration = customTheme,
            componentFeedThemeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionDispatcher = componentActionSink,
            componentToComposeRender = componentToComposeRender,
            scrollStateProvider = listScrollStateProvider,
            performPersonalizationAction = { contentAction: ContentAction, cardLifecycle2: Lifecycle2 ->
                performPersonalizationAction(personalizationMessaging, contentAction, cardLifecycle2)
            },
            cardFragmentLifecycle = fragment.lifecycle,
            childFragmentManager = fragment.childFragmentManager,
            componentActionHandler = componentActionHandler,
        )
    }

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
        viewDependencies: ComponentFeedDependencies.ComposeViewDependencies
    ): ComponentFeedFragmentDependencies {
        val componentFeedArgs = fromBundle(fragment.requireArguments())
        val activityViewModelProvider = telemetrySubcomponent.viewModelProvider

        return ComponentFeedFragmentDependencies(
            application = application,
            activity = activity,
            componentFeedFragment = fragment,
            componentFeedArgs = componentFeedArgs,
            componentDataRepository = serviceSubcomponent.componentDataRepository(),
            initialPageSize = 50,
            componentFeedLoader = serviceSubcomponent.fetchContentRepository(),
            componentDataUpdateListener = personalizationSubcomponent.mapper,
            componentFeedLoadedListener = { feed -> relayFeedLoaded(extendedPlayerEventRelay, feed) },
            componentFeedDependencies = viewDependencies,
            courier = courier,
            viewModelProvider = activityViewModelProvider,
            shareApplicationData = shareApplicationData,
            viewModelFactory = serviceSubcomponent.entitlementProvider(),
            assetToggleSetter = userSessionSubcomponent.trigger(),
            requestFocus = { ignoreFeedFlag(it) },
            configuration = componentFeedConfiguration.copy(isDarkTheme = true),
            deepLinkRouter = deepLinkFactory,
            followContentFilter = personalizationSubcomponent.followPersonalization,
            metadataRepository = personalizationSubcomponent.feedFactory,
            bookmarkRepository = personalizationSubcomponent.bookmarkRepository,
            followRepository = personalizationSubcomponent.followRepository,
            settingsRepository = personalizationSubcomponent.settingsRepository,
            permissionsRepository = personalizationSubcomponent.updateRepository,
            metadataRepositoryBasic = personalizationSubcomponent.metadataRepository,
            navigationRepository = personalizationSubcomponent.navigationRepository,
            playbackRepository = personalizationSubcomponent.playbackRepository,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            cfaDataService = OverflowComponentFeedRepository(contentUriFactory, serviceSubcomponent.entitlementProvider()),
            downloadSettingsStore = serviceSubcomponent.downloadSettingsStore()
        )
    }

    fun provideCardHelper(): CardColorProvider {
        return EpeComposableColorProvider()
    }

    fun provideListHelper(): CardTextStyleProvider {
        return EpeComposableTextStyleProvider()
    }

    private fun relayFeedLoaded(playlistRelay: ExtendedPlayerEventRelay, feed: List<ComponentData<out Card2>>) {
        publishFeedToRelay(feed, playlistRelay)
    }

    private fun publishFeedToRelay(feed: List<ComponentData<out Card2>>, relay: ExtendedPlayerEventRelay) {
        val playlistIds = feed.asSequence()
            .map { it.findModelDescriptor() }
            .filter { it.modelClass == Video2::class.java }
            .map { it.identifier }
            .toList()

        LogRegistry.warningSink.log("ExtendedPlayer content feed is loaded, first videoId: ${playlistIds.size}")

        if (playlistIds.isNotEmpty()) {
            relay.publish(ExtendedPlayerEvent.UpdatePlaylist(playlistIds))
        }
    }

    private fun ignoreFeedFlag(it: Boolean) {
        // Intentionally a no-op.
    }

    private companion object {
        fun performPersonalizationAction(
            actionLabeler: ActionLabeler,
            contentAction: ContentAction,
            cardLifecycle: Lifecycle2
        ): String? = actionLabeler.label(contentAction, cardLifecycle)
    }
}
