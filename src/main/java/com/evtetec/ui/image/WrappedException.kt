package com.evtetec.ui.image

/**
 * Carries an image-loading failure as its cause.
 */
class WrappedException(cause: Throwable) : Exception(cause)
