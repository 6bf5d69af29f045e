/*
 * Three singleton states without data: Start, Stop and Close.
 */
package com.evtetec.search.libsearch.search.viewModel

sealed class SearchState {
    object Start : SearchState()
    object Stop : SearchState()
    object Close : SearchState()
}
