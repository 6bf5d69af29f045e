package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public final class SubjectViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  /**
   * Builds the module's event view model on the given player action subject.
   */
  public static ViewModelLifecycle provideSubjectViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, io.reactivex.subjects.Subject<PlayerAction> actionSubject) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideEventViewModel(actionSubject));
  }
}
