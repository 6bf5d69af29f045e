/*
 * URI formatter for the Glide loader that ignores the requested size and returns every URI
 * unchanged.
 */
package com.evtetec.ui.image.compose

import android.net.Uri
import android.util.Size
import com.evtetec.ui.image.compose.loader.GlideImageLoader

class IdentityUriTransformer: GlideImageLoader.SizedImageUriFormatter {
    override fun format(uri: Uri, size: Size): Uri {
        return uri
    }
}
