/*
 * Bundles the service credentials and identifiers passed in at construction; only castEnabled has
 * a default, false.
 */
package com.evtetec.abcnews.application.injection

data class AbcNewsApplicationCoreDependencies(
    val sentryDataSourceName: String,
    val mParticleApiKey: String,
    val mParticleApiSecret: String,
    val oneIdClientId: String,
    val castEnabled: Boolean = false,
    val taboolaPublisherId: String
)
