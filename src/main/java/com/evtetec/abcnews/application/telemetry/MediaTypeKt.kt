/*
 * Labels AUDIO media as "podcast" and every other media type as "video".
 */
package com.evtetec.abcnews.application.telemetry

import com.evtetec.media.datasource.model.MediaType

fun MediaType.toTelemetryLabel() = if (this == MediaType.AUDIO) "podcast" else "video"
