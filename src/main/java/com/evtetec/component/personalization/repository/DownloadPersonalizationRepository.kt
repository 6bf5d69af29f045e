package com.evtetec.component.personalization.repository

import com.evtetec.component.personalization.DownloadAction
import com.evtetec.model.core.Content
import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Storage and events for downloads, keyed by content reference. downloadState may complete empty,
 * which DownloadRepository treats as nothing to observe.
 */
interface DownloadPersonalizationRepository {
    fun cancelDownload(contentReference: Content.Reference<*>): Completable

    fun deleteDownload(contentReference: Content.Reference<*>): Completable

    fun downloadState(contentReference: Content.Reference<*>): Maybe<DownloadState>

    fun observeDownloadActions(): Observable<DownloadAction>

    fun observeDownloadState(contentReference: Content.Reference<*>): Observable<DownloadState>

    fun resumeDownload(contentReference: Content.Reference<*>): Observable<DownloadState>
}
