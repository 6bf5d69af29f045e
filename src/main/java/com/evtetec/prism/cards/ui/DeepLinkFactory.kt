/*
 * Single-method interface mapping a photo to a deep link, or null.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import com.evtetec.model.core.Photo2

fun interface DeepLinkFactory {
    fun getDeepLink(photo: Photo2): Uri?
}
