/*
 * Holds the static provideImageView, which returns the BucketFunction produced by
 * ImageModule.createBucketingStrategy.
 */
package com.evtetec.abcnews.application.image;

import com.evtetec.view.BucketFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageViewFactory implements Factory<BucketFunction> {

    /**
     * The module's result must be non-null, or checkNotNullFromProvides throws.
     */
    public static BucketFunction provideImageView(ImageModule module) {
        return Preconditions.checkNotNullFromProvides(module.createBucketingStrategy());
    }

    @Override public BucketFunction get() {
        throw new UnsupportedOperationException();
    }
}
