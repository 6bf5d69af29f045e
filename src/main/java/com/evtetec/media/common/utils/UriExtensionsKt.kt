/*
 * Adds media query parameters to a Uri and converts between PlaybackStartReason and the lowercase
 * form used in queries.
 */
package com.evtetec.media.common.utils

import android.net.Uri
import com.evtetec.extensions.withQueryParameters
import com.evtetec.media.common.analytics.PlaybackStartReason
import java.util.Locale

fun Uri.appendFullscreenParam(articleEnteringFullscreen: Boolean) =
	withQueryParameters(
		mapOf(
			"article_enter_fullscreen" to "$articleEnteringFullscreen"
		).filterNotNullValues()
	)

/**
 * Null values are filtered out first, so only the non-null container fields are passed on.
 */
fun Uri.appendContainerParams(containerId: String?, containerByline: String?) =
	withQueryParameters(
		mapOf(
			"container_id" to containerId,
			"container_byline" to containerByline
		).filterNotNullValues()
	)

fun Uri.appendPlayerSyncParam(enable: Boolean) =
	withQueryParameters(mapOf("player_sync" to "$enable").filterNotNullValues())

fun String.toPlaybackStartReason(defaultStartType: PlaybackStartReason): PlaybackStartReason {
	return try {
		// English-locale uppercasing makes the match ignore case whatever the device locale is, so
		// "autostart" maps to AUTOSTART and an unknown name falls back to the default.
		PlaybackStartReason.valueOf(this.uppercase(Locale.ENGLISH))
	} catch (e: IllegalArgumentException) {
		defaultStartType
	}
}

/**
 * Writes the lowercase constant name that toPlaybackStartReason reads back. appendQueryParameter
 * adds rather than replaces, so calling this twice gives two start_type entries.
 */
fun Uri.appendStartType(startType: PlaybackStartReason): Uri =
	this.buildUpon()
		.appendQueryParameter("start_type", startType.name.lowercase(Locale.ENGLISH))
		.build()
