/*
 * Immutable record of app-level values such as consent state, platform, brand, app name, build and
 * language.
 */
package com.evtetec.dtci.cuento.telx.media

import com.evtetec.model.core.ConsentState2

data class MediaApplicationContext(
    val ccpaConsent: ConsentState2,
    val platform: String,
    val brandName: String,
    val swid: String,
    val appName: String,
    val appBuild: Int,
    val language: String,
    val appVersion: String
)
