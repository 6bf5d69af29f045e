package com.evtetec.search.libsearch.entity.viewModel

/**
 * Sealed class representing the state of content loading.
 *
 * | State             | Description                                            |
 * |-------------------|--------------------------------------------------------|
 * | `Empty`           | No content found                                       |
 * | `Loading`         | Loading new content, optional first page flag          |
 * | `Loaded`          | Content loaded successfully                            |
 * | `Idle`            | Currently idle                                         |
 * | `Refreshing`      | Content refresh in progress                            |
 * | `Reinitialize`    | Reinitializing content view, with saved previous state |
 * | `Cleared`         | Content cleared                                        |
 * | `SaveScrollState` | Saving the scroll position, with saved previous state  |
 */
sealed class LoadState {
    /**
     * Loading for a first page and for a later page are not equal, because the flag takes part in
     * data-class equality.
     */
    data class Loading(val firstPage: Boolean) : LoadState()

    object Idle : LoadState()
    /**
     * The wrapped previous state is what the reducer restores. The reducer unwraps one level
     * before wrapping, so these wrappers stay one level deep.
     */
    data class Reinitialize(val previous: LoadState) : LoadState()
    object Cleared : LoadState()
    object Loaded : LoadState()
    object Empty : LoadState()
    object Refreshing : LoadState()

    data class SaveScrollState(val previous: LoadState) : LoadState()
}
