/*
 * Builds the search screen view and the paged adapter behind its result list. createSearchView
 * gathers the toolbar, listener, adapter, courier and saved-state parts into one scoped
 * SearchScreenView. The adapter compares items with ComponentDiffCallback and is created with
 * PINWHEEL_SEARCH_PREFETCH_DISTANCE and an empty set as its first two arguments.
 */
package com.evtetec.search.libsearch.search.injection

import com.evtetec.dependencyinjection.MviScope
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.search.libsearch.search.SearchActivity
import com.evtetec.search.libsearch.search.view.SearchClickListener
import com.evtetec.search.libsearch.search.view.SearchQueryTextListener
import com.evtetec.search.libsearch.search.view.SearchScreenView
import com.evtetec.search.libsearch.TabClickRelay
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class SearchViewModule {

    /**
     * Arguments go to SearchScreenView by position, in a different order than these parameters, so
     * check both lists when either changes. View errors are tagged with SearchActivity's class
     * name. scrollStateRelay is the RefreshRequested stream from SearchModule.scrollStates.
     * Scoped, so the connector that attaches the view and the cycle that renders it share one.
     */
    @Provides
    @MviScope
    fun createSearchView(
        toolbarHelper: ActivityToolbarHelper,
        searchViewOnQueryTextListener: SearchQueryTextListener,
        pinwheelPagedAdapter: PrefetchingAdapter<Component<*>, ComponentAction>,
        scrollStateRelay: Observable<RefreshRequested>,
        searchClearListener: SearchClickListener,
        tabClickListener: TabClickRelay,
        componentCatalog: ComponentCatalog,
        @Named(VERTICAL_ITEM_DECORATION_SPACE) verticalItemDecorationSpace: Int,
        snackBarHelper: SnackBarHelper,
        courier: EventChainNode,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        stringHelper: StringHelper,
        castViewInflater: CastViewBinder?
    ): SearchScreenView = SearchScreenView(
        toolbarHelper,
        componentCatalog,
        verticalItemDecorationSpace,
        searchViewOnQueryTextListener,
        searchClearListener,
        pinwheelPagedAdapter,
        tabClickListener,
        snackBarHelper,
        courier,
        savedStateRegistry,
        { exceptionHandler(SearchActivity::class.java.name, it) },
        scrollStateRelay,
        stringHelper,
        castViewInflater
    )

    /**
     * This provider has no scope, so each request builds a new adapter; the scoped view keeps the
     * one it was given.
     */
    @Provides
    fun createPinwheelPagedAdapter(
        diffUtilCallback: ComponentDiffCallback
    ): PrefetchingAdapter<Component<*>, ComponentAction> =
        PrefetchingAdapter(PINWHEEL_SEARCH_PREFETCH_DISTANCE, emptySet(), diffUtilCallback)

    /**
     * Also unscoped, so each adapter gets its own diff callback.
     */
    @Provides
    fun createDiffUtilCallback(): ComponentDiffCallback =
        ComponentDiffCallback()

    companion object {
        // Passed to PrefetchingAdapter as its first argument.
        private const val PINWHEEL_SEARCH_PREFETCH_DISTANCE = 5
    }
}
