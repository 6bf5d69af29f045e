/*
 * Supplies a Kotlin Function0 that yields a PrismContentConfiguration, obtained from
 * ShowColumnConfigProvider.columnConfigSupplier given the ActivityHelper. get() fetches the helper
 * and delegates through the static providePrismProvider.
 */
package com.evtetec.abcnews.entity.shows;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.model.prism.PrismContentConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrismProviderFactory implements Factory<kotlin.jvm.functions.Function0<PrismContentConfiguration>> {
  private final ShowColumnConfigProvider module;

  private final Provider<ActivityHelper> activityProvider;

  public PrismProviderFactory(ShowColumnConfigProvider module,
      Provider<ActivityHelper> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PrismProviderFactory create(ShowColumnConfigProvider module,
      Provider<ActivityHelper> activityProvider) {
    return new PrismProviderFactory(module, activityProvider);
  }

  public static kotlin.jvm.functions.Function0<PrismContentConfiguration> providePrismProvider(ShowColumnConfigProvider module,
      ActivityHelper activity) {
    // The null check covers only the function object; what it returns when later invoked is not
    // checked here. Consumers receive the function itself, so they choose when and how often to
    // ask for a configuration.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.columnConfigSupplier(activity));
  }

  @Override
  public kotlin.jvm.functions.Function0<PrismContentConfiguration> get() {
    return providePrismProvider(module, activityProvider.get());
  }
}
