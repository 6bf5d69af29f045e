package com.evtetec.libdeeplink.processing

import android.net.Uri
import io.reactivex.u

internal class UriTransformLambda(
    private val uri: Uri
) : (DeepLinkUriTransformer) -> u<out Uri> {
    /**
     * Applies a transformer to the Uri captured at construction.
     */
    override fun invoke(transformer: DeepLinkUriTransformer) = transformer.transform(uri).X()
}
