/*
 * Builds the browse landing view and what it needs: the grid size and decoration space read from
 * integer resources, a diff callback, a prefetching adapter and a focus listener. The view is
 * scoped to the component. As a result, the EventHandler taken from it is the scrollToTopListener
 * of the same view instance that every other consumer gets.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.MviScope
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.annotation.ColorRes
import androidx.savedstate.SavedStateRegistry
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.search.libsearch.SearchLayoutIds
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView
import com.evtetec.search.libsearch.browseLanding.view.SearchFocusChangeListener
import com.evtetec.search.libsearch.search.SearchActivity
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class BrowseLandingModule {

    /**
     * Tags view errors with SearchActivity's class name as the source before passing them to the
     * reporter.
     */
    private fun reportError(exceptionHandler: (String, Throwable) -> Unit, throwable: Throwable) {
        val exceptionSourceName = SearchActivity::class.java.name
        exceptionHandler(exceptionSourceName, throwable)
    }

    /**
     * Named Int bindings keep the grid size and the decoration space apart, since both are plain
     * integers.
     */
    @Provides
    @Named(GRID_SIZE)
    fun getGridSize(integerHelper: IntegerResourceProvider): Int {
        return integerHelper.getInteger(SearchLayoutIds.gridSize)
    }

    @Provides
    fun createDiffUtilCallback() = ComponentDiffCallback()

    @Provides
    @Named(DECORATION_SPACE)
    fun getDecorationSpace(integerHelper: IntegerResourceProvider): Int {
        return integerHelper.getInteger(SearchLayoutIds.decorationSpace)
    }

    /**
     * Unscoped, so each injection point that asks for the adapter gets its own adapter with its
     * own ComponentDiffCallback.
     */
    @Provides
    fun createPagedAdapter(diffUtilCallback: ComponentDiffCallback) = PrefetchingAdapter<Component<*>, ComponentAction>(
            3,
            emptySet(),
            diffUtilCallback
    )

    @Provides
    fun createSearchFocusChangeListener() = SearchFocusChangeListener()

    /**
     * Because the view is MviScope, repeated requests within one component return the listener of
     * the same view.
     */
    @Provides
    fun provideSystemEventInterceptor(view: BrowseLandingView): EventHandler = view.scrollToTopListener

    @Provides
    @MviScope
    fun createBrowseLandingView(
        fragmentToolbarHelper: ToolbarHelper,
        pinwheelPagedAdapter: PrefetchingAdapter<Component<*>, ComponentAction>,
        scrollStateRelay: Observable<RefreshRequested>,
        searchFocusChangeListener: SearchFocusChangeListener,
        componentCatalog: ComponentCatalog,
        @Named(GRID_SIZE) gridSize: Int,
        @Named(DECORATION_SPACE) decorationSpace: Int,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        castViewInflater: CastViewBinder?,
        @Named(BACKGROUND_COLOR_OVERRIDE) @ColorRes backgroundColorOverride: Int?
    ): BrowseLandingView {
        return BrowseLandingView(fragmentToolbarHelper,
                pinwheelPagedAdapter,
                scrollStateRelay,
                searchFocusChangeListener,
                castViewInflater,
                backgroundColorOverride,
                componentCatalog,
                gridSize,
                decorationSpace,
                savedStateRegistry
        ) {
            // Wraps the reporter so that each error passed up from the view is reported with the
            // SearchActivity source name.
            reportError(exceptionHandler, it)
        }
    }
}
