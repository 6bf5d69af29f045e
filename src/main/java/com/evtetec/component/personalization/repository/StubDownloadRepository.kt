/*
 * Implements DownloadPersonalizationRepository with no behaviour. Each of its six methods ignores
 * its argument and returns the matching illegalStateObservable, illegalStateCompletable or
 * illegalStateMaybe result, so subscribers get whatever those factories produce instead of
 * download data.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.component.personalization.DownloadAction
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ModelReference
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateMaybe
import com.evtetec.throwable.illegalStateObservable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class StubDownloadRepository : DownloadPersonalizationRepository {
    /**
     * No lock is taken and nothing is delegated, unlike LockedDownloadRepository.
     */
    override fun resumeDownload(contentReference: ModelReference.TypedReference<*>?): Observable<DownloadState> {
        return illegalStateObservable()
    }

    override fun cancelDownload(contentReference: ModelReference.TypedReference<*>?): Completable {
        return illegalStateCompletable()
    }

    override fun downloadState(contentReference: ModelReference.TypedReference<*>?): Maybe<DownloadState> {
        return illegalStateMaybe()
    }

    override fun observeDownloadState(contentReference: ModelReference.TypedReference<*>?): Observable<DownloadState> {
        return illegalStateObservable()
    }

    override fun deleteDownload(contentReference: ModelReference.TypedReference<*>?): Completable {
        return illegalStateCompletable()
    }

    override fun observeDownloadActions(): Observable<DownloadAction> {
        return illegalStateObservable()
    }
}
