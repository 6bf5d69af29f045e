/*
 * Supplies an Observable of PageIntent from PageFragmentProviders.createPurchaseStateStream, given
 * the SettingsDependencies and SettingsConfiguration its providers return. Both are fetched and
 * the module is called on every get(), with no caching.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.injection.SettingsConfiguration;
import com.evtetec.settings.injection.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageIntent;

import dagger.internal.Factory;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class TertiaryPageSingleFactory implements Factory<Observable<PageIntent>> {
  private final PageFragmentProviders module;

  private final Provider<SettingsDependencies> settingsProvider;

  /**
   * Yields SettingsConfiguration despite its injection name.
   */
  private final Provider<SettingsConfiguration> injectionProvider;

  public TertiaryPageSingleFactory(PageFragmentProviders module,
      Provider<SettingsDependencies> settingsProvider, Provider<SettingsConfiguration> injectionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.injectionProvider = injectionProvider;
  }

  public static TertiaryPageSingleFactory create(PageFragmentProviders module,
      Provider<SettingsDependencies> settingsProvider, Provider<SettingsConfiguration> injectionProvider) {
    return new TertiaryPageSingleFactory(module, settingsProvider, injectionProvider);
  }

  /**
   * Differs from provideSecondaryPage only in calling createPurchaseStateStream instead of
   * createPurchasePageStream. A null stream throws a NullPointerException.
   */
  public static Observable<PageIntent> provideTertiaryPage(PageFragmentProviders module,
      SettingsDependencies settings, SettingsConfiguration injection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPurchaseStateStream(settings, injection));
  }

  @Override
  public Observable<PageIntent> get() {
    // Dependencies are resolved before configuration.
    return provideTertiaryPage(module, settingsProvider.get(), injectionProvider.get());
  }
}
