/*
 * Builds a SideEffectHandler by passing six provided dependencies to VideoInjection.createRouter:
 * a VideoEventRelay, a PlayerCommandRelay, a SportNavigator, a DetailNavigator, an ActivityHelper
 * and a ShareLauncher. get() resolves them left to right in that order and hands them, with the
 * stored module, to provideVideoRelay. Sibling factories produce some of these types:
 * ActivityViewFactory a ShareLauncher, NavigationRouterFactory a SportNavigator and
 * NavigationFactory a DetailNavigator.
 */
package com.evtetec.media.video.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.media.common.relay.PlayerCommandRelay;
import com.evtetec.media.video.relay.VideoEventRelay;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.DetailNavigator;
import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRelayFactory implements Factory<SideEffectHandler> {
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<ShareLauncher> shareHelper;
    private final Provider<DetailNavigator> browserNavigator;
    private final VideoInjection module;
    private final Provider<PlayerCommandRelay> relay;
    private final Provider<SportNavigator> paywallNavigator;
    private final Provider<VideoEventRelay> videoRelay;

    /**
     * Parameter order differs from field declaration order. The constructor, create and
     * provideVideoRelay all list videoRelay, relay, paywallNavigator, browserNavigator,
     * activityHelper, shareHelper. Each parameter has its own type, so a mismatched reorder fails
     * to compile.
     */
    public VideoRelayFactory(VideoInjection videoInjection, Provider<VideoEventRelay> videoRelay, Provider<PlayerCommandRelay> relay, Provider<SportNavigator> paywallNavigator, Provider<DetailNavigator> browserNavigator, Provider<ActivityHelper> activityHelper, Provider<ShareLauncher> shareHelper) {
        this.module = videoInjection;
        this.videoRelay = videoRelay;
        this.relay = relay;
        this.paywallNavigator = paywallNavigator;
        this.browserNavigator = browserNavigator;
        this.activityHelper = activityHelper;
        this.shareHelper = shareHelper;
    }

    public static VideoRelayFactory create(VideoInjection videoInjection, Provider<VideoEventRelay> videoRelay, Provider<PlayerCommandRelay> relay, Provider<SportNavigator> paywallNavigator, Provider<DetailNavigator> browserNavigator, Provider<ActivityHelper> activityHelper, Provider<ShareLauncher> shareHelper) {
        return new VideoRelayFactory(videoInjection, videoRelay, relay, paywallNavigator, browserNavigator, activityHelper, shareHelper);
    }

    /**
     * A null handler from createRouter throws NullPointerException instead of being returned.
     */
    public static SideEffectHandler provideVideoRelay(VideoInjection videoInjection, VideoEventRelay videoEventRelay, PlayerCommandRelay playerCommandRelay, SportNavigator sportNavigator, DetailNavigator detailNavigator, ActivityHelper activityHelper, ShareLauncher shareLauncher) {
        return Preconditions.checkNotNullFromProvides(videoInjection.createRouter(videoEventRelay, playerCommandRelay, sportNavigator, detailNavigator, activityHelper, shareLauncher));
    }

    @Override
    public SideEffectHandler get() {
        return provideVideoRelay(this.module, this.videoRelay.get(), this.relay.get(), this.paywallNavigator.get(), this.browserNavigator.get(), this.activityHelper.get(), this.shareHelper.get());
    }
}
