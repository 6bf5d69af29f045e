/*
 * Implements ConfigurationService around the Configuration it is given, which by default has empty
 * web-service and feature maps.
 */
package com.evtetec.media.player.configuration.local

import com.evtetec.media.player.configuration.ConfigurationService
import com.evtetec.media.player.configuration.model.Configuration

class LocalConfigurationService(
    private val configuration: Configuration = Configuration()
) : ConfigurationService
