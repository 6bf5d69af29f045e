/*
 * Parcelable share fields; subject, text and linkUrl default to empty strings, and imageUri
 * defaults to null.
 */
package com.evtetec.share

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareData constructor(
    val subject: String? = "",
    val text: String? = "",
    val imageUri: Uri? = null,
    val linkUrl: String = ""
) : Parcelable {
    override fun toString(): String = "Share(subject=$subject, text=$text, imageUri=$imageUri, linkUrl=${linkUrl})"
}
