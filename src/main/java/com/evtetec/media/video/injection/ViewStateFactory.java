package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.ColorProvider;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds VideoPlayerViewHelpers from five inputs. The result is the first input of
 * VideoViewFactory.
 */
public final class ViewStateFactory implements Factory<VideoPlayerViewHelpers> {
    /**
     * The field names do not match their types: appHelper holds the StringHelper, appBundle the
     * ColorProvider and appVersion the SnackBarHelper. Trace them by type.
     */
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<StringHelper> appHelper;
    private final Provider<ColorProvider> appBundle;
    private final Provider<SnackBarHelper> appVersion;
    private final Provider<Resources> resources;
    private final VideoPlayerModule2 viewModule;

    public ViewStateFactory(VideoPlayerModule2 videoPlayerModule2, Provider<ActivityHelper> activityHelper, Provider<StringHelper> appHelper, Provider<ColorProvider> appBundle, Provider<SnackBarHelper> appVersion, Provider<Resources> resources) {
        this.viewModule = videoPlayerModule2;
        this.activityHelper = activityHelper;
        this.appHelper = appHelper;
        this.appBundle = appBundle;
        this.appVersion = appVersion;
        this.resources = resources;
    }

    public static ViewStateFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<ActivityHelper> activityHelper, Provider<StringHelper> appHelper, Provider<ColorProvider> appBundle, Provider<SnackBarHelper> appVersion, Provider<Resources> resources) {
        return new ViewStateFactory(videoPlayerModule2, activityHelper, appHelper, appBundle, appVersion, resources);
    }

    public static VideoPlayerViewHelpers provideViewState(VideoPlayerModule2 videoPlayerModule2, ActivityHelper activityHelper, StringHelper stringHelper, ColorProvider colorProvider, SnackBarHelper snackBarHelper, Resources resources) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.createViewHelpers(activityHelper, stringHelper, colorProvider, snackBarHelper, resources));
    }

    @Override
    public VideoPlayerViewHelpers get() {
        // Providers resolve left to right: ActivityHelper, StringHelper, ColorProvider,
        // SnackBarHelper, then Resources. createViewHelpers runs on every call.
        return provideViewState(this.viewModule, this.activityHelper.get(), this.appHelper.get(), this.appBundle.get(), this.appVersion.get(), this.resources.get());
    }
}
