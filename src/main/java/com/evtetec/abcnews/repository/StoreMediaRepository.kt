package com.evtetec.abcnews.repository

import com.evtetec.model.media.Audio2
import com.evtetec.model.media.AudioRepository
import com.evtetec.store.Reader
import io.reactivex.Single

/**
 * Wrapper for enabling hydration of audio from the store.
 */
class StoreMediaRepository(
    private val store: Reader<Audio2, String>
) : AudioRepository {

    /**
     * Delegates straight to the store by id, with no mapping or error recovery.
     */
    override fun loadAudio(id: String): Single<Audio2> = store.get(id)
}
