package com.evtetec.dtci.cuento.telx.media

/**
 * The app's name, platform and full name, a constant context on the telemetry chain beside
 * [MediaApplicationContext] (TelemetryModule.provideApplicationCourier).
 */
data class MediaAppInfo(
    val appName: String,
    val platform: String,
    val fullName: String
)
