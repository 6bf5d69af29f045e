package com.evtetec.cuento.injection.networking.data

/**
 * Base URL that the Retrofit client resolves its relative endpoint paths against.
 */
data class BaseUrl(val url: String)
