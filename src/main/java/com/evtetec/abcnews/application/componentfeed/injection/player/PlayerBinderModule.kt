/*
 * Builds the renderers that draw inline-video cards in stacked layout and registers them in a
 * component catalog. Two selector methods read the video configuration's composeCardsEnabled value
 * and, for each card variant, pick either a Compose-based renderer or a legacy one. The Compose
 * factories read three feature flags each time they are called and fold them into
 * VideoPlayerFeatureFlags. The legacy factories instead take a FragmentManager and
 * VideoPlayerFocusManager2. createCardBinderRegistry then maps RegularCard and EnhancedCard, for
 * InlineVideoContent in STACKED layout, to whichever renderers were selected.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player

import androidx.fragment.app.FragmentManager
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.isActive
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoComposeRegularStackedComponentBinder
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoRegularStackedComponentBinder
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.core.InlineVideoContent
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.RegularStackedBinder
import com.evtetec.prism.cards.compose.ui.video.StackedVideoCardBinder
import com.evtetec.prism.cards.compose.ui.video.VideoComposeEnhancedStackedComponentBinder
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerFeatureFlags
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import javax.inject.Provider

class PlayerBinderModule {

    /**
     * Chooses the enhanced-card renderer. Only the chosen Provider's get() is called, so the other
     * renderer is never constructed. The comparison is with true, so any other value selects the
     * legacy StackedVideoCardBinder.
     */
    fun selectEnhancedStackedBinder(
        videoComposeEnhancedStackedComponentBinderProvider:
            Provider<StandardCardRenderer<Card2.CardVariant.EnhancedCard>>,
        videoEnhancedStackedComponentBinderProvider:
            Provider<StackedVideoCardBinder>,
        serviceSubcomponent: ServiceSubcomponent
    ): StandardCardRenderer<Card2.CardVariant.EnhancedCard> =
        if (serviceSubcomponent.appConfiguration().videoConfiguration().composeCardsEnabled() == true)
            videoComposeEnhancedStackedComponentBinderProvider.get()
        else
            videoEnhancedStackedComponentBinderProvider.get()

    /**
     * Same rule as the enhanced selector, applied to regular cards: true picks the Compose
     * renderer, and anything else picks the legacy RegularStackedBinder.
     */
    fun selectRegularStackedBinder(
        videoComposeRegularStackedComponentBinderProvider:
            Provider<StandardCardRenderer<Card2.CardVariant.RegularCard>>,
        videoRegularStackedComponentBinderProvider: Provider<RegularStackedBinder>,
        serviceSubcomponent: ServiceSubcomponent
    ): StandardCardRenderer<Card2.CardVariant.RegularCard> =
        if (serviceSubcomponent.appConfiguration().videoConfiguration().composeCardsEnabled() == true)
            videoComposeRegularStackedComponentBinderProvider.get()
        else
            videoRegularStackedComponentBinderProvider.get()

    /**
     * Builds the Compose renderer for enhanced cards. The flags are looked up on every call rather
     * than cached, so each new renderer reflects the feature repository's state at the time it is
     * built.
     */
    fun createComposeEnhancedBinder(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        disablePlaybackRepository: VideoAutoPlayController,
        navigatorSubcomponent: NavigationSubcomponent2,
        uriFactory: VideoUriProvider,
        serviceSubcomponent: ServiceSubcomponent
    ): StandardCardRenderer<Card2.CardVariant.EnhancedCard> {
        // Each flag is a separate lookup by name, passed through firstTypedFeature and then
        // isActive. The three names do not depend on one another.
        val flag = isActive(firstTypedFeature(serviceSubcomponent.featureRepository().feature("compose-extended-player")))
        val reuseFlag = isActive(firstTypedFeature(serviceSubcomponent.featureRepository().feature("playerReuse")))
        val playlistFlag =isActive(firstTypedFeature(serviceSubcomponent.featureRepository().feature("videoPlaylist")))
        // The enhanced experience needs both the extended-player flag and the reuse flag. For
        // example, extended on and reuse off gives false for both the first and second values,
        // while playlistFlag passes through unchanged. The reuse and playlist values are passed
        // positionally after the named first argument.
        return VideoComposeEnhancedStackedComponentBinder(
            playerViewModelProvider = playerViewModelFactory,
            videoPlayerFocusManager = videoFocusManager,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            componentActionHandler = componentActionHandler.onAction,
            componentScrollStateProvider = scrollStateProvider,
            detailNavigator = navigatorSubcomponent.detailNavigator(),
            uriProvider = uriFactory,
            videoPlayerFeatureFlags = VideoPlayerFeatureFlags(
                isEnhancedPlayerExperienceEnabled = flag && reuseFlag,
                reuseFlag, playlistFlag
            ),
            disablePlaybackRepository = disablePlaybackRepository
        )
    }

    /**
     * Builds the Compose renderer for regular cards. The flags are derived the same way as in the
     * enhanced factory. It also takes the image provider, which only the regular-card renderers
     * accept.
     */
    fun createRegularBinder(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        disablePlaybackRepository: VideoAutoPlayController,
        navigatorSubcomponent: NavigationSubcomponent2,
        uriFactory: VideoUriProvider,
        abcImageResourceIdProvider: ImageProvider,
        serviceSubcomponent: ServiceSubcomponent
    ): StandardCardRenderer<Card2.CardVariant.RegularCard> {
        val flag = isActive(firstTypedFeature(serviceSubcomponent.featureRepository().feature("compose-extended-player")))
        val reuseFlag = isActive(firstTypedFeature(serviceSubcomponent.featureRepository().feature("playerReuse")))
        val playlistFlag = isActive(firstTypedFeature(serviceSubcomponent.featureRepository().feature("videoPlaylist")))
        // The action handler passed on is the dispatcher's onAction member, not the dispatcher
        // itself. Here all three flag values are passed by name.
        return AbcVideoComposeRegularStackedComponentBinder(
            playerViewModelProvider = playerViewModelFactory,
            videoPlayerFocusManager = videoFocusManager,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            componentActionHandler = componentActionHandler.onAction,
            componentScrollStateProvider = scrollStateProvider,
            detailNavigator = navigatorSubcomponent.detailNavigator(),
            uriProvider = uriFactory,
            videoPlayerFeatureFlags = VideoPlayerFeatureFlags(
                isEnhancedPlayerExperienceEnabled = flag && reuseFlag,
                isVideoReuseEnabled = reuseFlag,
                isPlaylistEnabled = playlistFlag
            ),
            disablePlaybackRepository = disablePlaybackRepository,
            abcResourceIdProvider = abcImageResourceIdProvider
        )
    }

    /**
     * Legacy enhanced renderer. It takes a FragmentManager and VideoPlayerFocusManager2 instead of
     * a player view-model provider, and takes its action handler from ComposeComponents instead of
     * a CardActionDispatcher. It reads no feature flags.
     */
    fun createLegacyEnhancedBinder(
        fragmentManager: FragmentManager,
        videoFocusManager: VideoPlayerFocusManager2,
        componentComposeSubcomponent: ComposeComponents,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider
    ): StackedVideoCardBinder = StackedVideoCardBinder(
        componentActionHandler = componentComposeSubcomponent.componentActionHandler.onAction,
        fragmentManager = fragmentManager,
        videoPlayerFocusManager = videoFocusManager,
        autoPlaySettingsRepository = autoPlaySettingsRepository,
        componentScrollStateProvider = scrollStateProvider
    )

    /**
     * Returns AbcVideoRegularStackedComponentBinder typed as RegularStackedBinder, which is the
     * type that selectRegularStackedBinder's provider expects. Like the legacy enhanced factory,
     * it reads no flags.
     */
    fun createLegacyRegularBinder(
        fragmentManager: FragmentManager,
        videoFocusManager: VideoPlayerFocusManager2,
        componentComposeSubcomponent: ComposeComponents,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        abcImageResourceIdProvider: ImageProvider
    ): RegularStackedBinder = AbcVideoRegularStackedComponentBinder(
        componentActionHandler = componentComposeSubcomponent.componentActionHandler.onAction,
        fragmentManager = fragmentManager,
        videoPlayerFocusManager = videoFocusManager,
        autoPlaySettingsRepository = autoPlaySettingsRepository,
        componentScrollStateProvider = scrollStateProvider,
        abcResourceIdProvider = abcImageResourceIdProvider
    )

    /**
     * Returns the builder rather than a finished catalog, so callers can add further bindings
     * before building. The two entries share STACKED layout and InlineVideoContent and differ only
     * in card variant. The renderers passed in are whatever the selectors chose.
     */
    fun createCardBinderRegistry(
        videoRegularStackedBinder: StandardCardRenderer<Card2.CardVariant.RegularCard>,
        videoEnhancedStackedBinder: StandardCardRenderer<Card2.CardVariant.EnhancedCard>
    ): ComponentCatalog.Builder {
        return ComponentCatalog.Builder().apply {
            putCardBinder(
                cardVariant = Card2.CardVariant.RegularCard::class.java,
                cardLayout = CardLayout.STACKED,
                contentType = InlineVideoContent::class.java,
                cardBinder = videoRegularStackedBinder
            )
            putCardBinder(
                cardVariant = Card2.CardVariant.EnhancedCard::class.java,
                cardLayout = CardLayout.STACKED,
                contentType = InlineVideoContent::class.java,
                cardBinder = videoEnhancedStackedBinder
            )
        }
    }
}
