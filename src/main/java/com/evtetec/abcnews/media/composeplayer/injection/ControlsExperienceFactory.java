/*
 * Returns the MuteService from PlayerDependencies.getMuteService as it is, with no module step.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.feature.controls.experience.MuteService;

import dagger.internal.Factory;

public final class ControlsExperienceFactory implements Factory<MuteService> {
    private final PlayerDependencies playerDependencies;

    public ControlsExperienceFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static ControlsExperienceFactory create(PlayerDependencies playerDependencies) {
        return new ControlsExperienceFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public MuteService get() {
        return provideMuteService(this.playerDependencies);
    }

    public static MuteService provideMuteService(PlayerDependencies playerDependencies) {
        // No null check is made here, so a null from getMuteService is passed on unchanged.
        return playerDependencies.getMuteService();
    }
}
