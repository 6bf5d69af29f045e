/*
 * Supplies an Observable of PageIntent from PageFragmentProviders.createPurchasePageStream. The
 * stream is fed the SettingsDependencies and SettingsConfiguration that the two providers return
 * on each get(), and nothing is cached between calls.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.injection.SettingsConfiguration;
import com.evtetec.settings.injection.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageIntent;

import dagger.internal.Factory;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class SecondaryPageSingleFactory implements Factory<Observable<PageIntent>> {
  private final PageFragmentProviders module;

  private final Provider<SettingsDependencies> settingsProvider;

  /**
   * Yields SettingsConfiguration, not an injector, and it is passed second.
   */
  private final Provider<SettingsConfiguration> injectionProvider;

  public SecondaryPageSingleFactory(PageFragmentProviders module,
      Provider<SettingsDependencies> settingsProvider, Provider<SettingsConfiguration> injectionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.injectionProvider = injectionProvider;
  }

  public static SecondaryPageSingleFactory create(PageFragmentProviders module,
      Provider<SettingsDependencies> settingsProvider, Provider<SettingsConfiguration> injectionProvider) {
    return new SecondaryPageSingleFactory(module, settingsProvider, injectionProvider);
  }

  /**
   * createPurchasePageStream receives settings, then configuration. If it returns null,
   * checkNotNullFromProvides throws a NullPointerException instead of injecting null.
   */
  public static Observable<PageIntent> provideSecondaryPage(PageFragmentProviders module,
      SettingsDependencies settings, SettingsConfiguration injection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPurchasePageStream(settings, injection));
  }

  @Override
  public Observable<PageIntent> get() {
    // Resolves dependencies before configuration on every call.
    return provideSecondaryPage(module, settingsProvider.get(), injectionProvider.get());
  }
}
