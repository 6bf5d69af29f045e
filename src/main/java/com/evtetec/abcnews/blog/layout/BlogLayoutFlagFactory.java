/*
 * Supplies a Boolean flag to Dagger. get takes the current BlogLayoutActivity from its provider
 * and hands it, with the stored BlogLayoutModule, to isInlineVideoMuted.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.cuento.layout.blog.BlogLayoutActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogLayoutFlagFactory implements Factory<Boolean> {
    private final BlogLayoutModule module;

    private final Provider<BlogLayoutActivity> activityProvider;

    public BlogLayoutFlagFactory(BlogLayoutModule module, Provider<BlogLayoutActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static BlogLayoutFlagFactory create(BlogLayoutModule module, Provider<BlogLayoutActivity> activityProvider) {
        return new BlogLayoutFlagFactory(module, activityProvider);
    }

    /**
     * Unlike the other provider methods in this package, this call has no null check. get boxes
     * the primitive boolean result into a Boolean.
     */
    public static boolean provideBlogLayoutFlag(BlogLayoutModule instance, BlogLayoutActivity activity) {
        return instance.isInlineVideoMuted(activity);
    }

    @Override
    public Boolean get() {
        return provideBlogLayoutFlag(module, activityProvider.get());
    }
}
