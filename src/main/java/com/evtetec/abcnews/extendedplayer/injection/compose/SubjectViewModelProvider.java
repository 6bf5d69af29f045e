/*
 * Builds a ViewModelLifecycle by passing a Subject of PlayerAction to the module's
 * provideEventViewModel. The module is held directly, while the subject is held through a Provider
 * and resolved only when get runs. Each get therefore obtains the subject from its provider again
 * and calls the module again.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public final class SubjectViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  private final ExtendedPlayerComposeModule module;

  private final javax.inject.Provider<io.reactivex.subjects.Subject<PlayerAction>> actionSubjectProvider;

  public SubjectViewModelProvider(ExtendedPlayerComposeModule module,
      javax.inject.Provider<io.reactivex.subjects.Subject<PlayerAction>> actionSubjectProvider) {
    this.module = module;
    this.actionSubjectProvider = actionSubjectProvider;
  }

  @Override
  public ViewModelLifecycle get() {
    return provideSubjectViewModel(module, actionSubjectProvider.get());
  }

  public static ViewModelLifecycle provideSubjectViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, io.reactivex.subjects.Subject<PlayerAction> actionSubject) {
    // A null view model throws NullPointerException here; the static form serves callers that
    // already hold the subject.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideEventViewModel(actionSubject));
  }
}
