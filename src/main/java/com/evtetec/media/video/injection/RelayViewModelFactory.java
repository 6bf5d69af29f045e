/*
 * Builds an Observable of PlayerIntent values through VideoInjection.lifecycleIntents from a
 * LifecycleEventRelay, an ActivityHelper and a Fragment. get() resolves the three providers in
 * that order and hands them with the module to provideViewModelStream. RelayStreamFactory provides
 * the same Observable type from a PlayerCommandRelay and a String, so the binding, not the type,
 * decides which stream a consumer gets.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.video.view.PlayerIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RelayViewModelFactory implements Factory<Observable<PlayerIntent>> {
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<Fragment> fragment;
    private final VideoInjection module;
    private final Provider<LifecycleEventRelay> relay;

    public RelayViewModelFactory(VideoInjection videoInjection, Provider<LifecycleEventRelay> relay, Provider<ActivityHelper> activityHelper, Provider<Fragment> fragment) {
        this.module = videoInjection;
        this.relay = relay;
        this.activityHelper = activityHelper;
        this.fragment = fragment;
    }

    public static RelayViewModelFactory create(VideoInjection videoInjection, Provider<LifecycleEventRelay> relay, Provider<ActivityHelper> activityHelper, Provider<Fragment> fragment) {
        return new RelayViewModelFactory(videoInjection, relay, activityHelper, fragment);
    }

    /**
     * A null Observable from lifecycleIntents throws NullPointerException. An Observable that
     * emits nothing is not null, so it passes.
     */
    public static Observable<PlayerIntent> provideViewModelStream(VideoInjection videoInjection, LifecycleEventRelay lifecycleEventRelay, ActivityHelper activityHelper, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(videoInjection.lifecycleIntents(lifecycleEventRelay, activityHelper, fragment));
    }

    @Override
    public Observable<PlayerIntent> get() {
        return provideViewModelStream(this.module, this.relay.get(), this.activityHelper.get(), this.fragment.get());
    }
}
