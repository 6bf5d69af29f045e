/*
 * Holds the static provideImageTransform, which has ImageModule.createUrlMapper combine a String
 * and a two-argument String function into a one-argument String function.
 */
package com.evtetec.abcnews.application.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageTransformFactory implements Factory<Function1<String, String>> {

    /**
     * A null function from the module throws rather than being returned.
     */
    public static Function1<String, String> provideImageTransform(ImageModule module, String url, Function2<String, String, String> transform) {
        return Preconditions.checkNotNullFromProvides(module.createUrlMapper(url, transform));
    }

    @Override public Function1<String, String> get() {
        throw new UnsupportedOperationException();
    }
}
