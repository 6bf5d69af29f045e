/*
 * Builds the ClassKeyedAdapterDelegate for a settings page by passing the host Activity, the
 * SettingsFragment and the SettingsDependencies to PageFragmentProviders.createBinder. The three
 * inputs are pulled from their providers on every get(), in constructor order. Nothing is cached
 * here, so each call returns whatever the module creates anew.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Activity;

import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;
import com.evtetec.settings.SettingsFragment;
import com.evtetec.settings.injection.SettingsDependencies;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BinderFactory implements Factory<ClassKeyedAdapterDelegate> {
  private final PageFragmentProviders module;

  private final Provider<Activity> activityProvider;

  private final Provider<SettingsFragment> settingsPageFragmentProvider;

  private final Provider<SettingsDependencies> injectionProvider;

  /**
   * Only stores the providers. None is queried until get() runs, so a provider can be wired before
   * its value exists.
   */
  public BinderFactory(PageFragmentProviders module, Provider<Activity> activityProvider,
      Provider<SettingsFragment> settingsPageFragmentProvider, Provider<SettingsDependencies> injectionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.settingsPageFragmentProvider = settingsPageFragmentProvider;
    this.injectionProvider = injectionProvider;
  }

  public static BinderFactory create(PageFragmentProviders module, Provider<Activity> activityProvider,
      Provider<SettingsFragment> settingsPageFragmentProvider, Provider<SettingsDependencies> injectionProvider) {
    return new BinderFactory(module, activityProvider, settingsPageFragmentProvider, injectionProvider);
  }

  /**
   * The argument order activity, fragment, settings must match createBinder's parameters. A null
   * result makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static ClassKeyedAdapterDelegate provideBinder(PageFragmentProviders module,
      Activity activity, SettingsFragment fragment, SettingsDependencies settings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createBinder(activity, fragment, settings));
  }

  @Override
  public ClassKeyedAdapterDelegate get() {
    // injectionProvider yields the SettingsDependencies. Arguments are passed by position.
    return provideBinder(module, activityProvider.get(), settingsPageFragmentProvider.get(), injectionProvider.get());
  }
}
