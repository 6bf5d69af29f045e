/*
 * Wraps DownloadRepository.forceFailToStartDownload as a function from ComponentData to a Maybe of
 * DownloadState, so it can be passed as a function value.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.repository.DownloadRepository
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import io.reactivex.Maybe

internal class ForceFailDownloadStartFunction(private val receiver: DownloadRepository) :
        (ComponentData<*>) -> Maybe<StateKey.StateValue<DownloadState>> {
    override fun invoke(componentData: ComponentData<*>): Maybe<StateKey.StateValue<DownloadState>> {
        // Hands back the repository's Maybe untouched, so the caller sees its empty or error
        // outcome directly.
        return receiver.forceFailToStartDownload(componentData)
    }
}
