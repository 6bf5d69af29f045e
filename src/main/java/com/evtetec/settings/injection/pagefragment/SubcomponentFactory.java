/*
 * Produces a PageFragmentComponent by passing a PageFragmentComponent.Builder, the
 * SettingsFragment and the SettingsDependencies to PageFragmentComponentFactory.createComponent.
 * The module decides how the builder is used. This factory only gathers the three inputs from
 * providers and null-checks the result.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.SettingsFragment;
import com.evtetec.settings.injection.SettingsDependencies;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubcomponentFactory implements Factory<PageFragmentComponent> {
  private final PageFragmentComponentFactory module;

  /**
   * Provider of the component's Builder type, so the component is built from a builder the graph
   * supplies rather than one made here.
   */
  private final Provider<PageFragmentComponent.Builder> builderProvider;

  private final Provider<SettingsFragment> fragmentProvider;

  /**
   * Yields SettingsDependencies, the third createComponent argument.
   */
  private final Provider<SettingsDependencies> injectionProvider;

  public SubcomponentFactory(PageFragmentComponentFactory module,
      Provider<PageFragmentComponent.Builder> builderProvider, Provider<SettingsFragment> fragmentProvider,
      Provider<SettingsDependencies> injectionProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.injectionProvider = injectionProvider;
  }

  public static SubcomponentFactory create(PageFragmentComponentFactory module,
      Provider<PageFragmentComponent.Builder> builderProvider, Provider<SettingsFragment> fragmentProvider,
      Provider<SettingsDependencies> injectionProvider) {
    return new SubcomponentFactory(module, builderProvider, fragmentProvider, injectionProvider);
  }

  /**
   * The argument order builder, fragment, settings matches createComponent. A null component
   * throws a NullPointerException from checkNotNullFromProvides.
   */
  public static PageFragmentComponent provideSubcomponent(PageFragmentComponentFactory module,
      PageFragmentComponent.Builder builder, SettingsFragment fragment,
      SettingsDependencies settings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createComponent(builder, fragment, settings));
  }

  @Override
  public PageFragmentComponent get() {
    // A Builder is requested on every get(), and the module is called again each time.
    // injectionProvider yields the dependencies.
    return provideSubcomponent(module, builderProvider.get(), fragmentProvider.get(), injectionProvider.get());
  }
}
