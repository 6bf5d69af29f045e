/*
 * Wraps DownloadRepository.download as a function from ComponentData to an Observable of
 * DownloadState values.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.repository.DownloadRepository
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import io.reactivex.Observable

internal class DownloadFunction(private val receiver: DownloadRepository) :
        (ComponentData<*>) -> Observable<StateKey.StateValue<DownloadState>> {
    override fun invoke(componentData: ComponentData<*>): Observable<StateKey.StateValue<DownloadState>> {
        // The result is an Observable rather than a Maybe, so one call can deliver several
        // DownloadState values in turn.
        return receiver.download(componentData)
    }
}
