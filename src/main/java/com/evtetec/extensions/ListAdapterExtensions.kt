package com.evtetec.extensions

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Extension to submit list to an adapter with a callback that is always executed, regardless of
 * diffing result.
 */
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.submitListWithCallback(
    list: List<T>?,
    commitCallback: Runnable,
) = submitList(list) { commitCallback.runSafely() }

/**
 * Runs this callback, ignoring an [IllegalArgumentException] thrown by it.
 */
private fun Runnable.runSafely() {
    // Runs after the list is committed, whatever the diff result. An IllegalArgumentException from
    // the callback does not propagate.
    try {
        run()
    } catch (e: IllegalArgumentException) {
    }
}
