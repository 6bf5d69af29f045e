/*
 * Gathers everything a component feed needs into one object. The caller must supply the
 * application, activity, view model store owner, arguments and component data repository, while
 * every other collaborator falls back to an empty, no-op, stub or throwing default, so callers
 * override only what their feed uses. Default values are evaluated in parameter order: the
 * externalNavigator default builds its router from localDeepLinkParsers and deepLinkFactory, so
 * those two must stay declared above it. The constructor is internal, so instances are made inside
 * this module. componentActionHandlers and the private homeTabNavigationSubject are not kept as
 * properties; they are used only to build componentActionProcessor, where caller handlers come
 * before the built-in ones.
 */
package com.evtetec.componentfeed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.ComponentCleaner
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PermissionPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationMetadataRepository
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.component.personalization.repository.StubComponentCleaner
import com.evtetec.component.personalization.repository.StubDownloadRepository
import com.evtetec.component.personalization.repository.StubObjectSource
import com.evtetec.component.personalization.repository.StubPersonalizationRepository
import com.evtetec.component.personalization.repository.StubProgressRepository
import com.evtetec.component.personalization.repository.StubUriSource
import com.evtetec.component.personalization.repository.ThrowingPlaybackRepository
import com.evtetec.component.personalization.repository.ThrowingProgressRepository
import com.evtetec.component.personalization.repository.ThrowingSeriesProgressRepository
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.actionProcessor.ComponentActionRouter
import com.evtetec.componentfeed.actionProcessor.HomeTabActionHandler
import com.evtetec.componentfeed.actionProcessor.UriActionHandler
import com.evtetec.componentfeed.data.ComponentActionInterceptor
import com.evtetec.componentfeed.data.ComponentFeedFilterSource
import com.evtetec.componentfeed.data.NoOpComponentActionInterceptor
import com.evtetec.componentfeed.data.EmptyComponentFeedFilterSource
import com.evtetec.componentfeed.data.UnexpectedSectionFetcher
import com.evtetec.componentfeed.data.EmptySortOptionSource
import com.evtetec.componentfeed.data.EmptyViewOptionsSource
import com.evtetec.componentfeed.data.SectionFetcher
import com.evtetec.componentfeed.data.SortOptionSource
import com.evtetec.componentfeed.data.ViewOptionsSource
import com.evtetec.componentfeed.dependencies.defaults.NoOpSettingsDataSource
import com.evtetec.componentfeed.dependencies.defaults.authorization.EmptyEntitlementProvider
import com.evtetec.componentfeed.dependencies.defaults.authorization.EmptyViewModelRepository
import com.evtetec.componentfeed.dependencies.defaults.content.NoOpContentResolver
import com.evtetec.componentfeed.dependencies.defaults.content.NoOpPersonalizationRepository
import com.evtetec.componentfeed.dependencies.defaults.menus.NoOpMainMenuFragmentFactory
import com.evtetec.componentfeed.dependencies.defaults.menus.NoOpSecondaryMenuFragmentFactory
import com.evtetec.componentfeed.dependencies.defaults.menus.NoOpTertiaryMenuFragmentFactory
import com.evtetec.componentfeed.dependencies.defaults.overflow.NoOpOverflowItemsProvider
import com.evtetec.componentfeed.overflow.OverflowComponentSource
import com.evtetec.componentfeed.routing.DeepLinkComponentActionHandler
import com.evtetec.componentfeed.routing.ExternalNavigator
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator.DestinationBuilder
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.view.ComponentFeedEventSource
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.componentfeed.viewmodel.repository.Trigger
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.EmptyComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.courier.NoOpCourier
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.filterMenu.service.FilterMenuTransformer
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.NoOpTracker
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.SportNavigator
import com.evtetec.navigation.ViewMenuFragmentFactory
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.viewMenu.data.transformer.DataTransformer
import com.evtetec.viewMenu.service.ViewMenuTransformer
import com.solrotix.model.toolbar.ShareApplicationData
import io.reactivex.subjects.Subject

/**
 * Goes through the pattern of taking in all needed dependencies, and creating defaults.
 */
public class ComponentFeedDependencies internal constructor(

    /**
     * ****************** Provided Information (required)
     */
    public val application: Application,
    public val activity: AppCompatActivity,
    public val viewModelStoreOwner: ViewModelStoreOwner,
    private val homeTabNavigationSubject: Subject<String> = io.reactivex.subjects.PublishSubject.create(),
    public val arguments: ComponentFeedArguments,
    public val cycleOptions: MviCycleOptions = MviCycleOptions(),

    /**
     * **
     * The [ComponentDataRepository] has no default and needs to be provided.
     */
    public val componentFeedRepository: ComponentDataRepository,

    /**
     * **
     * Optional Parameters
     *
     */
    public val paginationRequestItemCount: Int = 50,

    public val initialFilterOptionRepository: ComponentFeedFilterSource = EmptyComponentFeedFilterSource(),
    public val initialSortOptionRepository: SortOptionSource = EmptySortOptionSource(),
    public val initialLibraryViewOptionRepository: ViewOptionsSource = EmptyViewOptionsSource(),
    internal val filterQueryParameterTransformer: FilterItemTransformer = FilterMenuTransformer(),
    private val viewOptionsQueryParameterTransformer: DataTransformer = ViewMenuTransformer(),
    public val componentConfigurationContext: ComponentConfigurationContextDependencies? = null,
    public val componentUpdatesRepository: ComponentUpdateSubscriber = EmptyComponentUpdateSubscriber(),

    public val fetchContentPredicate: ContentFetchPredicate = ContentFetchPredicate { _ -> false },
    public val fetchContentRepository: FetchContentRepository = NoOpPersonalizationRepository(),
    public val updateComponentDataWithContent: ComponentDataUpdater = NoOpContentResolver(),
    public val onContentLoaded: (List<ComponentData<out Card2>>) -> Unit = { _ -> },

    public val layoutSectionRepository: SectionFetcher = UnexpectedSectionFetcher(),
    componentActionHandlers: List<ComponentActionHandler<*>> = emptyList(),

    public val lifecycleRefreshTrigger: ComponentFeedEventSource = ComponentFeedEventSource { io.reactivex.Observable.empty() },
    public val viewDependencies: ComponentFeedViewDependencies = ComponentFeedViewDependencies.ComposeViewDependencies(),

    public val parentCourier: EventChainNode = NoOpCourier,
    public val breadCrumber: MviTracker = NoOpTracker(),
    public val shareApplicationData: ShareApplicationData = ShareApplicationData(),
    public val paywallNavigator: SportNavigator = UnsupportedStateHandler(),
    private val entitlementRepository: EntitlementProvider<*> = EmptyEntitlementProvider<com.evtetec.entitlement.NamedEntitlement>(),
    public val authorizationChanges: Trigger = EmptyViewModelRepository(),
    public val topOverlayContainerSubject: Subject<VideoStickyAction> = io.reactivex.subjects.PublishSubject.create(),
    public val refreshHandler: (Boolean) -> Unit = {},
    public val componentFeedConfiguration: ComponentFeedConfiguration = ComponentFeedConfiguration(),

    /**
     * **
     * Component Actions
     *
     */
    // Deep link factory
    private val deepLinkFactory: DeepLinkRouter = DeepLinkRouter(emptyList()),
    private val localDeepLinkParsers: Set<NavigatorFactory<*, *>> = emptySet(),

    // Navigator implementations
    public val internalDestinationBuilder: DestinationBuilder = DestinationNavigator.NoOpDestinationBuilder(),
    public val externalNavigator: ExternalNavigator = DeepLinkComponentActionHandler(
        DeepLinkRouter(
            localDeepLinkParsers.toList(),
            deepLinkFactory
        )
    ),

    // Personalization
    public val fetchPersonalizationPredicate: PersonalizationMetadataRepository = PersonalizationMetadataRepository { _ -> false },
    public val defaultPersonalizationFactory: StateKey.StateBinder = StateKey.StateBinder { _ ->
        emptyMap()
    },
    public val bookmarkPersonalizationRepository: BookmarkRepositoryApi = StubProgressRepository(),
    public val followPersonalizationRepository: FollowPersonalizationRepository = StubPersonalizationRepository(),
    public val progressPersonalizationRepository: CardProgressSource = ThrowingProgressRepository(),
    public val seriesProgressPersonalizationRepository: CompletionChecker = ThrowingSeriesProgressRepository(),
    public val hideProgressPersonalizationRepository: ComponentCleaner = StubComponentCleaner(),
    public val downloadPersonalizationRepository: DownloadPersonalizationRepository = StubDownloadRepository(),
    public val navigationPersonalizationRepository: NavigationPersonalizationRepository = StubUriSource(),
    public val permissionPersonalizationRepository: PermissionPersonalizationRepository = StubObjectSource(),
    public val playbackPersonalizationRepository: PlaybackPersonalizationRepository = ThrowingPlaybackRepository(),

    /* *****************
    Navigation Optional Dependencies
     */
    public val filterMenuFragmentFactory: FilterMenuFragmentFactory = NoOpMainMenuFragmentFactory(),
    public val sortMenuFragmentFactory: SortMenuFragmentFactory = NoOpSecondaryMenuFragmentFactory(),
    public val viewMenuFragmentFactory: ViewMenuFragmentFactory = NoOpTertiaryMenuFragmentFactory(),

    public val overflowComponentDetailList: OverflowComponentSource = NoOpOverflowItemsProvider(),
    public val adSlotFilterPredicate: AdSlotAvailability = AdSlotAvailability.NoOpAdSlotAvailability(),
    public val downloadSettingsPreferenceRepository: DownloadSettingsStore = NoOpSettingsDataSource(),

    /* *****************
    Component Action Mapper Override
     */
    public val componentActionMapper: ComponentActionInterceptor = NoOpComponentActionInterceptor(),

) {

    /*
    Application Helpers
     */
    public val applicationHelper: StringHelper = StringHelper(application)
    // Wraps the activity passed to the constructor, so the helper is bound to that one activity
    // for the life of this object. Kotlin runs property initializers from top to bottom. This
    // property and applicationHelper must therefore stay declared above activityLifecycleHelper,
    // whose initializer reads both of them; moving either one below it would leave it
    // uninitialized when DialogHelper is built.
    public val activityHelper: ActivityHelper = ActivityHelper(activity)
    // Built from the same activity instance plus the two helpers created just above, so dialogs
    // and string lookups share one activity and one application context. It is created once, when
    // the dependencies object is constructed, and is never rebuilt afterward. A new activity
    // therefore needs a new ComponentFeedDependencies instead of reusing this one.
    public val activityLifecycleHelper: DialogHelper = DialogHelper(activity, activityHelper, applicationHelper)

    /**
     * Processes the ComponentAction with the provided handlers, followed by the home tab and URI handlers.
     */
    public val componentActionProcessor: ComponentActionRouter =
        ComponentActionRouter(
            componentActionHandlers +
                    listOf(
                        HomeTabActionHandler(homeTabNavigationSubject),
                        UriActionHandler(),
                    )
        )
}
