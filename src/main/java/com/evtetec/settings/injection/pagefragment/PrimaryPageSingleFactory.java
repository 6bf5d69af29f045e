/*
 * Supplies an Observable of PageIntent built by PageFragmentProviders.createSettingsPageStream
 * from the host's SettingsDependencies and SettingsConfiguration. Both inputs are resolved on each
 * get() and the module is called anew each time, so two get() calls make two module calls.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.injection.SettingsConfiguration;
import com.evtetec.settings.injection.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageIntent;

import dagger.internal.Factory;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Primary, secondary and tertiary page factories take the same two inputs and return the same
 * Observable<PageIntent> type. Only the module method differs; here it is createSettingsPageStream.
 */
public final class PrimaryPageSingleFactory implements Factory<Observable<PageIntent>> {
  private final PageFragmentProviders module;

  private final Provider<SettingsDependencies> settingsProvider;

  /**
   * Yields SettingsConfiguration even though its name suggests injection; settingsProvider is the
   * one that yields SettingsDependencies.
   */
  private final Provider<SettingsConfiguration> injectionProvider;

  public PrimaryPageSingleFactory(PageFragmentProviders module,
      Provider<SettingsDependencies> settingsProvider, Provider<SettingsConfiguration> injectionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.injectionProvider = injectionProvider;
  }

  public static PrimaryPageSingleFactory create(PageFragmentProviders module,
      Provider<SettingsDependencies> settingsProvider, Provider<SettingsConfiguration> injectionProvider) {
    return new PrimaryPageSingleFactory(module, settingsProvider, injectionProvider);
  }

  /**
   * Settings go first and configuration second, matching createSettingsPageStream. A null stream
   * raises a NullPointerException.
   */
  public static Observable<PageIntent> providePrimaryPage(PageFragmentProviders module,
      SettingsDependencies settings, SettingsConfiguration injection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSettingsPageStream(settings, injection));
  }

  @Override
  public Observable<PageIntent> get() {
    // Dependencies are fetched before configuration.
    return providePrimaryPage(module, settingsProvider.get(), injectionProvider.get());
  }
}
