/*
 * Wires the MVI pieces of an entity layout screen from one EntityLayoutDependencies bag: a default
 * view state, a view (view-binding or Compose), a LayoutViewModel kept in the ViewModel store, a
 * side-effect router and streams of LayoutAction intents. createLayoutMviComponent joins view,
 * view model and router into an MviCycle, wraps it with fatal-error handlers and extra intent
 * sources, and hands it to an AndroidMviConnector bound to the lifecycle relay. Intents come from
 * the lifecycle (Initialize) and from system events on the EventBus, which become Refresh or
 * SectionSelectedById actions or are dropped. Errors are reported through the courier node, and
 * fatal ones also show a default dialog.
 */
package com.evtetec.cuento.entity.layout

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.evtetec.NetworkStatus
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.DimenIds
import com.evtetec.cuento.entity.layout.LayoutIdentifier.IdLayoutIdentifier
import com.evtetec.cuento.entity.layout.routing.LayoutSideEffectHandler
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.view.DefaultComposeCollapsingAppBarHelper
import com.evtetec.cuento.entity.layout.view.ClearQueryClickListener
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView
import com.evtetec.cuento.entity.layout.view.EntityLayoutView
import com.evtetec.cuento.entity.layout.view.SearchQueryListener
import com.evtetec.cuento.entity.layout.view.SectionFragmentFactory
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutReducer
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.cuento.entity.layout.viewmodel.LayoutSideEffectFactory
import com.evtetec.cuento.entity.layout.viewmodel.LayoutViewModel
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.log.LogTrees
import com.evtetec.model.core.LayoutPreference
import com.evtetec.model.core.from
import com.evtetec.model.core.toDisplayOption
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.createConnectIntentSource
import com.evtetec.mvi.createLifecycleIntentSource
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.ComponentEvent
import com.evtetec.mvi.relay.ComponentSelectedEvent
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.MviView
import com.evtetec.mvi.view.LifecycleMviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.TrackingCategory
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.telx.event.ProblemException
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import io.reactivex.ObservableSource
import io.reactivex.Observable

/**
 * Builds four intent streams: one Initialize source from the lifecycle, plus three EventBus
 * streams filtered by event class; the activity-result and component-selected streams may emit
 * nothing for an event, while every ComponentEvent yields one action.
 */
internal fun createIntentSourceList(
    dependencies: EntityLayoutDependencies,
    systemEventRelay: EventBus,
    lifecycleEventRelay: LifecycleEventRelay
): List<Observable<LayoutAction>> {
    return listOf(
        createLifecycleIntentSource(dependencies, lifecycleEventRelay),
        systemEventRelay
            .ofType(ActivityResultEvent::class.java)
            .flatMap(::toLayoutIdentifierOrEmpty)
            .map(::toLoadLayoutIntent),
        systemEventRelay
            .ofType(ComponentSelectedEvent::class.java)
            .flatMap { event -> dependencies.mapSelectedComponentIntent(event) },
        systemEventRelay
            .ofType(ComponentEvent::class.java)
            .flatMap(::toComponentIntent)
    )
}

/**
 * Fatal errors from the view and from the view model go to separate handlers, and both end by
 * calling dialogFunction, so a broken screen still shows the default dialog.
 */
internal fun createLayoutMviComponent(
    dependencies: EntityLayoutDependencies,
    view: LifecycleMviView<LayoutAction, EntityLayoutViewState>,
    viewModel: LayoutViewModel,
    router: SideEffectHandler,
    courier: EventChainNode,
    dialogFunction: () -> Unit,
    additionalIntentSources: List<Observable<LayoutAction>>,
    lifecycleEventRelay: LifecycleEventRelay
): AndroidMviConnector<LayoutAction, EntityLayoutViewState> {
    // The fourth argument turns each MVI trace message into a breadcrumb tagged with the view
    // model and TrackingCategory.MVI.
    val mviCycle = MviCycle(
        view,
        viewModel,
        router,
        { message -> dependencies.breadCrumber.track(viewModel, TrackingCategory.MVI, message) },
        dependencies.cycleOptions
    )
    val androidMviCycle = AndroidMviCycle(
        mviCycle,
        { error ->
            handleViewFatalException(
                view,
                courier,
                dialogFunction,
                error
            )
        },
        { error ->
            handleViewModelFatalException(
                courier,
                viewModel,
                dialogFunction,
                error
            )
        },
        additionalIntentSources
    )
    return AndroidMviConnector(androidMviCycle, view, lifecycleEventRelay)
}

private fun handleViewFatalException(
    view: MviView<*, *>,
    courier: EventChainNode,
    dialogFunction: () -> Unit,
    error: Throwable
) {
    // View failures are logged locally as well as dispatched; the message names the runtime class
    // of the view, for example the full name of EntityLayoutComposeView.
    LogTrees.error(error, String.format("Fatal exception in %s", view.javaClass.name))
    courier.dispatch(
        ProblemException(
            String.format("Fatal exception in %s", view.javaClass.name),
            error
        )
    )
    // dialogFunction runs last, so the error is already logged and dispatched even if showing the
    // dialog fails.
    dialogFunction()
}

/**
 * Works like the view handler but writes no local log entry; the message names the runtime class
 * of the view model.
 */
private fun handleViewModelFatalException(
    courier: EventChainNode,
    viewModel: LayoutViewModel,
    dialogFunction: () -> Unit,
    error: Throwable
) {
    courier.dispatch(
        ProblemException(
            String.format("Fatal exception in %s", viewModel.javaClass.name),
            error
        )
    )
    dialogFunction()
}

/**
 * Each screen starts in LayoutLoading for the identifier it was opened with; the view model takes
 * this as its initial state and the Compose view receives it too.
 */
internal fun createDefaultViewState(dependencies: EntityLayoutDependencies): EntityLayoutViewState {
    return EntityLayoutViewState(
        layoutIdentifier = dependencies.arguments.layoutIdentifier,
        layoutState = EntityLayoutViewState.LayoutState.LayoutLoading
    )
}

/**
 * Returns a closure instead of showing a dialog now, so the fatal handlers can call it later; any
 * Exception from showing the dialog becomes a ProblemException on the courier rather than being
 * thrown out of the error handler.
 */
internal fun createDialogFunction(dependencies: EntityLayoutDependencies, courier: EventChainNode): () -> Unit {
    return {
        try {
            dependencies.activityOverlayHelper.showDefaultDialog()
        } catch (e: Exception) {
            courier.dispatch(ProblemException("Failed to show unhandled exception dialog.", e))
        }
    }
}

/**
 * Shares its name with the imported library function but has fewer parameters, so the
 * three-argument call in the first branch resolves to the imported one; both branches emit the
 * same Initialize built from the layout identifier and the entityPopupView setting.
 */
private fun createLifecycleIntentSource(
    dependencies: EntityLayoutDependencies,
    lifecycleEventRelay: LifecycleEventRelay
): Observable<LayoutAction> {
    val initializeAction = LayoutAction.Initialize(
        dependencies.arguments.layoutIdentifier,
        dependencies.configuration.entityPopupView
    )
    // With startOnResumeOnly set, Initialize is tied to lifecycle events from the relay; otherwise
    // it comes from the connect source, which takes no relay.
    return if (dependencies.configuration.startOnResumeOnly) {
        createLifecycleIntentSource(dependencies.viewModelStoreOwner, lifecycleEventRelay, initializeAction)
    } else {
        createConnectIntentSource(dependencies.viewModelStoreOwner, initializeAction)
    }
}

/**
 * Builds the interactor, an EntityLayoutViewModel, from the repositories in dependencies; each
 * call creates a new NetworkStatus from the application.
 */
private fun createLayoutInteractor(
    dependencies: EntityLayoutDependencies,
    courierContextBuilder: EntityLayoutContext.Builder,
    courier: EventChainNode
): EntityLayoutViewModel {
    return EntityLayoutViewModel(
        dependencies.repository,
        courier,
        courierContextBuilder,
        dependencies.entitlementRepository,
        dependencies.identityRepository,
        dependencies.bookmarkPersonalizationRepository,
        dependencies.followPersonalizationRepository,
        dependencies.progressPersonalizationRepository,
        dependencies.downloadPersonalizationRepository,
        dependencies.navigationPersonalizationRepository,
        dependencies.seriesProgressPersonalizationRepository,
        dependencies.permissionPersonalizationRepository,
        dependencies.playbackPersonalizationRepository,
        dependencies.defaultPersonalizationFactory,
        dependencies.fetchContentRepository,
        dependencies.updateComponentDataWithContent,
        dependencies.downloadSettingsPreferenceRepository,
        NetworkStatus(dependencies.application),
        dependencies.sharedPreferences,
        dependencies.layoutTelemetryContextContentReferenceSource,
        dependencies.doOnRefresh
    )
}

/**
 * Side effects are handled with a ShareLauncher that reports through the courier, plus the deep
 * link factory and the settings and paywall navigators.
 */
internal fun createLayoutRouter(dependencies: EntityLayoutDependencies, courier: EventChainNode): SideEffectHandler {
    return LayoutSideEffectHandler(
        ShareLauncher(
            dependencies.activityHelper,
            dependencies.appWindowHelper,
            dependencies.shareApplicationData,
            courier
        ),
        dependencies.deepLinkFactory,
        dependencies.settingsNavigator,
        dependencies.paywallNavigator
    )
}

/**
 * Returns the EventHandler that receives system events for the given view; only EntityLayoutView
 * and EntityLayoutComposeView are supported, and any other MviView throws IllegalStateException
 * naming its class.
 */
internal fun getSystemEventInterceptor(view: MviView<LayoutAction, in EntityLayoutViewState>): EventHandler {
    return when (view) {
        is EntityLayoutView -> view.relay
        is EntityLayoutComposeView -> view.getHandler()
        else -> throw IllegalStateException("Unknown view type: ${view::class.java.name}.")
    }
}

/**
 * The subtype of viewDependencies picks the view: view-binding dependencies give an
 * EntityLayoutView with a SectionPagerAdapter, and Compose dependencies give an
 * EntityLayoutComposeView that also receives defaultViewState.
 */
internal fun createLayoutView(
    dependencies: EntityLayoutDependencies,
    defaultViewState: EntityLayoutViewState,
    lifecycleEventRelay: LifecycleEventRelay,
    courier: EventChainNode
): LifecycleMviView<LayoutAction, EntityLayoutViewState> {

    // Smart casts are not applied to dependencies.viewDependencies here, which is why each branch binds it
    // first. Both branches build their own SectionFragmentFactory from the same card padding and
    // section-data flag.
    return when (val viewDependencies = dependencies.viewDependencies) {

        is EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies -> {
            // SnackBarHelper, PermissionHelper, ModalDialogManager and the query listeners are
            // created new for each view; the trailing lambda sends view errors to the courier.
            EntityLayoutView(
                dependencies.configuration,
                dependencies.appLifecycleHelper,
                dependencies.toolbarHelper,
                SnackBarHelper(dependencies.appWindowHelper),
                viewDependencies.menuHelper,
                dependencies.appWindowHelper,
                dependencies.activityHelper,
                PermissionHelper(
                    dependencies.activity,
                    dependencies.activityHelper,
                    dependencies.appWindowHelper,
                    dependencies.activityOverlayHelper
                ),
                viewDependencies.parentComponentCatalog,
                SectionPagerAdapter(
                    viewDependencies.fragmentManager,
                    viewDependencies.lifecycle,
                    SectionFragmentFactory(
                        dependencies.homeFeedFragmentFactory,
                        dependencies.arguments.focusedComponentId,
                        dependencies.appStateHelper.getInteger(DimenIds.cardPadding),
                        dependencies.configuration.passSectionDataAsContentInstance
                    )
                ),
                ModalDialogManager(viewDependencies.fragmentManager),
                ClearQueryClickListener(),
                SearchQueryListener(),
                courier,
                dependencies.entityDeeplinkFactory,
                dependencies.personalizationMessageFunction,
                dependencies.shareMenuItemProvider,
                dependencies.castViewInflater,
                lifecycleEventRelay.observe(),
                dependencies.displayOptionEvents,
                dependencies.refreshTrigger,
                viewDependencies.savedStateRegistry
            ) { error ->
                reportLayoutViewError(courier, error)
            }
        }

        is EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies ->
            EntityLayoutComposeView(
                viewDependencies.applicationTheme,
                viewDependencies.themeConfiguration,
                viewDependencies.customThemeConfiguration,
                dependencies.configuration,
                viewDependencies.header,
                viewDependencies.title,
                viewDependencies.fragmentManager,
                SectionFragmentFactory(
                    dependencies.homeFeedFragmentFactory,
                    dependencies.arguments.focusedComponentId,
                    dependencies.appStateHelper.getInteger(DimenIds.cardPadding),
                    dependencies.configuration.passSectionDataAsContentInstance
                ),
                viewDependencies.collapsingAppBarHelper ?: DefaultComposeCollapsingAppBarHelper(context = dependencies.activity, shareMenuItemProvider = dependencies.shareMenuItemProvider),
                dependencies.activityHelper,
                courier,
                lifecycleEventRelay.observe(),
                dependencies.refreshTrigger,
                dependencies.personalizationMessageFunction,
                dependencies.castViewInflater,
                ModalDialogManager(viewDependencies.fragmentManager),
                viewDependencies.errorViewStrategy,
                viewDependencies.loadingView,
                defaultViewState
            ) { error ->
                reportLayoutViewErrorFallback(courier, error)
            }
    }
}

/**
 * Both error reporters dispatch a ViewUnhandledExceptionEvent labelled with the EntityLayoutView
 * class name.
 */
private fun reportLayoutViewError(courier: EventChainNode, throwable: Throwable) {
    courier.dispatch(ViewUnhandledExceptionEvent(EntityLayoutView::class.java.name, throwable))
}

private fun reportLayoutViewErrorFallback(courier: EventChainNode, throwable: Throwable) {
    courier.dispatch(ViewUnhandledExceptionEvent(EntityLayoutView::class.java.name, throwable))
}

/**
 * ViewModelProvider returns the LayoutViewModel already held by viewModelStoreOwner if there is
 * one, so the factory lambda runs only the first time; on later calls, such as after a
 * configuration change, the defaultViewState and courier passed here go unused.
 */
internal fun provideLayoutViewModel(
    dependencies: EntityLayoutDependencies,
    defaultViewState: EntityLayoutViewState,
    courierContextBuilder: EntityLayoutContext.Builder,
    courier: EventChainNode
): LayoutViewModel {
    return ViewModelProvider(
        dependencies.viewModelStoreOwner,
        ViewModelFactoryBuilder()
            .addProvider(LayoutViewModel::class.java) {
                createLayoutViewModel(dependencies, courierContextBuilder, courier, defaultViewState)
            }
            .build()
    ).get(LayoutViewModel::class.java)
}

/**
 * Combines the interactor, a reducer sharing the same context builder and courier, the default
 * state and a side-effect factory; the lambda reports unhandled view-model errors as
 * ViewModelUnhandledExceptionEvent.
 */
private fun createLayoutViewModel(
    dependencies: EntityLayoutDependencies,
    courierContextBuilder: EntityLayoutContext.Builder,
    courier: EventChainNode,
    defaultViewState: EntityLayoutViewState
): LayoutViewModel {
    return LayoutViewModel(
        createLayoutInteractor(
            dependencies,
            courierContextBuilder,
            courier
        ),
        EntityLayoutReducer(
            courierContextBuilder,
            courier
        ),
        defaultViewState,
        LayoutSideEffectFactory(),
        { throwable ->
            reportViewModelError(courier, throwable)
        },
        dependencies.breadCrumber
    )
}

private fun reportViewModelError(courier: EventChainNode, throwable: Throwable) {
    courier.dispatch(ViewModelUnhandledExceptionEvent(LayoutViewModel::class.java.name, throwable))
}

/**
 * Reads the identifier a returning activity stored under "ARGUMENT_ID", the same key
 * createLayoutFragment uses for its arguments.
 */
private fun toLayoutIdentifierOrEmpty(it: ActivityResultEvent): ObservableSource<LayoutIdentifier> {
    // The class-typed getParcelableExtra exists from API 33 (TIRAMISU) on; older devices need the
    // deprecated untyped overload.
    val layoutId: LayoutIdentifier? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.intent.getParcelableExtra("ARGUMENT_ID", LayoutIdentifier::class.java)
    } else {
        @Suppress("DEPRECATION")
        it.intent.getParcelableExtra("ARGUMENT_ID")
    }

    // An empty source lets flatMap drop results that carry no identifier, so they send no Refresh.
    return if (layoutId == null) {
        Observable.empty()
    } else {
        Observable.just(layoutId)
    }
}

/**
 * An activity result counts as a reason to reload, so the returned identifier becomes a Refresh
 * action.
 */
private fun toLoadLayoutIntent(it: LayoutIdentifier): LayoutAction {
    return LayoutAction.Refresh(
        it
    )
}

/**
 * Rebuilds the screen's own identifier with a display option taken from the selected value; for
 * example, an IdLayoutIdentifier with id "a" and a value that LayoutPreference.from parses gives
 * Refresh(IdLayoutIdentifier("a", option)), while any other identifier type or a null preference
 * gives no action.
 */
private fun EntityLayoutDependencies.mapSelectedComponentIntent(it: ComponentSelectedEvent): Observable<LayoutAction> {
    val layoutPreference = LayoutPreference.from(it.value)
    val layoutIdentifier = this.arguments.layoutIdentifier

    return if (layoutIdentifier is IdLayoutIdentifier && layoutPreference != null) {
        Observable.just(
            LayoutAction.Refresh(
                IdLayoutIdentifier(
                    layoutIdentifier.id,
                    layoutPreference.toDisplayOption()
                )
            )
        )
    } else {
        Observable.empty()
    }
}

/**
 * Each ComponentEvent yields exactly one SectionSelectedById carrying its id and payload
 * unchanged.
 */
private fun toComponentIntent(it: ComponentEvent): Observable<LayoutAction> {
    return Observable.just(
        LayoutAction.SectionSelectedById(
            it.id,
            it.payload
        )
    )
}
