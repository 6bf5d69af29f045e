/*
 * Supplies feature settings through FeatureProvider from a held Configuration, and returns an
 * empty map while no configuration is held.
 */
package com.evtetec.media.player.configuration

import com.evtetec.media.player.configuration.model.Configuration
import com.evtetec.media.player.configuration.model.Feature

internal class ConfigurationFeatureProvider(
    private val configurationService: ConfigurationService
) : FeatureProvider {

    private var configuration: Configuration? = null

    override val features: Map<String, Feature>
        get() = configuration?.features ?: emptyMap()
}
