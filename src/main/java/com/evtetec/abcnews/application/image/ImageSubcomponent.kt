package com.evtetec.abcnews.application.image

import com.evtetec.ui.image.UrlResolver

/**
 * Hands out the image UrlResolver. Its Builder takes no inputs before build.
 */
interface ImageSubcomponent {
    fun imageLoader(): UrlResolver

    interface Builder {
        fun build(): ImageSubcomponent
    }
}
