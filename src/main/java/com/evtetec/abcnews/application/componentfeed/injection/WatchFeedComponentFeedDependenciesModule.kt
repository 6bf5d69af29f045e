/*
 * Builds, for a component feed fragment, the objects Dagger hands to the feed, plus a catalog
 * entry that renders one video card type in Compose. The Compose view dependencies are built
 * first. The full feed provider takes them as a parameter, so Dagger resolves that binding before
 * it builds the feed set. Both feed providers read the fragment itself: its lifecycle, its
 * arguments and its child fragment manager. So they only run once a fragment instance is bound in
 * the graph. The catalog provider stands apart from the feed providers, but its video binder uses
 * the same ComposeComponents action handler as the feed view, and both request the same scroll
 * state provider type.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoComposePlayerComponentBinder
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerFeatureFlags
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

/**
 * None of the provider methods carries a scope annotation, so Dagger calls each one again whenever
 * a dependent needs its type. Each call produces a new ComposeViewDependencies,
 * ComponentFeedDependencies or catalog builder. JvmSuppressWildcards keeps Kotlin from writing
 * wildcard generic types into the generated method signatures, so Dagger matches the parameter
 * types against bindings exactly as declared.
 */
@Module
@JvmSuppressWildcards
class WatchFeedComponentFeedDependenciesModule {

    /**
     * Builds the Compose view dependencies from the fragment and the Compose component set. The
     * first four arguments are positional: application theme, custom theme, feed theme, then list
     * renderer. The personalization function is a lambda that calls label on the ActionLabeler
     * each time it is invoked, not a value computed here. The action sink and the renderer both
     * come from the ComposeComponents instance, whose action handler also feeds the video binder
     * in the catalog provider. The scroll state provider is a required parameter, so the graph
     * must bind it for this module to resolve. Lifecycle and fragment manager are read from the
     * fragment at provision time.
     */
    @Provides
    fun provideComponentFeedComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        componentComposeSubcomponent: ComposeComponents,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider
    ): ComposeViewDependencies = ComposeViewDependencies(
        applicationTheme,
        customTheme,
        themeConfiguration,
        listFactory,
        componentActionSink = componentComposeSubcomponent.componentActionHandler,
        componentToComposeRender = componentComposeSubcomponent.componentHelper,
        listScrollStateProvider = listScrollStateProvider,
        personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        customComponentActionHandler = serviceSubcomponent.viewActionHandler
    )

    /**
     * Assembles the full feed dependency set for this fragment. requireArguments throws if the
     * fragment was created without arguments, so the feed arguments must be set before injection.
     * The page size is fixed at 50 here, not read from those arguments, and the feed starts with
     * no preset items. The overflow list is built anew on each call from the content URI factory
     * and the entitlement provider.
     */
    @Provides
    fun provideDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        adSlotFilterPredicate: AdSlotAvailability,
        courier: EventChainNode,
        composeViewDependencies: ComposeViewDependencies
    ) = ComponentFeedDependencies(
        application = application,
        activity = activity,
        viewModelStoreOwner = fragment,
        arguments = fragment.requireArguments().fromBundle(),
        componentFeedRepository = serviceSubcomponent.componentDataRepository(),
        paginationRequestItemCount = 50,
        componentConfigurationContext = componentConfigurationContext,
        fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
        viewDependencies = composeViewDependencies,
        parentCourier = courier,
        breadCrumber = telemetrySubcomponent.viewModelProvider,
        shareApplicationData = shareApplicationData,
        entitlementRepository = serviceSubcomponent.entitlementProvider(),
        authorizationChanges = userSessionSubcomponent.trigger(),
        componentFeedConfiguration = componentFeedConfiguration,
        deepLinkFactory = deepLinkFactory,
        fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
        defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
        bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
        followPersonalizationRepository = personalizationSubcomponent.followRepository,
        progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
        navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
        playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
        filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
        sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
        viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
        overflowComponentDetailList = OverflowComponentFeedRepository(contentUriFactory, serviceSubcomponent.entitlementProvider()),
        adSlotFilterPredicate = adSlotFilterPredicate,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore()
    )

    /**
     * The watch feed's own cards, laid over the application catalog (ComposeModule's optional
     * catalog builder): its video components play inline in the compose player.
     */
    @Provides
    fun provideComponentCatalog(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentComposeSubcomponent: ComposeComponents,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        navigatorSubcomponent: NavigationSubcomponent2,
        uriFactory: VideoUriProvider
    ): ComponentCatalog.Builder = ComponentCatalog.Builder().apply {
        // Registers the compose video player binder for AbcVideoComponentDetail, so catalog
        // lookups for that class render through it. The one VideoAutoPlayController is passed
        // twice, as the autoplay settings source and as the playback-disabling repository, so both
        // roles read one object's state. The action handler is onAction of the ComposeComponents
        // action handler, the same handler the feed view uses as its action sink.
        // VideoPlayerFeatureFlags and StickyVideoViewModel are constructed here rather than
        // injected. So each builder gets fresh instances in their default state, and
        // detailNavigator() is called once per build.
        putStandardBinder(
            AbcVideoComponentDetail::class.java,
            AbcVideoComposePlayerComponentBinder(
                playerViewModelFactory = playerViewModelFactory,
                actionHandler = componentComposeSubcomponent.componentActionHandler.onAction,
                videoPlayerFocusManager = videoFocusManager,
                autoPlaySettingsRepository = autoPlaySettingsRepository,
                scrollStateProvider = scrollStateProvider,
                browserNavigator = navigatorSubcomponent.detailNavigator(),
                uriFactory = uriFactory,
                disablePlaybackRepository = autoPlaySettingsRepository,
                featureFlags = VideoPlayerFeatureFlags(),
                stickyPlayerStateManager = StickyVideoViewModel()
            )
        )
    }
}
