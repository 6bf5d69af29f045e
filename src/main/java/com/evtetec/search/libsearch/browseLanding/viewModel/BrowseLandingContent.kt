/*
 * Kinds of landing content; Reinitialize wraps the content that was shown before it.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

sealed class BrowseLandingContent {
    object EmptyContent : BrowseLandingContent()
    object LoadedContent : BrowseLandingContent()
    object LoadingContent : BrowseLandingContent()
    data class Reinitialize(val previous: BrowseLandingContent) : BrowseLandingContent()
}
