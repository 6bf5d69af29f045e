/*
 * Extension helpers that derive new Uri values by appending path segments, adding query
 * parameters, or rebuilding the query to replace or keep only chosen parameters; each helper works
 * on a copy from buildUpon and leaves the receiver unchanged.
 */
package com.evtetec.extensions

import android.net.Uri
import com.evtetec.extension.collections.asSequenceOrEmpty

fun Uri.appendPathSegments(paths: List<String>): Uri = buildUpon()
    .apply {
        paths.forEach { appendPath(it) }
    }
    .build()

fun Uri.Builder.appendQueryParameters(map: Map<String, String>) = apply {
    map.forEach { (name, value) ->
        appendQueryParameter(name, value)
    }
}

/**
 * Unlike replaceQueryParameters, existing parameters are kept, so a key already present ends up
 * twice.
 */
fun Uri.withQueryParameters(map: Map<String, String>): Uri = buildUpon()
    .appendQueryParameters(map)
    .build()

fun Uri.withQueryParameter(key: String, value: String): Uri = replaceQueryParameters(
    parameters = mapOf(key to value)
)

fun Uri.replaceQueryParameters(parameters: Map<String, String>): Uri {
    // Uri.EMPTY is returned as is, with no parameters added.
    if (this == Uri.EMPTY) {
        return this
    }

    val builder = buildUpon()
    builder.clearQuery()
    // Each kept key is re-added with only its first value, so "?a=1&a=2" becomes "?a=1".
    queryParameterNames
        .asSequenceOrEmpty()
        .filterNot(parameters::containsKey)
        .forEach { key -> builder.appendQueryParameter(key, getQueryParameter(key)) }
    // A blank value drops the key instead of setting it: "?a=1&b=2" with b to "" gives "?a=1".
    parameters.asSequence()
        .filter { (_, value) -> !value.isBlank() }
        .forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    return builder.build()
}

fun String.parseUri(): Uri {
    return Uri.parse(this)
}

fun Uri.filterQueryParameters(allowedParameters: List<String> = listOf()): Uri {
    // With the default empty list, every parameter of a non-blank query is removed.
    if (query.isNullOrBlank()) return this

    val parameterNames = queryParameterNames

    return buildUpon()
        .clearQuery()
        .apply {
            // Output order follows allowedParameters, not the original query, and each key keeps
            // only its first value.
            allowedParameters
                .asSequence()
                .filter(parameterNames::contains)
                .forEach { key ->
                    val value = getQueryParameter(key)
                    this.appendQueryParameter(key, value)
                }
        }
        .build()
}
