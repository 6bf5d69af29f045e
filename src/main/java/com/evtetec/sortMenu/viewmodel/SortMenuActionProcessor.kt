/*
 * Turns each sort-menu intent into a one-item Observable of SortMenuResult; load and dismiss
 * intents pass straight through as their matching results.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.sortMenu.telemetry.SortOptionTelemetryEvent
import com.evtetec.sortMenu.view.SortMenuIntent
import io.reactivex.Observable

class SortMenuActionProcessor(
    private val courier: EventChainNode
) : MviIntentProcessor<SortMenuIntent, SortMenuResult> {

    override fun process(intent: SortMenuIntent): Observable<SortMenuResult> = when (intent) {
        is SortMenuIntent.LoadSortOptions -> Observable.just(
            SortMenuResult.LoadSortOptions(intent.sortOptions)
        )
        is SortMenuIntent.ApplySortOption -> intent.handleApplySortOption()
        is SortMenuIntent.DialogDismissed -> Observable.just(
            SortMenuResult.Dismissed
        )
    }

    /**
     * Telemetry is dispatched as soon as process is called, before anything subscribes to the
     * returned Observable, and the result keeps only the option's data, dropping its selected
     * flag.
     */
    private fun SortMenuIntent.ApplySortOption.handleApplySortOption(): Observable<SortMenuResult> {
        courier.dispatch(SortOptionTelemetryEvent(this.sortOption))
        return Observable.just(
            SortMenuResult.ApplySortOption(this.sortOption.data)
        )
    }
}
