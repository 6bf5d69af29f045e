package com.evtetec.progress.repository

import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.Progress2
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Interface for a repository of progress.
 */
interface ProgressRepository {

    /**
     * Save the given progress. This will trigger a network call
     *  @param progress progress for each entity
     *  @param originType source entity type for the progress event
     *  @param originId source entity id for the progress event
     */
    fun saveProgress(
            vararg progress: Pair<ContentIdentifier, Progress2>,
            originType: String?,
            originId: String?
    ): Completable

    /**
     * Observe progress for a given content id. The progress is delivered if it exists, otherwise the result completes empty
     *
     * @param contentIdentifier the id of interest
     * @return a [Maybe] for the [Progress2] for the given id
     */
    fun watchProgress(contentIdentifier: String): Maybe<Progress2>

    /**
     * Subscribes to the sync of progress with the backend
     */
    fun clear()
}
