/*
 * Dagger factory that supplies the kill-switch Single<Boolean>. It takes a PreferenceStore from
 * its provider and passes it to TelxModule.provideKillSwitch. If the module returns null,
 * provideInstance throws NullPointerException through checkNotNullFromProvides.
 */
package com.evtetec.telx.application.injection;

import com.evtetec.helper.app.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class KillSwitchFactory implements Factory<Single<Boolean>> {
  private final TelxModule module;

  private final Provider<PreferenceStore> preferenceRepositoryProvider;

  public KillSwitchFactory(TelxModule module,
      Provider<PreferenceStore> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public Single<Boolean> get() {
    // The store is fetched from the provider on every call, so whether one store is shared depends
    // on how that provider is scoped.
    return provideInstance(module, preferenceRepositoryProvider.get());
  }

  public static Single<Boolean> provideInstance(TelxModule module,
      PreferenceStore preferenceRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideKillSwitch(preferenceRepository));
  }

  public static KillSwitchFactory create(TelxModule module,
      Provider<PreferenceStore> preferenceRepositoryProvider) {
    return new KillSwitchFactory(module, preferenceRepositoryProvider);
  }
}
