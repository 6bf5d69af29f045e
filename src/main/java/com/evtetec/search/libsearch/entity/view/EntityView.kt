/*
 * Renders the entity search screen from EntityViewState and turns user, list and dialog events
 * into SearchIntent values. restoreState first copies collation, paging info, selected sort and
 * filter options into fields, then renders by load state, with Reinitialize unwrapped to the state
 * it wraps, and finally opens or closes the sort and filter dialogs. The intent streams built in
 * createIntentSources read those fields, so tab clicks, sort and filter results and page loads
 * carry the latest stored state. pagingEvents and the render paths share paginationBlocked: a page
 * request sets it, and it is cleared once cards are submitted or an error or loading state is
 * shown, but only if paging is enabled. onBindingReady sets up the toolbar, the scrim listener and
 * the RecyclerView.
 */
package com.evtetec.search.libsearch.entity.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.EventChainNode
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.extensions.submitListWithCallback
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.filterMenu.service.getActiveFilters
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.FilterItem
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.model.entity.FilterState
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.navigation.Destination
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.pinwheel.CardComponentAdapter
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.createAdaptorWithFactory
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.R
import com.evtetec.search.libsearch.TabClickRelay
import com.evtetec.search.libsearch.TabClicked
import com.evtetec.search.libsearch.TabEvent
import com.evtetec.search.libsearch.bindTabs
import com.evtetec.search.libsearch.databinding.ActivityEntityBinding
import com.evtetec.search.libsearch.entity.telemetry.TabFilterSelectedEvent
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import com.evtetec.search.libsearch.entity.viewModel.LoadState
import com.evtetec.search.libsearch.entity.viewModel.PagingInfo
import com.evtetec.widget.error.ErrorView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class EntityView(
    private val toolbarHelper: ActivityToolbarHelper,
    private val tabClickListener: TabClickRelay,
    private val pinwheelPagedAdapter: PrefetchingAdapter<Component<*>, ComponentAction>,
    private val scrollStateRelay: @JvmSuppressWildcards Observable<RefreshRequested>,
    private val snackBarHelper: SnackBarHelper,
    private val retryInitializeIntent: SearchIntent.RetryInitialize,
    private val verticalItemDecorationSpace: Int,
    private val componentCatalog: ComponentCatalog,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val courier: EventChainNode,
    private val stringHelper: StringHelper,
    private val fragmentManager: FragmentManager,
    private val entityId: String,
    private val filterMenuFragmentFactory: FilterMenuFragmentFactory
) : BindingMviView<ActivityEntityBinding, SearchIntent, EntityViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    /**
     * Observer bound to the current filter dialog's result stream, kept so the next render can end
     * it before binding another.
     */
    private var filterLifecycleObserver: LifecycleEventObserver? = null
    /**
     * Same role as filterLifecycleObserver, for the sort sheet.
     */
    private var sortLifecycleObserver: LifecycleEventObserver? = null
    /**
     * Filter mode of the last stored state, and TabFilters with no tabs until restoreState stores
     * one; tab and page intents branch on it.
     */
    private var collation: FilterState = FilterState.TabFilters(emptyList())
    /**
     * Assigned in storeViewState; pagingInfoOrEmpty reads it, so a prefetch signal must not be
     * handled before the first restoreState.
     */
    private lateinit var pagingInfo: PagingInfo
    /**
     * Replaced only when the stored state is SortAndFilters; under TabFilters it keeps the
     * previous options, which mapSortEvent reads for active filters.
     */
    private var filterOptions: List<FilterItem> = emptyList()
    /**
     * Selected sort from the last state, attached to filter results and to SortAndFilters page
     * loads.
     */
    private var selectedSort: EntitySortItem? = null

    // Set while a page load is in flight or paging is disabled, so no further page is requested.
    private var paginationBlocked = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityEntityBinding
        get() = ActivityEntityInflater.instance

    private fun scrollStateEvents(): Observable<out SearchIntent> {
        return scrollStateRelay
            .map { captureScrollState(it) }

    }

    /**
     * Snapshots the list position whenever a refresh is requested; the snapshot is null if no
     * layout manager is set, and it comes back in viewState.scrollState to be restored on
     * Reinitialize.
     */
    private fun captureScrollState(it: RefreshRequested): SearchIntent.SaveScrollState {
        val scrollState = getBinding().entityRecyclerView.layoutManager?.onSaveInstanceState()
        return SearchIntent.SaveScrollState(scrollState)
    }

    /**
     * Used for LoadState.Empty: binds the lead card, tabs and title as renderContent does, then
     * shows the no-filter-or-sort-options message in place of the list.
     */
    private fun renderHeroState(viewState: EntityViewState) {
        val leadCard = viewState.leadCard
        if (leadCard != null) {
            getBinding().pinwheelView.bindDataItem(
                createLeadCardView(leadCard)
            )
        }
        renderTabs(viewState)
        getBinding().entityToolBarTitle.text = viewState.title
        val message = stringHelper.getString(R.string.search_bar_no_filters_sort_options_available)
        showFilterSortError(message)
    }

    private fun renderPagingState(viewState: EntityViewState) {
        // A Reinitialize wrapping Loading first re-submits the stored cards so the list is filled
        // while the next page loads.
        if (viewState.content is LoadState.Reinitialize) {
            renderContent(viewState)
        }
        // restoreState calls this only when the unwrapped content is Loading, so the cast holds.
        val loadState = viewState.extractViewContent() as LoadState.Loading
        updateLoadingIndicators(
            showHeroLoading = viewState.leadCard == null,
            showCardsLoading = viewState.cardList.isEmpty(),
            firstPage = loadState.firstPage
        )
        // With pagingEnabled false, prefetch stays blocked; with true, further page requests may
        // go through.
        paginationBlocked = !viewState.pagingInfo.pagingEnabled
    }

    private fun showPagingError(viewState: EntityViewState) {
        hideLoadingIndicators()
        snackBarHelper.showSnackBar(getBinding().entityRecyclerView, R.string.search_bar_paging_error)
        paginationBlocked = !viewState.pagingInfo.pagingEnabled
    }

    /**
     * With one item or fewer there is nothing to scroll back to; posting queues the scroll on the
     * list's thread to run after the current work.
     */
    private fun scrollToTopIfNeeded(scrollToTop: Boolean) {
        if (scrollToTop) {
            val itemCount = getBinding().entityRecyclerView.adapter?.itemCount ?: 0
            if (itemCount > 1) {
                getBinding().entityRecyclerView.post {
                    smoothScrollToTop()
                }
            }
        }
    }

    private fun smoothScrollToTop() {
        getBinding().entityRecyclerView.smoothScrollToPosition(0)
    }

    private fun showErrorView() {
        hideLoadingIndicators()
        getBinding().entityRecyclerView.makeInvisible()
        getBinding().entityErrorView.makeVisible()
    }

    /**
     * Replaces both the list and the retry error view with a text message and also hides the
     * loaders and the sort label.
     */
    private fun showFilterSortError(message: String) {
        hideLoadingIndicators()
        getBinding().entityRecyclerView.makeInvisible()
        getBinding().entityErrorView.makeGone()
        getBinding().entityFilterSortErrorView.text = message
        getBinding().entityFilterSortErrorView.makeVisible()
        getBinding().sortLabel.makeGone()
    }

    private fun showDialogFragment(fragment: Fragment?, tag: String) {
        // The isAdded check keeps a dialog that is already attached from being shown again; the
        // fragment must be a DialogFragment for the cast.
        if (fragment != null && !fragment.isAdded && !fragment.isVisible) {
            (fragment as DialogFragment).show(fragmentManager, tag)
        }
    }

    private fun updateLoadingIndicators(
        showHeroLoading: Boolean,
        showCardsLoading: Boolean,
        firstPage: Boolean
    ) {
        // Starts with every loader hidden. Example: leadCard null, cards present, firstPage false
        // gives the hero skeleton and paging bar, with no card skeleton.
        hideLoadingIndicators()
        getBinding().entityErrorView.makeGone()
        getBinding().entityFilterSortErrorView.makeGone()
        getBinding().entityLoadingHero.setVisibilityWithCallback(showHeroLoading)
        getBinding().includedLayout.root.setVisibilityWithCallback(showCardsLoading)
        if (firstPage.not()) {
            getBinding().entityPagingProgressBar.show()
        }
    }

    private fun observeFilterFragment(
        fragment: FilterMenuFragment
    ): LifecycleEventObserver {
        // Maps the filter dialog's result to an intent and binds that stream to the dialog's
        // lifecycle; renderFilterMenu ends the returned observer on the next render.
        return fragment.firstEvent()
            .map { mapFilterMenuResult(it) }
            .toObservable()
            .observeIntents(fragment.lifecycle)
    }

    /**
     * Tab clicks become intents only while collation is TabFilters and are dropped in
     * SortAndFilters mode.
     */
    private fun filterEvents(): Observable<out SearchIntent> {
        return tabClickListener
            .tabEvents()
            .filter { isTabFilterAvailable() }
            .map { onTabFilterSelected(it) }
    }

    private fun isTabFilterAvailable(): Boolean =
        collation is FilterState.TabFilters

    private fun onTabFilterSelected(
        filterEvent: TabEvent
    ): SearchIntent.ApplyDeepLinkFilter {
        // The cast holds because filterEvents checks isTabFilterAvailable first; tabIndex must be
        // a valid index into filters, and the telemetry event is sent before the intent is built.
        val tabFilters = collation as FilterState.TabFilters
        return when (filterEvent) {
            is TabClicked -> {
                val filterItem = tabFilters.filters[filterEvent.tabIndex]
                courier.dispatch(TabFilterSelectedEvent(filterItem))
                SearchIntent.ApplyDeepLinkFilter(
                    filterUrl = filterItem.deepLink,
                    filterSelected = filterEvent.tabIndex
                )
            }
        }
    }

    /**
     * Resolves the card's component and wraps it in a BannerAdapter tied to the paged adapter, for
     * binding into the hero view.
     */
    private fun createLeadCardView(leadCardData: ComponentData<*>) =
        componentCatalog.resolveComponent(leadCardData).createAdaptorWithFactory(
            pinwheelPagedAdapter
        ) {
            CardComponentAdapter.BannerAdapter(it)
        }

    override fun restoreState(
        viewState: EntityViewState,
        savedState: Bundle?
    ) {
        // Stored before rendering so that the intent mappers and the paging stream read this
        // state, not the previous one.
        storeViewState(viewState)
        // The content is unwrapped first, so a Reinitialize is rendered as its previous state; the
        // Reinitialize branch is reached only when that previous state is itself a Reinitialize.
        when (viewState.extractViewContent()) {
            is LoadState.Loading -> renderPagingState(viewState)
            is LoadState.Loaded -> renderContent(viewState)
            is LoadState.Cleared -> showErrorView()
            is LoadState.Refreshing -> {
                val message = stringHelper.getString(R.string.search_bar_no_results_found)
                showFilterSortError(message)
            }
            is LoadState.Empty -> renderHeroState(viewState)
            is LoadState.Idle -> showPagingError(viewState)
            is LoadState.Reinitialize -> Unit
            is LoadState.SaveScrollState -> Unit
        }
        // Runs after the render; only Reinitialize states hand a saved position back to the layout
        // manager.
        if (viewState.content is LoadState.Reinitialize && viewState.scrollState != null) {
            getBinding().entityRecyclerView.layoutManager?.onRestoreInstanceState(viewState.scrollState)
        }
        // Runs for every load state, so the dialogs open or close to match showSortOptions and
        // showFilterOptions whatever content is shown.
        renderSortAndFilter(viewState)
    }

    private fun storeViewState(viewState: EntityViewState) {
        collation = viewState.collation
        pagingInfo = viewState.pagingInfo
        selectedSort = viewState.sortSelected
        if (viewState.collation is FilterState.SortAndFilters) {
            filterOptions = viewState.collation.filterOptions
        }
    }

    /**
     * Unwraps one level: Reinitialize(previous = Loaded) returns Loaded, and any other state
     * returns itself.
     */
    private fun EntityViewState.extractViewContent(): LoadState {
        return when (content) {
            is LoadState.Reinitialize -> {
                this.content.previous
            }
            else -> content
        }
    }

    /**
     * Applied filters carry the entity id and the currently stored sort.
     */
    private fun mapFilterMenuResult(it: FilterDialogAction) = when (it) {
        is FilterDialogAction.ApplyFiltersAndDismiss -> SearchIntent.ApplyFilters(entityId, it.filters, selectedSort)
        FilterDialogAction.DismissFilters -> SearchIntent.LoadMore
    }

    private fun renderSortAndFilter(viewState: EntityViewState) {
        val collation = viewState.collation
        // In TabFilters mode no sort sheet or filter dialog is managed.
        if (collation is FilterState.SortAndFilters) {
            renderSortFragment(viewState, collation.sortOptions)
            renderFilterMenu(viewState, collation.filterOptions)
        }
    }

    private fun renderTabs(viewState: EntityViewState) {
        val collation = viewState.collation
        // The two modes swap the header: TabFilters binds the tabs and hides the sort and filter
        // controls, while SortAndFilters hides the tabs and shows the filter count and sort label.
        when (collation) {
            is FilterState.TabFilters -> {
                val hint = stringHelper.getString(R.string.search_bar_filter_hint)
                getBinding().entityTabLayout.bindTabs(
                    collation.filters,
                    viewState.tabFilterSelected,
                    tabClickListener,
                    hint
                )
                hideSortAndFilterViews()
                getBinding().sortLabel.makeGone()
            }
            is FilterState.SortAndFilters -> {
                renderFilterCount(collation)
                renderSortLabel(viewState.sortSelected)
                getBinding().entityTabLayout.makeGone()
            }
        }
    }

    private fun hideSortAndFilterViews() {
        getBinding().entityDivider.makeGone()
        getBinding().entitySortText.makeGone()
        getBinding().entityFilterText.makeGone()
    }

    private fun renderFilterCount(collation: FilterState.SortAndFilters) {
        // The divider shows if sort or filter text shows. Example: one sort option and no filters
        // hides the divider, sort text and filter text; three filters with two selected show the
        // count string with 2.
        getBinding().entityDivider.setVisibilityWithCallback(
            collation.sortOptions.size > 1 || collation.filterOptions.isNotEmpty()
        )
        getBinding().entitySortText.setVisibilityWithCallback(collation.sortOptions.size > 1)
        if (collation.filterOptions.isNotEmpty()) {
            val activeFilterCount = collation.filterOptions.count { it.hasSelection }
            val s = if (activeFilterCount > 0) {
                stringHelper.getString(R.string.search_bar_filter_count, activeFilterCount)
            } else {
                stringHelper.getString(R.string.search_bar_refine_and_filter)
            }
            getBinding().entityFilterText.setTextAndVisibility(s)
        } else {
            getBinding().entityFilterText.makeGone()
        }
    }

    /**
     * Shows the label only when the selected sort has text, else hides it.
     */
    private fun renderSortLabel(selectedSort: EntitySortItem?) {
        val selectedSortText = selectedSort?.text
        if (selectedSortText != null) {
            getBinding().sortLabel.setTextAndVisibility(
                stringHelper.getString(R.string.sort_label, selectedSortText)
            )
        } else {
            getBinding().sortLabel.makeGone()
        }
    }

    private fun renderFilterMenu(
        viewState: EntityViewState,
        filterOptions: List<FilterItem>
    ) {
        // Dismissing looks up the dialog without creating one, so nothing is built just to be
        // closed.
        if (!viewState.showFilterOptions) {
            dismissFragment(findFilterFragment(filterOptions, false))
        } else {
            val fragment = findFilterFragment(filterOptions, true)
            if (fragment != null) {
                // The previous observer is ended, which disposes its stream, before a new one is
                // attached. Otherwise each render would map dialog results once more.
                filterLifecycleObserver?.onStateChanged(fragment, Lifecycle.Event.ON_DESTROY)
                filterLifecycleObserver = observeFilterFragment(fragment)
                showDialogFragment(fragment, FILTER_MENU_DIALOG_TAG)
            }
        }
    }

    private fun findFilterFragment(
        filterOptions: List<FilterItem>,
        createIfNecessary: Boolean
    ): FilterMenuFragment? {
        // The tag finds a dialog that survived recreation; anything else under that tag gives
        // null, as does a factory result that isn't a FilterMenuFragment.
        val existingFragment = fragmentManager.findFragmentByTag(FILTER_MENU_DIALOG_TAG)
        return if (existingFragment != null) {
            existingFragment as? FilterMenuFragment
        } else {

            if (createIfNecessary) {
                filterMenuFragmentFactory.createFragment(
                    Destination.FilterMenu(filterOptions)
                ) as? FilterMenuFragment
            } else {
                null
            }
        }
    }

    private fun renderSortFragment(
        viewState: EntityViewState,
        sortOptions: List<EntitySortItem>
    ) {
        val existingFragment = fragmentManager.findFragmentByTag(SORT_MENU_DIALOG_TAG)
        val currentSort = viewState.sortSelected
        // A new sheet opens only when sorting is shown, none is attached and a sort is selected;
        // an attached SortBottomSheet only gets a fresh observer.
        if (viewState.showSortOptions && existingFragment == null && currentSort != null) {
            showDialogFragment(
                observeSortFragment(
                    newInstance(R.string.search_bar_sort_title, currentSort, sortOptions)
                ),
                SORT_MENU_DIALOG_TAG
            )
        } else if (viewState.showSortOptions && existingFragment is SortBottomSheet) {
            observeSortFragment(existingFragment)
        }
    }

    /**
     * Sort results carry the active filters from the stored filterOptions, so a sort keeps the
     * current filters.
     */
    private fun mapSortEvent(it: SortIntent) = when (it) {
        is SortIntent.ApplySortSelection -> SearchIntent.ApplySort(
            entityId,
            it.selectedSort,
            filterOptions.getActiveFilters()
        )
        SortIntent.SheetDismissed -> SearchIntent.Refresh
    }

    /**
     * apply returns the sheet itself, so renderSortFragment can pass the result straight to
     * showDialogFragment.
     */
    private fun observeSortFragment(sheet: SortBottomSheet) = sheet.apply {
        // ON_DESTROY disposes the previous observer's stream; removing the observer alone would
        // leave that stream bound.
        sortLifecycleObserver?.onStateChanged(sheet, Lifecycle.Event.ON_DESTROY)
        sortLifecycleObserver = getActionStream()
            .map { mapSortEvent(it) }
            .observeIntents(sheet.lifecycle)
    }

    private fun dismissFragment(fragment: Fragment?) {
        // Only a visible dialog is dismissed; a missing or hidden one is left as is.
        if (fragment != null && fragment.isVisible) {
            (fragment as DialogFragment).dismiss()
        }
    }

    private fun submitCards(
        cardData: List<ComponentData<*>>,
        pagingEnabled: Boolean,
        scrollToTop: Boolean
    ) {
        // Builds one adapter per card; the callback runs once the adapter has taken the new list.
        val cardList = buildComponentAdapters(
            components = cardData,
            adapter = pinwheelPagedAdapter,
            componentCatalog = componentCatalog
        )
        pinwheelPagedAdapter.submitListWithCallback(cardList) {
            onCardsSubmitted(scrollToTop, pagingEnabled)
        }
    }

    /**
     * Clears loaders and the paging block after cards land. Example: pagingEnabled true sets
     * paginationBlocked false, so the next prefetch signal can request a page.
     */
    private fun onCardsSubmitted(scrollToTop: Boolean, pagingEnabled: Boolean) {
        scrollToTopIfNeeded(scrollToTop)
        hideLoadingIndicators()
        paginationBlocked = pagingEnabled.not()
    }

    /**
     * Submits cards first, then binds the hero, tabs and title and shows the list in place of both
     * error views.
     */
    private fun renderContent(viewState: EntityViewState) {
        submitCards(
            viewState.cardList,
            viewState.pagingInfo.pagingEnabled,
            viewState.scrollToTop
        )
        val leadCard = viewState.leadCard
        if (leadCard != null) {
            getBinding().pinwheelView.bindDataItem(
                createLeadCardView(leadCard)
            )
        }
        renderTabs(viewState)
        getBinding().entityToolBarTitle.text = viewState.title
        getBinding().entityErrorView.makeGone()
        getBinding().entityFilterSortErrorView.makeGone()
        getBinding().entityRecyclerView.makeVisible()
    }

    private fun hideLoadingIndicators() {
        getBinding().entityLoadingHero.makeGone()
        getBinding().includedLayout.root.makeGone()
        getBinding().entityPagingProgressBar.makeGone()
    }

    /**
     * The argument is ignored; only the shared block flag decides.
     */
    private fun isNotPaginating(pagingEnabled: Any): Boolean = paginationBlocked.not()

    /**
     * When there is no next page, nothing is emitted, so markPagingStarted never runs and the flag
     * stays unset.
     */
    private fun pagingInfoOrEmpty(pagingEnabled: Any): Observable<PagingInfo> {
        return if (pagingInfo.hasNextPage) {
            Observable.just(pagingInfo)
        } else {
            Observable.empty()
        }
    }

    /**
     * Set before the LoadPage intent is emitted, so signals arriving while the page loads are
     * filtered out.
     */
    private fun markPagingStarted(pagingInfo: PagingInfo) {
        paginationBlocked = true
    }

    /**
     * In SortAndFilters mode the page request repeats the stored sort and active filters so the
     * new page matches the current results; TabFilters sends only the paging info.
     */
    private fun toLoadPageEvent(it: PagingInfo): SearchIntent.LoadPage {
        val currentCollation = collation
        return when (currentCollation) {
            is FilterState.SortAndFilters -> {
                SearchIntent.LoadPage(
                    selectedSort,
                    currentCollation.filterOptions.getActiveFilters(),
                    it
                )
            }
            is FilterState.TabFilters -> {
                SearchIntent.LoadPage(
                    pagingInfo = it
                )
            }
        }
    }

    private fun cardLoadEvents(): Observable<out SearchIntent> {
        // Each card action becomes a navigation intent.
        return pinwheelPagedAdapter.events.map { toCardEvent(it) }
    }

    private fun toCardEvent(cardAction: ComponentAction): SearchIntent.NavigateToContent {
        return SearchIntent.NavigateToContent(cardAction)
    }

    private fun setupRecyclerView() {
        getBinding().entityRecyclerView.run {
            adapter = pinwheelPagedAdapter
            layoutManager = LinearLayoutManager(context)
            // Converts dp to pixels and truncates. Example: 10 at density 2.625 gives 26.25, so 26
            // px between sections.
            val verticalItemDecorationSpacingInPixels =
                verticalItemDecorationSpace * resources.displayMetrics.density
            val itemSpacing = verticalItemDecorationSpacingInPixels.toInt()
            addItemDecoration(SectionSpacingDecoration(itemSpacing))
        }
    }

    private fun setupScrimListener() {
        // The toolbar title is shown only while the collapsing toolbar's scrim is visible.
        getBinding().collapsingToolbar.setOnScrimVisibilityChangedListener {
            getBinding().entityToolBarTitle.setVisibilityWithCallback(it)
        }
    }

    /**
     * Each source maps one input to intents: tabs, refresh requests, card actions, prefetch
     * paging, retry taps on the error view, and taps on the sort and filter texts.
     */
    override fun createIntentSources(): List<Observable<out SearchIntent>> {
        return listOf(
            filterEvents(),
            scrollStateEvents(),
            cardLoadEvents(),
            pagingEvents(),
            getBinding().entityErrorView.retryEvents().map { retryIntentFromError(it) },
            getBinding().entitySortText.clicks().map { toSortTapEvent(it) },
            getBinding().entityFilterText.clicks().map { toFilterTapEvent(it) }
        )
    }

    private fun toSortTapEvent(it: Unit) = SearchIntent.Retry

    private fun toFilterTapEvent(it: Unit) = SearchIntent.Clear

    private fun pagingEvents(): Observable<out SearchIntent> {
        // Example: a signal with the flag clear and hasNextPage true passes the filter, sets the
        // flag and emits LoadPage; later signals are dropped until onCardsSubmitted,
        // showPagingError or renderPagingState clears it.
        return pinwheelPagedAdapter.getPrefetchSignals()
            .filter { isNotPaginating(it) }
            .flatMap { pagingInfoOrEmpty(it) }
            .doOnNext { markPagingStarted(it) }
            .map { toLoadPageEvent(it) }
    }

    private fun retryIntentFromError(it: ErrorView.RetryEvent) =
        retryInitializeIntent

    override fun onBindingReady() {
        // The base setup runs first, and then the toolbar, scrim and list are set up on the
        // binding.
        super.onBindingReady()
        toolbarHelper.enableHomeAsUp()
        setupScrimListener()
        setupRecyclerView()
    }

    companion object {

        /**
         * Fixed tags let findFragmentByTag find a dialog again after the view is recreated.
         */
        private const val FILTER_MENU_DIALOG_TAG =
            "com.evtetec.search.libsearch.entity.view.EntityFilterFragment"

        private const val SORT_MENU_DIALOG_TAG =
            "com.evtetec.search.libsearch.entity.view.EntitySortFragment"

    }

}
