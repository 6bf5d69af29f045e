/*
 * Tries each transformer in list order and yields the first result that is not Uri.EMPTY, or
 * completes empty if none produces one.
 */
package com.evtetec.libdeeplink.processing

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Observable

class UriTransformerChain(private val uriTransformers: List<UriTransformer>) {

    fun transform(uri: Uri): Maybe<Uri> {
        return Observable.fromIterable(uriTransformers)
            .concatMap { transformer -> transformer.transform(uri).toObservable() }
            .filter { result -> result != Uri.EMPTY}
            .firstElement()
    }
}
