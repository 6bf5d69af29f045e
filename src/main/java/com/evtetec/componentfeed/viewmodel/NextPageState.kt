/*
 * Paging state. nextPage is null only for NoNextPage.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
sealed class NextPageState {
    abstract val nextPage: String?

    data object NoNextPage : NextPageState() {
        // This keeps nextPage null here, while HasNextPage and LoadingNextPage both require a
        // non-null String.
        override val nextPage = null
    }

    data class HasNextPage(
        override val nextPage: String
    ) : NextPageState()

    data class LoadingNextPage(
        override val nextPage: String
    ) : NextPageState()
}
