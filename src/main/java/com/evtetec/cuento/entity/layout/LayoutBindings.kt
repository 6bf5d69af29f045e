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
 * Builds one LayoutAction stream per event kind. Events that carry nothing usable emit no action
 * instead of failing the stream.
 */
internal fun createIntentSourceList(
    h: EntityLayoutDependencies,
    systemEventRelay: EventBus,
    lifecycleEventRelay: LifecycleEventRelay
): List<Observable<LayoutAction>> {
    return listOf(
        createLifecycleIntentSource(h, lifecycleEventRelay),
        systemEventRelay
            .ofType(ActivityResultEvent::class.java)
            .flatMap(::toLayoutIdentifierOrEmpty)
            .map(::toLoadLayoutIntent),
        systemEventRelay
            .ofType(ComponentSelectedEvent::class.java)
            .flatMap { event -> h.mapSelectedComponentIntent(event) },
        systemEventRelay
            .ofType(ComponentEvent::class.java)
            .flatMap(::toComponentIntent)
    )
}

internal fun createLayoutMviComponent(
    h: EntityLayoutDependencies,
    view: LifecycleMviView<LayoutAction, EntityLayoutViewState>,
    viewModel: LayoutViewModel,
    router: SideEffectHandler,
    courier: EventChainNode,
    dialogFunction: () -> Unit,
    additionalIntentSources: List<Observable<LayoutAction>>,
    lifecycleEventRelay: LifecycleEventRelay
): AndroidMviConnector<LayoutAction, EntityLayoutViewState> {
    val k = MviCycle(
        view,
        viewModel,
        router,
        { message -> h.breadCrumber.track(viewModel, TrackingCategory.MVI, message) },
        h.cycleOptions
    )
    // View and view model failures get separate handlers. Each reports the failure through the
    // courier and then shows the unhandled exception dialog.
    val a = AndroidMviCycle(
        k,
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
    return AndroidMviConnector(a, view, lifecycleEventRelay)
}

private fun handleViewFatalException(
    c1: MviView<*, *>,
    h2: EventChainNode,
    a1: () -> Unit,
    error: Throwable
) {
    // Only view failures are also written to the error logger. View model failures are only sent
    // through the courier.
    LogTrees.error(error, String.format("Fatal exception in %s", c1.javaClass.name))
    h2.dispatch(
        ProblemException(
            String.format("Fatal exception in %s", c1.javaClass.name),
            error
        )
    )
    // Runs after the report is sent, so the failure is recorded even if showing the dialog fails.
    a1()
}

private fun handleViewModelFatalException(
    h2: EventChainNode,
    g: LayoutViewModel,
    a1: () -> Unit,
    error: Throwable
) {
    h2.dispatch(
        ProblemException(
            String.format("Fatal exception in %s", g.javaClass.name),
            error
        )
    )
    a1()
}

internal fun createDefaultViewState(h: EntityLayoutDependencies): EntityLayoutViewState {
    return EntityLayoutViewState(
        layoutIdentifier = h.arguments.layoutIdentifier,
        layoutState = EntityLayoutViewState.LayoutState.LayoutLoading
    )
}

internal fun createDialogFunction(h: EntityLayoutDependencies, courier: EventChainNode): () -> Unit {
    return {
        // Showing the dialog can throw while the screen is already failing. The exception is
        // caught and sent as an ErrorEvent, so the fatal handler does not throw again.
        try {
            h.activityOverlayHelper.showDefaultDialog()
        } catch (e: Exception) {
            courier.dispatch(ProblemException("Failed to show unhandled exception dialog.", e))
        }
    }
}

private fun createLifecycleIntentSource(
    h: EntityLayoutDependencies,
    lifecycleEventRelay: LifecycleEventRelay
): Observable<LayoutAction> {
    val j1 = LayoutAction.Initialize(
        h.arguments.layoutIdentifier,
        h.configuration.entityPopupView
    )
    // When initializeOnLifecycleEvent is set, the Initialize action is tied to
    // lifecycleEventRelay. Otherwise it goes through initialIntent.
    return if (h.configuration.startOnResumeOnly) {
        createLifecycleIntentSource(h.viewModelStoreOwner, lifecycleEventRelay, j1)
    } else {
        createConnectIntentSource(h.viewModelStoreOwner, j1)
    }
}

private fun createLayoutInteractor(
    h: EntityLayoutDependencies,
    courierContextBuilder: EntityLayoutContext.Builder,
    courier: EventChainNode
): EntityLayoutViewModel {
    return EntityLayoutViewModel(
        h.repository,
        courier,
        courierContextBuilder,
        h.entitlementRepository,
        h.identityRepository,
        h.bookmarkPersonalizationRepository,
        h.followPersonalizationRepository,
        h.progressPersonalizationRepository,
        h.downloadPersonalizationRepository,
        h.navigationPersonalizationRepository,
        h.seriesProgressPersonalizationRepository,
        h.permissionPersonalizationRepository,
        h.playbackPersonalizationRepository,
        h.defaultPersonalizationFactory,
        h.fetchContentRepository,
        h.updateComponentDataWithContent,
        h.downloadSettingsPreferenceRepository,
        NetworkStatus(h.application),
        h.sharedPreferences,
        h.layoutTelemetryContextContentReferenceSource,
        h.doOnRefresh
    )
}

internal fun createLayoutRouter(h: EntityLayoutDependencies, courier: EventChainNode): SideEffectHandler {
    return LayoutSideEffectHandler(
        ShareLauncher(
            h.activityHelper,
            h.appWindowHelper,
            h.shareApplicationData,
            courier
        ),
        h.deepLinkFactory,
        h.settingsNavigator,
        h.paywallNavigator
    )
}

/**
 * Only the two known view types expose an interceptor. Any other MviView throws, so a new view
 * type must be added here.
 */
internal fun getSystemEventInterceptor(c: MviView<LayoutAction, in EntityLayoutViewState>): EventHandler {
    return when (c) {
        is EntityLayoutView -> c.relay
        is EntityLayoutComposeView -> c.getHandler()
        else -> throw IllegalStateException("Unknown view type: ${c::class.java.name}.")
    }
}

internal fun createLayoutView(
    h: EntityLayoutDependencies,
    defaultViewState: EntityLayoutViewState,
    lifecycleEventRelay: LifecycleEventRelay,
    courier: EventChainNode
): LifecycleMviView<LayoutAction, EntityLayoutViewState> {

    // Smart casts are not applied to h.viewDependencies here, which is why each branch binds it
    // first. Both branches build their own SectionFragmentFactory from the same card padding and
    // section-data flag.
    return when (val d = h.viewDependencies) {

        is EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies -> {
            // The trailing lambda receives view errors and reports them through the courier.
            EntityLayoutView(
                h.configuration,
                h.appLifecycleHelper,
                h.toolbarHelper,
                SnackBarHelper(h.appWindowHelper),
                d.menuHelper,
                h.appWindowHelper,
                h.activityHelper,
                PermissionHelper(
                    h.activity,
                    h.activityHelper,
                    h.appWindowHelper,
                    h.activityOverlayHelper
                ),
                d.parentComponentCatalog,
                SectionPagerAdapter(
                    d.fragmentManager,
                    d.lifecycle,
                    SectionFragmentFactory(
                        h.homeFeedFragmentFactory,
                        h.arguments.focusedComponentId,
                        h.appStateHelper.getInteger(DimenIds.cardPadding),
                        h.configuration.passSectionDataAsContentInstance
                    )
                ),
                ModalDialogManager(d.fragmentManager),
                ClearQueryClickListener(),
                SearchQueryListener(),
                courier,
                h.entityDeeplinkFactory,
                h.personalizationMessageFunction,
                h.shareMenuItemProvider,
                h.castViewInflater,
                lifecycleEventRelay.observe(),
                h.displayOptionEvents,
                h.refreshTrigger,
                d.savedStateRegistry
            ) { u ->
                reportLayoutViewError(courier, u)
            }
        }

        is EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies ->
            EntityLayoutComposeView(
                d.applicationTheme,
                d.themeConfiguration,
                d.customThemeConfiguration,
                h.configuration,
                d.header,
                d.title,
                d.fragmentManager,
                SectionFragmentFactory(
                    h.homeFeedFragmentFactory,
                    h.arguments.focusedComponentId,
                    h.appStateHelper.getInteger(DimenIds.cardPadding),
                    h.configuration.passSectionDataAsContentInstance
                ),
                d.collapsingAppBarHelper ?: DefaultComposeCollapsingAppBarHelper(context = h.activity, shareMenuItemProvider = h.shareMenuItemProvider),
                h.activityHelper,
                courier,
                lifecycleEventRelay.observe(),
                h.refreshTrigger,
                h.personalizationMessageFunction,
                h.castViewInflater,
                ModalDialogManager(d.fragmentManager),
                d.errorViewStrategy,
                d.loadingView,
                defaultViewState
            ) { u ->
                reportLayoutViewErrorFallback(courier, u)
            }
    }
}

/**
 * Reports under EntityLayoutView's class name.
 */
private fun reportLayoutViewError(h2: EventChainNode, throwable: Throwable) {
    h2.dispatch(ViewUnhandledExceptionEvent(EntityLayoutView::class.java.name, throwable))
}

/**
 * Also reports under EntityLayoutView's class name, so errors from the Compose view carry the same
 * name as the classic view.
 */
private fun reportLayoutViewErrorFallback(h2: EventChainNode, throwable: Throwable) {
    h2.dispatch(ViewUnhandledExceptionEvent(EntityLayoutView::class.java.name, throwable))
}

internal fun provideLayoutViewModel(
    h: EntityLayoutDependencies,
    defaultViewState: EntityLayoutViewState,
    courierContextBuilder: EntityLayoutContext.Builder,
    courier: EventChainNode
): LayoutViewModel {
    // ViewModelProvider returns the LayoutViewModel already held by viewModelStoreOwner if there
    // is one. The factory lambda runs only when none is stored, so defaultViewState and
    // dependencies passed on a later call are ignored for a retained instance.
    return ViewModelProvider(
        h.viewModelStoreOwner,
        ViewModelFactoryBuilder()
            .addProvider(LayoutViewModel::class.java) {
                createLayoutViewModel(h, courierContextBuilder, courier, defaultViewState)
            }
            .build()
    ).get(LayoutViewModel::class.java)
}

private fun createLayoutViewModel(
    h: EntityLayoutDependencies,
    a: EntityLayoutContext.Builder,
    h2: EventChainNode,
    v: EntityLayoutViewState
): LayoutViewModel {
    // The interactor and the reducer share the same context builder and courier, so telemetry from
    // both goes through one chain node.
    return LayoutViewModel(
        createLayoutInteractor(
            h,
            a,
            h2
        ),
        EntityLayoutReducer(
            a,
            h2
        ),
        v,
        LayoutSideEffectFactory(),
        { throwable ->
            reportViewModelError(h2, throwable)
        },
        h.breadCrumber
    )
}

private fun reportViewModelError(h2: EventChainNode, throwable: Throwable) {
    h2.dispatch(ViewModelUnhandledExceptionEvent(LayoutViewModel::class.java.name, throwable))
}

private fun toLayoutIdentifierOrEmpty(it: ActivityResultEvent): ObservableSource<LayoutIdentifier> {
    // On API 33 and above, the typed overload checks the extra's class. Older releases use the
    // deprecated untyped call.
    val layoutId: LayoutIdentifier? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.intent.getParcelableExtra("ARGUMENT_ID", LayoutIdentifier::class.java)
    } else {
        @Suppress("DEPRECATION")
        it.intent.getParcelableExtra("ARGUMENT_ID")
    }

    // A missing or mistyped extra yields an empty source, so flatMap emits nothing for that
    // result.
    return if (layoutId == null) {
        Observable.empty()
    } else {
        Observable.just(layoutId)
    }
}

private fun toLoadLayoutIntent(it: LayoutIdentifier): LayoutAction {
    return LayoutAction.Refresh(
        it
    )
}

private fun EntityLayoutDependencies.mapSelectedComponentIntent(it: ComponentSelectedEvent): Observable<LayoutAction> {
    // LayoutPreference.from may return null for an unrecognized value. In that case no action is
    // emitted.
    val layoutPreference = LayoutPreference.from(it.value)
    val layoutIdentifier = this.arguments.layoutIdentifier

    // Only IdLayoutIdentifier layouts can switch preference. The id is kept and only the
    // preference is replaced, e.g. id "a" with a selected value that maps to a preference P
    // refreshes IdLayoutIdentifier("a", P).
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
 * Every ComponentEvent yields exactly one SectionSelectedById action, carrying its id and payload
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
