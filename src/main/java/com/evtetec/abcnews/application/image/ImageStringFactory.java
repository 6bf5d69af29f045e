/*
 * Holds the static provideImageString, which turns an int id into a String through
 * ImageModule.dimensionToString.
 */
package com.evtetec.abcnews.application.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageStringFactory implements Factory<String> {

    /**
     * A null string from the module throws rather than being returned.
     */
    public static String provideImageString(ImageModule module, int drawableId) {
        return Preconditions.checkNotNullFromProvides(module.dimensionToString(drawableId));
    }

    @Override public String get() {
        throw new UnsupportedOperationException();
    }
}
