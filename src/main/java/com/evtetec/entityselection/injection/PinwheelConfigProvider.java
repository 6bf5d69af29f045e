/*
 * Supplies the ComponentAdaptorFactory from
 * EntitySelectionDependencies.getComponentToPinwheelItemMapper; this type matches the
 * componentToPinwheelItemMapper input of EntitySelectionViewFactory.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.pinwheel.ComponentAdaptorFactory;

import dagger.internal.Factory;

public final class PinwheelConfigProvider implements Factory<ComponentAdaptorFactory> {
  private final EntitySelectionDependencies module;

  public PinwheelConfigProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  /**
   * Delegates to the static proxy, so the dependencies getter runs once per get() call.
   */
  @Override
  public ComponentAdaptorFactory get() {
    return proxyProvidePinwheelConfig(module);
  }

  public static PinwheelConfigProvider create(EntitySelectionDependencies module) {
    return new PinwheelConfigProvider(module);
  }

  // May return null; no null check is applied here.
  public static ComponentAdaptorFactory proxyProvidePinwheelConfig(
      EntitySelectionDependencies instance) {
    return instance.getComponentToPinwheelItemMapper();
  }
}
