package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Stable
import io.reactivex.Observable

/**
 * Provides whether a lazy container is currently scrolling.
 */
@Stable
interface LazyContainerScrollStateProvider {
    /**
     * Emits whether the container is scrolling: true while a scroll runs, false otherwise.
     */
    val isScrollInProgress: Observable<Boolean>
}
