/*
 * Supplies a ShareLauncher by handing four provided dependencies to
 * VideoInjection.createShareHelper. get() resolves the ActivityHelper, StringHelper,
 * ShareApplicationData and EventChainNode providers, then passes them with the stored module to
 * the static provideActivityView, which does the actual build. A null from createShareHelper
 * becomes an exception instead of a returned value.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.shareApplicationData.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityViewFactory implements Factory<ShareLauncher> {
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<StringHelper> stringHelper;
    private final Provider<EventChainNode> courier;
    private final VideoInjection module;
    private final Provider<ShareApplicationData> shareApplicationData;

    /**
     * Only stores the module and providers. Nothing is resolved until get() runs, so constructing
     * the factory does not touch its dependencies.
     */
    public ActivityViewFactory(VideoInjection videoInjection, Provider<ActivityHelper> activityHelper, Provider<StringHelper> stringHelper, Provider<ShareApplicationData> shareApplicationData, Provider<EventChainNode> courier) {
        this.module = videoInjection;
        this.activityHelper = activityHelper;
        this.stringHelper = stringHelper;
        this.shareApplicationData = shareApplicationData;
        this.courier = courier;
    }

    public static ActivityViewFactory create(VideoInjection videoInjection, Provider<ActivityHelper> activityHelper, Provider<StringHelper> stringHelper, Provider<ShareApplicationData> shareApplicationData, Provider<EventChainNode> courier) {
        return new ActivityViewFactory(videoInjection, activityHelper, stringHelper, shareApplicationData, courier);
    }

    /**
     * The static form lets a caller that already holds resolved arguments skip the providers.
     * checkNotNullFromProvides throws NullPointerException when createShareHelper returns null.
     */
    public static ShareLauncher provideActivityView(VideoInjection videoInjection, ActivityHelper activityHelper, StringHelper stringHelper, ShareApplicationData shareApplicationData, EventChainNode eventChainNode) {
        return Preconditions.checkNotNullFromProvides(videoInjection.createShareHelper(activityHelper, stringHelper, shareApplicationData, eventChainNode));
    }

    @Override
    public ShareLauncher get() {
        return provideActivityView(this.module, this.activityHelper.get(), this.stringHelper.get(), this.shareApplicationData.get(), this.courier.get());
    }
}
