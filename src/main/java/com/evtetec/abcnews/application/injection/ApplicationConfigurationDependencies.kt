/*
 * Bundles the version id and name, the brand name and the platform as one value.
 */
package com.evtetec.abcnews.application.injection

data class ApplicationConfigurationDependencies(
    val versionId: Int,
    val versionName: String,
    val brandName: String,
    val platform: String
)
