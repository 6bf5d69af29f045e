/*
 * Declares the injector for a ComponentFeedFragment from twelve modules, among them the article
 * modules whose instances the factories in this package call. ArticleEntityActivitySubcomponent's
 * FragmentModule binds the nested factory into its map under the ComponentFeedFragment class key,
 * so the activity's injector uses it to build one of these for each fragment it injects.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedOptionalsModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedThemeModule;
import com.evtetec.abcnews.application.componentfeed.injection.TelemetryModule;
import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.abcnews.home.MediaRelayModule;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    ArticleLayoutComponentFeedDependenciesModule.class,
    ArticleComponentUpdatesModule.class,
    ArticleServicesModule.class,
    ArticleVideoModule.class,
    ArticleVideoCardFactory.class,
    ComponentFeedComponentProvider.class,
    TelemetryModule.class,
    MediaRelayModule.class,
    ComponentFeedThemeProvider.class,
    ComponentFeedThemeModule.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class
})
public interface ComponentFeedFragmentSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  // Takes the fragment instance and returns its injector; it declares no methods beyond those of
  // AndroidInjector.Factory.
  @Subcomponent.Factory
  interface ComponentFeedFragmentSubcomponentBuilder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}
