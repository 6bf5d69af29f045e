/*
 * Builds the mute feature's ViewModelLifecycle from a PlayerAnalyticsTracker, a MuteService and an
 * RxJava BehaviorSubject of PictureInPictureModeChanged values. All three pass unchanged to
 * UiFeatureModule.provideMuteFeature. A BehaviorSubject replays its latest value to each new
 * subscriber, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.controls.experience.MuteService;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubjectViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, PlayerAnalyticsTracker playerAnalyticsTracker, MuteService muteService, io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> subject) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideMuteFeature(playerAnalyticsTracker, muteService, subject));
    }
}
