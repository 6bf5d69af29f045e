/*
 * Declares an Rx Single that loads one audio item by its id.
 */
package com.evtetec.model.media

import io.reactivex.Single

interface AudioRepository {

    fun loadAudio(id: String): Single<Audio2>
}
