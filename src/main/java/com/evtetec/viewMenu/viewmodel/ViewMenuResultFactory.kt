/*
 * Maps each view-menu action to a stream holding the matching result, wrapped with justObservable.
 * Loading passes the given options straight through, and a cancelled dialog becomes NoChange.
 * Applying an option first dispatches a telemetry event on the courier and then emits the apply
 * result carrying the same option.
 */
package com.evtetec.viewMenu.viewmodel

import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.justObservable
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.viewMenu.telemetry.ApplyOptionTelemetry
import com.evtetec.viewMenu.view.ViewMenuAction
import io.reactivex.Observable

/**
 * It converts [ViewMenuAction] to the [Observable] of [ViewMenuResult] that is [MviResult].
 */
class ViewMenuResultFactory(
    private val courier: EventChainNode
) : MviIntentProcessor<ViewMenuAction, ViewMenuResult> {

    override fun process(intent: ViewMenuAction): Observable<ViewMenuResult> {
        return when (intent) {
            is ViewMenuAction.LoadViewOptions -> ViewMenuResult.LoadViewOptions(intent.viewOptions).justObservable<ViewMenuResult>()
            ViewMenuAction.DialogCancelled -> ViewMenuResult.NoChange.justObservable<ViewMenuResult>()
            is ViewMenuAction.ApplyViewOption -> applyViewOption(intent)
        }
    }

    private fun applyViewOption(intent: ViewMenuAction.ApplyViewOption): Observable<ViewMenuResult> {
        // Dispatch happens while process runs, before the returned stream is subscribed, so
        // telemetry is sent even if nothing ever subscribes.
        courier.dispatch( ApplyOptionTelemetry( intent.viewOption ) )

        return ViewMenuResult.ApplyViewOption(intent.viewOption).justObservable<ViewMenuResult>()
    }
}
