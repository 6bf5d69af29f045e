/*
 * Rewrites image URIs into resize requests by adding size and quality query parameters.
 * applyCombiner leaves a URI with no host unchanged; otherwise the path chooses the branch: a
 * combiner path gets combiner parameters, a stitcher collections path gets stitcher parameters,
 * and any other path is returned as is. On both matched branches normalizeHost first moves known
 * hosts onto the combiner endpoint, and appendParams then rebuilds the query, with the built
 * values winning over existing ones. Sizes are clamped to 0..2000 and quality to 10..100 before
 * being written.
 */
package com.evtetec.ui.widgets.combiner

import android.net.Uri
import kotlin.math.max
import kotlin.math.min

private val imageHosts = arrayOf("a.imagecdn.example", "a3.imagecdn.example")

private val assetHosts = arrayOf("assets.sports.example", "assets.sports.go.example", "www.sports.example")

/**
 * Moves the old path into the img query parameter under /combiner/i and drops every other
 * parameter; Uri.Builder percent-encodes the value, e.g. /pics/a.jpg becomes
 * /combiner/i?img=%2Fpics%2Fa.jpg.
 */
private fun Uri.withImg(path: String?): Uri =
    this.buildUpon()
        .path("")
        .appendPath("combiner")
        .appendPath("i")
        .clearQuery()
        .appendQueryParameter("img", path)
        .build()

/**
 * Keeps path and query and only swaps the scheme to http and the authority to the default image
 * host.
 */
private val Uri.withDefaultAuthority: Uri
    get() = this.buildUpon().scheme("http").authority("a.imagecdn.example").build()

/**
 * Paths already under combiner/i are left out, so normalizeHost does not wrap a rewritten URI a
 * second time.
 */
private fun isImageHost(host: String?, path: String?) =
    host in imageHosts && !path.isCombinerPath

private val String?.isCombinerPath: Boolean
    get() {
        // Substring test, so combiner/i anywhere in the path counts.
        return this != null && contains("combiner/i")
    }

private val String?.isSecureHost
    get() = this != null && contains("secure.imagecdn.example")

private val String?.isVideoCdnHost get() = equals("media.video-cdn.sports.example")

private val String?.isAssetHost get() = this in assetHosts

private fun Uri.appendParams(params: Map<String, String>): Uri =
    buildUpon()
        .clearQuery()
        .apply {
            // mergeQueryParameters runs on the original Uri, not the builder, so it still sees the
            // query that clearQuery just removed from the builder.
            mergeQueryParameters(params)
                .forEach { (key, value) ->
                    appendQueryParameter(key, value)
                }
        }
        .build()

fun Uri.applyCombiner(params: CombinerParameters): Uri =
    host?.let { applyCombinerParams(params) } ?: this

private fun putOptionalParams(
    mutableMap: MutableMap<String, String>,
    backgroundColor: BackgroundColor?,
    transformationMode: TransformationMode?,
    moveX: Int?,
    moveY: Int?
) {
    // Only non-null values are written; backgroundColor adds no key here.
    transformationMode?.let { mutableMap.put("mode", it.type) }
    moveX?.let { mutableMap.put("x", it.toString()) }
    moveY?.let { mutableMap.put("y", it.toString()) }
}

/**
 * E.g. 5 gives 10, 150 gives 100 and 80 stays 80.
 */
private fun clampQuality(value: Int): Int {
    // Valid values for quality are in the range [10-100].
    return max(min(value, 100), 10)
}

/**
 * E.g. -5 gives 0 and 3000 gives 2000.
 */
private fun clampSize(value: Int): Int = value.coerceIn(0, 2000)

// Values from parameterMap take precedence over the uri's own query parameters.
private fun Uri.mergeQueryParameters(parameterMap: Map<String, String>) =
    (parameterMap.keys.asSequence() + queryParameterNames)
        .distinct()
        .map {
            // For a repeated name getQueryParameter yields only the first value, so e.g. ?w=10&a=1
            // merged with {w=300} gives w=300 and a=1.
            it to if (parameterMap.containsKey(it)) parameterMap[it] else getQueryParameter(it)
        }
        .toMap()

private fun Uri.applyCombinerParams(
    combinerParameters: CombinerParameters
) = when {
    // On this branch isImageHost is false, so image hosts keep their URI, while asset, video and
    // secure hosts are still remapped.
    path.isCombinerPath -> normalizeHost().appendParams(
        combinerParameters.buildCombinerParams()
    )
    path?.contains("stitcher/artwork/collections") == true -> normalizeHost().appendParams(
        combinerParameters.buildStitcherParams()
    )
    else -> this
}

/**
 * First match wins, so a host matching several tests takes only the earliest rewrite.
 */
private fun Uri.normalizeHost(): Uri = when {
    isImageHost(host, path) -> withImg(path)
    host.isAssetHost -> Uri.parse("http://a.imagecdn.example").withImg(path)
    // The video path gets a /media prefix, e.g. /clip.jpg becomes img=/media/clip.jpg on the
    // default image host.
    host.isVideoCdnHost -> Uri.parse("http://a.imagecdn.example").withImg("/media${path}")
    host.isSecureHost -> withDefaultAuthority
    else -> this
}

private fun CombinerParameters.buildCombinerParams(): Map<String, String> {
    val combinerParams = this.optionalCombinerParams
    // transparent is always true and grayscale is written as true or false.
    return mutableMapOf(
        "w" to clampSize(width).toString(),
        "h" to clampSize(height).toString(),
        "scale" to combinerParams.scaleType.type,
        "cquality" to clampQuality(combinerParams.compressQuality).toString(),
        "transparent" to true.toString(),
        "grayscale" to combinerParams.grayScale.toString()
    ).also {
        putOptionalParams(
            mutableMap = it,
            backgroundColor = combinerParams.backgroundColor,
            transformationMode = combinerParams.transformationMode,
            moveX = combinerParams.moveX,
            moveY = combinerParams.moveY
        )
    }
}

/**
 * Only size and quality are sent; the scale, move and mode settings are not used for stitcher
 * paths.
 */
private fun CombinerParameters.buildStitcherParams(): Map<String, String> = mapOf(
    "width" to clampSize(width).toString(),
    "height" to clampSize(height).toString(),
    "quality" to clampQuality(optionalCombinerParams.compressQuality).toString()
)
