package com.evtetec.media.player.creation.advertisinginfo

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem2
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import io.reactivex.Single

/**
 * Supplies the advertising info for a media item once authorization has produced a payload.
 */
interface AdvertisingInfoProvider {
    fun getAdvertisingInfo(
        mediaItem: MediaItem2,
        authorizationPayload: AuthorizationPayload
    ): Single<AdvertisingInfo>
}
