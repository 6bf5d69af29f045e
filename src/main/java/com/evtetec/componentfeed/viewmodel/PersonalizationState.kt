/*
 * Progress of a personalization action. Each of the four content-action states pairs the action
 * with a default lifecycle that matches its stage. DataSource separates offline sources from
 * generic ones.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2

@Immutable
sealed class PersonalizationState {
    data class PersonalizationStart(
        val action: ContentAction,
        val actionLifecycle: Lifecycle2 = Lifecycle2.Loading
    ) : PersonalizationState()
    data class PersonalizationSuccess(
        val action: ContentAction,
        val actionLifecycle: Lifecycle2 = Lifecycle2.Completed
    ) : PersonalizationState()

    /**
     * The Error default is built by a call on each construction, so it is not a shared value like
     * the other defaults.
     */
    data class PersonalizationError(
        val action: ContentAction,
        val actionLifecycle: Lifecycle2 = Lifecycle2.Error()
    ) : PersonalizationState()

    data class PersonalizationCancelled(
        val action: ContentAction,
        val actionLifecycle: Lifecycle2 = Lifecycle2.Idle
    ) : PersonalizationState()

    sealed class DataSource : PersonalizationState() {
        data object Offline : DataSource()
        data object Generic : DataSource()
    }
}
