package com.evtetec.abcnews.search;

import com.evtetec.abcnews.application.componentfeed.injection.BrowseFeedSubcomponent;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.cuento.layout.browse.BrowseLayout;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injects a BrowseLayout, the explore tab of the home screen when the "search" feature is on. The
 * browse landing dependencies (BrowseLandingFragmentDependenciesModule), the injector of its
 * section feed (BrowseFeedSubcomponent) and the layout theme give its LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    BrowseLandingFragmentDependenciesModule.class,
    BrowseLayoutSubcomponent.FragmentModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface BrowseLayoutSubcomponent extends AndroidInjector<BrowseLayout> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<BrowseLayout> {}

  @Module(subcomponents = BrowseFeedSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(BrowseFeedSubcomponent.Builder factory);
  }
}
