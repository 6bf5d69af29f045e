/*
 * Yields the adGracePeriod feature's duration when that feature exists and is enabled, and 0
 * otherwise.
 */
package com.evtetec.media.player.creation.extensions

import com.evtetec.media.player.configuration.FeatureProvider

fun FeatureProvider.adGracePeriodInterval(): Int =
    features[AD_GRACE_PERIOD_FIELD]?.let { feature -> feature.duration.takeIf { feature.enabled } } ?: 0

private const val AD_GRACE_PERIOD_FIELD = "adGracePeriod"
