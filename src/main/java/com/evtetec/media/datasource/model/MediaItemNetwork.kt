/*
 * Network an item belongs to; resourceId takes the value of id when omitted.
 */
package com.evtetec.media.datasource.model

data class MediaItemNetwork(
        val id: String?,
        val type: NetworkType?,
        val name: String?,
        val resourceId: String? = id,
        val affiliate: String? = null)
