/*
 * Shows a paged feed of components as an MVI view. User clicks, lifecycle events, adapter events
 * and refresh signals become ComponentFeedEvent intents, and each incoming ComponentFeedViewState
 * is drawn by restoreState. createIntentSources merges the streams from the Events region, and
 * most of them read currentViewState when they fire, so any request they build matches the latest
 * render. Overflow, filter, sort, view and display option sheets are looked up by fragment tag on
 * every render, and their lifecycle observers are kept in fields so that a new observer replaces
 * the old one instead of being added to it. Scroll position, app bar and container behavior state,
 * and the last reported scroll depth are written by saveState and read back after each render.
 */
package com.evtetec.componentfeed.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.actions.CardActionsPlaceholder
import com.evtetec.componentfeed.data.ComponentFeedEffect
import com.evtetec.componentfeed.DisplayOptionsBottomSheet
import com.evtetec.componentfeed.OverflowBottomSheet
import com.evtetec.componentfeed.R
import com.evtetec.componentfeed.createDisplayOptionsBottomSheet
import com.evtetec.componentfeed.createOverflowBottomSheet
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.databinding.ComponentFeedScreenBinding
import com.evtetec.componentfeed.displayOptions.DisplayOptionItem as DisplayOptionDetail
import com.evtetec.componentfeed.overflow.OverflowComponentDetail as OverflowMenuItem
import com.evtetec.componentfeed.telemetry.ComponentFeedComponentDataClicked as ComponentClickedEvent
import com.evtetec.componentfeed.telemetry.FilterInteractionEvent as FiltersAppliedEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedOverflowMenuNavigationEvent as OverflowActionEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.DownloadDialogState
import com.evtetec.componentfeed.viewmodel.FeedState
import com.evtetec.componentfeed.viewmodel.FocusState
import com.evtetec.componentfeed.viewmodel.DataSourceState as NewUpdatesNotificationState
import com.evtetec.componentfeed.viewmodel.NextPageState
import com.evtetec.componentfeed.viewmodel.ComponentVisibilityState as NotificationPermissionState
import com.evtetec.componentfeed.viewmodel.DetailState as OverflowMenuState
import com.evtetec.componentfeed.viewmodel.PanelType
import com.evtetec.componentfeed.viewmodel.PersonalizationState
import com.evtetec.componentfeed.viewmodel.findComponentByDetailId
import com.evtetec.componentfeed.telemetry.ScrollDepthEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.castOrNull
import com.evtetec.extension.castOrNullKClass
import com.evtetec.extension.rx.toMaybe
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setButtonAccessibility
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setTextAndReplaceSeparators
import com.evtetec.extensions.setVisibleOrGone
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.extensions.submitListWithCallback
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.filterMenu.service.getActiveFilters
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.DisplayLayout
import com.evtetec.model.core.DisplayOptionItem as DisplayOption
import com.evtetec.model.core.FilterItem as Filter
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.toReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.ViewMenuFragmentFactory
import com.evtetec.navigation.Destination as NavDestination
import com.evtetec.pinwheel.ComponentAdaptorFactory as CustomComponentMapper
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2
import com.evtetec.prism.card.getAddBookmarkUri
import com.evtetec.prism.card.getCancelDownloadUri
import com.evtetec.prism.card.getConfirmationDialogUri
import com.evtetec.prism.card.getDeleteDownloadUri
import com.evtetec.prism.card.getDownloadUri
import com.evtetec.prism.card.getFollowUri
import com.evtetec.prism.card.getMarkProgressCompletedUri
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.card.getRemoveBookmarkUri
import com.evtetec.prism.card.getRemoveProgressUri
import com.evtetec.prism.card.getShareUri
import com.evtetec.prism.card.getUnfollowUri
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.findComponentModel
import com.evtetec.prism.card.shareInfo
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier
import com.evtetec.sortMenu.SortMenuFragment
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.service.findSelectedOption
import com.evtetec.ui.widgets.dialog.DialogResult
import com.evtetec.ui.widgets.dialog.ModalDialogFragment
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import com.evtetec.viewMenu.ViewMenuFragment
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.service.checkedOptionNames
import com.evtetec.viewMenu.service.containsViewOption
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bundle keys used by saveState and restoreState. The app bar and container keys hold
 * CoordinatorLayout behavior state, the scroll state key holds layout manager state, and the last
 * progress key holds the highest scroll depth milestone already reported.
 */
private const val SAVED_APP_BAR_STATE = ".componentFeedView.AppBarSavedCoordinatorBehaviorState"
private const val SAVED_RV_SCROLL_STATE = ".componentFeedView.RVSavedScrollState"
private const val SAVED_RV_SCROLL_LAST_PROGRESS = ".componentFeedView.RVSavedScrollLastProgress"
private const val SAVED_CONTAINER_STATE = ".componentFeedView.RVContainerSavedCoordinatorBehaviorState"
/**
 * Passed as both dx and dy to the visibility tracker's onScrolled, so it measures item visibility
 * again without any real scroll having happened.
 */
private const val ZERO_SCROLL_DELTA = 0

/**
 * The saved state registry, savedStateKey and exception handler go to BindingMviView, and
 * defaultViewState is what currentViewState holds before the first render.
 */
class ComponentFeedFragment(
    private val pinwheelAdapter: PinwheelAdapter<Component<*>, ComponentAction>,
    private val recyclerViewStyling: RecyclerLayoutApplier,
    private val lifecycleRelay: Observable<LifecycleEvent>,
    private val snackBarHelper: SnackBarHelper,
    private val componentCatalog: ComponentCatalog,
    private val customComponentActionHandler: ComponentActionHandler,
    private val componentFeedConfiguration: ComponentFeedConfiguration,
    private val prismContentConfiguration: PrismContentConfiguration,
    private val mapCustomComponent: CustomComponentMapper?,
    private val fragmentManager: FragmentManager,
    private val materialAlertModal: ModalDialogManager,
    private val courier: EventChainNode,
    private val stringHelper: StringHelper,
    private val permissionsHelper: PermissionHelper,
    private val filterMenuFragmentFactory: FilterMenuFragmentFactory,
    private val sortMenuFragmentFactory: SortMenuFragmentFactory,
    private val viewMenuFragmentFactory: ViewMenuFragmentFactory,
    private val lifecycleRefreshTrigger: ComponentFeedEventSource,
    private val componentsConfigurationContextRefreshTrigger: ComponentFeedRefreshSignal,
    private val personalizationMessageFunction: (ContentAction, Lifecycle2) -> String?,
    private val overflowMenuTitle: (ComponentData<*>) -> String?,
    componentFeedErrorRenderer: ComponentFeedErrorView,
    private val activityHelper: ActivityHelper,
    savedStateRegistry: SavedStateRegistry,
    defaultViewState: ComponentFeedViewState,
    exceptionHandler: (Throwable) -> Unit,
) : BindingMviView<ComponentFeedScreenBinding, ComponentFeedEvent, ComponentFeedViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler,
) {

    // Inflates the screen binding that every binding reference below reads.
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentFeedScreenBinding =
        ComponentFeedScreenBinding::inflate

    /**
     * The system events (activity results, permission results) the host hands to the feed.
     */
    val systemEventRelay: SystemEventRelay = SystemEventRelay()

    // Observers attached to the lifecycles of the menu and sheet fragments. Each one is removed
    // from its fragment before a new one is stored, so rendering the same open menu again does not
    // make it emit each intent twice.
    private var overflowActionObserver: LifecycleObserver? = null
    private var overflowDismissObserver: LifecycleObserver? = null
    private var filterMenuObserver: LifecycleObserver? = null
    private var sortMenuObserver: LifecycleObserver? = null
    private var viewMenuObserver: LifecycleObserver? = null
    private var displayOptionStateObserver: LifecycleObserver? = null
    private var displayOptionActionObserver: LifecycleObserver? = null

    // The lead card that was last bound. setLeadCard compares against it, so an unchanged card is
    // not bound again and no second click subscription is added.
    private var leadCard: ComponentData<*>? = null
    // The download dialog that is currently open. While it is non-null, a repeated Visible state
    // does not open a second dialog.
    private var downloadDialog: ModalDialogFragment? = null

    // The latest rendered state, starting as defaultViewState. Intent streams read it when they
    // fire rather than when they subscribe, so page requests use the filters, sort and paging info
    // of the most recent render.
    private var currentViewState: ComponentFeedViewState = defaultViewState

    // While true, reaching the end of the list does not request the next page.
    private var isInitialLoad = true
    // Time of the last loaded update, set in renderLoadedState. The Long.MAX_VALUE start makes the
    // current time minus this value negative, so hasExceededRefreshInterval stays false until the
    // first load.
    private var lastUpdateMillis = Long.MAX_VALUE
    // The overflow state last acted on. updateOverflowMenuFromState compares it by identity, so
    // the sheet is only touched when the state object changes.
    private var overflowMenuState: OverflowMenuState = OverflowMenuState.Hidden
    // The highest scroll depth milestone reported so far, between 0 and 100. It is saved and
    // restored with the view, so a milestone is not reported twice after recreation, and 0 makes
    // 25 the first milestone that can be reported.
    private val lastScrollProgress = AtomicInteger(0)
    // The current scroll depth subscription. It is disposed at every render before a new one is
    // made.
    private var scrollDepthDisposable: Disposable? = null

    // Takes events forwarded by the host. A screen tap scrolls the feed to the top, and a
    // permission result reloads the first page. Both return true to mark the event as consumed,
    // and any other event returns false.
    val eventHandler: EventHandler = object : EventHandler {
        override fun handle(event: MviMarker) = when (event) {
            is ScreenTapped -> {
                scrollToTop()
                true
            }
            is PermissionRequestResult -> {
                produceIntent(refreshContentEvent())
                true
            }
            else -> false
        }
    }

    // region Lifecycle Callbacks
    override fun onBindingReady() {
        // The app bar is gone only for APPBAR_GONE. The toolbar is visible only for SHOW_TOOLBAR;
        // for HIDE_TOOLBAR it is invisible, so it still takes up its space.
        binding.appBar.setVisibleOrGone(componentFeedConfiguration.appBarState != ComponentFeedConfiguration.AppBarState.APPBAR_GONE)
        binding.toolbar.setVisibleOrInvisible(componentFeedConfiguration.appBarState == ComponentFeedConfiguration.AppBarState.SHOW_TOOLBAR)
        // The container wraps its content only for WRAP_HEIGHT; every other value matches the
        // parent height.
        binding.componentFeedContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = when (componentFeedConfiguration.componentContainerState) {
                ComponentFeedConfiguration.ComponentContainerState.WRAP_HEIGHT -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // When the app bar collapses or expands, items move on screen without the recycler view
        // scrolling. Each offset change therefore asks the visibility tracker to measure again,
        // but only when a tracker exists and the app bar is shown.
        if (componentFeedConfiguration.visibilityScrollListener != null &&
            componentFeedConfiguration.appBarState != ComponentFeedConfiguration.AppBarState.APPBAR_GONE
        ) {
            binding.appBar.addOnOffsetChangedListener(
                com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                    onAppBarOffsetChanged(layout, verticalOffset)
                },
            )
        }
        // Attaches the adapter and scroll listener here, once the binding exists. The layout
        // manager is chosen later, on the first loaded render.
        setupRecyclerView(componentFeedConfiguration.contentWidth)
    }

    // Restores the coordinator behavior states, the layout manager scroll state and the last
    // milestone. Each key is optional, and missing state leaves that part of the view as it is. A
    // null bundle resets lastScrollProgress to 0.
    @Suppress("DEPRECATION")
    private fun restoreState(savedState: Bundle?) {
        val appBarState = savedState?.let {
            // API 33 and above use the typed getParcelable. Older versions use the untyped
            // overload, which is deprecated, hence the suppression above.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SAVED_APP_BAR_STATE, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(SAVED_APP_BAR_STATE)
            }
        }
        if (appBarState != null) {
            (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior?.onRestoreInstanceState(binding.coordinatorRoot, binding.appBar, appBarState)
        }

        val containerState = savedState?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SAVED_CONTAINER_STATE, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(SAVED_CONTAINER_STATE)
            }
        }
        if (containerState != null) {
            (binding.componentFeedContainer.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior?.onRestoreInstanceState(binding.coordinatorRoot, binding.componentFeedContainer, containerState)
        }

        val rvState = savedState?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SAVED_RV_SCROLL_STATE, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(SAVED_RV_SCROLL_STATE)
            }
        }
        if (rvState != null) {
            // If no layout manager is set yet, for example after a Loading render where
            // configureLayoutManager did not run, the saved scroll state is dropped.
            binding.componentFeedRecyclerView.layoutManager?.onRestoreInstanceState(rvState)
        }

        // getInt gives 0 for a missing key, the same as the null bundle case.
        lastScrollProgress.set(savedState?.getInt(SAVED_RV_SCROLL_LAST_PROGRESS) ?: 0)
    }

    // Captures the state that restoreState reads back. A missing CoordinatorLayout behavior or
    // layout manager puts null under that key, and restoreState skips null entries.
    override fun saveState(): Bundle {
        val appBarState = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior?.onSaveInstanceState(binding.coordinatorRoot, binding.appBar)
        val containerState = (binding.componentFeedContainer.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior?.onSaveInstanceState(binding.coordinatorRoot, binding.componentFeedContainer)
        return bundleOf(
            SAVED_APP_BAR_STATE to appBarState,
            SAVED_CONTAINER_STATE to containerState,
            SAVED_RV_SCROLL_STATE to binding.componentFeedRecyclerView.layoutManager?.onSaveInstanceState(),
            SAVED_RV_SCROLL_LAST_PROGRESS to lastScrollProgress.get(),
        )
    }

    // Removes every scroll listener on the list, including the visibility tracker and any pending
    // ScrollToTopListener, and then releases the adapter's resources.
    override fun onViewStopped() {
        binding.componentFeedRecyclerView.clearOnScrollListeners()
        pinwheelAdapter.releaseAll()
    }

    // endregion

    override fun createIntentSources(): List<Observable<out ComponentFeedEvent>> = listOf(
        loadIntents(),
        getRefreshIntent(),
        nextPageIntents(),
        componentActionIntents(),
        errorViewIntents(),
        binding.componentFeedFilter.clicks().map { ComponentFeedEvent.ShowFilterMenu },
        binding.componentFeedSort.clicks().map { ComponentFeedEvent.ShowSortMenu },
        binding.componentFeedView.clicks().map { ComponentFeedEvent.ShowViewMenu },
        binding.componentDisplayOptionItem.clicks().map { ComponentFeedEvent.ShowDisplayOptionMenu },
        personalizationRefreshIntents(),
        newUpdatesIntents(),
        binding.componentActionBarItem.clicks().map { actionBarItemClicked() },
        binding.filterEmptyState.resetFilters.clicks().map { resetFiltersEvent() },
        io.reactivex.rxkotlin.Observables.combineLatest(componentsConfigurationContextRefreshTrigger(), lifecycleRelay)
            .filter { (_, lifecycleEvent) -> lifecycleEvent is LifecycleEvent.Resume }
            .map { ComponentFeedEvent.RefreshComponentsConfigurationContext(false) },
    )

    // region Events

    private fun loadIntents(): Observable<ComponentFeedEvent> = throw NullPointerException()

    private fun errorViewIntents(): Observable<ComponentFeedEvent> =
        binding.errorView.retryEvents().map<ComponentFeedEvent> { throw NullPointerException() }

    // Every adapter event is sent through mapComponentAction, which picks a feed event or passes
    // the action to the custom handler.
    private fun componentActionIntents(): Observable<ComponentFeedEvent> =
        pinwheelAdapter.events.map { mapComponentAction(it) }

    // Turns prefetch signals into AppendPage only while paging is enabled and a next page URL
    // exists. Setting isInitialLoad after each emission blocks further requests until showContent
    // turns paging on again. For example: page 1 renders with nextPage set, showContent sets
    // isInitialLoad to false, a prefetch emits AppendPage and sets it back to true. If page 2 then
    // renders without a next page, isNextPage is false, so no more requests follow.
    private fun nextPageIntents(): Observable<ComponentFeedEvent.AppendPage> =
        (pinwheelAdapter as PrefetchingAdapter<*, *>).getPrefetchSignals()
            .filter { !isInitialLoad }
            .filter { !currentViewState.feedConfiguration.pagingInfo.nextPage.isNullOrBlank() }
            .map {
                // Cannot throw, because the filter above drops a null or blank nextPage.
                val nextPageUrl = requireNotNull(currentViewState.feedConfiguration.pagingInfo.nextPage)
                ComponentFeedEvent.AppendPage(
                    currentViewState.toPageRequest(PageRequest.NonInitial(nextPageUrl)),
                    nextPageUrl,
                )
            }
            .doOnNext { isInitialLoad = true }

    // On Start, when the feed is loaded and the activity is not changing configuration, emits
    // ResumeComponentUpdates with the updates that were active before.
    private fun personalizationRefreshIntents(): Observable<ComponentFeedEvent> =
        lifecycleRelay
            .filter {
                it == LifecycleEvent.Start &&
                    currentViewState.variant is ComponentFeedViewState.Variant.Loaded &&
                    !activityHelper.getIsChangingConfigurations()
            }
            .map {
                val loaded = currentViewState.variant as ComponentFeedViewState.Variant.Loaded
                ComponentFeedEvent.ResumeComponentUpdates(loaded.activeComponentUpdates)
            }

    // A pill click reloads the first page from the data source held in NotifyRefreshAvailable,
    // without scrolling to the top. In any other state the event is null, toMaybe turns it into an
    // empty Maybe, and the click produces nothing.
    private fun newUpdatesIntents(): Observable<ComponentFeedEvent> =
        binding.componentFeedNewUpdatesNotificationPill.clicks().flatMapMaybe<ComponentFeedEvent> {
            val loaded = currentViewState.variant.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)
            val notification = loaded?.newUpdatesNotificationState
                ?.castOrNullKClass(NewUpdatesNotificationState.NotifyRefreshAvailable::class)
            val event = if (notification != null) {
                val request = currentViewState.toPageRequest(
                    PageRequest.Initial(),
                    overrideDataSource = notification.dataSource,
                )
                ComponentFeedEvent.LoadContent(request, currentViewState.feedConfiguration.layoutSection.updates, false)
            } else {
                null
            }
            event.toMaybe()
        }

    // Navigates to the heading's action URI. ComponentAction takes component data, so a
    // placeholder card is wrapped in StandardComponentData to carry the URI.
    private fun actionBarItemClicked(): ComponentFeedEvent.Navigate {
        val uri = Uri.parse(currentViewState.feedConfiguration.heading.action)
        val detail = Card2.CardVariant.Placeholder2("")
        val componentData = ComponentData.StandardComponentData(detail)
        return ComponentFeedEvent.Navigate(ComponentAction(ComponentAction.Action(uri = uri), componentData))
    }

    // Reloads the first page with an empty filter list. Data source, sort and view options stay as
    // they are in the current state.
    private fun resetFiltersEvent(): ComponentFeedEvent {
        val request = currentViewState.toPageRequest(
            PageRequest.Initial(),
            overrideFilters = emptyList(),
        )
        return ComponentFeedEvent.LoadContent(
            request,
            currentViewState.feedConfiguration.layoutSection.updates,
            componentFeedConfiguration.scrollToTopOnContentRefresh,
        )
    }

    // Strips the query before comparing, so an overflow or bookmark URI that carries parameters
    // still matches; the confirmation branch gets the full URI. Any other URI dispatches click
    // telemetry with the feed position and total count. It then asks customComponentActionHandler,
    // and falls back to DataAction when that handler returns null.
    private fun mapComponentAction(componentAction: ComponentAction): ComponentFeedEvent {
        val componentData = componentAction.componentData
        return when (componentAction.action.uri.buildUpon().clearQuery().build()) {
            getOverflowUri() -> ComponentFeedEvent.OverflowMenuShow(componentData)
            getAddBookmarkUri() -> ComponentFeedEvent.AddBookmark(componentData)
            getRemoveBookmarkUri() -> ComponentFeedEvent.RemoveBookmark(componentData)
            getConfirmationDialogUri() -> mapConfirmationAction(componentAction.action.uri, componentData)
            else -> {
                courier.dispatch(
                    ComponentClickedEvent(
                        componentData,
                        false,
                        componentAction.eventDetail,
                        componentData.feedIndex(),
                        feedTotalCount(),
                        componentAction.action.uri,
                    ),
                )
                customComponentActionHandler.handle(componentAction)
                    ?: ComponentFeedEvent.DataAction(componentAction)
            }
        }
    }

    // Maps an overflow sheet choice for the given component, again ignoring the URI query. Share
    // needs both share info and a model reference; requireNotNull throws IllegalArgumentException
    // if either is missing. An unmatched URI dispatches overflow navigation telemetry and becomes
    // Navigate.
    private fun mapOverflowAction(componentAction: ComponentAction, componentData: ComponentData<*>): ComponentFeedEvent {
        return when (componentAction.action.uri.buildUpon().clearQuery().build()) {
            getShareUri() -> {
                val share = requireNotNull(componentData.shareInfo)
                val reference = requireNotNull(componentData.findComponentModel()?.toReference())
                ComponentFeedEvent.Share(share, reference)
            }
            getFollowUri() -> ComponentFeedEvent.AddFollow(componentData)
            getUnfollowUri() -> ComponentFeedEvent.RemoveFollow(componentData)
            getAddBookmarkUri() -> ComponentFeedEvent.AddBookmark(componentData)
            getRemoveBookmarkUri() -> ComponentFeedEvent.RemoveBookmark(componentData)
            getMarkProgressCompletedUri() -> ComponentFeedEvent.MarkProgressCompleted(componentData)
            getRemoveProgressUri() -> ComponentFeedEvent.RemoveProgress(componentData)
            getCancelDownloadUri() -> ComponentFeedEvent.CancelDownload(componentData)
            getDeleteDownloadUri() -> ComponentFeedEvent.DeleteDownload(componentData)
            getDownloadUri() -> ComponentFeedEvent.Download(componentData)
            getConfirmationDialogUri() -> mapConfirmationAction(componentAction.action.uri, componentData)
            else -> {
                courier.dispatch(OverflowActionEvent(componentData.findComponentModel()?.toReference()))
                ComponentFeedEvent.Navigate(componentAction)
            }
        }
    }

    private fun mapConfirmationAction(uri: Uri, componentData: ComponentData<*>): ComponentFeedEvent =
        throw NullPointerException()

    // Position of this component in the loaded feed. It is -1 when the component is not in the
    // list, from indexOf, and 0 when the feed is not loaded.
    private fun ComponentData<*>.feedIndex(): Int {
        val variant = currentViewState.variant
        if (variant is ComponentFeedViewState.Variant.Loaded) {
            val feed = variant.feed
            if (feed is FeedState.Loaded) {
                return feed.components.indexOf(this)
            }
        }
        return 0
    }

    // Total count from the loaded feed, or 0 while it is loading or not loaded.
    private fun feedTotalCount(): Int {
        val variant = currentViewState.variant
        if (variant is ComponentFeedViewState.Variant.Loaded) {
            val feed = variant.feed
            if (feed is FeedState.Loaded) {
                return feed.totalCount
            }
        }
        return 0
    }

    // endregion

    // region Render
    override fun restoreState(viewState: ComponentFeedViewState, savedState: Bundle?) {
        // Stored first, so the render helpers and any intents they produce during this render read
        // this state.
        currentViewState = viewState

        // A Loading variant hides content and disables the menu controls. A Loaded variant draws
        // the whole screen.
        when (val variant = viewState.variant) {
            is ComponentFeedViewState.Variant.Loading -> hideContent()
            is ComponentFeedViewState.Variant.Error -> unsupportedBinding()
            is ComponentFeedViewState.Variant.Loaded -> renderLoadedState(viewState, variant)
        }

        // Saved UI state is applied after rendering, so a layout manager set up by
        // renderLoadedState can take the saved scroll position.
        restoreState(savedState)
    }

    // True while the next page is loading. The paging progress bar is then shown, and showContent
    // does not hide it.
    private fun isPagingVariant(variant: NextPageState) = variant is NextPageState.LoadingNextPage

    // True when a further page exists. showContent uses it to decide whether prefetch signals may
    // request that page.
    private fun isNextPage(variant: NextPageState) = variant is NextPageState.HasNextPage

    // Draws the loaded screen. The layout manager is configured before renderFeed submits items,
    // so they are laid out with the configured style. Every menu update runs on every render, so
    // each sheet is shown, refreshed or dismissed to match optionMenuState.
    private fun renderLoadedState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        lastUpdateMillis = loaded.lastUpdateTime
        val isPagingVariant = isPagingVariant(viewState.feedConfiguration.pagingInfo)
        if (isPagingVariant) {
            binding.pagingProgressBar.show()
        }
        configureLayoutManager(binding.componentFeedRecyclerView)
        showLoadedContent()
        setTitle(loaded.title)
        setLeadCard(loaded.leadComponent)
        renderFeed(
            feed = loaded.feed,
            isNextPage = isNextPage(viewState.feedConfiguration.pagingInfo),
            hideLoadingAfterUpdate = !isPagingVariant,
            focusedComponent = loaded.focusedComponent,
            filtersApplied = viewState.feedConfiguration.filterOptionsState.getActiveFilters().isNotEmpty(),
        )
        showPersonalizationToast(loaded.toast)
        updateOverflowMenuFromState(loaded)
        showDownloadDialog(loaded.downloadDialogState)
        updateMenuBarVisibility(viewState)
        updateSortLabel(viewState)
        updateFilterMenuState(viewState, loaded)
        updateSortMenuState(viewState, loaded)
        updateViewMenuState(viewState, loaded)
        updateDisplayOptionMenu(viewState, loaded)
        updateNewUpdatesPill(loaded)
        updateActionBarItem(viewState)
        updateDisplayOptionIcon(viewState)
        trackScrollDepth()
        showConfirmationDialog(null)
        requestPermissionsIfNeeded(loaded.notificationsDialogDisplayState)
    }

    // A null card clears the stored card and hides the view. A card that is not equal to the
    // stored one is bound. An equal card leaves the view as it is.
    private fun setLeadCard(leadCard: ComponentData<*>?) {
        when {
            leadCard == null -> {
                this.leadCard = null
                binding.leadCardView.makeGone()
            }
            this.leadCard != leadCard -> {
                // Binds before storing, so a bind that throws leaves the previous card recorded.
                bindLeadCard(leadCard)
                this.leadCard = leadCard
            }
        }
    }

    // Resolves the card through the catalog and builds one adapter item for it. Clicks dispatch
    // telemetry with the lead card flag set to true, then produce Navigate. The subscription is
    // added to the view's disposables.
    private fun bindLeadCard(leadCard: ComponentData<*>) {
        val component = componentCatalog.resolveComponent(leadCard)
        val dataItem = if (component.data.detail is Card2.CardVariant.EnhancedCard) {
            component.toEnhancedDataItem()
        } else {
            component.toStandardDataItem()
        }
        val disposable = binding.leadCardView.bindDataItem(dataItem!!).subscribe { event ->
            if (event is ComponentAction) {
                courier.dispatch(ComponentClickedEvent(event.componentData, true, event.eventDetail, actionUri = event.action.uri))
                produceIntent(ComponentFeedEvent.Navigate(event))
            }
        }
        disposable.addDisposable()
        binding.leadCardView.makeVisible()
    }

    private fun Component<out Card2>.toEnhancedDataItem() =
        buildComponentAdapters(listOf(data), pinwheelAdapter, componentCatalog).firstOrNull()

    private fun Component<out Card2>.toStandardDataItem() =
        buildComponentAdapters(listOf(data), pinwheelAdapter, componentCatalog).firstOrNull()

    // The pill is visible only while a refresh is available, and clicking it is handled by
    // newUpdatesIntents.
    private fun updateNewUpdatesPill(loaded: ComponentFeedViewState.Variant.Loaded) {
        when (loaded.newUpdatesNotificationState) {
            is NewUpdatesNotificationState.Hidden -> binding.componentFeedNewUpdatesNotificationPill.makeGone()
            is NewUpdatesNotificationState.NotifyRefreshAvailable -> binding.componentFeedNewUpdatesNotificationPill.makeVisible()
        }
    }

    // A loading feed clears the list and shows the progress bar. A loaded feed is converted into
    // adapter items and submitted.
    private fun renderFeed(
        feed: FeedState,
        isNextPage: Boolean,
        hideLoadingAfterUpdate: Boolean,
        focusedComponent: FocusState,
        filtersApplied: Boolean,
    ) = when (feed) {
        is FeedState.Loaded -> renderLoadedFeed(feed, isNextPage, hideLoadingAfterUpdate, focusedComponent, filtersApplied)
        FeedState.Loading -> showLoadingState()
    }

    // Builds adapter items and passes a lambda that calls mapCustomComponent when one is set. When
    // the new list is shorter, submitting null first empties the adapter, so the new list is
    // inserted into an empty adapter rather than diffed against the old one.
    private fun renderLoadedFeed(
        feed: FeedState.Loaded,
        isNextPage: Boolean,
        hideLoadingAfterUpdate: Boolean,
        focusedComponent: FocusState,
        filtersApplied: Boolean,
    ) {
        val adapterData = buildComponentAdapters(feed.components, pinwheelAdapter, componentCatalog) { component ->
            mapCustomComponent?.create(component, pinwheelAdapter)
        }
        // Clear the adapter first when the new list is shorter than the current one.
        if (adapterData.size < pinwheelAdapter.currentList.size) {
            pinwheelAdapter.submitList(null)
        }
        // The callback runs once the submitted list is committed, so the empty check and the focus
        // scroll work on the items actually shown.
        pinwheelAdapter.submitListWithCallback(adapterData) {
            onFeedSubmitted(adapterData, filtersApplied, isNextPage, hideLoadingAfterUpdate, focusedComponent)
        }
    }

    // endregion

    private fun onFeedSubmitted(
        adapterData: List<*>,
        filtersApplied: Boolean,
        isNextPage: Boolean,
        hideLoadingAfterUpdate: Boolean,
        focusedComponent: FocusState,
    ) {
        // An empty result with active filters shows the no-results view, which has a reset button.
        // Without active filters it shows the configured empty state.
        if (adapterData.isEmpty()) {
            showEmptyOrError(filtersApplied)
        } else {
            showContent(isNextPage, hideLoadingAfterUpdate, focusedComponent)
        }
    }

    private fun showEmptyOrError(filtersApplied: Boolean) {
        if (filtersApplied) {
            showNoFilterResults()
        } else {
            showEmptyState()
        }
    }

    // Setting isInitialLoad to the opposite of isNextPage enables prefetch paging only when
    // another page exists.
    private fun showContent(
        isNextPage: Boolean,
        hideLoadingAfterUpdate: Boolean,
        focusedComponent: FocusState,
    ) {
        binding.contentProgressBar.makeGone()
        if (hideLoadingAfterUpdate) {
            binding.pagingProgressBar.makeGone()
        }
        binding.componentFeedRecyclerView.makeVisible()
        isInitialLoad = !isNextPage
        scrollToFocusedComponent(focusedComponent)
    }

    // Finds the focused component by detail id in the adapter's current list and scrolls to it if
    // found. ComponentFocused is produced whether or not the component was found.
    private fun scrollToFocusedComponent(focusedComponent: FocusState) {
        when (focusedComponent) {
            is FocusState.Focus -> {
                val index = pinwheelAdapter.currentList.indexOfFirst { item ->
                    (item.data as Component<*>).data.detail.id == focusedComponent.data.detail.id
                }
                if (index >= 0) {
                    scrollToPosition(index)
                }
                produceIntent(ComponentFeedEvent.ComponentFocused)
            }
            is FocusState.None -> Unit
        }
    }

    // Applies the style only when no layout manager is set. setupRecyclerView clears it, so the
    // first loaded render applies the group style and column count. componentAt lets the styling
    // look up the component at each position.
    private fun configureLayoutManager(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerViewStyling.apply(
                recyclerView = recyclerView,
                style = prismContentConfiguration.groupStyle,
                contentColumnCount = prismContentConfiguration.itemWidth?.value,
                itemProvider = ::componentAt,
            )
        }
    }

    // Throws ClassCastException if an adapter item's data is not a Component.
    private fun componentAt(position: Int): Component<*> = pinwheelAdapter.currentList[position].data as Component<*>

    // Removing the layout manager here makes configureLayoutManager apply the Prism style on the
    // first loaded render.
    private fun setupRecyclerView(widthStrategy: ComponentFeedConfiguration.ContentWidth) {
        val recyclerView = binding.componentFeedRecyclerView
        recyclerView.adapter = pinwheelAdapter
        recyclerView.layoutManager = null
        addScrollListener(recyclerView)
        configureItemAnimator(recyclerView)
        applyWidthStrategy(widthStrategy)
    }

    private fun addScrollListener(recyclerView: RecyclerView) {
        componentFeedConfiguration.visibilityScrollListener?.let { listener ->
            recyclerView.addOnScrollListener(listener)
        }
    }

    private fun configureItemAnimator(recyclerView: RecyclerView) {
        if (componentFeedConfiguration.disableItemAnimator) {
            recyclerView.itemAnimator = null
        }
    }

    // FullWidth is 100 percent. Percentage passes a fraction, so 0.8f makes the list 80 percent of
    // the container width. SidePadding sets the left and right padding in pixels and keeps top and
    // bottom. NoOverrides changes nothing.
    private fun applyWidthStrategy(widthStrategy: ComponentFeedConfiguration.ContentWidth) = when (widthStrategy) {
        ComponentFeedConfiguration.ContentWidth.FullWidth -> applyWidthPercent(1f)
        is ComponentFeedConfiguration.ContentWidth.Percentage -> applyWidthPercent(widthStrategy.width)
        is ComponentFeedConfiguration.ContentWidth.SidePadding -> applyHorizontalPadding(widthStrategy.padding)
        ComponentFeedConfiguration.ContentWidth.NoOverrides -> {}
    }

    private fun applyHorizontalPadding(padding: Int) {
        val recyclerView = binding.componentFeedRecyclerView
        val newPadding = padding
        recyclerView.setPadding(
            newPadding,
            recyclerView.paddingTop,
            newPadding,
            recyclerView.paddingBottom,
        )
    }

    // Clones the container's current constraints, changes only the list's percent width and
    // applies them back, so every other constraint stays in place.
    private fun applyWidthPercent(percentage: Float) {
        ConstraintSet().apply {
            clone(binding.componentFeedContainer)
            constrainPercentWidth(binding.componentFeedRecyclerView.id, percentage)
            applyTo(binding.componentFeedContainer)
        }
    }

    // For the four lifecycle states the message comes from personalizationMessageFunction;
    // DataSource uses a fixed error string. A null or blank message shows no snackbar and produces
    // no DismissToast. A shown message is followed at once by DismissToast.
    private fun showPersonalizationToast(toast: PersonalizationState?) {
        val message = when (toast) {
            is PersonalizationState.PersonalizationCancelled -> personalizationMessageFunction(toast.action, toast.actionLifecycle)
            is PersonalizationState.PersonalizationError -> personalizationMessageFunction(toast.action, toast.actionLifecycle)
            is PersonalizationState.PersonalizationStart -> personalizationMessageFunction(toast.action, toast.actionLifecycle)
            is PersonalizationState.PersonalizationSuccess -> personalizationMessageFunction(toast.action, toast.actionLifecycle)
            is PersonalizationState.DataSource -> stringHelper.getString(R.string.component_feed_personalization_error)
            null -> null
        }
        if (!message.isNullOrBlank()) {
            snackBarHelper.showSnackBar(
                binding.componentFeedRecyclerView,
                message,
            )
            produceIntent(ComponentFeedEvent.DismissToast)
        }
    }

    // Hidden dismisses any open dialog and forgets it. Visible opens one only if none is tracked,
    // so repeated renders keep the same dialog.
    private fun showDownloadDialog(dialogState: DownloadDialogState) =
        when (dialogState) {
            is DownloadDialogState.Hidden -> {
                downloadDialog?.dismiss()
                downloadDialog = null
            }
            is DownloadDialogState.Visible ->
                if (downloadDialog == null) {
                    downloadDialog = createDownloadDialog(dialogState.componentData)
                } else {
                    Unit
                }
        }

    // Negative becomes CancelDownloadDialog. Positive becomes Download with the confirmed flag,
    // preceded by UpdateDownloadSettingsAlwaysAllow when the checkbox is checked; concat keeps
    // that order. Intents are observed through the dialog's lifecycle.
    private fun createDownloadDialog(forWhichComponent: ComponentData<*>): ModalDialogFragment {
        val dialog = materialAlertModal.showDownloadSize()
        val dialogIntents = dialog.result.flatMap<ComponentFeedEvent> { result ->
            when (result) {
                DialogResult.Negative -> Observable.just<ComponentFeedEvent>(ComponentFeedEvent.CancelDownloadDialog)
                DialogResult.Positive -> Observable.concat<ComponentFeedEvent>(
                    if (dialog.checkedStateValue) {
                        Observable.just(ComponentFeedEvent.UpdateDownloadSettingsAlwaysAllow)
                    } else {
                        Observable.empty()
                    },
                    Observable.just(ComponentFeedEvent.Download(forWhichComponent, true)),
                )
            }
        }
        dialogIntents.observeIntents(dialog.lifecycle)
        return dialog
    }

    private fun showConfirmationDialog(confirmationDialogContentAction: CardActionsPlaceholder?) {}

    // Enables the controls that hideContent disabled. The divider shows when any menu control,
    // heading title or banner is present. The filter button is hidden when there are no filters
    // and otherwise gets its label.
    private fun updateMenuBarVisibility(viewState: ComponentFeedViewState) {
        setControlsEnabled(true)
        val filters = viewState.feedConfiguration.filterOptionsState
        val sortOptions = viewState.feedConfiguration.sortOptionsState
        val viewOptions = viewState.feedConfiguration.viewOptionsState
        val actionBarItem = viewState.feedConfiguration.heading
        val displayOption = viewState.feedConfiguration.banner
        binding.componentFeedDivider.setVisibleOrGone(
            filters.isNotEmpty() || sortOptions.isNotEmpty() || viewOptions.isNotEmpty() ||
                actionBarItem.title.isNotEmpty() || displayOption != null,
        )
        binding.componentFeedSort.setVisibleOrGone(sortOptions.isNotEmpty())
        binding.componentFeedView.setVisibleOrGone(viewOptions.isNotEmpty())
        binding.componentDisplayOptionItem.setVisibleOrGone(displayOption != null)
        binding.componentFeedSort.setButtonAccessibility()
        binding.componentFeedView.setButtonAccessibility()
        binding.componentFeedFilter.setButtonAccessibility()
        if (filters.isNotEmpty()) {
            updateFilterLabel(filters)
        } else {
            binding.componentFeedFilter.makeGone()
        }
    }

    // With selections the label includes the count, so two selected filters use the count string
    // with 2. With none it uses the plain filter string.
    private fun updateFilterLabel(filters: List<Filter>) {
        val selectedCount = countSelectedFilters(filters)
        binding.componentFeedFilter.setTextOrGone(
            if (selectedCount > 0) {
                stringHelper.getString(R.string.component_feed_filter_count, selectedCount)
            } else {
                stringHelper.getString(R.string.component_feed_filter)
            },
        )
    }

    // Counts selected filters, descending into filter groups.
    private fun countSelectedFilters(filters: List<Filter>): Int {
        // Example: a group holding two selected options, plus a selected date range and an
        // unselected year range, counts 2 + 1 + 0 = 3.
        var count = 0
        for (filter in filters) {
            count += when (filter) {
                is Filter.GroupItem -> countSelectedFilters(filter.options)
                is Filter.SelectableItem, is Filter.DateRangeItem, is Filter.YearRangeItem -> if (filter.hasSelection) 1 else 0
            }
        }
        return count
    }

    // Builds the label from the selected sort title and the checked view option names, skipping
    // either part when it is empty. Example: sort Newest and views A and B give the sort string
    // for Newest, then ", ", then the view string for "A, B".
    private fun updateSortLabel(viewState: ComponentFeedViewState) {
        val sortLabel = viewState.feedConfiguration.sortOptionsState.findSelectedOption()
            ?.title
            ?.takeIf { it.isNotEmpty() }
            ?.let { stringHelper.getString(R.string.component_feed_sort_label, it) }
        val viewLabel = viewState.feedConfiguration.viewOptionsState.checkedOptionNames()
            .takeIf { it.isNotEmpty() }
            ?.let { labels -> stringHelper.getString(R.string.component_feed_view_label, labels.joinToString(", ") { it }) }
        val label = listOfNotNull(sortLabel, viewLabel).joinToString(", ")
        binding.sortLabel.setTextAndReplaceSeparators(label, ", ")
        if (componentFeedConfiguration.showSortLabelDivider) {
            // The divider copies the label's visibility after the label has been set, so it hides
            // together with an empty label.
            binding.sortLabelDivider.visibility = binding.sortLabel.visibility
        }
    }

    private fun updateActionBarItem(viewState: ComponentFeedViewState) {
        // The heading title is the text of the action bar button, and clicking it is handled by
        // actionBarItemClicked.
        binding.componentActionBarItem.setTextOrGone(viewState.feedConfiguration.heading.title)
        binding.componentActionBarItem.setButtonAccessibility()
    }

    private fun updateDisplayOptionIcon(viewState: ComponentFeedViewState) {
        // Without a banner, the function returns and the icon keeps the visibility set in
        // updateMenuBarVisibility.
        val displayOption = viewState.feedConfiguration.banner ?: return
        when (val layout = displayOption.selectedDisplayOption) {
            // Only LIST and GRID update the icon and its description. Any other layout leaves the
            // icon unchanged.
            DisplayLayout.LIST, DisplayLayout.GRID -> {
                binding.componentDisplayOptionItem.setImageResource(displayOption.icon)
                binding.componentDisplayOptionItem.contentDescription =
                    binding.root.resources.getString(R.string.component_feed_display_option_description, layout.value)
                binding.componentDisplayOptionItem.makeVisible()
            }
        }
    }

    // region Menu Interaction

    private fun updateOverflowMenuFromState(loaded: ComponentFeedViewState.Variant.Loaded) {
        // Same state instance means nothing changed, so the sheet is not touched. The sheet is
        // looked up before the new state is stored.
        if (loaded.overflowMenuState === overflowMenuState) return
        val fragment = fragmentManager.findFragmentByTag("TAG_OVERFLOW_FRAGMENT") as? OverflowBottomSheet
        overflowMenuState = loaded.overflowMenuState
        when (val state = loaded.overflowMenuState) {
            is OverflowMenuState.Loading -> showOverflowMenuLoading(loaded, state, fragment)
            is OverflowMenuState.Visible -> showOverflowMenuItems(loaded, state, fragment)
            // Hidden dismisses the sheet if it is in the fragment manager.
            OverflowMenuState.Hidden -> fragment?.dismiss()
        }
    }

    // Shows the sheet with no items and the loading flag. No component data is passed, so no
    // action observer is attached yet. If the component is no longer in the feed, any open sheet
    // is dismissed.
    private fun showOverflowMenuLoading(
        loaded: ComponentFeedViewState.Variant.Loaded,
        state: OverflowMenuState.Loading,
        existingFragment: OverflowBottomSheet?,
    ) {
        val componentData = loaded.findComponentByDetailId(state.detailId)
        if (componentData != null) {
            // The title comes from overflowMenuTitle, falling back to the feed title and then to
            // an empty string.
            val title = overflowMenuTitle(componentData) ?: loaded.title.orEmpty()
            showOverflowMenu(true, null, existingFragment, emptyList(), title)
        } else {
            existingFragment?.dismiss()
        }
    }

    // Shows the state's overflow items for the component, with an action observer bound to that
    // component. The sheet is dismissed if the component is gone.
    private fun showOverflowMenuItems(
        loaded: ComponentFeedViewState.Variant.Loaded,
        state: OverflowMenuState.Visible,
        existingFragment: OverflowBottomSheet?,
    ) {
        val componentData = loaded.findComponentByDetailId(state.detailId)
        if (componentData != null) {
            val title = overflowMenuTitle(componentData) ?: loaded.title.orEmpty()
            showOverflowMenu(false, componentData, existingFragment, state.overflowList, title)
        } else {
            existingFragment?.dismiss()
        }
    }

    // Reuses the sheet if one exists and replaces both of its observers. When componentData is
    // null, the old action observer is removed and not replaced. A new sheet is shown with
    // showNow, so it is added at once and the next render finds it by tag; an existing sheet just
    // receives the new items.
    private fun showOverflowMenu(
        loading: Boolean,
        componentData: ComponentData<*>?,
        existingFragment: OverflowBottomSheet?,
        menuItems: List<OverflowMenuItem>,
        title: String,
    ) {
        val fragment = existingFragment ?: createOverflowBottomSheet(title, loading, menuItems)
        fragment.removeLifecycleObserver(overflowDismissObserver)
        fragment.removeLifecycleObserver(overflowActionObserver)
        overflowDismissObserver = observeOverflowDismissals(fragment)
        if (componentData != null) {
            overflowActionObserver = observeOverflowActions(fragment, componentData)
        }
        if (existingFragment == null) {
            fragment.showNow(fragmentManager, "TAG_OVERFLOW_FRAGMENT")
        } else {
            fragment.showItems(menuItems)
        }
    }

    // Dismissal effects from the sheet become OverflowMenuHide.
    private fun observeOverflowDismissals(fragment: OverflowBottomSheet): LifecycleEventObserver {
        val dismissals = fragment.observeActions()
            .filter { it is ComponentFeedEffect.Dismissed }
            .map { ComponentFeedEvent.OverflowMenuHide }
        return dismissals.observeIntents(fragment.lifecycle)
    }

    // Choices from the sheet are mapped against the component the sheet was opened for, captured
    // when the observer is made.
    private fun observeOverflowActions(fragment: OverflowBottomSheet, componentData: ComponentData<*>): LifecycleEventObserver {
        val actions = fragment.observeOverflowSelections().map { mapOverflowAction(it, componentData) }
        return actions.observeIntents(fragment.lifecycle)
    }

    private fun updateFilterMenuState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        // Hidden dismisses an open filter menu. Filter shows it. Any other panel leaves it
        // untouched.
        if (loaded.optionMenuState == PanelType.Hidden) {
            findFilterMenu()?.dismissIfVisible()
        } else if (loaded.optionMenuState == PanelType.Filter) {
            showFilterMenu(viewState)
        }
    }

    // With no filter options, detaches the observer, shows a snackbar and produces
    // DismissFilterMenu, so the panel state closes rather than staying on Filter.
    private fun showFilterMenu(viewState: ComponentFeedViewState) {
        if (viewState.feedConfiguration.filterOptionsState.isNotEmpty()) {
            getOrCreateFilterMenu(viewState).bindToFeed(viewState)
        } else {
            findFilterMenu()?.removeLifecycleObserver(filterMenuObserver)
            snackBarHelper.showSnackBar(
                binding.componentFeedRecyclerView,
                R.string.component_feed_filter_unavailable,
            )
            produceIntent(ComponentFeedEvent.DismissFilterMenu)
        }
    }

    // Replaces the observer before showing, so a menu already on screen keeps exactly one observer
    // bound to the current layout section.
    private fun FilterMenuFragment.bindToFeed(viewState: ComponentFeedViewState) {
        removeLifecycleObserver(filterMenuObserver)
        filterMenuObserver = observeFilterMenu(this, viewState.feedConfiguration.layoutSection)
        showIfNotAdded("TAG_FILTER_MENU")
    }

    private fun getOrCreateFilterMenu(viewState: ComponentFeedViewState): FilterMenuFragment =
        findFilterMenu() ?: createFilterMenu(viewState)

    private fun createFilterMenu(viewState: ComponentFeedViewState): FilterMenuFragment {
        val fragment = filterMenuFragmentFactory.createFragment(NavDestination.FilterMenu(viewState.feedConfiguration.filterOptionsState))
        // Throws IllegalArgumentException if the factory returns another fragment type.
        require(fragment is FilterMenuFragment) {
            "Factory created unexpected type for filter menu fragment: $fragment"
        }
        return fragment
    }

    private fun findFilterMenu(): FilterMenuFragment? {
        val fragment = fragmentManager.findFragmentByTag("TAG_FILTER_MENU")
        // Throws IllegalArgumentException if a fragment of another type holds the filter tag.
        require(fragment == null || fragment is FilterMenuFragment) {
            "Found fragment with unexpected type for filter menu fragment: $fragment"
        }
        return fragment as FilterMenuFragment?
    }

    private fun observeFilterMenu(fragment: FilterMenuFragment, layoutSection: LayoutSection): LifecycleEventObserver {
        // Maps the menu's first result. Apply dispatches filter telemetry and reloads the first
        // page with the chosen filters and the data source of the layout section captured at bind
        // time. Dismiss becomes DismissFilterMenu.
        val results = fragment.firstEvent().map { result ->
            when (result) {
                is FilterDialogAction.ApplyFiltersAndDismiss -> {
                    courier.dispatch(FiltersAppliedEvent(result.filters))
                    val request = currentViewState.toPageRequest(
                        PageRequest.Initial(),
                        overrideDataSource = layoutSection.dataSource,
                        overrideFilters = result.filters,
                    )
                    ComponentFeedEvent.LoadContent(
                        request,
                        currentViewState.feedConfiguration.layoutSection.updates,
                        componentFeedConfiguration.scrollToTopOnContentRefresh,
                    )
                }
                FilterDialogAction.DismissFilters -> ComponentFeedEvent.DismissFilterMenu
            }
        }.toObservable()
        return results.observeIntents(fragment.lifecycle)
    }

    private fun updateSortMenuState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        // Same pattern as the filter menu, for PanelType.Sort.
        if (loaded.optionMenuState == PanelType.Hidden) {
            findSortMenu(viewState, false)?.dismissIfVisible()
        } else if (loaded.optionMenuState == PanelType.Sort) {
            showSortMenu(viewState)
        }
    }

    // A fragment of the wrong type makes findSortMenu return null, and then nothing is shown. With
    // no sort options, the snackbar and DismissSortMenu close the panel.
    private fun showSortMenu(viewState: ComponentFeedViewState) {
        if (viewState.feedConfiguration.sortOptionsState.isNotEmpty()) {
            val fragment = findSortMenu(viewState, true)
            if (fragment != null) {
                fragment.removeLifecycleObserver(sortMenuObserver)
                sortMenuObserver = observeSortMenu(fragment, viewState.feedConfiguration.layoutSection)
                fragment.showIfNotAdded("TAG_SORT_MENU")
            }
        } else {
            findSortMenu(viewState, false)?.removeLifecycleObserver(sortMenuObserver)
            snackBarHelper.showSnackBar(
                binding.componentFeedRecyclerView,
                R.string.component_feed_sort_unavailable,
            )
            produceIntent(ComponentFeedEvent.DismissSortMenu)
        }
    }

    // A fragment under the tag that is not a SortMenuFragment yields null. A new fragment is
    // created only when createIfNecessary is true.
    private fun findSortMenu(viewState: ComponentFeedViewState, createIfNecessary: Boolean): SortMenuFragment? {
        val fragment = fragmentManager.findFragmentByTag("TAG_SORT_MENU")
        return if (fragment != null) {
            fragment as? SortMenuFragment
        } else if (createIfNecessary) {
            sortMenuFragmentFactory.createFragment(NavDestination.SortMenu(viewState.feedConfiguration.sortOptionsState)) as? SortMenuFragment
        } else {
            null
        }
    }

    // Choosing the option that is already selected, compared by value, only dismisses. Any other
    // option reloads the first page with that sort option.
    private fun observeSortMenu(fragment: SortMenuFragment, layoutSection: LayoutSection): LifecycleEventObserver {
        val results = fragment.firstEvent().map { result ->
            when (result) {
                is SortMenuEvent.ApplySortOptionAndDismiss ->
                    if (result.sortOption.value == currentViewState.feedConfiguration.sortOptionsState.findSelectedOption()?.value) {
                        ComponentFeedEvent.DismissSortMenu
                    } else {
                        val request = currentViewState.toPageRequest(
                            PageRequest.Initial(),
                            overrideDataSource = layoutSection.dataSource,
                            overrideSortOption = result.sortOption,
                        )
                        ComponentFeedEvent.LoadContent(
                            request,
                            currentViewState.feedConfiguration.layoutSection.updates,
                            componentFeedConfiguration.scrollToTopOnContentRefresh,
                        )
                    }
                SortMenuEvent.Dismiss -> ComponentFeedEvent.DismissSortMenu
            }
        }.toObservable()
        return results.observeIntents(fragment.lifecycle)
    }

    private fun updateViewMenuState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        // Same pattern as the filter menu, for PanelType.View.
        if (loaded.optionMenuState == PanelType.Hidden) {
            findViewMenu(viewState, false)?.dismissIfVisible()
        } else if (loaded.optionMenuState == PanelType.View) {
            showViewMenu(viewState)
        }
    }

    // A fragment of the wrong type makes findViewMenu return null, and then nothing is shown. With
    // no view options, the snackbar and DismissViewMenu close the panel.
    private fun showViewMenu(viewState: ComponentFeedViewState) {
        if (viewState.feedConfiguration.viewOptionsState.isNotEmpty()) {
            val fragment = findViewMenu(viewState, true)
            if (fragment != null) {
                fragment.removeLifecycleObserver(viewMenuObserver)
                viewMenuObserver = observeViewMenu(fragment, viewState.feedConfiguration.layoutSection)
                fragment.showIfNotAdded("TAG_VIEW_MENU")
            }
        } else {
            findViewMenu(viewState, false)?.removeLifecycleObserver(viewMenuObserver)
            snackBarHelper.showSnackBar(
                binding.componentFeedRecyclerView,
                R.string.component_feed_view_unavailable,
            )
            produceIntent(ComponentFeedEvent.DismissViewMenu)
        }
    }

    // A fragment of the wrong type under the tag yields null. A new fragment is created only when
    // createIfNecessary is true.
    private fun findViewMenu(viewState: ComponentFeedViewState, createIfNecessary: Boolean): ViewMenuFragment? {
        val fragment = fragmentManager.findFragmentByTag("TAG_VIEW_MENU")
        return if (fragment != null) {
            fragment as? ViewMenuFragment
        } else if (createIfNecessary) {
            viewMenuFragmentFactory.createFragment(NavDestination.ViewMenu(viewState.feedConfiguration.viewOptionsState)) as? ViewMenuFragment
        } else {
            null
        }
    }

    // True when the chosen option is already in the current view options, read from the latest
    // state when the menu answers.
    private fun isSelectedViewOption(viewOption: FilterOption.CheckBox): Boolean =
        currentViewState.feedConfiguration.viewOptionsState.containsViewOption(viewOption)

    private fun observeViewMenu(fragment: ViewMenuFragment, layoutSection: LayoutSection): LifecycleEventObserver {
        // Choosing an option that is already selected only dismisses. Any other choice reloads the
        // first page with that option as the only view option.
        val results = fragment.awaitFirstEvent().map { result ->
            when (result) {
                is ViewMenuEvent.ApplyViewOptionAndDismiss ->
                    if (isSelectedViewOption(result.viewOption)) {
                        ComponentFeedEvent.DismissViewMenu
                    } else {
                        val request = currentViewState.toPageRequest(
                            PageRequest.Initial(),
                            overrideDataSource = layoutSection.dataSource,
                            overrideViewOptions = listOf(result.viewOption),
                        )
                        ComponentFeedEvent.LoadContent(
                            request,
                            currentViewState.feedConfiguration.layoutSection.updates,
                            componentFeedConfiguration.scrollToTopOnContentRefresh,
                        )
                    }
                ViewMenuEvent.Dismiss -> ComponentFeedEvent.DismissViewMenu
            }
        }.toObservable()
        return results.observeIntents(fragment.lifecycle)
    }

    private fun updateDisplayOptionMenu(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        // Hidden dismisses the sheet. It is shown only for PanelType.DisplayOption and only when
        // the configuration has a banner.
        val fragment = fragmentManager.findFragmentByTag("TAG_DISPLAY_OPTION_MENU") as? DisplayOptionsBottomSheet
        val displayOption = viewState.feedConfiguration.banner
        if (loaded.optionMenuState == PanelType.Hidden) {
            fragment?.dismissIfVisible()
        } else if (loaded.optionMenuState == PanelType.DisplayOption && displayOption != null) {
            showDisplayOptionMenu(displayOption, fragment)
        }
    }

    private fun showDisplayOptionMenu(
        displayOptionItem: DisplayOption,
        displayOptionFragmentFromFragmentManager: DisplayOptionsBottomSheet?,
    ) {
        // A new sheet is created with the items and shown. An existing sheet has its observers
        // replaced and receives the new items.
        val items = displayOptionItem.toDisplayOptionDetails()
        val fragment = displayOptionFragmentFromFragmentManager ?: createDisplayOptionsBottomSheet(items)
        fragment.removeLifecycleObserver(displayOptionStateObserver)
        fragment.removeLifecycleObserver(displayOptionActionObserver)
        displayOptionStateObserver = observeDisplayOptionDismissals(fragment)
        displayOptionActionObserver = observeDisplayOptionActions(fragment)
        if (displayOptionFragmentFromFragmentManager == null) {
            fragment.showIfNotAdded("TAG_DISPLAY_OPTION_MENU")
        } else {
            fragment.updateItems(items)
        }
    }

    private fun DisplayOption.toDisplayOptionDetails(): List<DisplayOptionDetail> =
        verticals.map { option -> DisplayOptionDetail(option.text, option.value, selectedDisplayOption, target) }

    // Null when the configuration has no banner.
    private fun currentDisplayLayout(): DisplayLayout? = currentViewState.feedConfiguration.banner?.selectedDisplayOption

    private fun observeDisplayOptionDismissals(fragment: DisplayOptionsBottomSheet): LifecycleEventObserver {
        // Dismissal effects from the sheet become DismissDisplayOptionMenu.
        val dismissals = fragment.results()
            .filter { it is ComponentFeedEffect.Dismissed }
            .map { ComponentFeedEvent.DismissDisplayOptionMenu }
        return dismissals.observeIntents(fragment.lifecycle)
    }

    private fun observeDisplayOptionActions(fragment: DisplayOptionsBottomSheet): LifecycleEventObserver {
        // Choosing the layout that is already current only dismisses. Any other choice dispatches
        // click telemetry and navigates with the action.
        val actions = fragment.actions().map { action ->
            val detail = action.componentData.detail as? DisplayOptionDetail
            if (currentDisplayLayout() == detail?.displayOption) {
                ComponentFeedEvent.DismissDisplayOptionMenu
            } else {
                courier.dispatch(ComponentClickedEvent(action.componentData, actionUri = action.action.uri))
                ComponentFeedEvent.Navigate(action)
            }
        }
        return actions.observeIntents(fragment.lifecycle)
    }

    // Accepts null, so the first bind of a menu, before any observer is stored, needs no check.
    private fun Fragment.removeLifecycleObserver(lifecycleObserver: LifecycleObserver?) {
        if (lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // Does not add a second instance of a dialog that is already added. The qualified this picks
    // the fragment manager passed to the constructor over the DialogFragment's own property.
    private fun DialogFragment.showIfNotAdded(tag: String) {
        if (!isAdded && !isVisible) {
            show(this@ComponentFeedFragment.fragmentManager, tag)
        }
    }

    // endregion

    //region Lifecycle Helpers
    private fun scrollToTop() {
        // With smooth scroll, the list uses the snapping scroller and the app bar expands
        // afterwards; without it, the list jumps straight to the first item.
        if (componentFeedConfiguration.useSmoothScroll) {
            scrollToPosition(0)
        } else {
            binding.componentFeedRecyclerView.scrollToPosition(0)
        }
    }

    private fun scrollToPosition(targetPosition: Int) {
        // Returns without scrolling unless the layout manager is a LinearLayoutManager and the
        // adapter has at least one item.
        val layoutManager =
            binding.componentFeedRecyclerView.layoutManager as? LinearLayoutManager ?: return

        val totalItems = binding.componentFeedRecyclerView.adapter?.itemCount ?: 0

        if (totalItems < 1) return

        // StartSnapSmoothScroller brings the target to the top of the list. A ScrollToTopListener
        // is added for this one scroll, to expand the app bar if it ends on the first item.
        val scroller = StartSnapSmoothScroller(binding.root.context).apply {
            this.targetPosition = targetPosition
        }
        layoutManager.startSmoothScroll(scroller)
        binding.componentFeedRecyclerView.addOnScrollListener(ScrollToTopListener(layoutManager, this))
    }

    // Reports the lowest milestone above the last one reported and at or below the current scroll
    // percent. Example: last 25 and scroll at 60 check the range 26 to 60, so 50 is reported and
    // stored. A jump from 50 to 100 reports 75 first, and 100 on the next scroll event.
    private fun trackScrollDepth() {
        scrollDepthDisposable?.dispose()
        val disposable = binding.componentFeedRecyclerView.scrollPercent()
            .map { percentage ->
                scrollProgressMilestones().firstOrNull { it in (lastScrollProgress.get() + 1)..percentage } ?: 0
            }
            .filter { it > 0 }
            .subscribe { milestone ->
                lastScrollProgress.set(milestone)
                // Milestones only increase within one view, since each one is stored before it is
                // dispatched.
                courier.dispatch(ScrollDepthEvent(milestone))
            }
        disposable.addDisposable()
        scrollDepthDisposable = disposable
    }

    // Shows the content group and container and hides the error and both empty views. The list
    // itself is made visible later, in showContent.
    private fun showLoadedContent() {
        binding.groupContent.makeVisible()
        binding.errorLayout.makeGone()
        binding.filterEmptyState.root.makeGone()
        binding.emptyStateLayout.makeGone()
        binding.componentFeedContainer.makeVisible()
    }

    // Shows the full screen progress bar and disables the menu controls until
    // updateMenuBarVisibility turns them on again.
    private fun hideContent() {
        binding.contentProgressBar.show()
        binding.pagingProgressBar.makeGone()
        binding.groupContent.makeGone()
        binding.errorLayout.makeGone()
        binding.filterEmptyState.root.makeGone()
        setControlsEnabled(false)
    }

    private fun setControlsEnabled(enabled: Boolean) {
        binding.componentFeedFilter.isEnabled = enabled
        binding.componentFeedSort.isEnabled = enabled
        binding.componentFeedView.isEnabled = enabled
        binding.componentDisplayOptionItem.isEnabled = enabled
    }

    // The list is made invisible rather than gone, so it keeps its layout. Old items are cleared
    // only when the adapter has any.
    private fun showLoadingState() {
        binding.pagingProgressBar.makeGone()
        binding.componentFeedRecyclerView.makeInvisible()
        binding.filterEmptyState.root.makeGone()
        binding.contentProgressBar.show()
        if (pinwheelAdapter.itemCount > 0) {
            pinwheelAdapter.submitList(null)
        }
    }

    // With showFilterViewOnEmptyState, the container and its filter row stay and only the list is
    // hidden; otherwise the whole container is gone. The title is replaced only when the override
    // is non-blank, while the icon is set even when it is null.
    private fun showEmptyState() {
        binding.contentProgressBar.makeGone()
        binding.pagingProgressBar.makeGone()
        val emptyState = componentFeedConfiguration.emptyFeedConfigurationOverrides
        if (!emptyState.showFilterViewOnEmptyState) {
            binding.componentFeedContainer.makeGone()
        } else {
            binding.componentFeedRecyclerView.makeInvisible()
        }
        if (!emptyState.title.isNullOrBlank()) {
            binding.emptyState.emptyTitle.text = emptyState.title
        }
        binding.emptyState.emptyDescription.setTextOrGone(emptyState.subtitle)
        binding.emptyState.emptyImage.apply {
            setImageDrawable(emptyState.icon)
            makeVisible()
        }
        binding.emptyStateLayout.makeVisible()
    }

    // The list is gone and the filter empty view, with its reset button, is shown.
    private fun showNoFilterResults() {
        binding.pagingProgressBar.makeGone()
        binding.contentProgressBar.makeGone()
        binding.componentFeedRecyclerView.makeGone()
        binding.filterEmptyState.root.makeVisible()
    }

    //endregion

    // Refresh triggers are collected into lists and handled at each resume.
    private fun getRefreshIntent(): Observable<ComponentFeedEvent> {
        // Collects triggers from the lifecycle refresh source and the configuration signal, and
        // each Resume hands the collected list to refreshEvents. Resume also schedules a
        // visibility check. combineLatest needs one value from each side before it emits, and here
        // it passes signals only while the latest lifecycle event is not Resume.
        val firstResume = lifecycleRelay
            .filter { it == LifecycleEvent.Resume }
            .doOnNext { refreshVisibilityTracking() }

        val configurationTriggers = io.reactivex.rxkotlin.Observables.combineLatest(componentsConfigurationContextRefreshTrigger(), lifecycleRelay)
            .filter { (_, lifecycleEvent) -> lifecycleEvent !is LifecycleEvent.Resume }
            .map { (trigger, _) -> trigger }

        // Merged as Any, because the two sources emit different types, and refreshEvents tells
        // them apart by type.
        return Observable.merge<Any>(lifecycleRefreshTrigger(), configurationTriggers)
            .buffer(firstResume)
            .flatMap { refreshEvents(it) }
    }

    // A refresh request or a stale feed reloads the whole feed; otherwise only the
    // configuration and personalization are refreshed.
    private fun refreshEvents(triggers: List<Any>): ObservableSource<ComponentFeedEvent> {
        // Example: the list contains a RefreshTriggerEvent with scrollToTop set, which gives
        // RefreshContent with the forced flag true. An empty list five minutes after the last
        // update, with the feed loaded, gives only ResumeComponentUpdates. An empty list eleven
        // minutes after it gives RefreshContent with the forced flag false.
        val events: Sequence<ComponentFeedEvent> =
            if (triggers.any { it is RefreshTriggerEvent } || hasExceededRefreshInterval()) {
                val request = currentViewState.toPageRequest(PageRequest.Initial())
                val contexts = currentViewState.feedConfiguration.layoutSection.updates
                val forced = triggers.filterIsInstance<RefreshTriggerEvent>().any { it.scrollToTop }
                sequenceOf<ComponentFeedEvent>(ComponentFeedEvent.RefreshContent(request, contexts, forced))
            } else {
                // A configuration signal among the triggers refreshes the components configuration
                // context without reloading the feed.
                val reload = if (triggers.any { it is ComponentFeedRefreshSignal.RefreshEvent }) {
                    ComponentFeedEvent.RefreshComponentsConfigurationContext(false)
                } else {
                    null
                }
                val sync = if (currentViewState.variant is ComponentFeedViewState.Variant.Loaded) {
                    val loaded = currentViewState.variant as ComponentFeedViewState.Variant.Loaded
                    ComponentFeedEvent.ResumeComponentUpdates(loaded.activeComponentUpdates)
                } else {
                    null
                }
                listOfNotNull<ComponentFeedEvent>(reload, sync).asSequence()
            }
        return Observable.fromIterable(events.asIterable())
    }

    // Scroll depth is reported at each quarter of the feed.
    private fun scrollProgressMilestones() = listOf(25, 50, 75, 100)

    // Reloads the first page with the current filters, sort and view options, scrolling to the top
    // as the configuration says.
    private fun refreshContentEvent() = ComponentFeedEvent.RefreshContent(
        currentViewState.toPageRequest(PageRequest.Initial()),
        currentViewState.feedConfiguration.layoutSection.updates,
        componentFeedConfiguration.scrollToTopOnContentRefresh,
    )

    // timeoutMillis is ten minutes, so an update eleven minutes old triggers a full reload at the
    // next Resume.
    private fun hasExceededRefreshInterval(): Boolean =
        System.currentTimeMillis() - lastUpdateMillis > timeoutMillis

    private fun refreshVisibilityTracking() {
        // Waits 100 ms on the main thread executor, then resets the tracker's fractions and
        // measures visibility again with a zero delta. The timer is added to the view's
        // disposables.
        val disposable = Completable.timer(
            100L,
            TimeUnit.MILLISECONDS,
            Schedulers.from(ContextCompat.getMainExecutor(binding.root.context)),
        ).subscribe {
            componentFeedConfiguration.visibilityScrollListener?.let { tracker ->
                tracker.resetVisibilityFractions()
                tracker.onScrolled(binding.componentFeedRecyclerView, ZERO_SCROLL_DELTA, ZERO_SCROLL_DELTA)
            }
        }
        disposable.addDisposable()
    }

    private fun requestPermissionsIfNeeded(displayState: NotificationPermissionState) {
        // Asks for notification permission only when the state is REQUESTED and the permission is
        // not yet granted. The callback reloads the feed.
        if (displayState == NotificationPermissionState.REQUESTED && !permissionsHelper.hasNotificationPermission()) {
            permissionsHelper.requestNotificationPermission(R.style.ComponentFeedNotificationPermission) {
                produceIntent(refreshContentEvent())
            }
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: com.google.android.material.appbar.AppBarLayout?, verticalOffset: Int) {
        val listener = componentFeedConfiguration.visibilityScrollListener
        val recyclerView = binding.componentFeedRecyclerView
        // Layout and offset are not used; any offset change just makes the tracker measure
        // visibility again.
        listener?.onScrolled(recyclerView, ZERO_SCROLL_DELTA, ZERO_SCROLL_DELTA)
    }

    private fun unsupportedBinding(): Nothing {
        binding
        throw NullPointerException()
    }

    private fun setTitle(newTitle: String?) {
        // A null title clears the toolbar title.
        binding.toolbar.title = newTitle.orEmpty()
    }

    // The companion is itself an inflater function that inflates the same binding as
    // bindingInflater.
    companion object ComponentFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ComponentFeedScreenBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ) = ComponentFeedScreenBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * Scroll state listener that expands the app bar once the list rests at the top, then removes itself.
     */
    class ScrollToTopListener(
        private val manager: LinearLayoutManager?,
        private val fragment: ComponentFeedFragment
    ) : RecyclerView.OnScrollListener() {
        /**
         * On the first idle state, expands the app bar with animation if the first visible item is
         * at position 0. It then removes itself in either case, so each scrollToPosition call adds
         * a listener that lasts for one scroll.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (manager?.findFirstVisibleItemPosition() == 0) {
                    fragment.binding.appBar.setExpanded(true, true)
                }
                fragment.binding.componentFeedRecyclerView.removeOnScrollListener(this)
            }
        }
    }
}
