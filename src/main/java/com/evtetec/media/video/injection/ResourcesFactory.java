/*
 * Derives Resources from the injected Activity through VideoPlayerModule2.provideResources. get()
 * resolves the Activity on each call and passes it, with the module, to the static
 * provideResources.
 */
package com.evtetec.media.video.injection;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final Provider<Activity> activity;
    private final VideoPlayerModule2 viewModule;

    public ResourcesFactory(VideoPlayerModule2 videoPlayerModule2, Provider<Activity> activity) {
        this.viewModule = videoPlayerModule2;
        this.activity = activity;
    }

    public static ResourcesFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<Activity> activity) {
        return new ResourcesFactory(videoPlayerModule2, activity);
    }

    /**
     * This static method and the module method share the name provideResources but take different
     * parameters. A null Resources result throws NullPointerException.
     */
    public static Resources provideResources(VideoPlayerModule2 videoPlayerModule2, Activity activity) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.provideResources(activity));
    }

    @Override
    public Resources get() {
        return provideResources(this.viewModule, this.activity.get());
    }
}
