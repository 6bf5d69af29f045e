package com.evtetec.softwarelicense.utils

import com.evtetec.softwarelicense.model.OpenLicenses
import com.evtetec.softwarelicense.model.SpdxLicense
import com.evtetec.softwarelicense.model.UnknownLicenses
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Returns license [name] or in case of null or an empty String use [groupId]:[artifactId].
 * @param name the license name
 * @param groupId the group id
 * @param artifactId the artifact id
 * @return license name or coordination
 */
public fun licenseNameOrCoordinates(
    name: String?,
    groupId: String,
    artifactId: String,
): String {
    // Empty counts like null, so "" with group com.example and artifact lib gives
    // "com.example:lib".
    return if (name.isNullOrEmpty()) {
        "$groupId:$artifactId"
    } else {
        name
    }
}

/**
 * Returns url of the first element in [spdxLicenses] or [unknownLicenses], null otherwise.
 * @param spdxLicenses a [List] of [SpdxLicense]
 * @param unknownLicenses a [List] of [UnknownLicenses]
 */
public fun firstLicenseUrl(
    spdxLicenses: List<SpdxLicense>?,
    unknownLicenses: List<UnknownLicenses>?,
): String? {
    return spdxLicenses?.firstOrNull()?.url ?: unknownLicenses?.firstOrNull()?.url
}

/**
 * Parses open-license JSON [String] to [List] of [OpenLicenses].
 * @param json the content in JSON format
 * @param moshi used to parse [json] String
 * @return the parsed [OpenLicenses]
 */
public fun parseLicenses(
    json: String,
    moshi: Moshi,
): Flow<List<OpenLicenses>> = flow {
    // Builds the full List<OpenLicenses> type, because List::class alone loses the element type to
    // erasure.
    val type = Types.newParameterizedType(List::class.java, OpenLicenses::class.java)
    val adapter = moshi.adapter<List<OpenLicenses>>(type)

    // Parsing runs again on each collection. A JSON null becomes an empty list, while malformed
    // input throws to the collector.
    emit(adapter.fromJson(json).orEmpty())
}
