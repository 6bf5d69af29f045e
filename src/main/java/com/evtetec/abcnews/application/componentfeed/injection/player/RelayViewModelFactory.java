/*
 * Supplies a ViewModelLifecycle built by PlayerServicesModule.createMuteViewModel from three
 * inputs: a PlayerAnalyticsTracker, a MuteService and an RxJava BehaviorSubject of
 * PictureInPictureModeChanged events. Each input has its own provider field, and get() resolves
 * all three at call time before passing them to the static provideRelayViewModel. A
 * BehaviorSubject hands its latest item to each new subscriber, so a view model built from it can
 * see the last picture-in-picture event even if it subscribes after that event was emitted.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.controls.experience.MuteService;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelayViewModelFactory implements Factory<ViewModelLifecycle> {
    private final PlayerServicesModule module;
    private final Provider<PlayerAnalyticsTracker> muteAttributesTrackerProvider;
    private final Provider<MuteService> muteServiceProvider;
    /**
     * Holds a provider of the subject, not the subject itself. Whether every call gets the same
     * subject instance depends on how that provider is bound.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider;

    public RelayViewModelFactory(PlayerServicesModule module, Provider<PlayerAnalyticsTracker> muteAttributesTrackerProvider, Provider<MuteService> muteServiceProvider, Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider) {
        this.module = module;
        this.muteAttributesTrackerProvider = muteAttributesTrackerProvider;
        this.muteServiceProvider = muteServiceProvider;
        this.pictureInPictureSubjectProvider = pictureInPictureSubjectProvider;
    }

    public static RelayViewModelFactory create(PlayerServicesModule module, Provider<PlayerAnalyticsTracker> muteAttributesTrackerProvider, Provider<MuteService> muteServiceProvider, Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider) {
        return new RelayViewModelFactory(module, muteAttributesTrackerProvider, muteServiceProvider, pictureInPictureSubjectProvider);
    }

    /**
     * Passes tracker, service and subject in that order to createMuteViewModel, and a null result
     * throws through checkNotNullFromProvides.
     */
    public static ViewModelLifecycle provideRelayViewModel(PlayerServicesModule module, PlayerAnalyticsTracker muteAttributesTracker, MuteService muteService, io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> pictureInPictureSubject) {
        return Preconditions.checkNotNullFromProvides(module.createMuteViewModel(muteAttributesTracker, muteService, pictureInPictureSubject));
    }

    @Override public ViewModelLifecycle get() {
        // Resolves the providers in declaration order: tracker, mute service, then subject.
        return provideRelayViewModel(module, muteAttributesTrackerProvider.get(), muteServiceProvider.get(), pictureInPictureSubjectProvider.get());
    }
}
