package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSource(
    val url: String? = null,
    val type: String? = null,
) {
    /**
     * Declared in the body, so it stays out of equals, hashCode and copy; it is computed once.
     */
    private val validity: Lazy<Boolean> = lazy {
        hasUrlAndType(this)
    }

    val isValid: Boolean get() = validity.value

    companion object {

        /**
         * Check if the [MediaSource] instance has a non-empty url and a
         * non-null type.
         */
        private fun hasUrlAndType(source: MediaSource): Boolean {
            return !source.url.isNullOrEmpty() && source.type != null
        }
    }
}
