/*
 * Supplies a new PlayerThumbnailListener on every call. Neither the player nor the feature
 * provider is consulted, so thumbnails here do not depend on the feature configuration.
 */
package com.evtetec.media.player.creation.factories.default_

import com.evtetec.media.player.configuration.FeatureProvider
import com.evtetec.media.player.creation.factories.ThumbnailFactory
import com.evtetec.media.player.thumbnail.ThumbnailListener
import com.evtetec.media.player.thumbnails.core.PlayerThumbnailListener
import com.evtetec.media.walkman.WalkmanPlayer

object DefaultThumbnailFactory : ThumbnailFactory {

    override fun createThumbnail(walkman: WalkmanPlayer, configurationManager: FeatureProvider): ThumbnailListener? {
        return PlayerThumbnailListener()
    }
}
