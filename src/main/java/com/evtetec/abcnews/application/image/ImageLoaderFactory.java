/*
 * Holds the static provideImageLoader, which builds a UrlResolver through
 * ImageModule.createImageLoader from a String-to-String transform function.
 */
package com.evtetec.abcnews.application.image;

import com.evtetec.ui.image.UrlResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public final class ImageLoaderFactory implements Factory<UrlResolver> {

    /**
     * A null resolver from the module raises an exception rather than being returned.
     */
    public static UrlResolver provideImageLoader(ImageModule module, Function1<String, String> transform) {
        return Preconditions.checkNotNullFromProvides(module.createImageLoader(transform));
    }

    @Override public UrlResolver get() {
        throw new UnsupportedOperationException();
    }
}
