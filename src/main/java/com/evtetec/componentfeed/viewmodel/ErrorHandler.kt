/*
 * Reports any Throwable as an ErrorEvent for the given ContentAction, and dispatches it through
 * the view model's courierOf().
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.componentfeed.telemetry.ErrorEvent

internal class ErrorHandler(
    private val viewModel: ComponentFeedViewModel,
    private val personalization: ContentAction
) : (Throwable) -> Unit {
    /**
     * Every throwable takes the same path, whatever its type.
     */
    override fun invoke(throwable: Throwable) {
        onError(throwable)
    }

    private fun onError(e: Throwable) {
        viewModel.courierOf().dispatch(ErrorEvent(personalization))
    }
}
