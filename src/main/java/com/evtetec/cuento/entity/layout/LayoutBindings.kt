package com.evtetec.cuento.entity.layout

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.evtetec.component.personalization.ContentAction
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.DimenIds
import com.evtetec.cuento.entity.layout.LayoutIdentifier.IdLayoutIdentifier
import com.evtetec.cuento.entity.layout.routing.LayoutSideEffectHandler
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.view.EntityErrorState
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
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.Loggers
import com.evtetec.model.core.LayoutPreference
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.initialIntent
import com.evtetec.mvi.initialIntentOnLifecycle
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.ComponentEvent
import com.evtetec.mvi.relay.ComponentSelectedEvent
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.MviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.mvi.viewmodel.ViewModelKind
import com.evtetec.telx.ErrorEvent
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
    view: MviView<LayoutAction, in EntityLayoutViewState>,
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
        { message -> h.viewModelEventLogger.log(viewModel, ViewModelKind.MVI, message) },
        h.mviCycleOptions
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
    Loggers.errorLogger()
        .log(error, String.format("Fatal exception in %s", c1.javaClass.name))
    h2.send(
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
    h2.send(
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
        layoutState = EntityLayoutViewState.LayoutState.LayoutLoading,
        additionalSections = h.arguments.additionalSections
    )
}

internal fun createDialogFunction(h: EntityLayoutDependencies, courier: EventChainNode): () -> Unit {
    return {
        // Showing the dialog can throw while the screen is already failing. The exception is
        // caught and sent as an ErrorEvent, so the fatal handler does not throw again.
        try {
            h.errorDialogHelper.showUnhandledExceptionDialog()
        } catch (e: Exception) {
            courier.send(ErrorEvent("Failed to show unhandled exception dialog.", e))
        }
    }
}

private fun createLifecycleIntentSource(
    h: EntityLayoutDependencies,
    lifecycleEventRelay: LifecycleEventRelay
): Observable<LayoutAction> {
    val j1 = LayoutAction.Initialize(
        h.arguments.layoutIdentifier,
        h.layoutOptions.initialState
    )
    // When initializeOnLifecycleEvent is set, the Initialize action is tied to
    // lifecycleEventRelay. Otherwise it goes through initialIntent.
    return if (h.layoutOptions.initializeOnLifecycleEvent) {
        h.viewModelStoreOwner.initialIntentOnLifecycle(lifecycleEventRelay, j1)
    } else {
        h.viewModelStoreOwner.initialIntent(j1)
    }
}

private fun createLayoutInteractor(
    h: EntityLayoutDependencies,
    courierContextBuilder: EntityLayoutContext.Builder,
    courier: EventChainNode
): EntityLayoutViewModel {
    return EntityLayoutViewModel(
        h.layoutRepository,
        courier,
        courierContextBuilder,
        h.followRepository,
        h.bookmarkRepository,
        h.entitlementRepository,
        h.progressRepository,
        h.personalizationRepository,
        h.downloadRepository,
        h.playbackRepository,
        h.purchaseRepository,
        h.reminderRepository,
        h.sortRepository,
        h.filterRepository,
        h.searchRepository,
        h.subscriptionRepository,
        h.userRepository,
        ContentAction(h.contentActionSource),
        h.recommendationRepository,
        h.shareRepository,
        h.adRepository
    )
}

internal fun createLayoutRouter(h: EntityLayoutDependencies, courier: EventChainNode): SideEffectHandler {
    return LayoutSideEffectHandler(
        DialogHelper(
            h.activityHelper,
            h.stringResourceHelper,
            h.dialogStyleProvider,
            courier
        ),
        h.routeHandler,
        h.shareHandler,
        h.deepLinkHandler
    )
}

/**
 * Only the two known view types expose an interceptor. Any other MviView throws, so a new view
 * type must be added here.
 */
internal fun getSystemEventInterceptor(c: MviView<LayoutAction, in EntityLayoutViewState>): EventHandler {
    return when (c) {
        is EntityLayoutView -> c.systemEventInterceptor
        is EntityLayoutComposeView -> c.systemEventInterceptor
        else -> throw IllegalStateException("Unknown view type: ${c::class.java.name}.")
    }
}

internal fun createLayoutView(
    h: EntityLayoutDependencies,
    defaultViewState: EntityLayoutViewState,
    lifecycleEventRelay: LifecycleEventRelay,
    courier: EventChainNode
): MviView<LayoutAction, EntityLayoutViewState> {

    // Smart casts are not applied to h.configuration here, which is why each branch repeats the
    // explicit cast. Both branches build their own SectionFragmentFactory from the same card
    // padding and nested-sections flag.
    return when (h.configuration) {

        is EntityLayoutConfiguration.Default -> {
            // The trailing lambda receives view errors and reports them through the courier.
            EntityLayoutView(
                h.layoutOptions,
                h.messageHelper,
                h.toolbarHelper,
                StringHelper(h.stringResourceHelper),
                (h.configuration as EntityLayoutConfiguration.Default).menuItemsHelper,
                h.stringResourceHelper,
                h.activityHelper,
                PermissionHelper(
                    h.activity,
                    h.activityHelper,
                    h.stringResourceHelper,
                    h.errorDialogHelper
                ),
                (h.configuration as EntityLayoutConfiguration.Default).cardFactory,
                SectionPagerAdapter(
                    (h.configuration as EntityLayoutConfiguration.Default).fragmentManager,
                    (h.configuration as EntityLayoutConfiguration.Default).lifecycle,
                    SectionFragmentFactory(
                        h.navigator,
                        h.arguments.title,
                        h.dimensionProvider.pixelSize(DimenIds.cardPadding),
                        h.layoutOptions.nestedSectionsEnabled
                    )
                ),
                ModalDialogManager((h.configuration as EntityLayoutConfiguration.Default).fragmentManager),
                ClearQueryClickListener(),
                SearchQueryListener(),
                courier,
                h.layoutViewDelegate,
                h.personalizationFormatter,
                h.layoutDataProvider,
                h.castManager,
                lifecycleEventRelay.observe(),
                h.contentUpdates,
                h.layoutDataStore,
                (h.configuration as EntityLayoutConfiguration.Default).savedStateRegistry
            ) { u ->
                reportLayoutViewError(courier, u)
            }
        }

        is EntityLayoutConfiguration.Compose ->
            EntityLayoutComposeView(
                (h.configuration as EntityLayoutConfiguration.Compose).theme,
                (h.configuration as EntityLayoutConfiguration.Compose).layoutTheme,
                (h.configuration as EntityLayoutConfiguration.Compose).typography,
                h.layoutOptions,
                (h.configuration as EntityLayoutConfiguration.Compose).sectionContent,
                (h.configuration as EntityLayoutConfiguration.Compose).headerContent,
                (h.configuration as EntityLayoutConfiguration.Compose).fragmentManager,
                SectionFragmentFactory(
                    h.navigator,
                    h.arguments.title,
                    h.dimensionProvider.pixelSize(DimenIds.cardPadding),
                    h.layoutOptions.nestedSectionsEnabled
                ),
                (h.configuration as EntityLayoutConfiguration.Compose).errorState ?: EntityErrorState(
                    h.toolbarHelper != null,
                    h.activityHelper.context,
                    layoutDataProvider = h.layoutDataProvider
                ),
                h.activityHelper,
                courier,
                lifecycleEventRelay.observe(),
                h.layoutDataStore,
                h.personalizationFormatter,
                h.castManager,
                ModalDialogManager((h.configuration as EntityLayoutConfiguration.Compose).fragmentManager),
                (h.configuration as EntityLayoutConfiguration.Compose).layoutComponentFactory,
                (h.configuration as EntityLayoutConfiguration.Compose).composableRenderer,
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
    h2.send(ViewUnhandledExceptionEvent(EntityLayoutView::class.java.name, throwable))
}

/**
 * Also reports under EntityLayoutView's class name, so errors from the Compose view carry the same
 * name as the classic view.
 */
private fun reportLayoutViewErrorFallback(h2: EventChainNode, throwable: Throwable) {
    h2.send(ViewUnhandledExceptionEvent(EntityLayoutView::class.java.name, throwable))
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
            .add(LayoutViewModel::class.java) {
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
        h.viewModelEventLogger
    )
}

private fun reportViewModelError(h2: EventChainNode, throwable: Throwable) {
    h2.send(ViewModelUnhandledExceptionEvent(LayoutViewModel::class.java.name, throwable))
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
                    layoutPreference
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
