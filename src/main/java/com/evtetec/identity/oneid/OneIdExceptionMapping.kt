/*
 * Maps a possibly null OneIDError to OneIdException; a null receiver gives no message and no
 * cause.
 */
package com.evtetec.identity.oneid

import com.evtetec.id.android.OneIDError

fun OneIDError?.toOneIdException(): OneIdException =
    OneIdException(
        this?.let { "${it.message ?: "One ID exception"} - Error Code: ${it.code}" },
        this?.throwable
    )
