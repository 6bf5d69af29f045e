/*
 * Interface with no members; ConfigurationFeatureProvider and LocalConfigurationService both use
 * it as a type.
 */
package com.evtetec.media.player.configuration

interface ConfigurationService
