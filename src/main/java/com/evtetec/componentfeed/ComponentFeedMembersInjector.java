/*
 * Supplies a ComponentFeedFragment with its collaborators through Dagger's MembersInjector
 * contract. injectMembers fetches one value from each provider and forwards it through the static
 * helpers. The fragment receives its dependencies first, then the component twice, once through
 * injectProvider and once through inject. The static helpers let callers inject values they
 * already hold without going through the providers.
 */
package com.evtetec.componentfeed;

import com.evtetec.componentfeed.injection.ComponentFeedComponent;

import dagger.MembersInjector;

public final class ComponentFeedMembersInjector implements MembersInjector<ComponentFeedFragment> {
  private final javax.inject.Provider<ComponentFeedDependencies> dependenciesProvider;

  private final javax.inject.Provider<ComponentFeedComponent> componentProvider;

  public ComponentFeedMembersInjector(javax.inject.Provider<ComponentFeedDependencies> dependenciesProvider,
      javax.inject.Provider<ComponentFeedComponent> componentProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(ComponentFeedFragment instance) {
    // Both providers are queried on every injectMembers call, not when the injector is built.
    injectDependency(instance, dependenciesProvider.get());
    injectComponent(instance, componentProvider.get());
  }

  public static void injectDependency(ComponentFeedFragment instance,
      ComponentFeedDependencies dependencies) {
    instance.injectDependencies(dependencies);
  }

  public static void injectComponent(ComponentFeedFragment instance,
      ComponentFeedComponent component) {
    instance.injectProvider(component);
    instance.inject(component);
  }
}
