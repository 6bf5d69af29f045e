/*
 * Turns a RecyclerView's vertical scrolling into an Observable of whole-number percents:
 * computeScrollPercent supplies each value to RecyclerViewScrollObservable.
 */
package com.evtetec.componentfeed.view

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

fun RecyclerView.scrollPercent(): Observable<Int> {
    return RecyclerViewScrollObservable(this) {
        computeScrollPercent(it)
    }
}

/**
 * Offset 250, range 1000 and extent 500 give 250*100/500 = 50; integer division drops any
 * fraction.
 */
private fun computeScrollPercent(it: RecyclerView): Int {
    return try {
        (it.computeVerticalScrollOffset()
            .times(100)
                / (it.computeVerticalScrollRange() - it.computeVerticalScrollExtent()))
    } catch (e: ArithmeticException) {
        // Content is not scrollable (range equals extent), report no scroll
        0
    }
}
