/*
 * Builds the view model from three providers. get() resolves them in the order tracker, mute
 * service, relay subject, then passes them to the static method, which rejects a null result.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.controls.experience.MuteService;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ViewModelLifecycle from provideMuteViewModel. It combines the analytics tracker, a MuteService
 * and an io.reactivex.subjects.BehaviorSubject of PictureInPictureModeChanged.
 */
public final class RelayViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    private final Provider<PlayerAnalyticsTracker> analyticsTrackerProvider;
    /**
     * ControlsExperienceFactory in this package supplies a MuteService without a null check.
     * Whatever arrives here is forwarded to the module unchecked.
     */
    private final Provider<MuteService> muteServiceProvider;
    /**
     * A BehaviorSubject replays its latest item to each new subscriber. A view model that
     * subscribes after a PictureInPictureModeChanged was emitted still gets that most recent
     * value, provided it receives the same subject instance that was emitted on.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubjectProvider;

    public RelayViewModelFactory(ComposePlayerModule module, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider, Provider<MuteService> muteServiceProvider, Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubjectProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.muteServiceProvider = muteServiceProvider;
        this.relaySubjectProvider = relaySubjectProvider;
    }

    public static RelayViewModelFactory create(ComposePlayerModule module, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider, Provider<MuteService> muteServiceProvider, Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubjectProvider) {
        return new RelayViewModelFactory(module, analyticsTrackerProvider, muteServiceProvider, relaySubjectProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        // Providers are resolved left to right. A failure in an earlier one means the later ones
        // are never asked.
        return provideMuteViewModel(this.module, this.analyticsTrackerProvider.get(), this.muteServiceProvider.get(), this.relaySubjectProvider.get());
    }

    public static ViewModelLifecycle provideMuteViewModel(ComposePlayerModule composePlayerModule, PlayerAnalyticsTracker playerAnalyticsTracker, MuteService muteService, io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> relaySubject) {
        // Only the returned view model is checked; a null argument goes to provideMuteViewModel as
        // it is.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideMuteViewModel(playerAnalyticsTracker, muteService, relaySubject));
    }
}
