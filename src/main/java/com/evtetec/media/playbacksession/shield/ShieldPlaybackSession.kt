/*
 * Turns media data, advertising info and an optional token into a playback session by calling the
 * Shield service. createSession builds a request map from the API key, the token fields and the
 * advertising parameters. It then fetches a ShieldResponse and maps it to a PlaybackSession with
 * its content type, DRM and ad configuration. Any failure is converted into a MediaException.
 * advertisingParams is also public, and its isChromecast flag decides whether ad.paln is included.
 */
package com.evtetec.media.playbacksession.shield

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.utils.filterNotNullValues
import com.evtetec.media.playbacksession.PlaybackSessionProvider
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper.boolToInt
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmSystem
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.PlaybackConfig
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.playbacksession.model.StreamType
import com.evtetec.media.playbacksession.model.Token
import com.evtetec.media.playbacksession.shield.error.toMediaError
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import com.evtetec.media.playbacksession.shield.service.model.StreamType as ShieldStreamType
import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdType
import io.reactivex.Single
import java.net.URL

/**
 * The API key is read through a provider on each session request rather than fixed at
 * construction.
 */
class ShieldPlaybackSession internal constructor(
    private val shieldService: ShieldService,
    private val apiKeyProvider: () -> String
) : PlaybackSessionProvider {

    /**
     * Convenience constructor for a fixed key: wraps it in a lambda that always returns the same
     * string.
     */
    constructor(
        shieldService: ShieldService,
        apiKey: String
    ) : this(
        shieldService = shieldService,
        apiKeyProvider = { apiKey }
    )

    override fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?
    ): Single<PlaybackSession> {
        // Request params are built per call, so the current value from apiKeyProvider is used each
        // time.
        val requestMap = buildRequestParams(token, advertisingInfo)
        // Errors from the fetch and from mapToStream both pass through toMediaError, so
        // subscribers only ever see a MediaException.
        return shieldService.fetch(mediaData.sourceUrl, requestMap)
            .mapToStream(mediaData.streamType)
            .onErrorResumeNext { Single.error(it.toMediaError()) }
    }

    override fun advertisingParams(advertisingInfo: AdvertisingInfo, isChromecast: Boolean): Map<String, Any> {
        val usPrivacy = advertisingInfo.getUsPrivacy()
        // ad.an falls back to msid when an is null, and the US privacy string is sent under two
        // keys.
        val adParams = mutableMapOf<String, Any?>(
            "ad" to advertisingInfo.iu,
            "ad.is_lat" to advertisingInfo.isLat?.boolToInt(),
            "ad.idtype" to advertisingInfo.idType,
            "ad.rdid" to advertisingInfo.rdid,
            "ad.ppid" to advertisingInfo.ppid,
            "ad.description_url" to advertisingInfo.descriptionUrl,
            "ad.npa" to advertisingInfo.npa?.boolToInt(),
            "ad.msid" to advertisingInfo.msid,
            "ad.an" to (advertisingInfo.an ?: advertisingInfo.msid),
            "ad.vpa" to advertisingInfo.vpa,
            "ad.rdp" to advertisingInfo.rdp?.boolToInt(),
            "ad.url" to advertisingInfo.url,
            "ad.us_privacy" to usPrivacy,
            "ad.cust_params.d_us_privacy" to usPrivacy,
            "authp" to advertisingInfo.authenticationProvider,
            "bundleId" to advertisingInfo.bundleId,
            "devOS" to advertisingInfo.deviceOs,
            "devType" to advertisingInfo.deviceType,
            "fcap" to advertisingInfo.fcap,
            "isAutoplay" to advertisingInfo.isAutoPlay?.boolToInt(),
            "isMute" to advertisingInfo.isMute?.boolToInt(),
            "nlsnAppID" to advertisingInfo.nielsenAppId,
            "nlsnDevGrp" to advertisingInfo.nielsenDeviceGroup,
            "plt" to advertisingInfo.platform,
            "swid" to advertisingInfo.swid,
            "unid" to advertisingInfo.unid,
            "vps" to advertisingInfo.formatVideoPlayerSize()
        )
        // On Chromecast the ad.paln key is absent from the map rather than present with a null
        // value.
        if (!isChromecast) {
            adParams["ad.paln"] = advertisingInfo.paln
        }
        // Later puts overwrite earlier keys: fixed keys first, then userInfo, custom and base, so
        // a key present in base wins over all others.
        adParams.putAll(advertisingInfo.userInfo)
        adParams.putAll(advertisingInfo.custom)
        adParams.putAll(advertisingInfo.base)
        // Entries whose value is null are dropped here, which lets the result be typed with
        // non-null values.
        return adParams.filterNotNullValues()
    }

    /**
     * Defaults to reason UNEXPECTED_ERROR and errorCode "000"; component and feature are fixed to
     * PS and SHD, matching the mapper's errors.
     */
    private fun createError(
        message: String,
        cause: Throwable? = null,
        reason: MediaErrorCode = MediaErrorCode.UNEXPECTED_ERROR,
        errorCode: String = "000"
    ): MediaException =
        MediaException(
            reason = reason,
            component = "PS",
            feature = "SHD",
            errorCode = errorCode,
            message = message,
            cause = cause
        )

    private fun buildRequestParams(token: Token?, advertisingInfo: AdvertisingInfo): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            // apikey is put first, so an apikey key among the advertising parameters added below
            // would replace it.
            putIfNotNull("apikey", apiKeyProvider())
            // Token fields, including drmSupport, are only sent when a token is supplied.
            if (token != null) {
                putIfNotNull("token", token.serializedToken)
                putIfNotNull("tokenType", token.type)
                putIfNotNull("adobeResource", token.resource)
                putIfNotNull("drmSupport", "DASH_WIDEVINE")
            }
            // isChromecast is false here, so ad.paln is included whenever it is non-null.
            putAll(advertisingParams(advertisingInfo, false))
        }

    private fun <K, T : Any> MutableMap<K, T>.putIfNotNull(key: K, value: T?) {
        // Skips the put for null values, so the map's non-null value type holds.
        value ?: return
        put(key, value)
    }

    /**
     * Only DASH_WIDEVINE yields DASH; any other type, including a missing streamInfo, falls back
     * to HLS.
     */
    private fun ShieldStreamType?.toStreamFormat(): ContentType =
        if (this == ShieldStreamType.DASH_WIDEVINE) {
            ContentType.DASH
        } else {
            ContentType.HLS
        }

    /**
     * Existing MediaExceptions, such as the missing-stream error thrown in mapToStream, pass
     * through unchanged. Others go to the Shield mapper with internetConnected set to true, so its
     * NETWORK_CONNECTION branch is never taken from here.
     */
    private fun Throwable.toMediaError(): MediaException =
        when (this) {
            is MediaException -> this
            else -> toMediaError(internetConnected = true)
        }

    /**
     * Maps each Shield response to a [PlaybackSession].
     */
    private fun Single<ShieldResponse>.mapToStream(
        contentStreamType: StreamType
    ): Single<PlaybackSession> {
        // Runs once per emitted response; an exception thrown inside map becomes the Single's
        // error.
        return map { response ->
            val streamUrl = response.stream
            val streamType = response.streamInfo?.streamType
            // URL(streamUrl) can throw on a malformed string; that error then reaches toMediaError
            // like any other failure.
            when {
                // A null stream URL fails the session with errorCode TBD instead of building one.
                streamUrl == null ->
                    throw createError("No Stream URL was returned", errorCode = "TBD")

                else ->
                    PlaybackSession(
                        playbackUrl = URL(streamUrl),
                        playbackConfig = PlaybackConfig(
                            contentType = streamType.toStreamFormat(),
                            keySystem = if (streamType == ShieldStreamType.DASH_WIDEVINE) {
                                // Only DASH_WIDEVINE gets a key system, while the license URL is
                                // passed on whatever the type.
                                DrmSystem.WIDEVINE
                            } else {
                                null
                            },
                            licenseUrl = response.streamInfo?.licenseAcquisitionUrl
                        ),
                        adConfig = when {
                            // Cases are checked in order, and a null flag counts as false. The
                            // heartbeat flag wins even on a LIVE stream. A LIVE response without
                            // the flag whose URL contains uplynk gets AssetInfoType, while a
                            // non-LIVE one gets NoneType.
                            response.hasEspnId3Heartbeats == true ->
                                AdConfig(AdType.EspnHeartbeatsType)

                            contentStreamType == StreamType.LIVE && streamUrl.contains("uplynk") ->
                                AdConfig(AdType.AssetInfoType)

                            else ->
                                AdConfig(AdType.NoneType)
                        }
                    )
            }
        }
    }
}
