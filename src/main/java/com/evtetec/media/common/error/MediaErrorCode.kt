/*
 * Catalogue of media error reasons, each with a title, a numeric code and an optional
 * viewer-facing message. The numeric code appears in MediaException.instrumentationCode right
 * after the segment. The message defaults to null, so IDENTITY_REQUIRED, AUTHENTICATION_REQUIRED,
 * NOT_ENTITLED and CONCURRENCY_LIMIT_REACHED carry no message.
 */
package com.evtetec.media.common.error

/**
 * Codes are distinct and run from 0 to 15 in declaration order. A new value needs its own unused
 * code, or two reasons would produce the same instrumentation code prefix.
 */
enum class MediaErrorCode constructor(val title: String, val code: Int, val message: String? = null) {
    /**
     * This message is the same text used by TEMPORARILY_UNAVAILABLE, so the message alone cannot
     * tell the two reasons apart.
     */
    UNEXPECTED_ERROR("unexpectedError", 0, "There's a problem playing this video."),
    IDENTITY_REQUIRED("identityRequired", 1),
    AUTHENTICATION_REQUIRED("authenticationRequired", 2),
    NOT_ENTITLED("notEntitled", 3),
    CONCURRENCY_LIMIT_REACHED("concurrencyLimitReached", 4),
    PARENTAL_RESTRICTIONS(
            "parentalRestrictions",
            5,
            "Your Parental Control settings do not allow you to view this content."
    ),
    /**
     * GEOLOCATION_REQUIRED and GEOLOCATION_ACQUISITION_ERROR share one message. Use code or title
     * to distinguish them.
     */
    GEOLOCATION_REQUIRED(
            "geolocationRequired",
            6,
            "There appears to be a problem with your network setup. Please contact customer support for assistance."
    ),
    GEOLOCATION_ACQUISITION_ERROR(
            "geolocationAcquisitionError",
            7,
            "There appears to be a problem with your network setup. Please contact customer support for assistance."
    ),
    GEOLOCATION_NOT_ALLOWED(
            "geolocationNotAllowed",
            8,
            "This content is currently not available in your area. If you believe you are in a supported location, please contact us via the in-app feedback form under Help."
    ),
    /**
     * INVALID_MEDIA and MEDIA_UNAVAILABLE share one message but have different codes, 9 and 10.
     */
    INVALID_MEDIA("invalidMedia", 9, "The content you requested was not found."),
    MEDIA_UNAVAILABLE("mediaUnavailable", 10, "The content you requested was not found."),
    TEMPORARILY_UNAVAILABLE("temporarilyUnavailable", 11, "There's a problem playing this video."),
    NETWORK_CONNECTION(
            "networkConnection",
            12,
            "Slow or no internet connection detected. Please check your connection and try again."
    ),
    UNSUPPORTED_DRM(
            "unsupportedDRM",
            13,
            "Unfortunately, the device you are using does not meet our content protection standards. If you feel you have received this message in error, contact customer support for assistance."
    ),

    // Live Stream Playback Specific Reason Codes
    REQUIRES_LBS(
            "requiresLBS",
            14,
            "To watch live, you must enable location detection so we can determine live TV availability in your area. Go to app settings to allow."
    ),
    RESOURCE_IS_NULL_OR_EMPTY(
        "resourceIsNullOrEmpty",
        15,
        "mrss resource string must not be empty or null in order to authorize for content."
    )
}
