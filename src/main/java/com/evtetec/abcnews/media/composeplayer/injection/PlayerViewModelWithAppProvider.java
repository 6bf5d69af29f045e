/*
 * Supplies a ViewModelLifecycle from ComposePlayerModule.provideTransportViewModel, which needs
 * the Application. get() resolves the Application provider on every call and hands it to the
 * static provideViewModel, and the module's result is null-checked before it is returned.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import android.app.Application;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Three factories here produce ViewModelLifecycle from different module methods; which one a
 * consumer receives is decided by how the graph binds them, not by this class.
 */
public final class PlayerViewModelWithAppProvider implements Factory<ViewModelLifecycle> {
  private final ComposePlayerModule module;

  private final Provider<Application> application;

  public PlayerViewModelWithAppProvider(ComposePlayerModule module,
      Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static PlayerViewModelWithAppProvider create(ComposePlayerModule module,
      Provider<Application> application) {
    return new PlayerViewModelWithAppProvider(module, application);
  }

  public static ViewModelLifecycle provideViewModel(ComposePlayerModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideTransportViewModel(application));
  }

  @Override
  public ViewModelLifecycle get() {
    return provideViewModel(module, application.get());
  }
}
