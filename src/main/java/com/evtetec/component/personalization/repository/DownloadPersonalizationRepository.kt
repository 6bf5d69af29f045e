/*
 * Declares the download backend that DownloadRepository wraps. It offers cancel and delete for a
 * content reference as Completables, a one-shot state lookup as a Maybe that may be empty, and
 * live state streams. References are nullable, so each implementation decides what a missing
 * reference means. observeDownloadActions is a global stream, not tied to one reference.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.component.personalization.DownloadAction
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface DownloadPersonalizationRepository {
    fun cancelDownload(contentReference: ModelReference.TypedReference<*>?): Completable

    fun deleteDownload(contentReference: ModelReference.TypedReference<*>?): Completable

    fun downloadState(contentReference: ModelReference.TypedReference<*>?): Maybe<DownloadState>

    fun observeDownloadActions(): Observable<DownloadAction>

    fun observeDownloadState(contentReference: ModelReference.TypedReference<*>?): Observable<DownloadState>

    fun resumeDownload(contentReference: ModelReference.TypedReference<*>?): Observable<DownloadState>
}
