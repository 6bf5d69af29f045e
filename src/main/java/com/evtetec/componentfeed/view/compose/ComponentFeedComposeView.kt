/*
 * Renders the component feed in Compose from an MVI view state and turns user input and lifecycle
 * signals into feed intents. ComponentFeedComposeView shows one of three things: the loading view,
 * the error slot with a retry, or the loaded list with its action bar, lead component, update pill
 * and sort or filter dialogs. It records each rendered state in viewState. Its intent sources,
 * scroll callback and dialog results all read that field, so they build requests from the
 * configuration last drawn. The top-level helpers map menu results to LoadContent or dismiss
 * events, wrap lifecycle observers as observables, and pick the component updates to resume with.
 */
package com.evtetec.componentfeed.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.componentfeed.view.ComponentActionHandler
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.view.ComponentFeedEventSource
import com.evtetec.componentfeed.view.ComponentFeedRefreshSignal
import com.evtetec.componentfeed.viewmodel.FeedState
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogStyle
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.view.ComposeMviView
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.ViewMenuFragmentFactory
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGenerator
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction
import io.reactivex.subjects.Subject
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.view.toPageRequest
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.DataSourceState
import com.evtetec.componentfeed.viewmodel.FeedConfiguration
import com.evtetec.cuento.compose.components.indeterminateCuentoCircularProgressIndicator
import com.evtetec.extension.castOrNullKClass
import com.evtetec.componentfeed.viewmodel.PanelType
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.navigation.Destination as NavDestination
import com.evtetec.sortMenu.SortMenuFragment
import io.reactivex.Single
import com.evtetec.model.core.DisplayOptionItem as DisplayOptionGroup
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.cards.compose.ui.ComposableRenderer
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.service.containsViewOption
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.toImmutableList

/**
 * Fills whatever space the caller's modifier gives it and centres the indicator there. The view
 * passes Modifier.fillMaxSize(), so the indicator sits in the middle of the whole feed.
 */
private object DefaultLoadingContent : ComposableRenderer {
    @Composable
    override fun render(modifier: Modifier) {
        RenderLoadingIndicator(alignment = Alignment.Center, modifier = modifier)
    }
}

/**
 * Default for the view's loadingView parameter; the getter hands back the same stateless object on
 * every read.
 */
val defaultComponentFeedLoadingView: ComposableRenderer get() = DefaultLoadingContent

/**
 * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
 */
val cacheLifetimeMillis = TimeUnit.MINUTES.toMillis(10)

/**
 * Fragment tags for the sort and filter dialogs. MenuEffect looks a tag up first, so a dialog
 * already in the fragment manager is reused rather than shown a second time.
 */
private const val TAG_SORT_MENU = "TAG_SORT_MENU"
private const val TAG_FILTER_MENU = "TAG_FILTER_MENU"

internal val pageSizeOptions = listOf(30, 60, 90, 100)

/**
 * Amount of time to wait in [NextPagePrefetcher] before requesting the same next page again after
 * kicking off a next page fetch
 */
val loadingTimeoutMillis = TimeUnit.SECONDS.toMillis(10)

/**
 * Show an indeterminate loading indicator
 *
 * @param alignment the alignment of the loading indicator within the available space
 * @param modifier the modifier applied to the container of the loading indicator
 */
@Composable
private fun RenderLoadingIndicator(
    alignment: Alignment,
    modifier: Modifier,
) {
    // The Box takes its size from the modifier, and contentAlignment places the single indicator
    // inside it.
    Box(
        modifier = modifier,
        contentAlignment = alignment,
    ) {
        indeterminateCuentoCircularProgressIndicator()
    }
}

// While loading, falls back to the updates of the previously loaded state
private val ComponentFeedViewState.activeComponentUpdates: Set<FastcastMessage>?
    get() {
        val activeData = variant
        // Only a Loaded variant has its own updates. castOrNullKClass gives null for any other
        // variant, which sends the lookup to the fallback below.
        var result = activeData.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)?.activeComponentUpdates
        if (result == null) {
            // A Loading variant whose previous state is Loaded lends that state's updates, so a
            // resume during a reload still restarts them. Error, or a Loading with any other
            // previous state, leaves the result null.
            result = variant.castOrNullKClass(ComponentFeedViewState.Variant.Loading::class)?.previous
                ?.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)?.activeComponentUpdates
        }
        return result
    }

// Registers the created observer with the lifecycle and removes it on termination or disposal
private fun <E> Lifecycle.observable(
    createObserver: (ObservableEmitter<E>) -> LifecycleObserver,
): Observable<E> {
    // Holds the observer created on subscribe, so the terminate and dispose callbacks remove the
    // same instance that was added.
    var observer: LifecycleObserver? = null
    return Observable.create<E> { emitter ->
        observer = createObserver(emitter)
        // The emitter is handed to the observer before registration, so anything the observer
        // receives from the lifecycle can be emitted straight away.
        addObserver(requireNotNull(observer))
    }.doOnTerminate {
        // Removal runs on both termination and disposal, since a subscriber that just disposes
        // never triggers doOnTerminate. The null check covers ending before subscribe has created
        // the observer.
        observer?.let { removeObserver(it) }
    }.doOnDispose {
        observer?.let { removeObserver(it) }
    }
}

/**
 * Turns each vertical of the group into one display option item, with its text as the id and its
 * value as the option. Every item shares the group's selected option and target.
 */
private val DisplayOptionGroup.displayOptions
    get() = verticals.map {
        com.evtetec.componentfeed.displayOptions.DisplayOptionItem(
            id = it.text,
            displayOption = it.value,
            selectedDisplayOption = selectedDisplayOption,
            target = target,
        )
    }

/**
 * Applying filters reloads from the first page with the chosen filters in place of the configured
 * ones, and a null list of updates becomes empty. Dismissal only closes the menu.
 */
private fun FilterDialogAction.toFilterMenuEvent(
    configuration: FeedConfiguration,
    screenWideUpdates: List<FastcastMessage>?,
): ComponentFeedEvent = when (this) {
    is FilterDialogAction.ApplyFiltersAndDismiss -> ComponentFeedEvent.LoadContent(
        requestParameters = configuration.toPageRequest(
            pageRequestParameters = PageRequest.Initial(),
            overrideFilters = filters,
        ),
        screenWideUpdates = screenWideUpdates.orEmpty(),
        scrollToTop = configuration.scrollToTopOnContentRefresh,
    )

    FilterDialogAction.DismissFilters -> ComponentFeedEvent.DismissFilterMenu
}

/**
 * The sort menu is mapped the same way: the chosen sort option overrides the configured one in a
 * first-page request, and dismissal closes the menu.
 */
private fun SortMenuEvent.toSortMenuEvent(
    configuration: FeedConfiguration,
    screenWideUpdates: List<FastcastMessage>?,
): ComponentFeedEvent = when (this) {
    is SortMenuEvent.ApplySortOptionAndDismiss -> ComponentFeedEvent.LoadContent(
        requestParameters = configuration.toPageRequest(
            pageRequestParameters = PageRequest.Initial(),
            overrideSortOption = sortOption,
        ),
        screenWideUpdates = screenWideUpdates.orEmpty(),
        scrollToTop = configuration.scrollToTopOnContentRefresh,
    )

    SortMenuEvent.Dismiss -> ComponentFeedEvent.DismissSortMenu
}

/**
 * Only a view option not already in the configuration's view options reloads the feed. Choosing
 * the current option, like any other event, just closes the menu; picking the option already
 * selected gives DismissViewMenu and no request.
 */
private fun ViewMenuEvent.toViewMenuEvent(
    configuration: FeedConfiguration,
    screenWideUpdates: List<FastcastMessage>?,
): ComponentFeedEvent =
    if (this is ViewMenuEvent.ApplyViewOptionAndDismiss &&
        !configuration.viewOptionsState.containsViewOption(viewOption)
    ) {
        ComponentFeedEvent.LoadContent(
            requestParameters = configuration.toPageRequest(
                pageRequestParameters = PageRequest.Initial(),
                overrideViewOptions = listOf(viewOption),
            ),
            screenWideUpdates = screenWideUpdates.orEmpty(),
            scrollToTop = configuration.scrollToTopOnContentRefresh,
        )
    } else {
        ComponentFeedEvent.DismissViewMenu
    }

/**
 * Reads the active component updates of a view state for the lifecycle observers of the view.
 */
internal object ComponentFeedComposables {
    /**
     * Exposes the private activeComponentUpdates extension, including its fallback to the previous
     * Loaded state while loading.
     */
    fun getActiveComponentUpdates(state: ComponentFeedViewState): Set<FastcastMessage>? =
        state.activeComponentUpdates
}

/**
 * The Compose view of the component feed: renders the loading view, the error view with its retry,
 * or the loaded components, and turns card taps, refresh triggers, scrolling and lifecycle changes
 * into [ComponentFeedEvent]s.
 */
@Suppress("LongParameterList")
internal class ComponentFeedComposeView(
    private val applicationTheme: CuentoApplicationThemeConfiguration,
    themeConfiguration: ComponentFeedThemeConfiguration,
    val customTheme: CustomThemeConfiguration,
    componentConfiguration: ComponentFeedConfiguration,
    prismConfiguration: ComponentFeedConfiguration,
    private val listFactory: ListRenderer,
    private val prismContentConfiguration: PrismContentConfiguration?,
    private val renderer: ComponentToComposeRender,
    private val stickyComponentRenderer: ComponentToComposeRender,
    private val customComponentActionSink: CardActionDispatcher,
    private val customComponentActionHandler: ComponentActionHandler,
    private val errorView: ComposeSlot,
    private val courier: EventChainNode,
    private val applicationHelper: StringHelper,
    private val personalizationMessageFactory: (ContentAction, Lifecycle2) -> String?,
    private val viewVisibilityEventsGenerator: VisibilityEventsGenerator?,
    private val listScrollStateProvider: DefaultLazyContainerScrollStateProvider?,
    private val fragmentManager: FragmentManager,
    private val filterMenuFragmentFactory: FilterMenuFragmentFactory,
    private val sortMenuFragmentFactory: SortMenuFragmentFactory,
    private val viewMenuFragmentFactory: ViewMenuFragmentFactory,
    private val lifecycleRefresh: ComponentFeedEventSource,
    private val externalRefresh: ComponentFeedRefreshSignal,
    initialState: ComponentFeedViewState,
    private val lifecycle: Lifecycle,
    private val loadingView: ComposableRenderer,
    private val overflowTitle: (ComponentData<*>) -> String,
    private val overlayContainerEventSubject: Subject<VideoStickyAction>,
    val activityHelper: ActivityHelper,
    pagingQueryCount: Int,
    lifecycleState: ComponentFeedViewState,
    exceptionHandler: (Throwable) -> Unit,
) : ComposeMviView<ComponentFeedEvent, ComponentFeedViewState>(initialState, exceptionHandler) {

    /**
     * The system events (activity results, permission results) the host hands to the feed.
     */
    val systemEventRelay: SystemEventRelay = SystemEventRelay()

    val componentFeedTheme: ComponentFeedThemeConfiguration = themeConfiguration

    val configuration: ComponentFeedConfiguration = componentConfiguration

    val componentFeedConfiguration: ComponentFeedConfiguration = prismConfiguration

    /**
     * The state last rendered, read by the lifecycle observers and the refresh triggers.
     */
    @Volatile
    var viewState: ComponentFeedViewState = lifecycleState
        // Written only by View during composition. It starts from lifecycleState, while
        // initialState goes to the MVI base class, so the two can differ until the first render.
        private set

    // pagingQueryCount serves as the prefetch distance. With a value of 5 and 30 loaded
    // components, reports from index 25 onward can trigger the next page.
    private val nextPagePrefetcher = NextPagePrefetcher(pagingQueryCount, ProduceIntentRefOne(this), lifecycle)

    override val theme: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
        ThemeMiddleLambda(this, content).renderContent()
    }

    // Five sources are handed to the MVI base: card actions, lifecycle refreshes, external
    // refreshes, pause-state events and resume signals.
    override fun createIntentSources(): List<Observable<out ComponentFeedEvent>> = listOf(
        // A tapped card goes to the custom handler first; what it leaves is a feed action.
        customComponentActionSink.actions.map { action ->
            customComponentActionHandler.handle(action) ?: ComponentFeedEvent.DataAction(action)
        },
        lifecycleRefresh().map {
            // Reads viewState when the refresh fires, not when the source was built, so the
            // first-page request uses the configuration last rendered.
            ComponentFeedEvent.RefreshContent(
                requestParameters = viewState.feedConfiguration.toPageRequest(PageRequest.Initial()),
                screenWideUpdates = viewState.feedConfiguration.layoutSection.updates,
                scrollToTop = viewState.feedConfiguration.scrollToTopOnContentRefresh,
            )
        },
        externalRefresh().map { ComponentFeedEvent.RefreshComponentsConfigurationContext(true) },
        lifecycle.observable<ComponentFeedEvent> { emitter -> PauseStateObserver(this, emitter) },
        lifecycle.observable<Unit> { emitter -> ResumeSignalObserver(emitter) }.flatMap {
            // Each resume signal is checked against the latest viewState. An empty or missing set
            // of updates yields Observable.empty(), so nothing is emitted for that resume.
            ComponentFeedComposables.getActiveComponentUpdates(viewState)
                ?.takeIf { it.isNotEmpty() }
                ?.let { Observable.just<ComponentFeedEvent>(ComponentFeedEvent.ResumeComponentUpdates(it)) }
                ?: Observable.empty()
        },
    )

    /**
     * The feed reports how far it has been scrolled (the last visible index); near the end of the
     * loaded components this fetches the next page.
     */
    fun onScrollProgress(scrollOffset: Int) {
        // Reports that arrive while loading, on error, or before the feed itself is Loaded are
        // dropped, since there is no item count to measure them against.
        val loaded = viewState.variant as? ComponentFeedViewState.Variant.Loaded ?: return
        val feed = loaded.feed as? FeedState.Loaded ?: return
        // The number of loaded components is passed as the item count, so the prefetcher measures
        // the distance to the end of what has been loaded.
        nextPagePrefetcher.onPageServed(scrollOffset, feed.components.size, viewState.feedConfiguration)
    }

    @Composable
    override fun View(viewState: ComponentFeedViewState) {
        // Recording the state during composition is what lets callbacks, intent sources and scroll
        // reports see the state being drawn.
        this.viewState = viewState
        when (val variant = viewState.variant) {
            is ComponentFeedViewState.Variant.Loading -> loadingView.render(Modifier.fillMaxSize())
            is ComponentFeedViewState.Variant.Error -> {
                // Built from the state being rendered, so the retry asks for the first page with
                // that state's screen-wide updates.
                val retry: () -> Unit = {
                    produceIntent(
                        ComponentFeedEvent.Retry(
                            requestParameters = viewState.feedConfiguration.toPageRequest(PageRequest.Initial()),
                            screenWideUpdates = viewState.feedConfiguration.layoutSection.updates,
                        )
                    )
                }
                // Both slot forms receive the card action sink and the retry, so an error layout
                // can fire either a card action or a retry.
                when (val slot = errorView) {
                    is ComposeSlot.Composable -> slot.composable.render(customComponentActionSink.onAction, retry)
                    is ComposeSlot.Content -> slot.content(customComponentActionSink.onAction, retry)
                }
            }
            is ComponentFeedViewState.Variant.Loaded -> {
                Loaded(variant)
                // Composed only in the Loaded branch. When the state turns to Loading or Error,
                // the menu effect leaves composition and its dialog is dismissed.
                OptionMenus(variant.optionMenuState, viewState.feedConfiguration)
            }
        }
    }

    /**
     * The sort and filter menus open from the action bar as dialogs in the feed's fragment manager;
     * the first choice a menu hands back becomes the feed's next intent, and leaving the panel state
     * dismisses the menu.
     */
    @Composable
    private fun OptionMenus(panel: PanelType, configuration: FeedConfiguration) {
        val updates = configuration.layoutSection.updates
        // Only the Sort and Filter panels open a dialog. Any other panel value composes nothing
        // here, which disposes a menu effect left over from the previous panel.
        when (panel) {
            PanelType.Sort -> MenuEffect(panel, TAG_SORT_MENU, {
                sortMenuFragmentFactory.createFragment(NavDestination.SortMenu(configuration.sortOptionsState))
            }) { (it as SortMenuFragment).firstEvent().map { event -> event.toSortMenuEvent(configuration, updates) } }
            PanelType.Filter -> MenuEffect(panel, TAG_FILTER_MENU, {
                filterMenuFragmentFactory.createFragment(NavDestination.FilterMenu(configuration.filterOptionsState))
            }) { (it as FilterMenuFragment).firstEvent().map { event -> event.toFilterMenuEvent(configuration, updates) } }
            else -> Unit
        }
    }

    @Composable
    private fun MenuEffect(
        panel: PanelType,
        tag: String,
        create: () -> Fragment,
        results: (Fragment) -> Single<ComponentFeedEvent>,
    ) {
        // Keyed on the panel, so switching panels disposes the old effect, ending its subscription
        // and dismissing its dialog, before the new effect starts.
        DisposableEffect(panel) {
            // A dialog already present under the tag, such as one restored by the fragment
            // manager, is reused. Only when none exists is a new fragment created and shown.
            val fragment = fragmentManager.findFragmentByTag(tag)
                ?: create().also { (it as DialogFragment).show(fragmentManager, tag) }
            // The menu's result goes straight to produceIntent; a failed Single produces no
            // intent.
            val subscription = results(fragment).subscribe(::produceIntent) {}
            onDispose {
                // Disposing first means nothing the dialog emits while being dismissed reaches
                // produceIntent. dismissAllowingStateLoss lets this run even after state has been
                // saved.
                subscription.dispose()
                (fragment as DialogFragment).dismissAllowingStateLoss()
            }
        }
    }

    @Composable
    private fun Loaded(variant: ComponentFeedViewState.Variant.Loaded) {
        // A Loaded variant whose feed is not itself Loaded yields an empty list, and the list
        // renderer is then skipped entirely.
        val components = (variant.feed as? FeedState.Loaded)?.components.orEmpty()
        // Remembered so the same reporter lives across recompositions of this branch.
        val scrollProgress = remember { ScrollProgressRef(this) }
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The action bar is composed only when it has items. It sends intents through
                // produceIntent and card actions through the sink.
                if (viewState.feedConfiguration.layoutSection.actionBar.items.isNotEmpty()) {
                    ActionBar(viewState.feedConfiguration, ::produceIntent, customComponentActionSink.onAction)
                }
                // The lead component is drawn above the list by the sticky renderer, outside the
                // list's items.
                variant.leadComponent?.let { lead ->
                    @Suppress("UNCHECKED_CAST")
                    stickyComponentRenderer.Render(lead as ComponentData<out com.evtetec.prism.card.Card2>)
                }
                // The injected top-level list; each composed index reports how far the feed is read, for paging.
                if (components.isNotEmpty()) {
                    // Without a prism content configuration, the list falls back to a vertical
                    // linear group and no component spacing. Each item's effect is keyed on its
                    // index and the list size, so when a page append grows the list from 30 to 60,
                    // the items still composed report their index again.
                    listFactory.render(
                        components = components.toImmutableList(),
                        groupStyle = prismContentConfiguration?.groupStyle ?: GroupStyle.Linear(GroupStyle.GroupOrientation.VERTICAL),
                        componentSpacing = prismContentConfiguration?.itemWidth?.value,
                        lazyProps = null,
                        lazyContainerSlot = null,
                    ) { index, item ->
                        LaunchedEffect(index, components.size) { scrollProgress(index) }
                        renderer.Render(item)
                    }
                }
            }
            // A pushed feed update: the tap reloads the feed from the update's data source, as the legacy view's pill does.
            (variant.newUpdatesNotificationState as? DataSourceState.NotifyRefreshAvailable)?.let { notification ->
                NewUpdatesPill(Modifier.align(Alignment.TopCenter)) {
                    // Builds a first-page request from the current state, with the notification's
                    // data source in place of the configured one.
                    val request = viewState.toPageRequest(PageRequest.Initial(), overrideDataSource = notification.dataSource)
                    // scrollToTop is false here, unlike the menu reloads, which use the
                    // configuration's setting.
                    produceIntent(ComponentFeedEvent.LoadContent(request, viewState.feedConfiguration.layoutSection.updates, false))
                }
            }
        }
    }

    /**
     * The buttons of an information dialog: the positive one follows the dialog's action, if any,
     * and both close the dialog.
     */
    @Composable
    fun renderDialogButtons(
        dialog: ComponentFeedInformationDialog,
        colors: InformationDialogColorScheme,
        style: InformationDialogStyle,
    ) {
        // The buttons are packed at the end of a full-width row with 16 dp of padding around it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // The dismiss button appears only when the dialog has dismiss text, and it only hides
            // the dialog.
            dialog.dismissButtonText?.let { dismiss ->
                cuentoStringText(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable { produceIntent(ComponentFeedEvent.HideInformationDialog) },
                    text = dismiss,
                    style = style.dismissTextStyle,
                )
            }
            cuentoStringText(
                modifier = Modifier.clickable {
                    // The dialog is hidden before its action is dispatched; a dialog without an
                    // action just closes.
                    produceIntent(ComponentFeedEvent.HideInformationDialog)
                    dialog.action?.let { produceIntent(ComponentFeedEvent.DataAction(it)) }
                },
                text = dialog.positiveButtonText,
                style = style.confirmationTextStyle,
            )
        }
    }
}
