/*
 * Supplies the OneIdRepository exposed by the SettingsDependencies module, going back to
 * getOneIdRepository on every get call.
 */
package com.evtetec.settings.injection;

import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdFactory implements Factory<OneIdRepository> {
  private final SettingsDependencies module;

  public OneIdFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static OneIdFactory create(SettingsDependencies module) {
    return new OneIdFactory(module);
  }

  public static OneIdRepository provideOneId(SettingsDependencies instance) {
    // A null repository triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getOneIdRepository());
  }

  @Override
  public OneIdRepository get() {
    return provideOneId(module);
  }
}
