package com.evtetec.cuento.injection.networking.data

/**
 * Name of the folder, under the application's cache directory, that holds the HTTP cache.
 */
data class CacheDirectory(val path: String)
