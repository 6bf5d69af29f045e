/*
 * Builds the advertising parameters for one media item from three asynchronous sources: the
 * profile swid, the device ad id and the marketing consent status. The swid is fetched first
 * because the PAL nonce request uses it as ppid, and the nonce then travels paired with that swid.
 * Single.zip waits for the ad id, that pair and the consent status, and buildAdInfo maps them into
 * one AdvertisingInfo. Profile, nonce and consent errors fall back to defaults, while a failing ad
 * id fetch is not caught here and fails the result.
 */
package com.evtetec.abcnews.media

import android.content.Context
import android.net.Uri
import com.evtetec.advertising.id.AdvertisingIdProvider
import com.evtetec.advertising.id.model.AdIdInfo
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdProfileSource
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.libmarketingprivacy.data.ConfigurationDefaults
import com.evtetec.libmarketingprivacy.data.MarketingPrivacyData
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.SourceType
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper
import com.evtetec.media.playbacksession.pal.NonceFetcher
import com.evtetec.media.playbacksession.pal.model.NonceRequestData
import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider
import com.evtetec.model.core.ConsentState2
import io.reactivex.Single

class AdInfoProvider(
    private val context: Context,
    private val advertisingIdService: AdvertisingIdProvider,
    private val oneIdProvider: OneIdProfileSource,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val palNonceManager: NonceFetcher,
    private val params: Map<String, Any?>
) : AdvertisingInfoProvider {

    /**
     * Read from params on first use and then cached; a missing key or a non-Boolean value gives
     * false, and isAutoPlay below follows the same rule.
     */
    private val isMuted by lazy {
        params["isMuted"] as? Boolean ?: false
    }

    private val isAutoPlay by lazy {
        params["isAutoPlay"] as? Boolean ?: false
    }

    /**
     * Sources of type None skip the request. A failed request also yields "", so a nonce error never
     * fails the ad info.
     */
    private fun fetchNonce(mediaItem: MediaItem, swid: String): Single<String> {
        return when (mediaItem.source.type) {
            SourceType.None -> Single.just("")
            else -> palNonceManager.requestNonce(buildPalRequest(swid, mediaItem))
                .onErrorReturn { "" }
        }
    }

    /**
     * Copies the gathered values into one AdvertisingInfo. The ad id fills both rdid and unid, and
     * the package name fills msid and bundleId. The swid is sent raw as swid, sanitized as ppid
     * and hashed as correlator, so swid "a" gives correlator "97". The app label is URI-encoded,
     * base and custom default to empty maps, and noAd comes from params with false as default.
     */
    private fun buildAdInfo(
        adId: AdIdInfo,
        swid: String,
        nonce: String,
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload,
        consentStatus: MarketingPrivacyData
    ): AdvertisingInfo {
        authorizationPayload.authenticatedProvider
        // A blank nonce is sent as null. isLat is the inverse of tracking enabled. Non-personalized
        // ads (npa) are asked for every third-party consent state except OPT_IN, including the
        // default used when consent fails.
        return AdvertisingInfo(
            an = Uri.encode(context.applicationInfo.loadLabel(context.packageManager).toString()),
            idType = adId.idType,
            isLat = !adId.trackingEnabled,
            msid = context.packageName,
            paln = nonce.takeIf { it.isNotBlank() },
            swid = swid,
            ppid = AdvertisingInfoHelper.sanitizeSwid(swid),
            rdid = adId.id,
            bundleId = context.packageName,
            isAutoPlay = isAutoPlay,
            isMute = isMuted,
            unid = adId.id,
            videoDeliveryMethod = when (mediaItem.streamType) {
                // Every stream type other than LIVE is reported as vod.
                StreamType.LIVE -> "live"
                else -> "vod"
            },
            affiliate = mediaItem.network?.id,
            usPrivacy = marketingPrivacyService.iabUsPrivacyString,
            noAd = params["noAd"] as? Boolean ?: false,
            correlator = swid.hashCode().toString(),
            base = (mediaItem.advertisingInfo?.base ?: mapOf<String, Any>()),
            custom = (mediaItem.advertisingInfo?.custom ?: mapOf<String, Any>()),
            npa = consentStatus.thirdParty != ConsentState2.OPT_IN
        )
    }

    /**
     * The pair comes from fetchNonceWithSwid with the swid first and the nonce second; swapping
     * that order would send the nonce as the swid.
     */
    private fun buildAdInfoFromParts(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload,
        adId: AdIdInfo,
        parts: Pair<String, String>,
        consentStatus: MarketingPrivacyData
    ) = buildAdInfo(adId, parts.first, parts.second, mediaItem, authorizationPayload, consentStatus)

    /**
     * The ad size comes from "sz" in the base parameters, so "640x480" becomes 640 to 480. A
     * missing or unparsable value leaves videoPlayerSize null.
     */
    private fun buildPalRequest(swid: String, mediaItem: MediaItem): NonceRequestData {
        return NonceRequestData(
            videoPlayerSize = mediaItem.advertisingInfo?.base?.get("sz")?.toString()?.parseAdSize(),
            descriptionUrl = mediaItem.advertisingInfo?.base?.get("ad.description_url")?.toString(),
            isAutoPlay = isAutoPlay,
            ppid = AdvertisingInfoHelper.sanitizeSwid(swid),
            isMute = isMuted
        )
    }

    /**
     * Pairs the nonce with the swid that produced it, so both reach zip from a single source.
     */
    private fun fetchNonceWithSwid(mediaItem: MediaItem, swid: String): Single<Pair<String, String>> {
        return fetchNonce(mediaItem, swid).map { swid to it }
    }

    override fun getAdvertisingInfo(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload
    ): Single<AdvertisingInfo> {
        // Only the first profile emission is used. An error, including a profile that is not a
        // OneIdProfile, gives "", and so does a stream that completes empty.
        val profileId = oneIdProvider.observeProfile()
            .map { (it.profile as OneIdProfile).swid }
            .onErrorReturnItem("")
            .first("")
        // The nonce waits for the swid, while the ad id and consent requests run alongside it once
        // zip subscribes.
        val nonce = profileId.flatMap { fetchNonceWithSwid(mediaItem, it) }
        val adId = advertisingIdService.fetchAdId()
        // take(1).firstOrError turns an empty consent stream into an error as well, so both cases
        // use the default configuration.
        return Single.zip(adId, nonce, marketingPrivacyService.shareStatus().take(1).firstOrError().onErrorReturn { ConfigurationDefaults.defaultConfiguration })
        { adId, parts, consentStatus ->
            buildAdInfoFromParts(mediaItem, authorizationPayload, adId, parts, consentStatus)
        }
    }
}
