package com.evtetec.search.libsearch.browseLanding.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.extension.orZero
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.extensions.submitListWithCallback
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.pinwheel.view.ItemOffsetDecoration
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.R
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingContent
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState
import com.evtetec.search.libsearch.databinding.FragmentBrowseLandingBinding
import com.evtetec.widget.error.ErrorView
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import io.reactivex.Observable

class BrowseLandingView(
    private val fragmentToolbarHelper: ToolbarHelper,
    private val pinwheelPagedAdapter: PrefetchingAdapter<Component<*>, ComponentAction>,
    private val scrollStateRelay: Observable<RefreshRequested>,
    private val searchFocusChangeListener: SearchFocusChangeListener,
    private val castViewInflater: CastViewBinder?,
    @ColorRes private val backgroundColorOverride: Int?,
    private val componentCatalog: ComponentCatalog,
    private val gridSize: Int,
    private val decorationSpace: Int,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : BindingMviView<FragmentBrowseLandingBinding, BrowseLandingViewAction, BrowseLandingViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseLandingBinding = FragmentBrowseLandingBinding::inflate

    override fun onBindingReady() {
        super.onBindingReady()
        setupRecyclerView()
        // Styles the query text field inside the SearchView; if no view with this id exists, the
        // call on the result throws.
        getBinding().searchView.findViewById<EditText>(R.id.search_src_text)
                .setTextAppearance(R.style.SearchViewTextAppearance)
        // Gaining focus on the query field, not submitting a query, is what produces SearchTapped.
        getBinding().searchView.setOnQueryTextFocusChangeListener(searchFocusChangeListener)
        if (backgroundColorOverride != null) { // set the override if it exists
            // The colour is resolved once and applied to both the content layout and the shimmer
            // container, so they always match.
            ContextCompat.getColor(getBinding().root.context, backgroundColorOverride).let {
                getBinding().contentLayout.setBackgroundColor(it)
                getBinding().componentBinding.container.setBackgroundColor(it)
            }
        }
        fragmentToolbarHelper.hideHomeAndTitle()
        // Null when casting is not available; then no mini controller is bound.
        castViewInflater?.bindMiniController(getBinding().castMiniControllerViewStub) // bind the cast mini controller
    }

    // Scrolls the grid to the top when a screen tap event is received
    val scrollToTopListener = object : EventHandler {
        override fun handle(event: MviMarker): Boolean = when (event) {
            is ScreenTapped -> scrollToTop().let { true }
            else -> false
        }
    }

    /**
     * A reinitialized state wraps the previous content state, which is the one rendered
     */
    private fun resolveContentState(viewState: BrowseLandingViewState): BrowseLandingContent {
        // A Reinitialize is rendered as the content it wraps, so the screen redraws what it
        // showed before.
        return when (viewState.content) {
            is BrowseLandingContent.Reinitialize -> viewState.content.previous
            else -> viewState.content
        }
    }

    /**
     * Hides the loading shimmer items
     */
    private fun hideLoading() {
        // The shimmer and the pull-to-refresh spinner are turned off together, so neither stays on
        // after loading ends.
        getBinding().componentBinding.root.makeGone()
        getBinding().swipeRefresh.isRefreshing = false
    }

    /**
     * Here we setup our [RecyclerView] with the [PrefetchingAdapter]
     * also sets the [GridLayoutManager] with our span size
     */
    private fun setupRecyclerView() = with(getBinding()) {
        with(browseLandingRecyclerView) {
            adapter = pinwheelPagedAdapter
            // gridSize is the span count: with gridSize 2, each row holds two cards.
            val layoutManager = GridLayoutManager(context, gridSize)
            addItemDecoration(ItemOffsetDecoration(decorationSpace))
            setLayoutManager(layoutManager)
        }
    }

    /**
     * Here we map our [swipeRefresh] observable to generate our
     *[BrowseLandingViewAction.Refresh] intent action to relay back to our list VM
     */
    private fun swipeRefreshToAction(it: Unit): BrowseLandingViewAction = BrowseLandingViewAction.Refresh

    /**
     * Maps the scroll state transitions to a SaveScrollState action
     */
    private fun scrollStateToAction(it: RefreshRequested): BrowseLandingViewAction {
        // Captures the grid's position when the relay fires; renderState restores it when a
        // reinitialized state carries it.
        return BrowseLandingViewAction.SaveScrollState(
            scrollState = getBinding().browseLandingRecyclerView.layoutManager?.onSaveInstanceState()
        )
    }

    /**
     * Maps the [pinwheelPagedAdapter/PrefetchingAdapter]'s an action to our [BrowseLandingViewAction.NavigateToEntity] action
     */
    private fun cardToAction(it: ComponentAction) = BrowseLandingViewAction.NavigateToEntity(it)

    /**
     * Retry from the error view reuses Refresh, so the view model treats it the same as a pull to
     * refresh.
     */
    private fun errorRetryToAction(it: ErrorView.RetryEvent): BrowseLandingViewAction = BrowseLandingViewAction.Refresh

    /**
     * Map for scroll state transitions, swipe refresh action, card actions, search events
     * and error reload action to relay to our view model
     */
    override fun createIntentSources(): List<Observable<out BrowseLandingViewAction>> {
        // Built only after the binding exists, because the refresh, card-action and retry sources
        // read views from it.
        val swipeRefresh = getBinding().swipeRefresh.refreshes().map(::swipeRefreshToAction)
        val scrollState = scrollStateRelay.map(::scrollStateToAction)
        val cards: Observable<BrowseLandingViewAction> = pinwheelPagedAdapter.events.map(::cardToAction)

        val searchEvents = searchActions() // map to search actions from search event's
        val errorRetry = getBinding().browseErrorView.retryEvents().map(::errorRetryToAction) // refresh action on error reload
        return listOf(
            swipeRefresh,
            scrollState,
            cards,
            searchEvents,
            errorRetry
        )
    }

    private fun searchActions(): Observable<BrowseLandingViewAction> {
        return searchFocusChangeListener.events.map { searchEventToAction(it) }
    }

    /**
     * Maps search events to actions
     */
    private fun searchEventToAction(searchEvent: SearchEvent): BrowseLandingViewAction {
        return when (searchEvent) {
            SearchEvent.SEARCH_TAPPED -> BrowseLandingViewAction.SearchTapped
        }
    }

    private fun showErrorView() {
        // In the error state the grid is made invisible rather than gone, so it keeps its layout
        // space.
        hideLoading()
        getBinding().browseLandingRecyclerView.makeInvisible()
        getBinding().browseErrorView.makeVisible()
    }

    /**
     * Shows the loading items when the list is empty, otherwise shows the
     * swipe refresh indicator, and hides the error view
     */
    private fun updateEmptyState(emptyList: Boolean) = with(getBinding()) {
        componentBinding.root.setVisibilityWithCallback(emptyList)
        // The spinner shows only when cards are already present; an empty list relies on the
        // shimmer instead.
        swipeRefresh.isRefreshing = !emptyList
        browseErrorView.makeGone()
    }

    /**
     * Smoothly scrolls the grid back to its first item.
     */
    private fun scrollToTop() {
        val layoutMgr = getBinding().browseLandingRecyclerView.layoutManager
        val gridLayoutManager = layoutMgr as? GridLayoutManager
        // Scrolls only with a grid layout manager and at least one item; orZero counts a missing
        // adapter as zero items.
        if (gridLayoutManager != null && getBinding().browseLandingRecyclerView.adapter?.itemCount.orZero() >= 1) {
            val ctx = getBinding().root.context
            val smoothScroller = TopSnapSmoothScroller(ctx)
            // Position 0 combined with SNAP_TO_START leaves the first item flush with the top, not
            // merely on screen.
            smoothScroller.targetPosition = 0
            gridLayoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Here we submit the [pinwheelPagedAdapter] list
     */
    private fun showCards(cardData: List<ComponentData<*>>) {
        // The callback runs after the list is applied, so the grid is shown only once its items
        // are in place.
        pinwheelPagedAdapter.submitListWithCallback(
            buildComponentAdapters(
                cardData,
                pinwheelPagedAdapter,
                componentCatalog
            ),
            Runnable { onCardsLoadFailed() })
    }

    /**
     * Called once the list is submitted: hides loading and the error view and shows the grid
     */
    private fun onCardsLoadFailed() {
        hideLoading()
        getBinding().browseErrorView.makeGone()
        getBinding().browseLandingRecyclerView.makeVisible()
    }

    /**
     * Here we render state changes to the UI based off our [BrowseLandingViewState]
     */
    override fun restoreState(viewState: BrowseLandingViewState, savedState: Bundle?) {

        // Clearing focus on every render means the next focus on the query field emits a fresh
        // SearchTapped.
        getBinding().searchView.clearFocus()

        when (val contentState = resolveContentState(viewState)) {
            BrowseLandingContent.LoadedContent -> with(viewState) {
                showCards(cardList)
            }
            BrowseLandingContent.LoadingContent -> with(getBinding()) {
                // An empty cardMap means there is nothing to keep on screen, so the shimmer is
                // shown instead of the spinner.
                updateEmptyState(emptyList = viewState.cardMap.isEmpty())
            }
            BrowseLandingContent.EmptyContent -> with(getBinding()) {
                showErrorView()
            }
            is BrowseLandingContent.Reinitialize ->
                Unit // do nothing for reinitialized content
        }

        // Checks the raw content, not the resolved one, and runs after rendering, so the position
        // is restored over the redrawn list.
        if (viewState.content is BrowseLandingContent.Reinitialize &&
            viewState.scrollState != null
        ) {
            getBinding().browseLandingRecyclerView.layoutManager?.onRestoreInstanceState(viewState.scrollState)
        }
    }


    /**
     * Overrides the vertical snap so the target item always ends aligned with the list's top edge.
     */
    private class TopSnapSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

}
