package com.evtetec.model.media

import io.reactivex.z

interface AudioRepository {

    /**
     * Looks up a single audio item by its id and returns it through z.
     */
    fun loadAudio(id: String): z<Audio2>
}
