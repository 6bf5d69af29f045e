/*
 * Wraps either a LazyListState or a LazyGridState behind one sealed type. Callers can then read
 * the first visible position and scroll activity, and request jumps or animated scrolls, without
 * knowing which lazy layout backs them. Each subclass forwards every member directly to its
 * wrapped state. Equality and hash code also delegate to that state, so two wrappers around the
 * same state compare equal. This makes them usable as keys, as in the remember(state) calls of
 * DefaultLazyContainerScrollStateProvider.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Scroll state for lazy collections, backed by either a [LazyListState] or a [LazyGridState].
 */
sealed class LazyContainerScrollState {
    abstract val firstVisibleItemIndex: Int

    abstract val firstVisibleItemScrollOffset: Int

    abstract val isScrollInProgress: Boolean

    /**
     * Overrides cannot redeclare default values in Kotlin, so the subclasses inherit the zero
     * offset from this declaration.
     */
    abstract suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0)

    abstract suspend fun scrollToItem(index: Int, scrollOffset: Int = 0)

    class ListScrollState(private val state: LazyListState) : LazyContainerScrollState() {
        override val firstVisibleItemIndex: Int
            get() = state.firstVisibleItemIndex

        override val firstVisibleItemScrollOffset: Int
            get() = state.firstVisibleItemScrollOffset

        override val isScrollInProgress: Boolean
            get() = state.isScrollInProgress

        override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) {
            state.animateScrollToItem(index, scrollOffset)
        }

        override suspend fun scrollToItem(index: Int, scrollOffset: Int) {
            state.scrollToItem(index, scrollOffset)
        }

        // Any argument that is not a ListScrollState casts to null, and the non-null wrapped state
        // never equals null, so the result is false.
        override fun equals(other: Any?): Boolean = state == (other as? ListScrollState)?.state

        override fun hashCode(): Int = state.hashCode()
    }

    class GridScrollState(private val state: LazyGridState) : LazyContainerScrollState() {
        override val firstVisibleItemIndex: Int
            get() = state.firstVisibleItemIndex

        override val firstVisibleItemScrollOffset: Int
            get() = state.firstVisibleItemScrollOffset

        override val isScrollInProgress: Boolean
            get() = state.isScrollInProgress

        override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) {
            state.animateScrollToItem(index, scrollOffset)
        }

        override suspend fun scrollToItem(index: Int, scrollOffset: Int) {
            state.scrollToItem(index, scrollOffset)
        }

        override fun equals(other: Any?): Boolean = state == (other as? GridScrollState)?.state

        override fun hashCode(): Int = state.hashCode()
    }
}
