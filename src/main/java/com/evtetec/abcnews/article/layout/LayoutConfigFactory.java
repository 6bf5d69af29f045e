/*
 * Produces EntityLayoutComposeViewDependencies for the article screen by giving
 * ArticleLayoutModule the ArticleEntityActivity and three theme configurations: the application
 * theme, a custom theme and the layout theme. All four are fetched from Providers when get() runs
 * and passed, in that order, to provideComposeViewDependencies.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.entity.article.ArticleEntityActivity;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutConfigFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final ArticleLayoutModule module;

  /**
   * Typed as ArticleEntityActivity, the same type ArticleFlagFactory takes, rather than the
   * AppCompatActivity that ComponentFeedFactory uses.
   */
  private final Provider<ArticleEntityActivity> activityProvider;

  /**
   * Three theme types follow, CuentoApplicationThemeConfiguration, CustomThemeConfiguration and
   * LayoutThemeConfiguration, each from its own Provider.
   */
  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<CustomThemeConfiguration> composeThemeProvider;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  public LayoutConfigFactory(final ArticleLayoutModule module,
      final Provider<ArticleEntityActivity> activityProvider,
      final Provider<CuentoApplicationThemeConfiguration> themeProvider,
      final Provider<CustomThemeConfiguration> composeThemeProvider,
      final Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.themeProvider = themeProvider;
    this.composeThemeProvider = composeThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // Resolves the activity first and then the themes in field order; a throwing Provider stops
    // the later ones and the module call.
    return provideLayoutConfig(module, activityProvider.get(), themeProvider.get(), composeThemeProvider.get(), layoutThemeProvider.get());
  }

  public static LayoutConfigFactory create(final ArticleLayoutModule module,
      final Provider<ArticleEntityActivity> activityProvider,
      final Provider<CuentoApplicationThemeConfiguration> themeProvider,
      final Provider<CustomThemeConfiguration> composeThemeProvider,
      final Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    return new LayoutConfigFactory(module, activityProvider, themeProvider, composeThemeProvider, layoutThemeProvider);
  }

  public static EntityLayoutComposeViewDependencies provideLayoutConfig(
      final ArticleLayoutModule instance, final ArticleEntityActivity activityProvider,
      final CuentoApplicationThemeConfiguration themeProvider,
      final CustomThemeConfiguration composeThemeProvider,
      final LayoutThemeConfiguration layoutThemeProvider) {
    // Rejects a null from provideComposeViewDependencies with NullPointerException, so no null
    // view dependencies come out of this path.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeViewDependencies(activityProvider, themeProvider, composeThemeProvider, layoutThemeProvider));
  }
}
