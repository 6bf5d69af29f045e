/*
 * Provides an EntityLayoutDetailFactory from NavigationModule.provideRouteMapper; wiring uses the
 * public constructor since no create method exists.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EntityLayoutDetailFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteMapperFactory implements Factory<EntityLayoutDetailFactory> {
  private final NavigationModule module;

  public RouteMapperFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public EntityLayoutDetailFactory get() {
    return proxyProvide(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static EntityLayoutDetailFactory proxyProvide(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouteMapper());
  }
}
