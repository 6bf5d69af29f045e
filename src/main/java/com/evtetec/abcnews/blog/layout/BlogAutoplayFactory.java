/*
 * Supplies a VideoPlayerFocusManagerViewModel from the feed fragment and an inline-mute flag
 * through the module's createFocusViewModel. The flag comes from a Provider of Boolean and is
 * unboxed before the module sees it. The result is the second input of BlogVideoFactory.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogAutoplayFactory implements Factory<VideoPlayerFocusManagerViewModel> {
    private final VideoPlayerModule module;
    private final Provider<ComponentFeedFragment> componentFeed;
    private final Provider<Boolean> inlineVideoMuted;

    public BlogAutoplayFactory(VideoPlayerModule module, Provider<ComponentFeedFragment> componentFeed, Provider<Boolean> inlineVideoMuted) {
        this.module = module;
        this.componentFeed = componentFeed;
        this.inlineVideoMuted = inlineVideoMuted;
    }

    public static BlogAutoplayFactory create(VideoPlayerModule module, Provider<ComponentFeedFragment> componentFeed, Provider<Boolean> inlineVideoMuted) {
        return new BlogAutoplayFactory(module, componentFeed, inlineVideoMuted);
    }

    /**
     * Takes a primitive boolean, so the module never receives a null flag.
     */
    public static VideoPlayerFocusManagerViewModel provideAutoplay(VideoPlayerModule instance, ComponentFeedFragment componentFeed, boolean inlineVideoMuted) {
        return Preconditions.checkNotNullFromProvides(instance.createFocusViewModel(componentFeed, inlineVideoMuted));
    }

    /**
     * booleanValue unboxes the provided Boolean, so Boolean.TRUE reaches the module as true. A
     * null from the provider throws a NullPointerException here, before the module is called.
     */
    @Override
    public VideoPlayerFocusManagerViewModel get() {
        return provideAutoplay(module, componentFeed.get(), inlineVideoMuted.get().booleanValue());
    }
}
