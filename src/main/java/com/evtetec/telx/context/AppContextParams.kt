/*
 * Static app details that createApplicationContext copies into each telemetry context.
 */
package com.evtetec.telx.context

data class AppContextParams(
    val legacyUser: Boolean,
    val appName: String,
    val appBuild: Int,
    val appVersion: String
)
