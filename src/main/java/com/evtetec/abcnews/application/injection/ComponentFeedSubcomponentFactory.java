/*
 * Creates a ComponentFeedSubcomponent by fetching a ComponentFeedSubcomponent.Builder from its
 * provider and giving it to AppModule.provideComponentFeedSubcomponent. Holding the provider
 * rather than a builder defers builder creation to the moment get() runs.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedSubcomponentFactory implements Factory<ComponentFeedSubcomponent> {
  private final AppModule module;

  private final Provider<ComponentFeedSubcomponent.Builder> builderProvider;

  public ComponentFeedSubcomponentFactory(AppModule module,
      Provider<ComponentFeedSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ComponentFeedSubcomponentFactory create(AppModule module,
      Provider<ComponentFeedSubcomponent.Builder> builderProvider) {
    return new ComponentFeedSubcomponentFactory(module, builderProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the given builder.
   */
  public static ComponentFeedSubcomponent proxyProvideComponentFeedSubcomponent(AppModule instance,
      ComponentFeedSubcomponent.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedSubcomponent(builder));
  }

  @Override
  public ComponentFeedSubcomponent get() {
    // A builder is fetched on each call; the factory itself caches nothing.
    return proxyProvideComponentFeedSubcomponent(module, builderProvider.get());
  }
}
