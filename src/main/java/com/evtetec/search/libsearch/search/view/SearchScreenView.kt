package com.evtetec.search.libsearch.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.extension.orZero
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.submitListWithCallback
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.Filter2
import com.evtetec.model.core.getInstance
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.R
import com.evtetec.search.libsearch.TabClickRelay
import com.evtetec.search.libsearch.TabClicked
import com.evtetec.search.libsearch.TabEvent
import com.evtetec.search.libsearch.bindTabs
import com.evtetec.search.libsearch.databinding.ActivitySearchBinding
import com.evtetec.search.libsearch.search.telemetry.SearchInteractionResultSelectedEvent
import com.evtetec.search.libsearch.search.telemetry.SearchItemEvent
import com.evtetec.search.libsearch.search.viewModel.ContentState
import com.evtetec.search.libsearch.search.viewModel.SearchRequest
import com.evtetec.search.libsearch.search.viewModel.SearchState
import com.evtetec.search.libsearch.search.viewModel.SearchViewState
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * MVI view for the search landing screen.
 *
 * Drives all UI rendering based on a [SearchViewState], and surfaces user
 * intents (query changes, filter selection, card clicks, paging triggers) back
 * to the view model as a set of Rx intent sources.
 */
class SearchScreenView(
    private val toolbarHelper: ActivityToolbarHelper,
    private val componentCatalog: ComponentCatalog,
    private val verticalItemDecorationSpace: Int,
    private val searchViewOnQueryTextListener: SearchQueryTextListener,
    private val searchClearListener: SearchClickListener,
    private val pinwheelPagedAdapter: PrefetchingAdapter<Component<*>, ComponentAction>,
    private val tabClickListener: TabClickRelay,
    private val snackBarHelper: SnackBarHelper,
    private val courier: EventChainNode,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val scrollStateRelay: Observable<RefreshRequested>,
    private val stringHelper: StringHelper,
    private val castViewInflater: CastViewBinder?
) : BindingMviView<ActivitySearchBinding, SearchViewAction, SearchViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitySearchBinding =
        ActivitySearchBinding::inflate

    private var filterOptions: List<Filter2> = emptyList()

    private var currentSearchState: SearchRequest =
        SearchRequest.SearchByUrl()

    /**
     * Starts true so no page request fires before the first render. Every outcome that settles a
     * load sets it to !pagingEnabled, so with paging disabled it stays true and all prefetch
     * signals are dropped.
     */
    private var pagingInProgress: Boolean = true

    /**
     * Stream of intents coming from the search view's text-change listener,
     * filtered down to text changes and mapped to [SearchViewAction.QueryChange].
     */
    private fun observeQueryEvents(): Observable<SearchViewAction> =
        searchViewOnQueryTextListener.query
            .filter { it is SearchQueryIntent.QueryChange }
            .map { SearchViewAction.QueryChange((it as SearchQueryIntent.QueryChange).query) }

    /**
     * Binds the scroll-state-changed listener that clears the search view's
     * focus when the user starts dragging the recycler view.
     */
    private fun bindScrollListener() {
        // The subscription is held by addDisposable; the empty error handler drops stream errors
        // instead of passing them to exceptionHandler.
        (getBinding().searchRecyclerView
            .scrollStateChanges()
            .filter { it == RecyclerView.SCROLL_STATE_DRAGGING }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Focus is cleared at the start of each drag.
                getBinding().searchView.clearFocus()
            }, {})).addDisposable()
    }

    /** Configures the search view: text appearance, listener, and focus-clearing. */
    private fun setupSearchView() {
        // The search view's inner EditText is looked up by the appcompat id to apply the text
        // style.
        getBinding().searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            .setTextAppearance(R.style.SearchViewTextAppearance)
        getBinding().searchView.setOnQueryTextListener(searchViewOnQueryTextListener)
        observeClearFocusEvents()
    }

    /**
     * Observes query submit events from the search view listener and clears the
     * search view's focus on the main thread when the user submits a query.
     */
    private fun observeClearFocusEvents() {
        // Only submit events clear focus; text changes go to observeQueryEvents.
        (searchViewOnQueryTextListener.query
            .filter { it == SearchQueryIntent.QueryTextSubmit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getBinding().searchView.clearFocus()
            }, {})).addDisposable()
    }

    /** Wires the search-view clear-icon's click listener to [searchClearListener]. */
    private fun setupClearButton() {
        getBinding().searchView.findViewById<ImageView>(R.id.search_close_btn)
            .setOnClickListener(searchClearListener)
    }

    /** Clears the results and hides the filter tabs and the loading layout. */
    private fun showInitialLoading(pagingEnabled: Boolean) {
        // An empty list still runs the commit callback, so the recycler view ends up visible but
        // empty.
        submitCardData(emptyList(), pagingEnabled)
        getBinding().tabLayout.makeGone()
        getBinding().loadingLayout.makeGone()
    }

    /** Resets the search view's query and clears the results. */
    private fun showEmptyQuery(pagingEnabled: Boolean) {
        // false sets the text without submitting it, so no submit event reaches the focus-clearing
        // stream.
        getBinding().searchView.setQuery("", false)
        showInitialLoading(pagingEnabled)
    }

    /** Shows the error view in place of the results. */
    private fun showError(pagingEnabled: Boolean) {
        // Resetting here keeps a failed load from blocking later paging.
        pagingInProgress = !pagingEnabled
        hideLoadingIndicators()
        getBinding().searchRecyclerView.makeGone()
        getBinding().searchErrorView.makeVisible()
    }

    private fun showLoadingType(loadingType: SearchState, pagingEnabled: Boolean) {
        getBinding().searchErrorView.makeGone()
        // Close shows the full-screen loader, Stop shows the paging progress bar, and Start
        // changes no indicator.
        when (loadingType) {
            is SearchState.Close -> {
                getBinding().loadingLayout.makeVisible()
                getBinding().searchRecyclerView.makeGone()
            }

            is SearchState.Stop -> {
                getBinding().searchPagingProgressBar.show()
            }

            is SearchState.Start -> {}
        }
        // Like the other outcomes, this allows paging again when paging is enabled.
        pagingInProgress = !pagingEnabled
    }

    /** Shows the results together with an error snackbar. */
    private fun showSnackBarResults(pagingEnabled: Boolean) {
        // Current results stay visible and the snackbar reports the error over them.
        hideLoadingIndicators()
        getBinding().searchRecyclerView.makeVisible()
        snackBarHelper.showSnackBar(getBinding().searchRecyclerView, R.string.search_error)
        pagingInProgress = !pagingEnabled
    }

    /** Observes filter-tab clicks and dispatches a courier search-item event. */
    private fun observeFilterEvents(): Observable<SearchViewAction> =
        tabClickListener.tabEvents().map { filterEvent ->
            when (filterEvent) {
                is TabClicked -> {
                    // tabIndex must index the filter list from the latest render, or the lookup
                    // throws.
                    courier.dispatch(SearchItemEvent(filterOptions[filterEvent.tabIndex].text))
                    SearchViewAction.ApplyFilter(
                        filterOptions[filterEvent.tabIndex].deepLink,
                        filterEvent.tabIndex
                    )
                }
            }
        }

    /**
     * Observes raw card actions from the pinwheel adapter and converts them to
     * view-model actions. Search suggestions are handled inline (replacing the
     * search-view query).
     */
    private fun observeCardActions(): Observable<SearchViewAction> =
        pinwheelPagedAdapter.events.flatMap { handleCardAction(it) }

    /**
     * Routes a single [ComponentAction]: search-suggestion taps replace the
     * search-view query inline; everything else navigates to content and
     * dispatches a search-interaction telemetry event.
     */
    private fun handleCardAction(
        action: ComponentAction
    ): Observable<SearchViewAction> {
        val card = action.componentData.detail
        val cardType = card.cardAction
        // Suggestion taps send no result-selected telemetry.
        return if (cardType == CardType.SEARCH_SUGGESTION) {
            handleSuggestion(action.eventDetail)
        } else {
            // indexOfFirst gives -1 when the card is not in the current list, so the reported
            // index becomes 0. Otherwise it is 1-based: the third card gives 3.
            val position = pinwheelPagedAdapter.currentContentModels.indexOfFirst { model ->
                model.getInstance<Card2>()?.id == card.id
            }
            // Telemetry is dispatched before the navigation action is emitted.
            courier.dispatch(
                SearchInteractionResultSelectedEvent(
                    searchTerm = currentSearchState.query,
                    searchResultSelected = card.id,
                    searchResultSelectType = card.cardAction?.type.orEmpty(),
                    searchResultCount = currentSearchState.totalCount.orZero(),
                    searchResultPosition = position + 1,
                    searchResultTimeStamp = System.currentTimeMillis().toString()
                )
            )
            Observable.just(SearchViewAction.NavigateToContent(action))
        }
    }

    /**
     * Updates the search content area (cards + filter tabs). Discards stale
     * cards from a previous query to avoid rendering results that don't match
     * what the user is currently typing.
     */
    private fun updateSearchContent(viewState: SearchViewState) {
        // Only query-based results are checked against the text box; results for a URL or filter
        // request are always shown.
        if (viewState.pagingInfo is SearchRequest.SearchByQuery) {
            // Results whose query no longer matches the typed text are dropped, leaving the
            // current cards and tabs untouched.
            if (viewState.pagingInfo.query != getBinding().searchView.query.toString()) {
                return
            }
        }

        submitCardData(viewState.cards, viewState.pagingInfo.pagingEnabled)
        getBinding().tabLayout.bindTabs(
            filters = viewState.filters,
            filterSelected = viewState.filterSelected,
            tabClickListener = tabClickListener,
            accessibilityText = stringHelper.getString(R.string.filter_all)
        )
    }

    /**
     * Submits the given cards to the pinwheel adapter, then hides the loading
     * indicators, shows the results and updates [pagingInProgress] once the
     * list is committed.
     */
    private fun submitCardData(cardData: List<ComponentData<*>>, pagingEnabled: Boolean) {
        pinwheelPagedAdapter.submitListWithCallback(
            buildComponentAdapters(cardData, pinwheelPagedAdapter, componentCatalog)
        ) {
            hideLoadingIndicators()
            getBinding().searchRecyclerView.makeVisible()
            // Cleared only after the list is committed, so prefetch signals raised while the new
            // list is still diffing cannot request another page.
            pagingInProgress = !pagingEnabled
        }
    }

    private fun hideLoadingIndicators() {
        getBinding().loadingLayout.makeGone()
        getBinding().searchPagingProgressBar.makeGone()
    }

    /**
     * Configures the recycler view: layout manager, adapter, and a vertical
     * item-spacing decoration whose dp is converted to px using the device's
     * display density.
     */
    private fun setupRecyclerView() {
        getBinding().searchRecyclerView.adapter = pinwheelPagedAdapter
        getBinding().searchRecyclerView.layoutManager = LinearLayoutManager(getBinding().searchRecyclerView.context)
        // dp to px, truncated: 8 dp at density 2.75 gives 22 px.
        val spacing =
            (verticalItemDecorationSpace * getBinding().searchRecyclerView.resources.displayMetrics.density).toInt()
        getBinding().searchRecyclerView.addItemDecoration(SectionSpacingDecoration(spacing))
    }

    /**
     * Handles a search-suggestion card tap by replacing the search view's query
     * with the suggestion and emitting a [SearchViewAction.ApplySuggestedQuery].
     */
    private fun handleSuggestion(suggestion: String?): Observable<SearchViewAction> {
        if (!suggestion.isNullOrBlank()) {
            // Detach the listener so that setting the query emits no query event
            getBinding().searchView.apply {
                setOnQueryTextListener(null)
                setQuery(suggestion, false)
                clearFocus()
                // The same listener is reattached, so later typing emits intents again. The new
                // query reaches the view model only through ApplySuggestedQuery.
                setOnQueryTextListener(searchViewOnQueryTextListener)
            }
            return Observable.just(SearchViewAction.ApplySuggestedQuery(suggestion))
        }

        // A blank or null suggestion leaves the query unchanged and emits nothing.
        return Observable.empty()
    }

    /**
     * Drives paging requests. While no page is loading, each prefetch signal
     * from the pinwheel adapter with a next page present marks paging as in
     * progress and dispatches a [SearchViewAction.LoadPage] with a copy of the
     * current state.
     */
    private fun observeSearchRequests(): Observable<SearchViewAction> =
        pinwheelPagedAdapter
            .getPrefetchSignals()
            .filter { !pagingInProgress }
            .concatMap {
                // Reads the paging info from the latest render; a blank or null next page ends
                // paging without changing pagingInProgress.
                val nextPage = currentSearchState.nextPage
                if (!nextPage.isNullOrBlank()) {
                    Observable.just(nextPage)
                } else {
                    Observable.empty()
                }
            }
            .doOnNext { pagingInProgress = true }
            .map { nextPage -> SearchViewAction.LoadPage(currentSearchState.copy()) }

    /**
     * Observes back-navigation events from [searchClearListener] and emits
     * a [SearchViewAction.ClearQuery] action.
     */
    private fun observeClearClicks(): Observable<SearchViewAction> =
        searchClearListener.clicks
            .filter { it is SearchNavigationAction.BackNavigation }
            .map {
                // Click types other than back navigation are ignored.
                SearchViewAction.ClearQuery
            }

    override fun createIntentSources(): List<Observable<out SearchViewAction>> {
        return listOf(
            observeFilterEvents(),
            scrollStateRelay.map { SearchViewAction.SaveScrollState(getBinding().searchRecyclerView.layoutManager?.onSaveInstanceState()) },
            observeCardActions(),
            observeSearchRequests(),
            observeQueryEvents(),
            observeClearClicks()
        )
    }

    override fun onBindingReady() {
        setupRecyclerView()
        toolbarHelper.enableHomeAsUp()
        // The search field takes focus as soon as the screen is bound.
        getBinding().searchView.requestFocus()
        bindScrollListener()
        setupClearButton()
        // With no cast binder the mini controller stub is never bound.
        castViewInflater?.bindMiniController(getBinding().castMiniControllerViewStub)
    }

    override fun restoreState(viewState: SearchViewState, savedState: Bundle?) {
        // Stored first because the filter, card and paging streams read these fields when the next
        // event arrives.
        filterOptions = viewState.filters
        currentSearchState = viewState.pagingInfo

        var contentState = viewState.content

        // Reinitialize wraps the state that was showing before; the search view is set up again
        // and that state is rendered. Only one level is unwrapped: a nested Reinitialize renders
        // nothing.
        if (contentState is ContentState.Reinitialize) {
            setupSearchView()
            contentState = contentState.previous
        }

        when (contentState) {
            is ContentState.Refreshing -> setupSearchView()
            is ContentState.Closed -> showInitialLoading(viewState.pagingInfo.pagingEnabled)
            is ContentState.Loading -> {
                // Tests the wrapped state, not the unwrapped one, so cards are resubmitted only
                // when a loading state is being restored.
                if (viewState.content is ContentState.Reinitialize) {
                    updateSearchContent(viewState)
                }
                showLoadingType(contentState.loadingType, viewState.pagingInfo.pagingEnabled)
            }

            is ContentState.Success -> updateSearchContent(viewState)
            is ContentState.Empty -> showError(viewState.pagingInfo.pagingEnabled)
            is ContentState.Failure -> showSnackBarResults(viewState.pagingInfo.pagingEnabled)
            is ContentState.Idle -> showEmptyQuery(viewState.pagingInfo.pagingEnabled)
            is ContentState.Reinitialize -> Unit
        }

        val scrollState = viewState.scrollState

        // Scroll position is restored only on Reinitialize, and after the content above has been
        // submitted.
        if (viewState.content is ContentState.Reinitialize && scrollState != null) {
            getBinding().searchRecyclerView.layoutManager?.onRestoreInstanceState(scrollState)
        }
    }
}
