/*
 * Watches the player's render state for the first non-ad asset-info event that has a new asset id.
 * It then runs ProgramChangeHelper.loadChangeEvents once and emits the result. Because of take(1),
 * a subscription gets at most one such update.
 */
package com.evtetec.media.player.creation.programchangemonitor

import com.evtetec.media.player.base.PlayerEvents
import com.evtetec.media.player.base.model.PlayerUpdate
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.WalkmanPlayer
import io.reactivex.Observable

internal class WalkmanProgramChangeSource(
    walkman: WalkmanPlayer,
    private val programChangeHelper: ProgramChangeHelper
) : PlayerEvents {

    /**
     * share() lets subscribers use one upstream subscription. take(1) completes it after the first
     * matching asset.
     */
    private val metadataStream = walkman
        .observeRenderState()
        .ofType(MediaEvent.AssetInfo::class.java)
        .distinctUntilChanged()
        .filter { isNewAsset(it) }
        .doOnNext { currentAssetId = it.identifier }
        .take(1L)
        .share()

    /**
     * Declared after metadataStream but only read once that stream is subscribed, which is after
     * construction.
     */
    private var currentAssetId: String? = null

    private fun isNewAsset(metadata: MediaEvent.AssetInfo): Boolean {
        // Events without a payload are ignored, and ads never count as new assets.
        val payload = metadata.payload ?: return false
        return !payload.isAd && payload.assetId != currentAssetId
    }

    override fun events(): Observable<PlayerUpdate> {
        return metadataStream
            .flatMap { fetchChangeSource(it) }
    }

    private fun fetchChangeSource(it: MediaEvent.AssetInfo) =
        programChangeHelper.loadChangeEvents().toObservable()
}
