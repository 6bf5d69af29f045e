/*
 * Two helpers: toAccessType falls back to UNGATED when metadata or its access is null, and
 * isForbidden is true only for a retrofit HttpException with status 403.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.ImageGallery
import retrofit2.HttpException

internal fun ImageGallery.toAccessType(): AccessLevel {
    return metadata?.access ?: AccessLevel.UNGATED
}

internal fun Throwable.isForbidden(): Boolean {
    return this is HttpException && code() == 403
}
