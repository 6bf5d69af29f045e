/*
 * Creates a ViewModelLifecycle through the module's provideMuteViewModel, combining the analytics
 * tracker, a MuteService and a BehaviorSubject of picture-in-picture mode changes.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.controls.experience.MuteService;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

public abstract class ControlsExperienceViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideControlsExperienceViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule,
      PlayerAnalyticsTracker playerAnalyticsTracker, MuteService muteService,
      io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> modeChangedSubject) {
    // A BehaviorSubject replays its latest value, so any subscriber added later still receives the
    // most recent mode change; a null view model throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideMuteViewModel(playerAnalyticsTracker, muteService, modeChangedSubject));
  }
}
