package com.evtetec.media.playbacksession.advertisingInfo

/**
 * AdvertisingInfo is the model that stores the advertising data used to configure targeted advertising.
 * Most fields are optional.
 */
@Suppress("unused")
data class AdvertisingInfo(
    val an: String? = null,
    val correlator: String? = null,
    val descriptionUrl: String? = null,
    val hl: String? = null,
    val idType: String? = "adid",
    val isLat: Boolean? = null,
    val iu: String? = null,
    val msid: String? = null,
    val npa: Boolean? = null,
    val paln: String? = null,
    val swid: String? = null,
    val ppid: String? = AdvertisingInfoHelper.sanitizeSwid(swid),
    val rdid: String? = null,
    val scor: String? = null,
    val tfcd: Boolean? = null,
    val url: String? = descriptionUrl,
    val vpa: String? = null,

    // ----- Helper Fields -----
    val authenticationProvider: String? = null,
    val bundleId: String? = null,
    val deviceOs: String? = AdvertisingInfoHelper.releaseVersion,
    val deviceType: String? = AdvertisingInfoHelper.deviceModel,
    val fcap: String? = null,
    val isAutoPlay: Boolean? = null, //Should we autoplay the experience?
    val isMute: Boolean? = null,
    val nielsenAppId: String? = null,
    val nielsenDeviceGroup: String? = null,
    val platform: String? = null,
    val stitchingProvider: String? = null,
    val userLanguage: String? = null,
    // ----- End Helper Fields -----

    // Defaults to the rdid value.
    val unid: String? = rdid,

    // ----- Rewrite Fields ----
    val videoDeliveryMethod: String? = null,
    val videoPlayerSize: Pair<Int, Int>? = null,

    // ----- Section Data -----
    val collectionId: String? = null,
    val playlistId: String? = null,

    /// ----- US Privacy Fields -----
    val affiliate: String? = null,
    val privacyVersion: Int = 1,
    val privacyNotice: Boolean? = null,
    val privacyOptOut: Boolean? = null,
    val privacyLspaTransaction: Boolean? = null,

    private val usPrivacy: String? = null,
    // ----- End US Privacy Fields -----
    // ------------------------------

    // ----- Ads Information -----
    val noAd: Boolean? = null,
    val userInfo: Map<String, String> = mapOf(),
    val adProvider: AdProvider = AdProvider.STANDARD,
    val adEnvironment: AdEnvironment = AdEnvironment.STANDARD,
    // ----- End Ads Information -----
    // ------------------------------------------------------------------

    //--------- GAM Decoder info
    val hip: String? = null,

    ///----------- Visual mapping for debug screens
    val base: Map<String, Any> = mapOf(),
    val custom: Map<String, Any> = mapOf(),

    val rdp: Boolean? = null, //"Restricted data processing"
) {
    /**
     * Returns the video player size formatted as `WIDTHxHEIGHT`, or null if it is not set.
     * @suppress
     */
    fun formatVideoPlayerSize(): String? {
        // The inner return exits the whole function. The width comes first, so Pair(640, 360)
        // gives "640x360". A null size gives null.
        return videoPlayerSize?.let {
            return "${it.first}x${it.second}"
        }
    }

    /**
     * Returns the given US privacy string, or builds it from the privacy version and the Y/N/- privacy flags.
     */
    fun getUsPrivacy(): String {
        // An explicit usPrivacy string always wins, and privacyVersion and the three privacy flags
        // are then ignored.
        if (usPrivacy != null) {
            return usPrivacy
        }
        // The order is version, notice, opt-out, then LSPA transaction, one character per flag.
        // For example, version 1 with true, false and null gives "1YN-".
        return privacyVersion.toString() + AdvertisingInfoHelper.booleanToFlag(
            privacyNotice
        ) + AdvertisingInfoHelper.booleanToFlag(privacyOptOut) + AdvertisingInfoHelper.booleanToFlag(
            privacyLspaTransaction
        )
    }
}
