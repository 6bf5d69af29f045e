package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.controls.experience.MuteService;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ViewModelLifecycle from createMuteViewModel. It combines the analytics tracker, the
 * MuteService and a subject of PictureInPictureModeChanged events.
 */
public final class RelayViewModelFactory implements Factory<ViewModelLifecycle> {
    private final PlayerServicesModule module;
    private final Provider<PlayerAnalyticsTracker> composePlayerProvider;
    /**
     * Despite its name, this provider yields the MuteService.
     */
    private final Provider<MuteService> controlsExperienceProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubjectProvider;

    public RelayViewModelFactory(PlayerServicesModule module, Provider<PlayerAnalyticsTracker> composePlayerProvider, Provider<MuteService> controlsExperienceProvider, Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubjectProvider) {
        this.module = module;
        this.composePlayerProvider = composePlayerProvider;
        this.controlsExperienceProvider = controlsExperienceProvider;
        this.relaySubjectProvider = relaySubjectProvider;
    }

    public static RelayViewModelFactory create(PlayerServicesModule module, Provider<PlayerAnalyticsTracker> composePlayerProvider, Provider<MuteService> controlsExperienceProvider, Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubjectProvider) {
        return new RelayViewModelFactory(module, composePlayerProvider, controlsExperienceProvider, relaySubjectProvider);
    }

    /**
     * Parameters go to createMuteViewModel in the same order: tracker, mute service, subject. A
     * null result throws NullPointerException.
     */
    public static ViewModelLifecycle provideRelayViewModel(PlayerServicesModule module, PlayerAnalyticsTracker composePlayer, MuteService muteService, io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> relaySubject) {
        return Preconditions.checkNotNullFromProvides(module.createMuteViewModel(composePlayer, muteService, relaySubject));
    }

    @Override public ViewModelLifecycle get() {
        // All three providers are resolved on every get(), in declaration order.
        return provideRelayViewModel(module, composePlayerProvider.get(), controlsExperienceProvider.get(), relaySubjectProvider.get());
    }
}
