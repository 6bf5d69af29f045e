/*
 * Builds the EntityLayoutComposeViewDependencies for the manage-interests screen. It passes the
 * ManageInterestsActivity and three themes (application, custom and layout) to
 * ManageInterestsModule.provideComposeViewDependencies. ManageInterestsScreenFactory then takes a
 * value of this type as its last input. get() resolves the four providers and calls the static
 * provideManageInterests, which rejects a null result.
 */
package com.evtetec.abcnews.manageinterests;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageInterestsFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final ManageInterestsModule module;

  /**
   * Typed as the concrete ManageInterestsActivity, not a supertype, so it needs a binding for that
   * exact class.
   */
  private final Provider<ManageInterestsActivity> activityProvider;

  private final Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  /**
   * Supplies a LayoutThemeConfiguration, the type that DefaultThemeFactory and the spacing and
   * background theme factories produce.
   */
  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  public ManageInterestsFactory(ManageInterestsModule module,
      Provider<ManageInterestsActivity> activityProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.customThemeProvider = customThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
  }

  public static ManageInterestsFactory create(ManageInterestsModule module,
      Provider<ManageInterestsActivity> activityProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    // Arguments stay in the same order as the constructor parameters.
    return new ManageInterestsFactory(module, activityProvider, applicationThemeProvider, customThemeProvider, layoutThemeProvider);
  }

  public static EntityLayoutComposeViewDependencies provideManageInterests(ManageInterestsModule instance,
      ManageInterestsActivity activity, CuentoApplicationThemeConfiguration applicationTheme,
      CustomThemeConfiguration customTheme, LayoutThemeConfiguration layoutTheme) {
    // A null from provideComposeViewDependencies throws NullPointerException; otherwise the
    // module's result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeViewDependencies(activity, applicationTheme, customTheme, layoutTheme));
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // The four providers are read in the module method's order on every call, and nothing is kept
    // between calls.
    return provideManageInterests(module, activityProvider.get(), applicationThemeProvider.get(), customThemeProvider.get(), layoutThemeProvider.get());
  }
}
