/*
 * Supplies UpdateThemeConfiguration by calling provideUpdateModel on the held UpdateModule on
 * every get, without caching, and throws NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.update.injection;

import com.evtetec.libupdate.model.UpdateThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateModelFactory implements Factory<UpdateThemeConfiguration> {
  private final UpdateModule instance;

  public UpdateModelFactory(UpdateModule instance) {
    this.instance = instance;
  }

  public static UpdateModelFactory create(UpdateModule instance) {
    return new UpdateModelFactory(instance);
  }

  /**
   * Static form for callers that hold the module but no factory.
   */
  public static UpdateThemeConfiguration provideUpdateModel(UpdateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateModel());
  }

  @Override
  public UpdateThemeConfiguration get() {
    return provideUpdateModel(this.instance);
  }
}
