/*
 * Declares the single-method hook that creates a Walkman player for a given content type.
 */
package com.evtetec.media.player.creation.factories

import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.walkman.WalkmanPlayer

fun interface WalkmanFactory {
    fun createWalkman(contentType: ContentType): WalkmanPlayer
}
