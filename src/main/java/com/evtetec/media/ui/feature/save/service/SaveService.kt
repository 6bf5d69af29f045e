package com.evtetec.media.ui.feature.save.service

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Provides functionality to save assets for later viewing
 */
interface SaveService {
    /**
     * Determines if a mediaId has been saved
     */
    fun isSaved(mediaId: String): Single<Boolean>

    /**
     * Saves an asset to be viewed later
     */
    fun save(mediaId: String): Completable

    /**
     * Removes an asset that was previously saved
     */
    fun remove(mediaId: String): Completable

    /**
     * Observes changes to the saved status for the provided media Id
     */
    fun observeSaved(mediaId: String): Single<Boolean>
}
