/*
 * Builds and wires the pieces of a component feed screen that runs on an MVI cycle: a courier node
 * for reporting, the view (a fragment or a Compose view), a view model held by a
 * ViewModelProvider, a router, extra intent sources and the connector that binds them to the
 * lifecycle. The courier from createCourier is passed to almost every other factory, so it is
 * built first. createDefaultViewState feeds both buildView and provideViewModel.
 * getSystemEventRelay gives the relay that createIntentSources reads. createDialogFunction makes
 * the callback that createMviCycle runs on fatal errors. The same ComponentFeedContext.Builder
 * reaches the courier, the view model and the view state factory.
 */
package com.evtetec.componentfeed

import com.evtetec.NetworkStatus
import com.evtetec.componentfeed.configuration.EmptyActionStream
import com.evtetec.componentfeed.configuration.EmptyConfigurationProvider
import com.evtetec.componentfeed.routing.ComponentFeedRouter
import com.evtetec.componentfeed.routing.ExternalNavigator
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import com.evtetec.componentfeed.telemetry.ComponentFeedContext
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.view.ComponentFeedFragment
import com.evtetec.componentfeed.view.compose.ComponentFeedComposeView
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewModel
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewStateFactory
import com.evtetec.componentfeed.viewmodel.FeedConfiguration
import com.evtetec.componentfeed.viewmodel.FeedViewModel
import com.evtetec.componentfeed.viewmodel.NextPageState
import com.evtetec.componentfeed.viewmodel.ComponentFeedSideEffectFactory
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.Destination
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.MviPresenter
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.createConnectIntentSource
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.view.LifecycleMviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.TrackingCategory
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.telx.event.ProblemEvent
import com.evtetec.telx.event.ProblemException
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import io.reactivex.Observable
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the intent sources of the feed, each reporting its errors to the courier.
 */
internal fun createIntentSources(
    dependencies: ComponentFeedDependencies,
    view: LifecycleMviView<ComponentFeedEvent, ComponentFeedViewState>,
    initialIntent: ComponentFeedEvent,
    systemEventRelay: EventBus,
    internalNavigator: DestinationNavigator,
    courier: EventChainNode
): List<Observable<ComponentFeedEvent>> {
    // Three sources are built. The first is the connect source with the initial intent, plus
    // RefreshComponentsConfigurationContext(true) only when a configuration context is present;
    // otherwise it gets null. The second is activity results that pass the filter, mapped to
    // ReturnFromPaywall. The third is events from the internal navigator. The final map wraps
    // every source with onErrorAndEmpty, whose callback reports the throwable as a
    // ViewUnhandledExceptionEvent tagged with the view's class name.
    return listOf(
        createConnectIntentSource<ComponentFeedEvent>(
            dependencies.viewModelStoreOwner,
            initialIntent,
            if (dependencies.componentConfigurationContext != null) ComponentFeedEvent.RefreshComponentsConfigurationContext(true) else null
        ),
        systemEventRelay.ofType(ActivityResult::class.java)
            // Request code 22963 returning RESULT_OK (-1)
            .filter { it.requestCode == 22963 && it.resultCode == -1 }
            .map<ComponentFeedEvent> { ComponentFeedEvent.ReturnFromPaywall },
        internalNavigator.events
    ).map { source ->
        source.onErrorAndEmpty { throwable ->
            courier.dispatch(ViewUnhandledExceptionEvent(view.javaClass.name, throwable))
        }
    }
}

/**
 * Creates the MVI cycle connecting the view, the view model and the router.
 */
@Suppress("LongParameterList")
internal fun createMviCycle(
    dependencies: ComponentFeedDependencies,
    view: LifecycleMviView<ComponentFeedEvent, ComponentFeedViewState>,
    viewModel: FeedViewModel,
    router: MviRouter,
    courier: EventChainNode,
    dialogFunction: () -> Unit,
    additionalIntentSources: List<Observable<ComponentFeedEvent>>,
    lifecycleEventRelay: LifecycleEventRelay
): AndroidMviConnector<ComponentFeedEvent, ComponentFeedViewState> {
    // Three layers are nested. MviCycle joins view, view model and router and sends breadcrumb
    // messages tagged with the view model and the MVI category. AndroidMviCycle adds two fatal
    // error callbacks, the first tagged with the view's class and the second with the view
    // model's, and merges in the extra intent sources. AndroidMviConnector ties the whole cycle to
    // the view and the lifecycle relay.
    return AndroidMviConnector(
        AndroidMviCycle(
            MviCycle(
                view,
                viewModel,
                router,
                { message: String ->
                    dependencies.breadCrumber.track(viewModel, TrackingCategory.MVI, message)
                },
                dependencies.cycleOptions
            ),
            { throwable: Throwable ->
                LogRegistry.errorSink.logThrowableWithMessage(
                    throwable,
                    String.format("Fatal exception in %s", view.javaClass.name)
                )
                // The courier gets the same message that was just written to the error sink, so
                // both records name the same view class.
                courier.dispatch(
                    ProblemException(String.format("Fatal exception in %s", view.javaClass.name), throwable)
                )
                // The dialog callback runs last, so the log entry and the courier report happen
                // even when showing the dialog fails; that failure is caught inside the dialog
                // callback itself.
                dialogFunction()
            },
            { throwable: Throwable ->
                courier.dispatch(
                    ProblemException(String.format("Fatal exception in %s", viewModel.javaClass.name), throwable)
                )
                // Unlike the view path, the view model path writes nothing to
                // LogRegistry.errorSink; it only dispatches to the courier and then shows the
                // dialog.
                dialogFunction()
            },
            additionalIntentSources
        ),
        view,
        lifecycleEventRelay
    )
}

/**
 * Creates the courier node.
 */
internal fun createCourier(
    dependencies: ComponentFeedDependencies,
    contextBuilder: ComponentFeedContext.Builder
): EventChainNode {
    // Creates a child node under dependencies.parentCourier whose context comes from the lambda
    // passed here.
    return BuilderContextNode(dependencies.parentCourier) {
        // build() sits inside the lambda rather than running once here, so it runs each time the
        // node calls the lambda. Changes made later to the shared builder, for example by
        // ComponentFeedViewStateFactory, then show up in the contexts it produces.
        contextBuilder.build()
    }
}

/**
 * Creates the function showing the unhandled exception dialog.
 */
internal fun createDialogFunction(
    dependencies: ComponentFeedDependencies,
    courier: EventChainNode
): () -> Unit {
    // Nothing happens until the returned lambda is called. createMviCycle calls it after each
    // fatal view or view model error.
    return {
        try {
            // Any Exception thrown while showing the dialog is caught here, so it never travels
            // back into the fatal error callback that called this function. Errors that are not
            // Exceptions are not caught.
            dependencies.activityLifecycleHelper.showDefaultDialog()
        } catch (e: Exception) {
            // The failure is reported as a ProblemEvent carrying the caught exception, instead of
            // a ProblemException.
            courier.dispatch(ProblemEvent("Failed to show unhandled exception dialog.", e))
        }
    }
}

/**
 * Creates the view model.
 */
private fun createFeedViewModel(
    dependencies: ComponentFeedDependencies,
    componentUpdatesRepository: ComponentUpdateSubscriber,
    contextBuilder: ComponentFeedContext.Builder,
    courier: EventChainNode
): ComponentFeedViewModel {
    // Mostly a one-to-one mapping from dependencies to constructor arguments. Without a
    // configuration context, an EmptyConfigurationProvider stands in for its repository. A new
    // NetworkStatus is built from the application for each view model. The update subscriber is
    // the caller's instance, which createRouter also receives.
    return ComponentFeedViewModel(
        paginationRequestItemCount = dependencies.paginationRequestItemCount,
        componentFeedRepository = dependencies.componentFeedRepository,
        componentConfigurationProvider = dependencies.componentConfigurationContext?.repository
            ?: EmptyConfigurationProvider(),
        componentUpdatesSubscriber = componentUpdatesRepository,
        componentFeedConfiguration = dependencies.componentFeedConfiguration,
        courier = courier,
        bookmarkPersonalizationRepository = dependencies.bookmarkPersonalizationRepository,
        followPersonalizationRepository = dependencies.followPersonalizationRepository,
        progressPersonalizationRepository = dependencies.progressPersonalizationRepository,
        hideProgressPersonalizationRepository = dependencies.hideProgressPersonalizationRepository,
        downloadPersonalizationRepository = dependencies.downloadPersonalizationRepository,
        navigationPersonalizationRepository = dependencies.navigationPersonalizationRepository,
        seriesProgressPersonalizationRepository = dependencies.seriesProgressPersonalizationRepository,
        permissionPersonalizationRepository = dependencies.permissionPersonalizationRepository,
        playbackPersonalizationRepository = dependencies.playbackPersonalizationRepository,
        defaultPersonalizationFactory = dependencies.defaultPersonalizationFactory,
        fetchContentRepository = dependencies.fetchContentRepository,
        updateComponentDataWithContent = dependencies.updateComponentDataWithContent,
        downloadSettingsPreferenceRepository = dependencies.downloadSettingsPreferenceRepository,
        networkStatus = NetworkStatus(dependencies.application),
        lifecycleRefresh = dependencies.refreshHandler,
        fetchPersonalizationPredicate = dependencies.fetchPersonalizationPredicate,
        fetchContentPredicate = dependencies.fetchContentPredicate,
        componentDataUpdates = dependencies.authorizationChanges,
        adSlotFilterPredicate = dependencies.adSlotFilterPredicate,
        initialLibraryViewOptionRepository = dependencies.initialLibraryViewOptionRepository,
        initialSortOptionRepository = dependencies.initialSortOptionRepository,
        initialFilterOptionRepository = dependencies.initialFilterOptionRepository,
        filterQueryParameterTransformer = dependencies.filterQueryParameterTransformer,
        overflowSubject = dependencies.overflowComponentDetailList,
        sectionFetcher = dependencies.layoutSectionRepository,
        contextBuilder = contextBuilder,
        componentFacet = dependencies.componentActionProcessor,
    )
}

/**
 * Creates the router.
 */
internal fun createRouter(
    dependencies: ComponentFeedDependencies,
    internalNavigator: DestinationNavigator,
    externalNavigator: ExternalNavigator,
    courier: EventChainNode,
    componentUpdatesRepository: ComponentUpdateSubscriber
): ComponentFeedRouter {
    // A new ShareLauncher is built for each router from the activity and application helpers, the
    // share data and the courier. Share failures can then be reported through the same courier.
    return ComponentFeedRouter(
        internalNavigator = internalNavigator,
        externalNavigator = externalNavigator,
        shareHelper = ShareLauncher(
            activityHelper = dependencies.activityHelper,
            stringHelper = dependencies.applicationHelper,
            shareApplicationData = dependencies.shareApplicationData,
            courier = courier
        ),
        componentUpdatesRepository = componentUpdatesRepository,
        paywallNavigator = dependencies.paywallNavigator,
        onContentLoaded = dependencies.onContentLoaded
    )
}

/**
 * Returns the system event relay of the view.
 */
internal fun getSystemEventRelay(
    view: LifecycleMviView<ComponentFeedEvent, ComponentFeedViewState>
): SystemEventRelay {
    // Only the two concrete view classes expose a system event relay. Any other implementation
    // makes error() throw an IllegalStateException that names the class.
    return when (view) {
        is ComponentFeedFragment -> view.systemEventRelay
        is ComponentFeedComposeView -> view.systemEventRelay
        else -> error("Unknown view type: ${view.javaClass.name}.")
    }
}

/**
 * Creates the view.
 */
internal fun buildView(
    dependencies: ComponentFeedDependencies,
    defaultViewState: ComponentFeedViewState,
    pagingPrefetchDistance: Int,
    lifecycleEventRelay: LifecycleEventRelay,
    courier: EventChainNode
): LifecycleMviView<ComponentFeedEvent, ComponentFeedViewState> {
    // The type of viewDependencies picks the view. In the fragment branch, each requireNotNull
    // throws IllegalArgumentException while the view is being built if that field is null. If
    // personalizationMessage or overflowMenuTitle is missing, a lambda that returns null takes its
    // place. In the Compose branch, overridePrismContentConfiguration wins over the one in the
    // arguments when it is set. Both branches fall back to EmptyActionStream when there is no
    // configuration context.
    return when (val viewDependencies = dependencies.viewDependencies) {
        is ComponentFeedViewDependencies.ViewDependencies -> ComponentFeedFragment(
            pinwheelAdapter = PrefetchingAdapter(pagingPrefetchDistance, setOf(), ComponentDiffCallback()),
            recyclerViewStyling = requireNotNull(viewDependencies.layoutManager),
            lifecycleRelay = lifecycleEventRelay.observe(),
            snackBarHelper = SnackBarHelper(dependencies.applicationHelper),
            componentCatalog = requireNotNull(viewDependencies.cardConfiguration),
            componentFeedErrorRenderer = requireNotNull(viewDependencies.errorView),
            customComponentActionHandler = requireNotNull(viewDependencies.customComponentActionHandler),
            componentFeedConfiguration = dependencies.componentFeedConfiguration,
            prismContentConfiguration = dependencies.arguments.prismContentConfiguration,
            mapCustomComponent = viewDependencies.renderer,
            fragmentManager = requireNotNull(viewDependencies.fragmentManager),
            materialAlertModal = ModalDialogManager(requireNotNull(viewDependencies.fragmentManager)),
            courier = courier,
            stringHelper = dependencies.applicationHelper,
            permissionsHelper = PermissionHelper(
                dependencies.activity, dependencies.activityHelper, dependencies.applicationHelper, dependencies.activityLifecycleHelper
            ),
            filterMenuFragmentFactory = dependencies.filterMenuFragmentFactory,
            sortMenuFragmentFactory = dependencies.sortMenuFragmentFactory,
            viewMenuFragmentFactory = dependencies.viewMenuFragmentFactory,
            savedStateRegistry = requireNotNull(viewDependencies.savedStateRegistry),
            lifecycleRefreshTrigger = dependencies.lifecycleRefreshTrigger,
            componentsConfigurationContextRefreshTrigger = dependencies.componentConfigurationContext?.refreshContextTrigger ?: EmptyActionStream(),
            personalizationMessageFunction = viewDependencies.personalizationMessage ?: { _, _ -> null },
            overflowMenuTitle = viewDependencies.overflowMenuTitle ?: { null },
            activityHelper = dependencies.activityHelper,
            defaultViewState = defaultViewState
        ) {
            // This trailing lambda is the fragment's own exception callback. It reports with the
            // fragment's class name, not the runtime class of the view.
            courier.dispatch(ViewUnhandledExceptionEvent(ComponentFeedFragment::class.java.name, it))
        }
        is ComponentFeedViewDependencies.ComposeViewDependencies -> ComponentFeedComposeView(
            applicationTheme = viewDependencies.applicationTheme,
            themeConfiguration = viewDependencies.themeConfiguration,
            customTheme = viewDependencies.customTheme,
            componentConfiguration = dependencies.componentFeedConfiguration,
            prismConfiguration = dependencies.componentFeedConfiguration,
            listFactory = viewDependencies.listFactory,
            prismContentConfiguration = viewDependencies.overridePrismContentConfiguration ?: dependencies.arguments.prismContentConfiguration,
            renderer = viewDependencies.componentToComposeRender,
            stickyComponentRenderer = viewDependencies.componentToComposeRenderSticky,
            customComponentActionSink = viewDependencies.componentActionSink,
            customComponentActionHandler = viewDependencies.customComponentActionHandler,
            errorView = viewDependencies.errorView,
            courier = courier,
            applicationHelper = dependencies.applicationHelper,
            personalizationMessageFactory = viewDependencies.personalizationMessageFunction,
            viewVisibilityEventsGenerator = null,
            listScrollStateProvider = viewDependencies.listScrollStateProvider,
            fragmentManager = viewDependencies.fragmentManager,
            filterMenuFragmentFactory = dependencies.filterMenuFragmentFactory,
            sortMenuFragmentFactory = dependencies.sortMenuFragmentFactory,
            viewMenuFragmentFactory = dependencies.viewMenuFragmentFactory,
            lifecycleRefresh = dependencies.lifecycleRefreshTrigger,
            externalRefresh = dependencies.componentConfigurationContext?.refreshContextTrigger ?: EmptyActionStream(),
            initialState = defaultViewState,
            lifecycle = viewDependencies.lifecycle,
            loadingView = viewDependencies.loadingView,
            overflowTitle = viewDependencies.overflowMenuTitle,
            overlayContainerEventSubject = dependencies.topOverlayContainerSubject,
            activityHelper = dependencies.activityHelper,
            pagingQueryCount = pagingPrefetchDistance,
            lifecycleState = defaultViewState
        ) {
            // This is the same reporting path as the fragment branch, tagged with the Compose
            // view's class name.
            courier.dispatch(ViewUnhandledExceptionEvent(ComponentFeedComposeView::class.java.name, it))
        }
    }
}

/**
 * ViewModelProvider looks up FeedViewModel by class in the store owner. The factory runs only when
 * the store holds no instance yet. When an instance already exists, for example after a
 * configuration change, it is returned as is, and the dependencies, courier and default state
 * passed here go unused.
 */
@Suppress("LongParameterList")
internal fun provideViewModel(
    dependencies: ComponentFeedDependencies,
    componentUpdatesRepository: ComponentUpdateSubscriber,
    defaultViewState: ComponentFeedViewState,
    contextBuilder: ComponentFeedContext.Builder,
    courier: EventChainNode
): FeedViewModel {
    // Every call builds a new factory, but get() hands back the stored instance if there is one,
    // so the factory is not always used.
    return ViewModelProvider(
        dependencies.viewModelStoreOwner,
        ViewModelFactoryBuilder().addProvider(FeedViewModel::class.java) {
            // The lambda delays buildViewModel until the provider actually needs a new instance.
            buildViewModel(dependencies, componentUpdatesRepository, contextBuilder, courier, defaultViewState)
        }.build()
    ).get(FeedViewModel::class.java)
}

/**
 * Wraps ComponentFeedViewModel as the result factory of a FeedViewModel. It shares contextBuilder
 * with the view state factory, sends unhandled exceptions to the courier as
 * ViewModelUnhandledExceptionEvent, and maps component actions through
 * ComponentFeedSideEffectFactory.
 */
@Suppress("LongParameterList")
private fun buildViewModel(
    dependencies: ComponentFeedDependencies,
    componentUpdatesRepository: ComponentUpdateSubscriber,
    contextBuilder: ComponentFeedContext.Builder,
    courier: EventChainNode,
    defaultViewState: ComponentFeedViewState
): FeedViewModel {
    // The re-emission strategy depends on whether an external configuration context is wired up.
    return FeedViewModel(
        resultFactory = createFeedViewModel(
            dependencies,
            componentUpdatesRepository,
            contextBuilder,
            courier
        ),
        viewStateFactory = ComponentFeedViewStateFactory(contextBuilder),
        defaultViewState = defaultViewState,
        sideEffectFactory = ComponentFeedSideEffectFactory(dependencies.componentActionMapper),
        exceptionHandler = { courier.dispatch(ViewModelUnhandledExceptionEvent(FeedViewModel::class.java.name, it)) },
        breadCrumber = dependencies.breadCrumber,
        viewStateEmissionStrategy = if (dependencies.componentConfigurationContext != null) {
            // This uses the same condition under which createIntentSources adds
            // RefreshComponentsConfigurationContext(true) to the connect source and
            // createFeedViewModel uses the context's repository.
            MviPresenter.EmissionStrategy.EmitNewOnly
        } else {
            // Without a configuration context, EmitLatestFirst is used.
            MviPresenter.EmissionStrategy.EmitLatestFirst
        }
    )
}

/**
 * Builds the initial state used by the view and the view model before any data loads. The state
 * has the Loading variant, a placeholder layout section with empty text and list fields, and no
 * next page. Only focusedComponentId is taken from the arguments.
 */
internal fun createDefaultViewState(dependencies: ComponentFeedDependencies): ComponentFeedViewState {
    // The layout section's fields here are placeholders. The Loading variant is what marks this
    // state as not yet holding feed data.
    return ComponentFeedViewState(
        feedConfiguration = FeedConfiguration(
            layoutSection = LayoutSection(
                id = "",
                title = "",
                dataSource = Destination.Feed(""),
                updates = listOf(),
                actionBar = LayoutSection.ActionBar(listOf()),
                null,
            ),
            pagingInfo = NextPageState.NoNextPage,
            focusedComponentId = dependencies.arguments.focusedComponentId
        ),
        variant = ComponentFeedViewState.Variant.Loading()
    )
}

/**
 * Builds the first event the cycle receives; createIntentSources passes it to the connect source.
 */
internal fun createLayoutIntent(arguments: ComponentFeedArguments): ComponentFeedEvent {
    // A full layoutSection in the arguments wins and is wrapped as an InstanceReference. Otherwise
    // the id is used: with layoutSection null and layoutSectionId "home", the result is
    // TypedReference(LayoutSection::class.java, "home"). Both cases carry the same
    // focusedComponentId.
    return ComponentFeedEvent.Initialize(
        arguments.layoutSection?.let { ModelReference.InstanceReference(it) }
            ?: ModelReference.TypedReference(LayoutSection::class.java, arguments.layoutSectionId),
        arguments.focusedComponentId
    )
}
