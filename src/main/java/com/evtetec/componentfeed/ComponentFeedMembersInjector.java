package com.evtetec.componentfeed;

import com.evtetec.componentfeed.injection.ComponentFeedComponent;

import dagger.b;

/**
 * Static helpers, each forwarding one value to the fragment's matching inject method.
 */
public final class ComponentFeedMembersInjector implements b<ComponentFeedFragment> {
  public static void injectDependency(ComponentFeedFragment instance,
      ComponentFeedDependencies dependencies) {
    instance.injectDependencies(dependencies);
  }

  /**
   * The component is handed over through injectProvider.
   */
  public static void injectComponent(ComponentFeedFragment instance,
      ComponentFeedComponent component) {
    instance.injectProvider(component);
  }
}
