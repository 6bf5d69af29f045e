/*
 * Describes a replacement image by id with a static and a dynamic source URL.
 */
package com.soldedor.android.models.media

import android.os.Parcelable
import com.soldedor.android.utils.StringUtils
import com.soldedor.android.utils.Utils
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageOverride(
    val id: Int,
    val source: String = StringUtils.EMPTY,
    val dynamicSource: String = StringUtils.EMPTY
) : Parcelable {
    /**
     * Uses dynamicSource whenever it is non-empty, otherwise source, and passes it with width to
     * Utils.addWidthToImageUrl.
     */
    fun getImageOverrideUrl(width: Int): String =
        Utils.addWidthToImageUrl(if (dynamicSource.isNotEmpty()) dynamicSource else source, width)
}
