package com.evtetec.abcnews.update.injection;

import com.evtetec.libupdate.model.UpdateThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateModelFactory implements Factory<UpdateThemeConfiguration> {
  /**
   * The update theme configuration depends on the module alone.
   */
  public static UpdateThemeConfiguration provideUpdateModel(UpdateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateModel());
  }
}
