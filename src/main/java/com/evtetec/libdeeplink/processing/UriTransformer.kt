package com.evtetec.libdeeplink.processing

import android.net.Uri
import com.evtetec.core.ResettableCache
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Brand URI Transformer used to process a [Uri] into a new [Uri]
 *
 * Async initialization can be supplied by overriding [onInit]; it is run through
 * a cached initializer before [doTransform] whenever [transform] is called.
 */
abstract class UriTransformer {

    /**
     * Wraps onInit in a cache, so transform doesn't rerun it per call.
     */
    private val initializer = ResettableCache(true) { Completable.fromAction(::onInit) }

    protected open fun onInit() = Unit

    protected abstract fun doTransform(uri: Uri): Maybe<Uri>

    /**
     * doTransform(uri) is called immediately because it is an argument. Only subscribing to its
     * Maybe waits for initialization.
     */
    fun transform(uri: Uri): Maybe<Uri> =
        initializer.getCachedSource().andThen(doTransform(uri))
}
