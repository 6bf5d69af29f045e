/*
 * Declares the hook that builds a thumbnail listener for a player from the feature configuration;
 * it may return null.
 */
package com.evtetec.media.player.creation.factories

import com.evtetec.media.player.configuration.FeatureProvider
import com.evtetec.media.player.thumbnail.ThumbnailListener
import com.evtetec.media.walkman.WalkmanPlayer

interface ThumbnailFactory {
    fun createThumbnail(walkman: WalkmanPlayer, configurationManager: FeatureProvider): ThumbnailListener?
}
