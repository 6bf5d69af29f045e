/*
 * Builds Google ad requests: IMA video ad tag URIs for client-side (CSAI) or server-side (SSAI)
 * insertion, and display ad requests with custom targeting. ImaAdLoaderBuilder fills ordered
 * parameter maps at construction. Each read of videoAdTagUri rebuilds the URI from those maps: it
 * clears the base URL's query, appends the required map for the mode, then packs the custom map
 * into one cust_params value. buildAdUnit, deviceType and putApiParams are object-level helpers
 * that the nested builders call.
 */
package com.soldedor.android.ads

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import com.soldedor.android.authentication.Authenticator
import com.soldedor.android.common.AppPreferences
import com.soldedor.android.models.advertising.AndroidGoogleAd
import com.soldedor.android.network.AbcNetwork
import com.soldedor.android.utils.AudioUtils
import com.soldedor.android.utils.StringUtils
import com.soldedor.android.utils.Utils
import com.soldedor.android.views.videoPlayer.videoAds.VideoAdInteractionListener
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

object GoogleAdManager {
    /**
     * Every parameter map below is filled once, at construction, from these arguments,
     * AppPreferences and the mute state. Later changes to the ad ID, autoplay, mute or
     * limit-ad-tracking therefore do not show up in the tag. isSsai selects which required map and
     * which custom map feed the URI.
     */
    class ImaAdLoaderBuilder @JvmOverloads constructor(
        private val context: Context?,
        private val adInteractionListener: VideoAdInteractionListener?,
        playerSizeString: String,
        private val isSsai: Boolean,
        private val isClone: Boolean,
        private val swid: String,
        private val googleAdParams: AndroidGoogleAd?,
        private val unid: String,
        private val ssaiUplynkUrl: String? = null,
        private val isLoggedIn: Boolean,
        private val isLive: Boolean,
        private val adPreRoll: Boolean = false,
        private val nonce: String? = StringUtils.EMPTY,
    ) {
        /**
         * These parameters are common to both modes. CSAI appends them as they are, and SSAI
         * re-adds each one under an "ad." prefix. ppid can be read during initialization because
         * it is a getter with no backing field that only reads constructor properties.
         */
        private val sharedRequiredParamList =
            mapOf(
                "tfcd" to "0",
                "rdid" to AppPreferences.getInstance(context).adId.orEmpty(),
                "pp" to "otv-android",
                "url" to "com.abclocal.kfsn.news",
                "ppid" to ppid,
                "description_url" to (googleAdParams?.refDomain.orEmpty()),
            )
        /**
         * This custom targeting is packed into the single cust_params value. swid is sent only
         * when isLoggedIn, and is empty otherwise. beacTyp, ait and vdm depend only on isSsai, so
         * SSAI is labelled live and CSAI is labelled vod whatever isLive says. The map is mutable,
         * and putApiParams later writes into it in place.
         */
        private val sharedCustomParamList =
            mutableMapOf(
                "chan" to "kfsn",
                "beacTyp" to (if (isSsai) "ssai" else "csai"),
                "ait" to if (isSsai) "ssai" else "sdk",
                "vdm" to if (isSsai) "live" else "vod",
                "var" to "16:9",
                "isAutoplay" to (if (AppPreferences.getInstance(context).videoAutoPlay) "1" else "0"),
                "lang" to "en",
                "aff" to "kfsn",
                "plt" to "android",
                "bundleId" to "com.abclocal.kfsn.news",
                "swid" to (swid.takeIf { isLoggedIn } ?: ""),
                "devOS" to Build.VERSION.RELEASE,
                "devType" to deviceType,
                "isMute" to (if (AudioUtils.isMuted(context)) "1" else "0"),
                "unid" to unid,
                "idtype" to "adid",
                "is_lat" to isLimitAdTracking,
                "vps" to playerSizeString,
                "hip" to Utils.getHashedIpAddress(),
            )
        /**
         * These are the required CSAI query parameters, with the shared ones merged in after them.
         * None of the shared keys appear here, so nothing is overwritten.
         */
        private val csaiRequiredParamList =
            mutableMapOf(
                "gdfp_req" to "1",
                "iu" to GoogleAdManager.buildAdUnit(false, googleAdParams),
                "vpa" to "0",
                "output" to "vmap",
                "vpmute" to "1",
                "env" to "vp",
                "npa" to "0",
                "unviewed_position_start" to "1",
                "ad_rule" to "1",
                "impl" to "s",
                "vid" to (googleAdParams?.id.orEmpty()),
                "sz" to "640x480",
                "cmsId" to (googleAdParams?.cmsIdValue.orEmpty()),
                "output" to "vmap",
            ).apply {
                putAll(sharedRequiredParamList)
            }
        /**
         * Next, any query parameter of ssaiUplynkUrl that is not already set is copied in. This is
         * needed because requiredAdTagParameters clears that URL's query before appending this
         * map, so the step is the only way the original parameters survive.
         */
        private val ssaiRequiredParamList =
            mutableMapOf(
                "ad" to ssaiAdParam,
                "ad.adUnit" to GoogleAdManager.buildAdUnit(true, googleAdParams),
                "ad.is_lat" to isLimitAdTracking,
                "ad.idtype" to "adid",
                "iph" to Utils.getHashedIpAddress(),
                "ad.vast3" to "1",
            ).apply {
                if (isClone) {
                    put("platform", "android")
                }
                if (adPreRoll) {
                    put("ad.preroll", "1")
                    put("ad.vpos", "preroll")
                }
                // Live streams add the prbd markers and the app package as ad.an, which is skipped
                // when context is null. A non-null nonce is added as ad.paln.
                if (isLive) {
                    put("ad.prbd", "drax")
                    put("prbd.server", "drax")
                    context?.packageName?.let {
                        put("ad.an", it)
                    }
                    nonce?.let {
                        put("ad.paln", it)
                    }
                }
                // Each shared key gets the "ad." prefix here, so ppid is sent as ad.ppid, for
                // example.
                sharedRequiredParamList.forEach { (key, value) ->
                    put("ad.$key", value)
                }
            }.putExistingApiAppendedParams(ssaiUplynkUrl)
        /**
         * Custom targeting for SSAI. It takes a copy of sharedCustomParamList at construction, so
         * later writes to the shared map do not reach it.
         */
        private val ssaiCustomParamList =
            mutableMapOf(
                "stp" to "vdms",
                "accessLevel" to "0",
                "isAuth" to "0",
                "rdid" to AppPreferences.getInstance(context).adId.orEmpty(),
            ).apply {
                putAll(sharedCustomParamList)
            }

        /**
         * Returns null when context is null. One GoogleAdEvents object receives both ad events and
         * ad errors, and the tag URI is built at the moment of this call.
         */
        fun createImaAdsLoader(): ImaAdsLoader? =
            context?.let { ctx ->
                val adEvents = GoogleAdEvents(adInteractionListener)
                ImaAdsLoader
                    .Builder(ctx)
                    .setAdEventListener(adEvents)
                    .setAdErrorListener(adEvents)
                    .buildForAdTag(videoAdTagUri)
            }

        val videoAdTagUri: Uri
            get() {
                val requiredAdTagParameters = requiredAdTagParameters
                // cust_params is added only when the SSAI URL lacks that text anywhere, using a
                // case-insensitive substring check. In SSAI mode an existing cust_params survives
                // through putExistingApiAppendedParams. When ssaiUplynkUrl is null, cust_params is
                // always added.
                if (ssaiUplynkUrl == null || !ssaiUplynkUrl.contains("cust_params", true)) {
                    requiredAdTagParameters.appendQueryParameter(
                        getAdParamKey("cust_params"),
                        buildCustomParamValue(),
                    )
                }
                val adTag = requiredAdTagParameters.build()
                Log.d("GoogleAdManager", adTag.toString())
                return adTag
            }
        private val requiredAdTagParameters: Uri.Builder
            get() {
                // The SSAI URL takes precedence over the ad's base URL, and if both are null an
                // empty URI is built. clearQuery drops the existing query, so only the mapped
                // parameters appear.
                val url = ssaiUplynkUrl ?: googleAdParams?.baseUrlValue
                return Uri.parse(url.orEmpty()).buildUpon().clearQuery().appendRequiredParams()
            }

        private fun buildCustomParamValue(): String {
            // putApiParams and putOptionalParams write into the field map itself. Repeated calls
            // therefore overwrite the same keys rather than adding new ones.
            val customParams =
                (if (isSsai) ssaiCustomParamList else sharedCustomParamList)
                    .putApiParams(googleAdParams)
                    .putOptionalParams()
            // Pairs are joined without escaping, in map insertion order. appendQueryParameter then
            // encodes the whole string as one value, so chan=kfsn&aff=kfsn becomes
            // chan%3Dkfsn%26aff%3Dkfsn.
            return customParams.map { (key, value) -> "$key=$value" }.joinToString("&")
        }

        private fun Uri.Builder.appendRequiredParams(): Uri.Builder {
            val rawParamList = if (isSsai) ssaiRequiredParamList else csaiRequiredParamList
            // mutableMapOf keeps insertion order, so parameters appear in the URL in the order
            // they were put.
            for ((key, value) in rawParamList) {
                appendQueryParameter(key, value)
            }
            return this
        }

        // Keeps query parameters already present on the given URL unless they are set here
        private fun MutableMap<String, String>.putExistingApiAppendedParams(url: String?): MutableMap<String, String> {
            // A null url leaves the map unchanged. For a key that repeats in the URL,
            // getQueryParameter yields only its first value.
            val parsedUri = url?.let { Uri.parse(it) }
            parsedUri?.queryParameterNames?.forEach { key ->
                if (!containsKey(key)) {
                    parsedUri.getQueryParameter(key)?.let { value ->
                        put(key, value)
                    }
                }
            }
            return this
        }

        private val ssaiAdParam: String
            get() = "kfsn_${if (isSsai) "live" else "vod"}"
        private val isLimitAdTracking: String
            get() = if (AppPreferences.getInstance(context).isLimitAdTrackingEnabled) "1" else "0"
        /**
         * Empty when context is null; otherwise the Authenticator derives it from the login state,
         * swid and unid. It is recomputed on every read.
         */
        val ppid: String
            get() =
                context
                    ?.let { ctx ->
                        Authenticator
                            .getInstance(ctx, AppPreferences.getInstance(ctx))
                            .getPpid(isLoggedIn, swid, unid)
                    }.orEmpty()

        /**
         * For example, cust_params becomes ad.cust_params in SSAI mode, matching the prefixed
         * required keys.
         */
        private fun getAdParamKey(name: String) = if (isSsai) "ad.$name" else name

        private fun MutableMap<String, String>.putOptionalParams(): MutableMap<String, String> {
            if (AbcNetwork.isQAEnvironment()) {
                put("tstAdTar", "qa")
            }
            return this
        }
    }

    class DisplayAdBuilder(
        swid: String? = StringUtils.EMPTY,
        unid: String? = StringUtils.EMPTY,
        objectId: String = StringUtils.EMPTY,
        tag: String? = StringUtils.EMPTY,
        pageName: String? = StringUtils.EMPTY,
        position: String? = StringUtils.EMPTY,
        noad: String? = StringUtils.EMPTY,
    ) {
        /**
         * All targeting is added once, when the builder is constructed. Nullable arguments are
         * passed straight to addCustomTargeting.
         */
        var request: AdManagerAdRequest.Builder? =
            AdManagerAdRequest
                .Builder()
                .addCustomTargeting("chan", "kfsn")
                .addCustomTargeting("aff", "kfsn")
                .addCustomTargeting("tag", tag)
                .addCustomTargeting("lang", "en")
                .addCustomTargeting("objid", objectId)
                .addCustomTargeting("pgn", pageName)
                .addCustomTargeting("pos", position)
                .addCustomTargeting("devOS", Build.VERSION.RELEASE)
                .addCustomTargeting("devType", deviceType)
                .addCustomTargeting("swid", swid)
                .addCustomTargeting("unid", unid)
                .addCustomTargeting("bundleId", "com.abclocal.kfsn.news")
                .addCustomTargeting("noad", noad)
                .addCustomTargeting("hip", Utils.getHashedIpAddress())

        /**
         * Each call adds the QA marker to the same builder again and builds a new request. Returns
         * null if request has been set to null.
         */
        fun createPublisherAdRequest(): AdManagerAdRequest? {
            if (AbcNetwork.isQAEnvironment()) {
                request?.addCustomTargeting("tstAdTar", "qa")
            }
            return request?.build()
        }
    }

    @JvmStatic
    fun buildAdUnit(
        isSsai: Boolean,
        googleAdParams: AndroidGoogleAd?,
    ): String {
        // Null params give an empty ad unit. SSAI uses only the base, while CSAI puts the network
        // ID before it and the section after it. Every "uncategorized" in the base becomes
        // "video". For example, with base a/uncategorized, network 123 and section news, CSAI
        // gives /123/a/video/news and SSAI gives /a/video.
        if (googleAdParams != null) {
            val builtAdUnit =
                if (googleAdParams.adUnitBase.contains("uncategorized")) {
                    if (isSsai) {
                        "/${googleAdParams.adUnitBase.replace("uncategorized", "video")}"
                    } else {
                        "/" +
                            "${googleAdParams.networkIdValue}/" +
                            "${googleAdParams.adUnitBase.replace("uncategorized", "video")}/" +
                            googleAdParams.section
                    }
                } else if (isSsai) {
                    "/${googleAdParams.adUnitBase}"
                } else {
                    "/" +
                        "${googleAdParams.networkIdValue}/" +
                        "${googleAdParams.adUnitBase}/" +
                        googleAdParams.section
                }
            return builtAdUnit
        } else {
            return ""
        }
    }

    /**
     * The prefix check is case-sensitive. With manufacturer Acme, model Acme X1 gives Acme X1, and
     * model X1 also gives Acme X1.
     */
    private val deviceType: String
        get() = if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL else Build.MANUFACTURER + " " + Build.MODEL

    /**
     * Sets tag, objid, refDomain and noad from the ad, with noad sent as t or f. A null ad leaves
     * the map as it is.
     */
    private fun MutableMap<String, String>.putApiParams(googleAdParams: AndroidGoogleAd?): MutableMap<String, String> {
        if (googleAdParams != null) {
            put("tag", googleAdParams.tag)
            put("objid", googleAdParams.objid.toString())
            put("refDomain", googleAdParams.refDomain)
            put("noad", if (googleAdParams.noad) "t" else "f")
        }
        return this
    }
}
