/*
 * Builds a VideoPlayerViewHelpers from an ActivityHelper, StringHelper, ColorProvider,
 * SnackBarHelper and Resources through VideoPlayerModule2.createViewHelpers. get() resolves the
 * five providers in that order on each call and passes them, with the stored module, to
 * provideViewState. VideoViewFactory resolves this output type first among its dependencies.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.ColorProvider;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewStateFactory implements Factory<VideoPlayerViewHelpers> {
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<StringHelper> stringHelper;
    private final Provider<ColorProvider> colorHelper;
    private final Provider<SnackBarHelper> snackBarHelper;
    /**
     * A Resources provider is also a dependency of VideoConfigFactory and PlayerConfigFactory.
     * ResourcesFactory produces Resources from an Activity.
     */
    private final Provider<Resources> resources;
    private final VideoPlayerModule2 viewModule;

    /**
     * Each provider has a different type, so the constructor, create and provideViewState must
     * keep the same order, and a swap would not compile.
     */
    public ViewStateFactory(VideoPlayerModule2 videoPlayerModule2, Provider<ActivityHelper> activityHelper, Provider<StringHelper> stringHelper, Provider<ColorProvider> colorHelper, Provider<SnackBarHelper> snackBarHelper, Provider<Resources> resources) {
        this.viewModule = videoPlayerModule2;
        this.activityHelper = activityHelper;
        this.stringHelper = stringHelper;
        this.colorHelper = colorHelper;
        this.snackBarHelper = snackBarHelper;
        this.resources = resources;
    }

    public static ViewStateFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<ActivityHelper> activityHelper, Provider<StringHelper> stringHelper, Provider<ColorProvider> colorHelper, Provider<SnackBarHelper> snackBarHelper, Provider<Resources> resources) {
        return new ViewStateFactory(videoPlayerModule2, activityHelper, stringHelper, colorHelper, snackBarHelper, resources);
    }

    /**
     * A null from createViewHelpers throws NullPointerException instead of being passed on.
     */
    public static VideoPlayerViewHelpers provideViewState(VideoPlayerModule2 videoPlayerModule2, ActivityHelper activityHelper, StringHelper stringHelper, ColorProvider colorProvider, SnackBarHelper snackBarHelper, Resources resources) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.createViewHelpers(activityHelper, stringHelper, colorProvider, snackBarHelper, resources));
    }

    @Override
    public VideoPlayerViewHelpers get() {
        return provideViewState(this.viewModule, this.activityHelper.get(), this.stringHelper.get(), this.colorHelper.get(), this.snackBarHelper.get(), this.resources.get());
    }
}
