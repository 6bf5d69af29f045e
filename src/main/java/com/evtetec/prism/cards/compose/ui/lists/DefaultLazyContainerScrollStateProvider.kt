package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.ScrollDirection
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference

@Stable
class DefaultLazyContainerScrollStateProvider : LazyContainerScrollStateProvider {
    /**
     * Direction starts as DOWN until the first upward movement is detected.
     */
    private val direction = AtomicReference(ScrollDirection.DOWN)
    /**
     * Seeded with false, so new subscribers immediately get the latest value, which is false
     * before any scroll.
     */
    private val scrollInProgressSubject = BehaviorSubject.createDefault(false)

    @Composable
    fun InitializeState(state: LazyContainerScrollState) {
        // First, remember the previous index and offset
        val prevIndex = remember(state) { Value(state.firstVisibleItemIndex) }
        // Keyed on state, so a new scroll state resets the baseline to its current position.
        val prevOffset = remember(state) { Value(state.firstVisibleItemScrollOffset) }

        // derivedStateOf forces the lambda to be re-evaluated
        // when a state object accessed within it changes
        val isUp =
            remember(state) {
                // This re-evaluates whenever the index or offset read inside changes. Because
                // checkScrollChanged updates the holders, each run compares against the previously
                // evaluated position.
                derivedStateOf {
                    // Determine if scrolling up
                    checkScrollChanged(state, prevIndex, prevOffset)
                }
            }

        // The effect restarts only when the direction flips, so the reference is written once per
        // change.
        LaunchedEffect(isUp.isDirectionUp()) { direction.set(if (isUp.isDirectionUp()) ScrollDirection.UP else ScrollDirection.DOWN) }

        LaunchedEffect(state.isScrollInProgress) {
            scrollInProgressSubject.onNext(state.isScrollInProgress)
        }
    }

    /**
     * Read the previous index.
     */
    private fun Value<Int>.readPrevIndex(): Int = this.value

    /**
     * Update the previous index.
     */
    private fun Value<Int>.storePrevIndex(value: Int) {
        this.value = value
    }

    /**
     * Read the previous offset.
     */
    private fun Value<Int>.readPrevOffset(): Int = this.value

    /**
     * Update the previous offset.
     */
    private fun Value<Int>.storePrevOffset(value: Int) {
        this.value = value
    }

    /**
     * Check if the list scrolled up since the last check, then store the current position.
     */
    private fun checkScrollChanged(
        state: LazyContainerScrollState,
        prevIndex: Value<Int>,
        prevOffset: Value<Int>,
    ): Boolean {
        val index = state.firstVisibleItemIndex
        val offset = state.firstVisibleItemScrollOffset
        // Prev (3, 120) to now (2, 400) gives true, because the index fell. Prev (3, 120) to now
        // (3, 80) also gives true. An unchanged position gives false, which counts as down.
        val scrollChanged =
            if (prevIndex.readPrevIndex() != index) {
                // If the index has changed, compare the index
                prevIndex.readPrevIndex() > index
            } else {
                // If the index isn't changed, compare the offset
                prevOffset.readPrevOffset() > offset
            }
        // The position is stored only after comparing, so the next check measures from here.
        prevIndex.storePrevIndex(index)
        prevOffset.storePrevOffset(offset)
        return scrollChanged
    }

    /**
     * Read the state value.
     */
    private fun State<Boolean>.readStateValue(): Boolean = this.value

    /**
     * Check if the scrolling direction is up.
     * Retrieve state value.
     */
    private fun State<Boolean>.isDirectionUp(): Boolean = this.readStateValue()

    override val isScrollInProgress: Observable<Boolean>
        get() = scrollInProgressSubject.hide()
}
