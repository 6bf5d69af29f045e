package com.evtetec.componentfeed.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.view.toPageRequest
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.FeedConfiguration
import com.evtetec.cuento.compose.components.indeterminateCuentoCircularProgressIndicator
import com.evtetec.extension.castOrNullKClass
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.model.core.DisplayOptionGroup
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.cards.compose.ui.ComposableRenderer
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.service.containsViewOption
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit

private object DefaultLoadingContent : ComposableRenderer {
    @Composable
    override fun render(modifier: Modifier) {
        RenderLoadingIndicator(alignment = Alignment.Center, modifier = modifier)
    }
}

/**
 * Always returns the same DefaultLoadingContent object.
 */
val defaultComponentFeedLoadingView: ComposableRenderer get() = DefaultLoadingContent

/**
 * 10 minutes, that is 600000 ms.
 */
val cacheLifetimeMillis = TimeUnit.MINUTES.toMillis(10)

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
        // The Loaded variant's own updates are used first. If it has none, the Loading check below
        // also fails, so the result is null.
        var result = activeData.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)?.activeComponentUpdates
        if (result == null) {
            // Null when the previous state is not Loaded.
            result = variant.castOrNullKClass(ComponentFeedViewState.Variant.Loading::class)?.previous
                ?.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)?.activeComponentUpdates
        }
        return result
    }

// Registers the created observer with the lifecycle and removes it on termination or disposal
private fun <E> Lifecycle.observable(
    createObserver: (ObservableEmitter<E>) -> LifecycleObserver,
): Observable<E> {
    // Stays null until a subscriber arrives, so the removals below then do nothing.
    var observer: LifecycleObserver? = null
    return Observable.create<E> { emitter ->
        observer = createObserver(emitter)
        // requireNotNull is needed because a captured var cannot be smart cast, even right after
        // assignment.
        addObserver(requireNotNull(observer))
    }.doOnTerminate {
        observer?.let { removeObserver(it) }
    }.doOnDispose {
        observer?.let { removeObserver(it) }
    }
}

private val DisplayOptionGroup.displayOptions
    get() = options.map {
        // The option text doubles as the item id, so options with equal text share an id.
        com.evtetec.componentfeed.displayOptions.DisplayOptionItem(
            id = it.text,
            displayOption = it.value,
            selectedDisplayOption = selectedDisplayOption,
            target = target,
        )
    }

/**
 * Applying filters always restarts from an initial page; keepOldData follows
 * scrollToTopOnContentRefresh.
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
        screenWideUpdates = screenWideUpdates,
        scrollToTop = configuration.scrollToTopOnContentRefresh,
    )

    FilterDialogAction.DismissFilters -> ComponentFeedEvent.DismissFilterMenu
}

/**
 * Applying a sort option always restarts from an initial page, like the filter case.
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
        screenWideUpdates = screenWideUpdates,
        scrollToTop = configuration.scrollToTopOnContentRefresh,
    )

    SortMenuEvent.Dismiss -> ComponentFeedEvent.DismissSortMenu
}

private fun ViewMenuEvent.toViewMenuEvent(
    configuration: FeedConfiguration,
    screenWideUpdates: List<FastcastMessage>?,
): ComponentFeedEvent =
    if (this is ViewMenuEvent.ApplyViewOptionAndDismiss &&
        !configuration.viewOptionsState.containsViewOption(viewOption)
    ) {
        // The selected option replaces the view options with a single-item list.
        ComponentFeedEvent.LoadContent(
            requestParameters = configuration.toPageRequest(
                pageRequestParameters = PageRequest.Initial(),
                overrideViewOptions = listOf(viewOption),
            ),
            screenWideUpdates = screenWideUpdates,
            scrollToTop = configuration.scrollToTopOnContentRefresh,
        )
    } else {
        ComponentFeedEvent.DismissViewMenu
    }
