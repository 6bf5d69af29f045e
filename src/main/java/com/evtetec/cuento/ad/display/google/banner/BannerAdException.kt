package com.evtetec.cuento.ad.display.google.banner

/**
 * Exception carrying a banner load error's text, used as the cause of a ProblemException.
 */
class BannerAdException(
    override val message: String,
    @Suppress("CanBeParameter") override val cause: Throwable? = null
) : Exception(message, cause)
