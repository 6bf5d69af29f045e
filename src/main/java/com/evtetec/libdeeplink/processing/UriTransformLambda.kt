/*
 * Binds one Uri so that each UriTransformer passed in transforms it, with the result returned as
 * an observable.
 */
package com.evtetec.libdeeplink.processing

import android.net.Uri
import io.reactivex.ObservableSource

internal class UriTransformLambda(
    private val uri: Uri
) : (UriTransformer) -> ObservableSource<out Uri> {
    override fun invoke(transformer: UriTransformer) = transformer.transform(uri).toObservable()
}
