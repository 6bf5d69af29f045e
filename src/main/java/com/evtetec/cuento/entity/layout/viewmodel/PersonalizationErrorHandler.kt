/*
 * Turns a failed personalization call into telemetry. As a Throwable callback it ignores the
 * error's details and dispatches a PersonalizationErrorEvent through the view model's courier for
 * the ContentAction it was built with.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.cuento.entity.layout.telemetry.PersonalizationErrorEvent

class PersonalizationErrorHandler(
    private val viewModel: EntityLayoutViewModel,
    private val contentAction: ContentAction
) : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        viewModel.courier.dispatch(
            PersonalizationErrorEvent(contentAction)
        )
    }
}
