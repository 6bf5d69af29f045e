/*
 * Builds a ViewModelLifecycle through PlayerServicesModule.createErrorViewModel, taking the
 * Application from its provider each time get() is called and rejecting a null module result.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import android.app.Application;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationViewModelFactory implements Factory<ViewModelLifecycle> {
  private final PlayerServicesModule module;

  /**
   * Held as a Provider rather than a value, so the Application is looked up only when get() runs,
   * not when the factory is constructed.
   */
  private final Provider<Application> application;

  public ApplicationViewModelFactory(PlayerServicesModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static ApplicationViewModelFactory create(PlayerServicesModule module,
      Provider<Application> application) {
    return new ApplicationViewModelFactory(module, application);
  }

  public static ViewModelLifecycle provideViewModel(PlayerServicesModule module,
      Application application) {

    // A null return from createErrorViewModel raises NullPointerException here; every call goes
    // through the module again, with no memoization in this class.
    return Preconditions.checkNotNullFromProvides(module.createErrorViewModel(application));
  }

  @Override
  public ViewModelLifecycle get() {
    return provideViewModel(module, application.get());
  }
}
