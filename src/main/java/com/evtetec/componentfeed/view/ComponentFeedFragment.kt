package com.evtetec.componentfeed.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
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
import com.evtetec.actions.ComponentActions
import com.evtetec.actions.ConfirmationDialogContent
import com.evtetec.component.personalization.PersonalizationAction
import com.evtetec.component.personalization.PersonalizationType
import com.evtetec.componentfeed.DisplayOptionsBottomSheet
import com.evtetec.componentfeed.OverflowBottomSheet
import com.evtetec.componentfeed.R
import com.evtetec.componentfeed.createDisplayOptionsBottomSheet
import com.evtetec.componentfeed.createOverflowBottomSheet
import com.evtetec.componentfeed.data.ComponentFeedConfirmationDataMapper
import com.evtetec.componentfeed.data.ComponentFeedErrorRenderer
import com.evtetec.componentfeed.data.DisplayOptionResult
import com.evtetec.componentfeed.data.OverflowMenuResult
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.databinding.ComponentFeedScreenBinding
import com.evtetec.componentfeed.displayOptions.DisplayOptionDetail
import com.evtetec.componentfeed.overflow.OverflowMenuItem
import com.evtetec.componentfeed.telemetry.ComponentClickedEvent
import com.evtetec.componentfeed.telemetry.DisplayOptionSelectedEvent
import com.evtetec.componentfeed.telemetry.FiltersAppliedEvent
import com.evtetec.componentfeed.telemetry.OverflowActionEvent
import com.evtetec.componentfeed.telemetry.ScrollDepthEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.DownloadDialogState
import com.evtetec.componentfeed.viewmodel.FeedState
import com.evtetec.componentfeed.viewmodel.FocusState
import com.evtetec.componentfeed.viewmodel.NewUpdatesNotificationState
import com.evtetec.componentfeed.viewmodel.NextPageState
import com.evtetec.componentfeed.viewmodel.NotificationPermissionState
import com.evtetec.componentfeed.viewmodel.OverflowMenuState
import com.evtetec.componentfeed.viewmodel.PanelType
import com.evtetec.componentfeed.viewmodel.PersonalizationState
import com.evtetec.componentfeed.viewmodel.findComponentData
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.castOrNull
import com.evtetec.extension.collections.toSequenceOfOne
import com.evtetec.extension.rx.logErrors
import com.evtetec.extension.rx.toBufferedList
import com.evtetec.extension.rx.toMaybe
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.markAsButton
import com.evtetec.extensions.sequenceOfNotNull
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setTextTrimmingSeparator
import com.evtetec.extensions.setVisibleOrGone
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.extensions.submitListWithCallback
import com.evtetec.extensions.withoutQueryParameters
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.data.FilterMenuResult
import com.evtetec.filterMenu.service.hasActiveFilters
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.DisplayLayout
import com.evtetec.model.core.DisplayOption
import com.evtetec.model.core.Filter
import com.evtetec.model.core.ViewSelection
import com.evtetec.model.core.toReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.ViewMenuFragmentFactory
import com.evtetec.navigation.Destination as NavDestination
import com.evtetec.pinwheel.CustomComponentMapper
import com.evtetec.pinwheel.PinwheelLayout
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.createDataItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2
import com.evtetec.prism.card.CardUris
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.content
import com.evtetec.prism.card.shareData
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier
import com.evtetec.sortMenu.SortMenuFragment
import com.evtetec.sortMenu.data.SortMenuResult
import com.evtetec.sortMenu.service.findSelectedSort
import com.evtetec.ui.widgets.dialog.DialogResult
import com.evtetec.ui.widgets.dialog.ModalDialogFragment
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import com.evtetec.viewMenu.ViewMenuFragment
import com.evtetec.viewMenu.data.ViewMenuResult
import com.evtetec.viewMenu.service.isViewOptionSelected
import com.evtetec.viewMenu.service.selectedViewLabels
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

private const val SAVED_APP_BAR_STATE = ".componentFeedView.AppBarSavedCoordinatorBehaviorState"
private const val SAVED_RV_SCROLL_STATE = ".componentFeedView.RVSavedScrollState"
private const val SAVED_RV_SCROLL_LAST_PROGRESS = ".componentFeedView.RVSavedScrollLastProgress"
private const val SAVED_CONTAINER_STATE = ".componentFeedView.RVContainerSavedCoordinatorBehaviorState"
/**
 * Zero dx and dy make the tracker re-evaluate the visible items without any movement.
 */
private const val ZERO_SCROLL_DELTA = 0

class ComponentFeedFragment(
    private val pinwheelAdapter: PinwheelAdapter<Component<*>, ComponentAction>,
    private val recyclerViewStyling: RecyclerLayoutApplier,
    private val lifecycleRelay: Observable<LifecycleEvent>,
    private val snackBarHelper: SnackBarHelper,
    private val componentCatalog: ComponentCatalog,
    componentFeedConfirmationDataMapper: ComponentFeedConfirmationDataMapper,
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
    private val lifecycleRefreshTrigger: LifecycleRefreshTrigger,
    onDemandRefreshTrigger: OnDemandRefreshTrigger,
    private val componentsConfigurationContextRefreshTrigger: ComponentsConfigurationContextRefreshTrigger,
    private val personalizationMessageFunction: (PersonalizationAction, PersonalizationType) -> String,
    private val overflowMenuTitle: (ComponentData<*>) -> String?,
    componentFeedErrorRenderer: ComponentFeedErrorRenderer,
    private val activityHelper: ActivityHelper,
    savedStateRegistry: SavedStateRegistry,
    defaultViewState: ComponentFeedViewState,
    exceptionHandler: (Throwable) -> Unit,
) : BindingMviView<ComponentFeedScreenBinding, ComponentFeedEvent, ComponentFeedViewState>(
    savedStateRegistry,
    lifecycleOverride(),
    exceptionHandler,
) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComponentFeedScreenBinding =
        ComponentFeedScreenBinding::inflate

    private var overflowActionObserver: LifecycleObserver? = null
    private var overflowDismissObserver: LifecycleObserver? = null
    private var filterMenuObserver: LifecycleObserver? = null
    private var sortMenuObserver: LifecycleObserver? = null
    private var viewMenuObserver: LifecycleObserver? = null
    private var displayOptionStateObserver: LifecycleObserver? = null
    private var displayOptionActionObserver: LifecycleObserver? = null

    private var leadCard: ComponentData<*>? = null
    private var downloadDialog: ModalDialogFragment? = null

    private var currentViewState: ComponentFeedViewState = defaultViewState

    // While true, reaching the end of the list does not request the next page.
    private var isInitialLoad = true
    // Starts at Long.MAX_VALUE so that now minus this value is negative and
    // hasExceededRefreshInterval() stays false until the first Loaded render stores a real update
    // time.
    private var lastUpdateMillis = Long.MAX_VALUE
    private var overflowMenuState: OverflowMenuState = OverflowMenuState.None
    private val lastScrollProgress = AtomicInteger(0)

    val eventHandler: EventHandler = object : EventHandler() {
        // Returns true to consume screen taps and permission results. Any other event is passed
        // on.
        override fun handle(event: MviMarker) = when (event) {
            is ScreenTapped -> {
                scrollToTop()
                true
            }
            is PermissionRequestResult -> {
                emit(ComponentFeedEvent.RefreshContent)
                true
            }
            else -> false
        }
    }

    // region Lifecycle Callbacks
    override fun initialize() {
        // APPBAR_GONE removes the app bar from layout. Only SHOW_TOOLBAR makes the toolbar
        // visible, and the other modes keep its space.
        binding.appBar.setVisibleOrGone(componentFeedConfiguration.appBarMode != ComponentFeedConfiguration.AppBarMode.APPBAR_GONE)
        binding.toolbar.setVisibleOrInvisible(componentFeedConfiguration.appBarMode == ComponentFeedConfiguration.AppBarMode.SHOW_TOOLBAR)
        binding.componentFeedContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = when (componentFeedConfiguration.heightMode) {
                ComponentFeedConfiguration.HeightMode.WRAP_HEIGHT -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        if (componentFeedConfiguration.visibilityTracker != null &&
            componentFeedConfiguration.appBarMode != ComponentFeedConfiguration.AppBarMode.APPBAR_GONE
        ) {
            // Registered only when there is a tracker to notify and an app bar that can move.
            binding.appBar.addOnOffsetChangedListener(
                com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                    onAppBarOffsetChanged(layout, verticalOffset)
                },
            )
        }
        setupRecyclerView(componentFeedConfiguration.contentWidth)
    }

    @Suppress("DEPRECATION")
    private fun restoreState(savedState: Bundle?) {
        val appBarState = savedState?.let {
            // API 33 adds the typed getParcelable. Older releases need the deprecated untyped
            // overload, hence the suppression above.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SAVED_APP_BAR_STATE, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(SAVED_APP_BAR_STATE)
            }
        }
        // Both the app bar and the feed container must be direct children of a CoordinatorLayout,
        // or the LayoutParams cast throws ClassCastException.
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
            binding.componentFeedRecyclerView.layoutManager?.onRestoreInstanceState(rvState)
        }

        // A missing bundle or key gives 0, so milestone tracking starts again from the top.
        lastScrollProgress.set(savedState?.getInt(SAVED_RV_SCROLL_LAST_PROGRESS) ?: 0)
    }

    override fun saveState(): Bundle {
        val appBarState = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior?.onSaveInstanceState(binding.coordinatorRoot, binding.appBar)
        val containerState = (binding.componentFeedContainer.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior?.onSaveInstanceState(binding.coordinatorRoot, binding.componentFeedContainer)
        // Null states are stored as null values, and restoreState() skips them.
        return bundleOf(
            SAVED_APP_BAR_STATE to appBarState,
            SAVED_CONTAINER_STATE to containerState,
            SAVED_RV_SCROLL_STATE to binding.componentFeedRecyclerView.layoutManager?.onSaveInstanceState(),
            SAVED_RV_SCROLL_LAST_PROGRESS to lastScrollProgress.get(),
        )
    }

    override fun onViewStopped() {
        // This removes every scroll listener, including the visibility tracker and any
        // ScrollToTopListener added by scrollToPosition().
        binding.componentFeedRecyclerView.clearOnScrollListeners()
        pinwheelAdapter.release()
    }

    // endregion

    override fun intents(): List<Observable<out ComponentFeedEvent>> = listOf(
        loadIntents(),
        getRefreshIntent(),
        nextPageIntents(),
        componentActionIntents(),
        errorViewIntents(),
        binding.componentFeedFilter.clicks().map { ComponentFeedEvent.FilterMenuClicked },
        binding.componentFeedSort.clicks().map { ComponentFeedEvent.SortMenuClicked },
        binding.componentFeedView.clicks().map { ComponentFeedEvent.ViewMenuClicked },
        binding.componentDisplayOptionItem.clicks().map { ComponentFeedEvent.DisplayOptionMenuClicked },
        personalizationRefreshIntents(),
        newUpdatesIntents(),
        binding.componentActionBarItem.clicks().map { actionBarItemClicked() },
        binding.filterEmptyState.resetFilters.clicks().map { resetFiltersEvent() },
        io.reactivex.rxkotlin.d.a(componentsConfigurationContextRefreshTrigger(), lifecycleRelay)
            .filter { (_, lifecycleEvent) -> lifecycleEvent is LifecycleEvent.Resumed }
            .map { ComponentFeedEvent.ReloadConfiguration(false) },
    )

    // region Events

    private fun loadIntents(): Observable<ComponentFeedEvent> = throw NullPointerException()

    private fun errorViewIntents(): Observable<ComponentFeedEvent> =
        binding.errorView.actions().map<ComponentFeedEvent> { throw NullPointerException() }

    private fun componentActionIntents(): Observable<ComponentFeedEvent> =
        pinwheelAdapter.actions().map { mapComponentAction(it) }

    private fun nextPageIntents(): Observable<ComponentFeedEvent.LoadNextPage> =
        pinwheelAdapter.endOfListReached()
            .filter { !isInitialLoad }
            .filter { !currentViewState.feedConfiguration.pagingState.nextPageUrl.isNullOrBlank() }
            .map {
                // Cannot throw, because the filter above already rejected a null or blank
                // nextPageUrl.
                val nextPageUrl = requireNotNull(currentViewState.feedConfiguration.pagingState.nextPageUrl)
                ComponentFeedEvent.LoadNextPage(
                    currentViewState.toFeedRequest(PageRequest.Next(nextPageUrl)),
                    nextPageUrl,
                )
            }
            .doOnNext { isInitialLoad = true }

    private fun personalizationRefreshIntents(): Observable<ComponentFeedEvent> =
        lifecycleRelay
            .filter {
                // Skipped during configuration changes, so the Started event from a recreated
                // screen does not refresh personalization.
                it == LifecycleEvent.Started &&
                    currentViewState.variant is ComponentFeedViewState.Variant.Loaded &&
                    !activityHelper.isChangingConfigurations()
            }
            .map {
                val loaded = currentViewState.variant as ComponentFeedViewState.Variant.Loaded
                ComponentFeedEvent.RefreshPersonalization(loaded.contexts)
            }

    private fun newUpdatesIntents(): Observable<ComponentFeedEvent> =
        binding.componentFeedNewUpdatesNotificationPill.clicks().flatMapMaybe<ComponentFeedEvent> {
            // A click while the pill state is not Visible produces no event, because the null
            // event becomes an empty Maybe.
            val loaded = currentViewState.variant.castOrNull(ComponentFeedViewState.Variant.Loaded::class)
            val notification = loaded?.newUpdatesNotificationState
                ?.castOrNull(NewUpdatesNotificationState.Visible::class)
            val event = if (notification != null) {
                val request = currentViewState.toFeedRequest(
                    PageRequest.Initial(currentViewState.feedConfiguration.dataSourceUrl),
                    destination = notification.destination,
                )
                ComponentFeedEvent.LoadContent(request, currentViewState.feedConfiguration.layoutSection.contexts, false)
            } else {
                null
            }
            event.toMaybe()
        }

    private fun actionBarItemClicked(): ComponentFeedEvent.HandleAction {
        val uri = Uri.parse(currentViewState.feedConfiguration.actionBarItem.url)
        // The action needs ComponentData, and the action bar item has no component of its own, so
        // a placeholder card carries the URL.
        val detail = ComponentDetail.Custom.Placeholder("", "")
        val componentData = ComponentData.Card(detail)
        return ComponentFeedEvent.HandleAction(ComponentAction(uri, componentData))
    }

    private fun resetFiltersEvent(): ComponentFeedEvent {
        val request = currentViewState.toFeedRequest(
            PageRequest.Initial(currentViewState.feedConfiguration.dataSourceUrl),
            filters = emptyList(),
        )
        return ComponentFeedEvent.LoadContent(
            request,
            currentViewState.feedConfiguration.layoutSection.contexts,
            componentFeedConfiguration.clearFeedOnRequest,
        )
    }

    private fun mapComponentAction(componentAction: ComponentAction): ComponentFeedEvent {
        val componentData = componentAction.componentData
        // Query parameters are stripped before matching, so a URI with extra parameters still
        // routes to the special case.
        return when (componentAction.uri.withoutQueryParameters()) {
            CardUris.overflowMenu -> ComponentFeedEvent.ShowOverflowMenu(componentData)
            CardUris.save -> ComponentFeedEvent.Save(componentData)
            CardUris.unsave -> ComponentFeedEvent.Unsave(componentData)
            CardUris.confirmation -> mapConfirmationAction(componentAction.uri, componentData)
            else -> {
                // Click telemetry is sent only for actions that are not overflow, save, unsave or
                // confirmation.
                courier.send(
                    ComponentClickedEvent(
                        componentData,
                        false,
                        componentAction.origin.type,
                        componentData.feedIndex(),
                        feedTotalCount(),
                        componentAction.uri,
                    ),
                )
                // The custom handler gets the first chance. If it returns null, the default action
                // is used.
                customComponentActionHandler.handle(componentAction)
                    ?: ComponentFeedEvent.DefaultComponentAction(componentAction)
            }
        }
    }

    private fun mapOverflowAction(componentAction: ComponentAction, componentData: ComponentData<*>): ComponentFeedEvent {
        val actions = ComponentActions
        return when (componentAction.uri.withoutQueryParameters()) {
            actions.share -> {
                // Sharing requires both share data and a content reference. Without either,
                // requireNotNull throws IllegalArgumentException.
                val share = requireNotNull(componentData.shareData())
                val reference = requireNotNull(componentData.content()?.toReference())
                ComponentFeedEvent.Share(share, reference)
            }
            actions.follow -> ComponentFeedEvent.Follow(componentData)
            actions.unfollow -> ComponentFeedEvent.Unfollow(componentData)
            actions.save -> ComponentFeedEvent.Save(componentData)
            actions.unsave -> ComponentFeedEvent.Unsave(componentData)
            actions.markPlayed -> ComponentFeedEvent.MarkAsPlayed(componentData)
            actions.markUnplayed -> ComponentFeedEvent.MarkAsUnplayed(componentData)
            actions.cancelDownload -> ComponentFeedEvent.CancelDownload(componentData)
            actions.deleteDownload -> ComponentFeedEvent.DeleteDownload(componentData)
            actions.download -> ComponentFeedEvent.Download(componentData)
            actions.goToDownloads -> ComponentFeedEvent.GoToDownloads(componentData)
            actions.confirmation -> mapConfirmationAction(componentAction.uri, componentData)
            else -> {
                courier.send(OverflowActionEvent(componentData.content()?.toReference()))
                ComponentFeedEvent.HandleAction(componentAction)
            }
        }
    }

    private fun mapConfirmationAction(uri: Uri, componentData: ComponentData<*>): ComponentFeedEvent =
        throw NullPointerException()

    private fun ComponentData<*>.feedIndex(): Int {
        val variant = currentViewState.variant
        if (variant is ComponentFeedViewState.Variant.Loaded) {
            val feed = variant.feed
            if (feed is FeedState.Loaded) {
                // Returns -1 when this component is not in the loaded list. If no feed is loaded,
                // it returns 0.
                return feed.cardComponents.indexOf(this)
            }
        }
        return 0
    }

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
    override fun render(viewState: ComponentFeedViewState, savedState: Bundle?) {
        currentViewState = viewState

        when (val variant = viewState.variant) {
            is ComponentFeedViewState.Variant.Loading -> hideContent()
            is ComponentFeedViewState.Variant.Error -> unsupportedBinding()
            is ComponentFeedViewState.Variant.Loaded -> renderLoadedState(viewState, variant)
        }

        // Runs after the variant is rendered because renderLoadedState() creates the layout
        // manager that restores the scroll state. With a null bundle, the scroll-depth progress is
        // reset to 0.
        restoreState(savedState)
    }

    private fun isPagingVariant(variant: NextPageState) = variant is NextPageState.Loading

    private fun isNextPage(variant: NextPageState) = variant is NextPageState.Available

    private fun renderLoadedState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        lastUpdateMillis = loaded.lastUpdateTime
        val isPagingVariant = isPagingVariant(viewState.feedConfiguration.pagingState)
        // The paging bar appears while the next page loads, and hideLoadingAfterUpdate is false
        // then, so it stays until the page settles.
        if (isPagingVariant) {
            binding.pagingProgressBar.show()
        }
        configureLayoutManager(binding.componentFeedRecyclerView)
        showLoadedContent()
        setTitle(loaded.title)
        setLeadCard(loaded.leadComponent)
        renderFeed(
            feed = loaded.feed,
            isNextPage = isNextPage(viewState.feedConfiguration.pagingState),
            hideLoadingAfterUpdate = !isPagingVariant,
            focusedComponent = loaded.focusedComponent,
            filtersApplied = viewState.feedConfiguration.filters.hasActiveFilters(),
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
        requestPermissionsIfNeeded(loaded.notificationPermissionState)
    }

    private fun setLeadCard(leadCard: ComponentData<*>?) {
        // The lead card is rebound only when it is not equal to the previous one, so each render
        // does not add a new subscription.
        when {
            leadCard == null -> {
                this.leadCard = null
                binding.leadCardView.makeGone()
            }
            this.leadCard != leadCard -> {
                bindLeadCard(leadCard)
                this.leadCard = leadCard
            }
        }
    }

    private fun bindLeadCard(leadCard: ComponentData<*>) {
        val component = componentCatalog[leadCard]
        // Enhanced details get the enhanced layout. Every other detail uses the standard layout.
        val dataItem = if (component.componentData.detail is ComponentDetail.Standard.Enhanced) {
            component.toEnhancedDataItem()
        } else {
            component.toStandardDataItem()
        }
        val disposable = binding.leadCardView.bindDataItem(dataItem).subscribe { event ->
            if (event is ComponentAction) {
                // Lead-card clicks are tagged true, and list clicks false. Lead-card actions skip
                // mapComponentAction() and always become HandleAction.
                courier.send(ComponentClickedEvent(event.componentData, true, event.origin.type, uri = event.uri))
                emit(ComponentFeedEvent.HandleAction(event))
            }
        }
        addDisposable(disposable)
        binding.leadCardView.makeVisible()
    }

    private fun Component<out ComponentDetail>.toEnhancedDataItem() =
        createDataItem(this, pinwheelAdapter) { PinwheelLayout.Enhanced(it) }

    private fun Component<out ComponentDetail>.toStandardDataItem() =
        createDataItem(this, pinwheelAdapter) { PinwheelLayout.Standard(it) }

    private fun updateNewUpdatesPill(loaded: ComponentFeedViewState.Variant.Loaded) {
        when (loaded.newUpdatesNotificationState) {
            is NewUpdatesNotificationState.Hidden -> binding.componentFeedNewUpdatesNotificationPill.makeGone()
            is NewUpdatesNotificationState.Visible -> binding.componentFeedNewUpdatesNotificationPill.makeVisible()
        }
    }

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

    private fun renderLoadedFeed(
        feed: FeedState.Loaded,
        isNextPage: Boolean,
        hideLoadingAfterUpdate: Boolean,
        focusedComponent: FocusState,
        filtersApplied: Boolean,
    ) {
        val adapterData = buildComponentAdapters(feed.cardComponents, pinwheelAdapter, componentCatalog) { component ->
            mapCustomComponent?.map(component, pinwheelAdapter)
        }
        // Clear the adapter first when the new list is shorter than the current one.
        if (adapterData.size < pinwheelAdapter.currentList.size) {
            pinwheelAdapter.submitList(null)
        }
        pinwheelAdapter.submitListWithCallback(adapterData) {
            // Runs after the list is committed, so currentList already holds the new items when
            // the focused component is looked up.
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
        // Reopens next-page requests only when the paging state says another page exists. After
        // the last page, isInitialLoad stays true and end-of-list is ignored.
        isInitialLoad = !isNextPage
        scrollToFocusedComponent(focusedComponent)
    }

    private fun scrollToFocusedComponent(focusedComponent: FocusState) {
        when (focusedComponent) {
            is FocusState.Focus -> {
                // Matched by detail id, not equality, so a re-fetched copy of the focused
                // component is still found.
                val index = pinwheelAdapter.currentList.indexOfFirst { item ->
                    (item.data as Component<*>).componentData.detail.id == focusedComponent.componentData.detail.id
                }
                if (index >= 0) {
                    scrollToPosition(index)
                }
                // Emitted even when the component is no longer in the list, so the focus request
                // is consumed either way.
                emit(ComponentFeedEvent.ComponentFocused)
            }
            is FocusState.None -> Unit
        }
    }

    private fun configureLayoutManager(recyclerView: RecyclerView) {
        // The styling is applied once. Later renders keep the existing layout manager and its
        // scroll position.
        if (recyclerView.layoutManager == null) {
            recyclerViewStyling.apply(
                recyclerView = recyclerView,
                groupStyle = prismContentConfiguration.getGroupStyle(),
                cellWidthMultiplier = prismContentConfiguration.getItemWidth()?.value,
                componentAt = ::componentAt,
            )
        }
    }

    // Every adapter item's data must be a Component, or this cast throws. Positions outside
    // currentList throw IndexOutOfBoundsException.
    private fun componentAt(position: Int): Component<*> = pinwheelAdapter.currentList[position].data as Component<*>

    private fun setupRecyclerView(widthStrategy: ComponentFeedConfiguration.ContentWidth) {
        val recyclerView = binding.componentFeedRecyclerView
        recyclerView.adapter = pinwheelAdapter
        // Cleared so configureLayoutManager() applies the styled layout manager on the first
        // Loaded render.
        recyclerView.layoutManager = null
        addScrollListener(recyclerView)
        configureItemAnimator(recyclerView)
        applyWidthStrategy(widthStrategy)
    }

    private fun addScrollListener(recyclerView: RecyclerView) {
        componentFeedConfiguration.visibilityTracker?.let { listener ->
            recyclerView.addOnScrollListener(listener)
        }
    }

    private fun configureItemAnimator(recyclerView: RecyclerView) {
        if (componentFeedConfiguration.disableItemAnimations) {
            recyclerView.itemAnimator = null
        }
    }

    private fun applyWidthStrategy(widthStrategy: ComponentFeedConfiguration.ContentWidth) = when (widthStrategy) {
        // Full width is applied as a 1.0 percent-width constraint on the list inside the
        // container's ConstraintSet.
        ComponentFeedConfiguration.ContentWidth.FullWidth -> applyWidthPercent(1f)
        is ComponentFeedConfiguration.ContentWidth.Percentage -> applyWidthPercent(widthStrategy.percentage)
        is ComponentFeedConfiguration.ContentWidth.SidePadding -> applyHorizontalPadding(widthStrategy.padding)
        ComponentFeedConfiguration.ContentWidth.NoOverrides -> {}
    }

    private fun applyHorizontalPadding(padding: Int) {
        val recyclerView = binding.componentFeedRecyclerView
        val newPadding = padding
        // Only the horizontal padding changes. The top and bottom padding are kept.
        recyclerView.setPadding(
            newPadding,
            recyclerView.paddingTop,
            newPadding,
            recyclerView.paddingBottom,
        )
    }

    private fun applyWidthPercent(percentage: Float) {
        ConstraintSet().apply {
            clone(binding.componentFeedContainer)
            constrainPercentWidth(binding.componentFeedRecyclerView.id, percentage)
            applyTo(binding.componentFeedContainer)
        }
    }

    private fun showPersonalizationToast(toast: PersonalizationState?) {
        val message = when (toast) {
            is PersonalizationState.RemoveFailed -> personalizationMessageFunction(toast.action, toast.type)
            is PersonalizationState.AddFailed -> personalizationMessageFunction(toast.action, toast.type)
            is PersonalizationState.Removed -> personalizationMessageFunction(toast.action, toast.type)
            is PersonalizationState.Added -> personalizationMessageFunction(toast.action, toast.type)
            is PersonalizationState.Error -> stringHelper.getString(R.string.component_feed_personalization_error)
            null -> null
        }
        if (!message.isNullOrBlank()) {
            snackBarHelper.showSnackBarMessage(
                binding.componentFeedRecyclerView,
                message,
                componentFeedConfiguration.snackBarConfiguration,
            )
            // Emitted after showing so the state drops the toast and the next render does not show
            // it again. A blank message neither shows nor dismisses.
            emit(ComponentFeedEvent.DismissToast)
        }
    }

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

    private fun createDownloadDialog(forWhichComponent: ComponentData<*>): ModalDialogFragment {
        val dialog = materialAlertModal.create()
        val dialogIntents = dialog.results().flatMap<ComponentFeedEvent> { result ->
            when (result) {
                DialogResult.Negative -> Observable.just<ComponentFeedEvent>(ComponentFeedEvent.DownloadDialogDismissed)
                // concat keeps the order, so the opt-out of future confirmations is emitted before
                // the download it accompanies.
                DialogResult.Positive -> Observable.concat<ComponentFeedEvent>(
                    if (dialog.isOptionChecked()) {
                        Observable.just(ComponentFeedEvent.DisableDownloadConfirmation)
                    } else {
                        Observable.empty()
                    },
                    Observable.just(ComponentFeedEvent.Download(forWhichComponent, true)),
                )
            }
        }
        // Dialog results are observed only while the dialog's lifecycle is active.
        bindToLifecycle(dialogIntents, dialog.lifecycle)
        return dialog
    }

    private fun showConfirmationDialog(confirmationDialogContentAction: ConfirmationDialogContent?) {}

    private fun updateMenuBarVisibility(viewState: ComponentFeedViewState) {
        // Re-enables the controls that hideContent() disabled during loading.
        setControlsEnabled(true)
        val filters = viewState.feedConfiguration.filters
        val sortOptions = viewState.feedConfiguration.sortOptions
        val viewOptions = viewState.feedConfiguration.viewOptions
        val actionBarItem = viewState.feedConfiguration.actionBarItem
        val displayOption = viewState.feedConfiguration.displayOption
        binding.componentFeedDivider.setVisibleOrGone(
            filters.isNotEmpty() || sortOptions.isNotEmpty() || viewOptions.isNotEmpty() ||
                actionBarItem.text.isNotEmpty() || displayOption != null,
        )
        binding.componentFeedSort.setVisibleOrGone(sortOptions.isNotEmpty())
        binding.componentFeedView.setVisibleOrGone(viewOptions.isNotEmpty())
        binding.componentDisplayOptionItem.setVisibleOrGone(displayOption != null)
        binding.componentFeedSort.markAsButton()
        binding.componentFeedView.markAsButton()
        binding.componentFeedFilter.markAsButton()
        // The filter button is shown only through setTextOrGone in updateFilterLabel, and only
        // when filters exist.
        if (filters.isNotEmpty()) {
            updateFilterLabel(filters)
        } else {
            binding.componentFeedFilter.makeGone()
        }
    }

    private fun updateFilterLabel(filters: List<Filter>) {
        val selectedCount = countSelectedFilters(filters)
        binding.componentFeedFilter.setTextOrGone(
            if (selectedCount > 0) {
                stringHelper.format(R.string.component_feed_filter_count, selectedCount)
            } else {
                stringHelper.getString(R.string.component_feed_filter)
            },
        )
    }

    // Counts selected filters, descending into filter groups.
    private fun countSelectedFilters(filters: List<Filter>): Int {
        var count = 0
        for (filter in filters) {
            // For example, a group with two selected options plus one selected toggle counts 3.
            count += when (filter) {
                is Filter.Group -> countSelectedFilters(filter.filters)
                is Filter.Option, is Filter.Range, is Filter.Toggle -> if (filter.isSelected) 1 else 0
            }
        }
        return count
    }

    private fun updateSortLabel(viewState: ComponentFeedViewState) {
        val sortLabel = viewState.feedConfiguration.sortOptions.findSelectedSort()
            ?.label
            ?.takeIf { it.isNotEmpty() }
            ?.let { stringHelper.format(R.string.component_feed_sort_label, it) }
        val viewLabel = viewState.feedConfiguration.viewOptions.selectedViewLabels()
            .takeIf { it.isNotEmpty() }
            ?.let { labels -> stringHelper.format(R.string.component_feed_view_label, labels.joinToString(", ") { it }) }
        // Missing parts are dropped before joining, so a view label with no sort label has no
        // leading separator.
        val label = listOfNotNull(sortLabel, viewLabel).joinToString(", ")
        binding.sortLabel.setTextTrimmingSeparator(label, ", ")
        if (componentFeedConfiguration.showSortLabelDivider) {
            // The divider follows the label, so it disappears when the label ends up empty.
            binding.sortLabelDivider.visibility = binding.sortLabel.visibility
        }
    }

    private fun updateActionBarItem(viewState: ComponentFeedViewState) {
        binding.componentActionBarItem.setTextOrGone(viewState.feedConfiguration.actionBarItem.text)
        binding.componentActionBarItem.markAsButton()
    }

    private fun updateDisplayOptionIcon(viewState: ComponentFeedViewState) {
        // Without a display option, the icon is left as is, because updateMenuBarVisibility()
        // already hides it.
        val displayOption = viewState.feedConfiguration.displayOption ?: return
        when (val layout = displayOption.layout) {
            // Only LIST and GRID layouts set the icon and accessibility description.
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
        // Compared by identity, so only a new state instance reopens or updates the sheet. An
        // equal state re-rendered from the same instance is skipped.
        if (loaded.overflowMenuState === overflowMenuState) return
        val fragment = fragmentManager.findFragmentByTag("TAG_OVERFLOW_FRAGMENT") as? OverflowBottomSheet
        // Stored before the sheet is touched, so a render triggered from inside the sheet calls
        // does not handle the same state again.
        overflowMenuState = loaded.overflowMenuState
        when (val state = loaded.overflowMenuState) {
            is OverflowMenuState.Loading -> showOverflowMenuLoading(loaded, state, fragment)
            is OverflowMenuState.Loaded -> showOverflowMenuItems(loaded, state, fragment)
            OverflowMenuState.None -> fragment?.dismiss()
        }
    }

    private fun showOverflowMenuLoading(
        loaded: ComponentFeedViewState.Variant.Loaded,
        state: OverflowMenuState.Loading,
        existingFragment: OverflowBottomSheet?,
    ) {
        val componentData = findComponentData(loaded, state.componentId)
        if (componentData != null) {
            val title = overflowMenuTitle(componentData) ?: loaded.title.orEmpty()
            showOverflowMenu(true, null, existingFragment, emptyList(), title)
        } else {
            existingFragment?.dismiss()
        }
    }

    private fun showOverflowMenuItems(
        loaded: ComponentFeedViewState.Variant.Loaded,
        state: OverflowMenuState.Loaded,
        existingFragment: OverflowBottomSheet?,
    ) {
        val componentData = findComponentData(loaded, state.componentId)
        if (componentData != null) {
            val title = overflowMenuTitle(componentData) ?: loaded.title.orEmpty()
            showOverflowMenu(false, componentData, existingFragment, state.menuItems, title)
        } else {
            existingFragment?.dismiss()
        }
    }

    private fun showOverflowMenu(
        loading: Boolean,
        componentData: ComponentData<*>?,
        existingFragment: OverflowBottomSheet?,
        menuItems: List<OverflowMenuItem>,
        title: String,
    ) {
        val fragment = existingFragment ?: createOverflowBottomSheet(title, loading, menuItems)
        // Old observers are removed before new ones are bound, so an existing sheet never emits
        // each action or dismissal twice.
        fragment.removeLifecycleObserver(overflowDismissObserver)
        fragment.removeLifecycleObserver(overflowActionObserver)
        overflowDismissObserver = observeOverflowDismissals(fragment)
        // The loading sheet has no component, so only dismissals are observed until the Loaded
        // state supplies the data that actions are mapped against.
        if (componentData != null) {
            overflowActionObserver = observeOverflowActions(fragment, componentData)
        }
        if (existingFragment == null) {
            // showNow commits synchronously, so the next render finds the sheet by tag and updates
            // its items instead of adding a second one.
            fragment.showNow(fragmentManager, "TAG_OVERFLOW_FRAGMENT")
        } else {
            fragment.updateItems(menuItems)
        }
    }

    private fun observeOverflowDismissals(fragment: OverflowBottomSheet): LifecycleEventObserver {
        val dismissals = fragment.dismissals()
            .filter { it is OverflowMenuResult.Dismissed }
            .map { ComponentFeedEvent.OverflowMenuDismissed }
        return bindToLifecycle(dismissals, fragment.lifecycle)
    }

    private fun observeOverflowActions(fragment: OverflowBottomSheet, componentData: ComponentData<*>): LifecycleEventObserver {
        val actions = fragment.actions().map { mapOverflowAction(it, componentData) }
        return bindToLifecycle(actions, fragment.lifecycle)
    }

    private fun updateFilterMenuState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        if (loaded.panelType == PanelType.Hidden) {
            findFilterMenu()?.dismissSafely()
        } else if (loaded.panelType == PanelType.Filter) {
            showFilterMenu(viewState)
        }
    }

    private fun showFilterMenu(viewState: ComponentFeedViewState) {
        // When the menu is unavailable, the observer is unhooked and a dismissal is emitted, so
        // the state leaves the Filter panel instead of retrying on every render.
        if (isMenuAvailable(viewState.feedConfiguration.menuAvailability)) {
            getOrCreateFilterMenu(viewState).bindToFeed(viewState)
        } else {
            findFilterMenu()?.removeLifecycleObserver(filterMenuObserver)
            snackBarHelper.showSnackBar(
                binding.componentFeedRecyclerView,
                R.string.component_feed_filter_unavailable,
                componentFeedConfiguration.snackBarConfiguration,
            )
            emit(ComponentFeedEvent.FilterMenuDismissed)
        }
    }

    private fun FilterMenuFragment.bindToFeed(viewState: ComponentFeedViewState) {
        removeLifecycleObserver(filterMenuObserver)
        filterMenuObserver = observeFilterMenu(this, viewState.feedConfiguration.layoutSection)
        showIfNotAdded("TAG_FILTER_MENU")
    }

    private fun getOrCreateFilterMenu(viewState: ComponentFeedViewState): FilterMenuFragment =
        findFilterMenu() ?: createFilterMenu(viewState)

    private fun createFilterMenu(viewState: ComponentFeedViewState): FilterMenuFragment {
        val fragment = filterMenuFragmentFactory.create(NavDestination.FilterMenu(viewState.feedConfiguration.filters))
        require(fragment is FilterMenuFragment) {
            "Factory created unexpected type for filter menu fragment: $fragment"
        }
        return fragment
    }

    private fun findFilterMenu(): FilterMenuFragment? {
        val fragment = fragmentManager.findFragmentByTag("TAG_FILTER_MENU")
        // Unlike the sort and view lookups, a fragment of the wrong type under this tag throws
        // IllegalArgumentException instead of being treated as absent.
        require(fragment == null || fragment is FilterMenuFragment) {
            "Found fragment with unexpected type for filter menu fragment: $fragment"
        }
        return fragment as FilterMenuFragment?
    }

    private fun observeFilterMenu(fragment: FilterMenuFragment, layoutSection: LayoutSection): LifecycleEventObserver {
        val results = fragment.result().map { result ->
            when (result) {
                is FilterMenuResult.Applied -> {
                    courier.send(FiltersAppliedEvent(result.filters))
                    // Applied filters restart at the first page of the section's destination.
                    val request = currentViewState.toFeedRequest(
                        PageRequest.Initial(),
                        destination = layoutSection.destination,
                        filters = result.filters,
                    )
                    ComponentFeedEvent.LoadContent(
                        request,
                        currentViewState.feedConfiguration.layoutSection.contexts,
                        componentFeedConfiguration.clearFeedOnRequest,
                    )
                }
                FilterMenuResult.Dismissed -> ComponentFeedEvent.FilterMenuDismissed
            }
        }.toObservable()
        return bindToLifecycle(results, fragment.lifecycle)
    }

    private fun updateSortMenuState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        if (loaded.panelType == PanelType.Hidden) {
            findSortMenu(viewState, false)?.dismissSafely()
        } else if (loaded.panelType == PanelType.Sort) {
            showSortMenu(viewState)
        }
    }

    private fun showSortMenu(viewState: ComponentFeedViewState) {
        if (isMenuAvailable(viewState.feedConfiguration.menuAvailability)) {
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
                componentFeedConfiguration.snackBarConfiguration,
            )
            emit(ComponentFeedEvent.SortMenuDismissed)
        }
    }

    private fun findSortMenu(viewState: ComponentFeedViewState, createIfNecessary: Boolean): SortMenuFragment? {
        val fragment = fragmentManager.findFragmentByTag("TAG_SORT_MENU")
        return if (fragment != null) {
            fragment as? SortMenuFragment
        } else if (createIfNecessary) {
            sortMenuFragmentFactory.create(NavDestination.SortMenu(viewState.feedConfiguration.sortOptions)) as? SortMenuFragment
        } else {
            null
        }
    }

    private fun observeSortMenu(fragment: SortMenuFragment, layoutSection: LayoutSection): LifecycleEventObserver {
        val results = fragment.result().map { result ->
            when (result) {
                is SortMenuResult.Selected ->
                    if (result.sortOption.id == currentViewState.feedConfiguration.sortOptions.findSelectedSort()?.id) {
                        ComponentFeedEvent.SortMenuDismissed
                    } else {
                        val request = currentViewState.toFeedRequest(
                            PageRequest.Initial(),
                            destination = layoutSection.destination,
                            sort = result.sortOption,
                        )
                        ComponentFeedEvent.LoadContent(
                            request,
                            currentViewState.feedConfiguration.layoutSection.contexts,
                            componentFeedConfiguration.clearFeedOnRequest,
                        )
                    }
                SortMenuResult.Dismissed -> ComponentFeedEvent.SortMenuDismissed
            }
        }.toObservable()
        return bindToLifecycle(results, fragment.lifecycle)
    }

    private fun updateViewMenuState(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        if (loaded.panelType == PanelType.Hidden) {
            findViewMenu(viewState, false)?.dismissSafely()
        } else if (loaded.panelType == PanelType.View) {
            showViewMenu(viewState)
        }
    }

    private fun showViewMenu(viewState: ComponentFeedViewState) {
        if (isMenuAvailable(viewState.feedConfiguration.menuAvailability)) {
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
                componentFeedConfiguration.snackBarConfiguration,
            )
            emit(ComponentFeedEvent.ViewMenuDismissed)
        }
    }

    private fun findViewMenu(viewState: ComponentFeedViewState, createIfNecessary: Boolean): ViewMenuFragment? {
        val fragment = fragmentManager.findFragmentByTag("TAG_VIEW_MENU")
        return if (fragment != null) {
            fragment as? ViewMenuFragment
        } else if (createIfNecessary) {
            viewMenuFragmentFactory.create(NavDestination.ViewMenu(viewState.feedConfiguration.viewOptions)) as? ViewMenuFragment
        } else {
            null
        }
    }

    private fun isSelectedViewOption(viewOption: ViewSelection.Option): Boolean =
        currentViewState.feedConfiguration.viewOptions.isViewOptionSelected(viewOption)

    private fun observeViewMenu(fragment: ViewMenuFragment, layoutSection: LayoutSection): LifecycleEventObserver {
        val results = fragment.result().map { result ->
            when (result) {
                is ViewMenuResult.Selected ->
                    if (isSelectedViewOption(result.option)) {
                        ComponentFeedEvent.ViewMenuDismissed
                    } else {
                        val request = currentViewState.toFeedRequest(
                            PageRequest.Initial(),
                            destination = layoutSection.destination,
                            viewOptions = listOf(result.option),
                        )
                        ComponentFeedEvent.LoadContent(
                            request,
                            currentViewState.feedConfiguration.layoutSection.contexts,
                            componentFeedConfiguration.clearFeedOnRequest,
                        )
                    }
                ViewMenuResult.Dismissed -> ComponentFeedEvent.ViewMenuDismissed
            }
        }.toObservable()
        return bindToLifecycle(results, fragment.lifecycle)
    }

    private fun updateDisplayOptionMenu(
        viewState: ComponentFeedViewState,
        loaded: ComponentFeedViewState.Variant.Loaded,
    ) {
        val fragment = fragmentManager.findFragmentByTag("TAG_DISPLAY_OPTION_MENU") as? DisplayOptionsBottomSheet
        val displayOption = viewState.feedConfiguration.displayOption
        if (loaded.panelType == PanelType.Hidden) {
            fragment?.dismissSafely()
        } else if (loaded.panelType == PanelType.DisplayOption && displayOption != null) {
            showDisplayOptionMenu(displayOption, fragment)
        }
    }

    private fun showDisplayOptionMenu(
        displayOptionItem: DisplayOption,
        displayOptionFragmentFromFragmentManager: DisplayOptionsBottomSheet?,
    ) {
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
        options.map { option -> DisplayOptionDetail(option.title, option.layout, layout, style) }

    private fun currentDisplayLayout(): DisplayLayout? = currentViewState.feedConfiguration.displayOption?.layout

    private fun observeDisplayOptionDismissals(fragment: DisplayOptionsBottomSheet): LifecycleEventObserver {
        val dismissals = fragment.results()
            .filter { it is DisplayOptionResult.Dismissed }
            .map { ComponentFeedEvent.DisplayOptionMenuDismissed }
        return bindToLifecycle(dismissals, fragment.lifecycle)
    }

    private fun observeDisplayOptionActions(fragment: DisplayOptionsBottomSheet): LifecycleEventObserver {
        val actions = fragment.actions().map { action ->
            val detail = action.componentData.detail as? DisplayOptionDetail
            // Picking the layout that is already active only closes the sheet. If both the detail
            // and the current layout are null, that also counts as a match.
            if (currentDisplayLayout() == detail?.layout) {
                ComponentFeedEvent.DisplayOptionMenuDismissed
            } else {
                courier.send(DisplayOptionSelectedEvent(action.componentData))
                ComponentFeedEvent.HandleAction(action)
            }
        }
        return bindToLifecycle(actions, fragment.lifecycle)
    }

    private fun Fragment.removeLifecycleObserver(lifecycleObserver: LifecycleObserver?) {
        if (lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    private fun DialogFragment.showIfNotAdded(tag: String) {
        // Showing a DialogFragment that is already added throws IllegalStateException, so repeated
        // renders of the same panel state only rebind observers.
        if (!isAdded && !isVisible) {
            show(this@ComponentFeedFragment.fragmentManager, tag)
        }
    }

    // endregion

    //region Lifecycle Helpers
    private fun scrollToTop() {
        // With smooth scrolling off, the list jumps to the top without animation.
        if (componentFeedConfiguration.smoothScrollToTop) {
            scrollToPosition(0)
        } else {
            binding.componentFeedRecyclerView.scrollToPosition(0)
        }
    }

    private fun scrollToPosition(targetPosition: Int) {
        // Smooth scrolling needs a LinearLayoutManager (GridLayoutManager included). With any
        // other layout manager, the call does nothing.
        val layoutManager =
            binding.componentFeedRecyclerView.layoutManager as? LinearLayoutManager ?: return

        val totalItems = binding.componentFeedRecyclerView.adapter?.itemCount ?: 0

        // Nothing to scroll on an empty adapter.
        if (totalItems < 1) return

        val scroller = StartSnapSmoothScroller(binding.root.context).apply {
            this.targetPosition = targetPosition
        }
        layoutManager.startSmoothScroll(scroller)
        // The listener is added on every call and stays until onViewStopped() clears all scroll
        // listeners.
        binding.componentFeedRecyclerView.addOnScrollListener(ScrollToTopListener(layoutManager, this))
    }

    private fun trackScrollDepth() {
        val disposable = scrollDepthPercentages(binding.componentFeedRecyclerView)
            .map { percentage ->
                scrollProgressMilestones().firstOrNull { it in (lastScrollProgress.get() + 1)..percentage } ?: 0
            }
            .filter { it > 0 }
            .subscribe { milestone ->
                lastScrollProgress.set(milestone)
                courier.send(ScrollDepthEvent(milestone))
            }
        addDisposable(disposable)
    }

    private fun showLoadedContent() {
        binding.groupContent.makeVisible()
        binding.errorLayout.makeGone()
        binding.filterEmptyState.root.makeGone()
        binding.emptyStateLayout.makeGone()
        binding.componentFeedContainer.makeVisible()
    }

    private fun hideContent() {
        binding.contentProgressBar.show()
        binding.pagingProgressBar.makeGone()
        binding.groupContent.makeGone()
        binding.errorLayout.makeGone()
        binding.filterEmptyState.root.makeGone()
        // Menu controls stay disabled while the whole feed is loading.
        setControlsEnabled(false)
    }

    private fun setControlsEnabled(enabled: Boolean) {
        binding.componentFeedFilter.isEnabled = enabled
        binding.componentFeedSort.isEnabled = enabled
        binding.componentFeedView.isEnabled = enabled
        binding.componentDisplayOptionItem.isEnabled = enabled
    }

    private fun showLoadingState() {
        binding.pagingProgressBar.makeGone()
        binding.componentFeedRecyclerView.makeInvisible()
        binding.filterEmptyState.root.makeGone()
        binding.contentProgressBar.show()
        // Clears the adapter only when it has items, so stale cards do not show through when the
        // list becomes visible again.
        if (pinwheelAdapter.itemCount > 0) {
            pinwheelAdapter.submitList(null)
        }
    }

    private fun showEmptyState() {
        binding.contentProgressBar.makeGone()
        binding.pagingProgressBar.makeGone()
        val emptyState = componentFeedConfiguration.emptyState
        // When the container must stay, only the list is hidden, and it stays invisible so its
        // space is kept.
        if (!emptyState.showFeedContainer) {
            binding.componentFeedContainer.makeGone()
        } else {
            binding.componentFeedRecyclerView.makeInvisible()
        }
        // A blank configured title keeps the title the layout already shows.
        if (!emptyState.title.isNullOrBlank()) {
            binding.emptyState.emptyTitle.text = emptyState.title
        }
        binding.emptyState.emptyDescription.setTextOrGone(emptyState.description)
        binding.emptyState.emptyImage.apply {
            setImageDrawable(emptyState.image)
            makeVisible()
        }
        binding.emptyStateLayout.makeVisible()
    }

    private fun showNoFilterResults() {
        binding.pagingProgressBar.makeGone()
        binding.contentProgressBar.makeGone()
        // Filtered-out results show the filter empty state, whose reset button is bound in
        // intents().
        binding.componentFeedRecyclerView.makeGone()
        binding.filterEmptyState.root.makeVisible()
    }

    //endregion

    // Refresh triggers are collected into lists and only handled after the first resume.
    private fun getRefreshIntent(): Observable<ComponentFeedEvent> {
        val firstResume = lifecycleRelay
            .filter { it == LifecycleEvent.Resumed }
            .doOnNext { refreshVisibilityTracking() }
            .take(1)

        // Pairs whose lifecycle event is Resumed are dropped here. intents() turns those into
        // ReloadConfiguration(false) instead.
        val configurationTriggers = io.reactivex.rxkotlin.d.a(componentsConfigurationContextRefreshTrigger(), lifecycleRelay)
            .filter { (_, lifecycleEvent) -> lifecycleEvent !is LifecycleEvent.Resumed }
            .map { (trigger, _) -> trigger }

        val triggers = Observable.merge<Any>(lifecycleRefreshTrigger(), configurationTriggers)

        return triggers.logErrors()
            .toBufferedList()
            .h(firstResume)
            .flatMap { refreshEvents(it) }
    }

    // A refresh request or a stale feed reloads the whole feed; otherwise only the
    // configuration and personalization are refreshed.
    private fun refreshEvents(triggers: List<Any>): ObservableSource<ComponentFeedEvent> {
        val events: Sequence<ComponentFeedEvent> =
            if (triggers.any { it is RefreshRequest } || hasExceededRefreshInterval()) {
                val request = currentViewState.toFeedRequest(PageRequest.Initial())
                val contexts = currentViewState.feedConfiguration.layoutSection.contexts
                // The reload is forced only if at least one buffered request asked for it. A
                // refresh caused only by a stale feed is never forced.
                val forced = triggers.filterIsInstance<RefreshRequest>().any { it.isForced }
                ComponentFeedEvent.RefreshFeed(request, contexts, forced).toSequenceOfOne()
            } else {
                val reload = if (triggers.any { it is ComponentsConfigurationContextRefreshTrigger.Trigger }) {
                    ComponentFeedEvent.ReloadConfiguration(false)
                } else {
                    null
                }
                val sync = if (currentViewState.variant is ComponentFeedViewState.Variant.Loaded) {
                    val loaded = currentViewState.variant as ComponentFeedViewState.Variant.Loaded
                    ComponentFeedEvent.SyncPersonalization(loaded.contexts)
                } else {
                    null
                }
                // Order is kept: a configuration reload is emitted before the personalization
                // sync.
                sequenceOfNotNull<ComponentFeedEvent>(reload, sync)
            }
        return Observable.fromIterable(events.asIterable())
    }

    private fun hasExceededRefreshInterval(): Boolean =
        System.currentTimeMillis() - lastUpdateMillis > refreshIntervalMillis()

    private fun refreshVisibilityTracking() {
        // Waits 100 ms, then resets the tracker and feeds it a zero-delta scroll so it
        // re-evaluates the visible items without any real scroll.
        val disposable = Completable.timer(100L, TimeUnit.MILLISECONDS).subscribe {
            componentFeedConfiguration.visibilityTracker?.let { tracker ->
                tracker.reset()
                tracker.onScrolled(binding.componentFeedRecyclerView, ZERO_SCROLL_DELTA, ZERO_SCROLL_DELTA)
            }
        }
        addDisposable(disposable)
    }

    private fun requestPermissionsIfNeeded(displayState: NotificationPermissionState) {
        if (displayState == NotificationPermissionState.REQUESTED && !permissionsHelper.hasNotificationPermission()) {
            permissionsHelper.requestNotificationPermission(R.style.ComponentFeedNotificationPermission) {
                emit(ComponentFeedEvent.RefreshContent)
            }
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: com.google.android.material.appbar.AppBarLayout?, verticalOffset: Int) {
        val listener = componentFeedConfiguration.visibilityTracker
        val recyclerView = binding.componentFeedRecyclerView
        // Collapsing the app bar moves the list on screen without RecyclerView scroll callbacks,
        // so the tracker gets a zero-delta scroll to recheck visibility.
        listener?.onScrolled(recyclerView, ZERO_SCROLL_DELTA, ZERO_SCROLL_DELTA)
    }

    private fun unsupportedBinding(): Nothing {
        binding
        throw NullPointerException()
    }

    private fun setTitle(newTitle: String?) {
        binding.toolbar.title = newTitle.orEmpty()
    }

    /**
     * The companion is itself the inflater function, so the class name can be passed wherever that
     * binding factory is expected.
     */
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
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A null manager makes this false, so nothing is done.
                if (manager?.findFirstVisibleItemPosition() == 0) {
                    fragment.binding.appBar.setExpanded(true, true)
                }
                // Removed on the first idle state even when not at the top, so it acts only once.
                fragment.binding.itemList.removeOnScrollListener(this)
            }
        }
    }
}
