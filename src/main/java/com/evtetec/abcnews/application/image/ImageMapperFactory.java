/*
 * Holds the static provideImageMapper, which obtains a two-argument String function from
 * ImageModule.createUrlProcessor.
 */
package com.evtetec.abcnews.application.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

public final class ImageMapperFactory implements Factory<Function2<String, String, String>> {

    /**
     * checkNotNullFromProvides rejects a null function from the module with an exception.
     */
    public static Function2<String, String, String> provideImageMapper(ImageModule module) {
        return Preconditions.checkNotNullFromProvides(module.createUrlProcessor());
    }

    @Override public Function2<String, String, String> get() {
        throw new UnsupportedOperationException();
    }
}
