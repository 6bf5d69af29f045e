package com.soldedor.android.models.advertising

import android.os.Parcelable
import com.soldedor.android.utils.StringUtils
import com.soldedor.android.utils.Utils
import kotlinx.parcelize.Parcelize

/**
 * Production network code and CMS id form a pair, so change them together.
 */
private const val NETWORK_CODE_PROD = "21783347309"
private const val CMS_ID_PROD = "2494279"

/**
 * Development network code and CMS id form a pair, like the production values.
 */
private const val NETWORK_CODE_DEV = "21743558653"
private const val CMS_ID_DEV = "2493370"

/**
 * The Google ad settings of the config's android advertising block: the video ad tag parts (ad unit,
 * section, tag, object id, no-ad flag, referring domain), the page sections of the display ads, and
 * whether display, live and VOD ads are on. The network code and CMS id fall back to the pair of the
 * build's environment.
 */
@Parcelize
data class AndroidGoogleAd(
    val id: String? = null,
    val tag: String = StringUtils.EMPTY,
    val objid: Long = -1,
    val noad: Boolean = false,
    val refDomain: String = StringUtils.EMPTY,
    val adUnitBase: String = StringUtils.EMPTY,
    val section: String = StringUtils.EMPTY,
    val baseUrl: String? = null,
    val networkId: String? = null,
    val cmsId: String? = null,
    val topNews: String? = null,
    val myNews: String? = null,
    val weather: String? = null,
    val story: String? = null,
    val display: GoogleDisplay? = null,
    val live: GoogleLive? = null,
    val vod: GoogleVod? = null
) : Parcelable {
    val networkIdValue: String
        get() = networkId ?: if (Utils.isNonDebugRelease()) NETWORK_CODE_PROD else NETWORK_CODE_DEV

    val cmsIdValue: String
        get() = cmsId ?: if (Utils.isNonDebugRelease()) CMS_ID_PROD else CMS_ID_DEV

    val baseUrlValue: String?
        get() = baseUrl

    fun isEnabledForDisplay(): Boolean = display?.enabled ?: true

    fun isEnabledForVideoType(isLiveVideo: Boolean?): Boolean =
        if (isLiveVideo == true) live?.enabled ?: true else vod?.enabled ?: true
}
