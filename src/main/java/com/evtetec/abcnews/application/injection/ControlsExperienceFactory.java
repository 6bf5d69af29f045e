/*
 * Provides a MuteService by calling AppServicesModule.provideControlsExperience, which takes no
 * other dependency, and rejects a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.media.ui.feature.controls.experience.MuteService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlsExperienceFactory implements Factory<MuteService> {
  private final AppServicesModule module;

  public ControlsExperienceFactory(AppServicesModule module) {
    this.module = module;
  }

  public static ControlsExperienceFactory create(AppServicesModule module) {
    return new ControlsExperienceFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static MuteService proxyProvide(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideControlsExperience());
  }

  @Override
  public MuteService get() {
    // The module method runs on every call; no instance is cached here.
    return proxyProvide(module);
  }
}
