/*
 * Derives a PrismLayoutConfiguration from the Android Application through
 * AppModule.provideLayoutConfiguration, fetching the Application from its provider on each get().
 * The static proxy is the same module call for a caller already holding the Application.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerFactory2 implements Factory<PrismLayoutConfiguration> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public LayoutManagerFactory2(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static LayoutManagerFactory2 create(AppModule module, Provider<Application> applicationProvider) {
    return new LayoutManagerFactory2(module, applicationProvider);
  }

  public static PrismLayoutConfiguration proxyProvideLayoutConfiguration(AppModule instance,
      Application application) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutConfiguration(application));
  }

  @Override
  public PrismLayoutConfiguration get() {
    // The provider is queried per call, and no configuration is stored by this factory.
    return proxyProvideLayoutConfiguration(module, applicationProvider.get());
  }
}
