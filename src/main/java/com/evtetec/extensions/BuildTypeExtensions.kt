package com.evtetec.extensions

/**
 * Whether this is a debug build. This build is a release build (as LogConfig's logging switch), so
 * the telemetry context reports the production environment.
 */
fun isDebugBuild(): Boolean = false
