/*
 * Supplies a FeatureContext.Builder to Dagger by calling createFeatureContextBuilder on the
 * BlogLayoutModule it was built with. Both get and the static provider method take that one path.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogLayoutDataFactory implements Factory<FeatureContext.Builder> {
    public BlogLayoutDataFactory(BlogLayoutModule module) {
        this.module = module;
    }

    private final BlogLayoutModule module;

    public static BlogLayoutDataFactory create(BlogLayoutModule module) {
        return new BlogLayoutDataFactory(module);
    }

    /**
     * The module method runs again on every use, so each call may yield a new builder. A null
     * result makes checkNotNullFromProvides throw NullPointerException.
     */
    public static FeatureContext.Builder provideBlogLayoutData(BlogLayoutModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createFeatureContextBuilder());
    }

    @Override
    public FeatureContext.Builder get() {
        return provideBlogLayoutData(module);
    }
}
