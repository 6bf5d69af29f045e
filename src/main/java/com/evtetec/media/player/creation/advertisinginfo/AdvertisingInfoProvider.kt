/*
 * Declares how advertising info is produced for a media item and its authorization result,
 * delivered asynchronously as an RxJava Single.
 */
package com.evtetec.media.player.creation.advertisinginfo

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import io.reactivex.Single

interface AdvertisingInfoProvider {
    fun getAdvertisingInfo(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload
    ): Single<AdvertisingInfo>
}
