/*
 * Lists the display states of the search content area; Loading records which SearchState caused
 * it, and Reinitialize carries a previous ContentState.
 */
package com.evtetec.search.libsearch.search.viewModel

sealed class ContentState {

    object Idle : ContentState()

    object Empty : ContentState()

    object Refreshing : ContentState()

    object Success : ContentState()

    data class Loading(val loadingType: SearchState) : ContentState()

    object Failure : ContentState()

    object Closed : ContentState()

    data class Reinitialize(val previous: ContentState) : ContentState()

}
