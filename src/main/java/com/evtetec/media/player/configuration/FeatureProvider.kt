/*
 * Exposes feature settings as a read-only map keyed by string, which ConfigurationFeatureProvider
 * implements.
 */
package com.evtetec.media.player.configuration

import com.evtetec.media.player.configuration.model.Feature

interface FeatureProvider {
    val features: Map<String, Feature>
}
