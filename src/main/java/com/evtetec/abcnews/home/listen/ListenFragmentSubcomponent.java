package com.evtetec.abcnews.home.listen;

import com.evtetec.abcnews.application.componentfeed.injection.FeedSubcomponent;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injects a ListenFragment. The Builder creates the injector from that fragment instance; the
 * page's dependencies (ListenModule), the injector of its section feeds (FeedSubcomponent, as My
 * News') and the layout theme give its LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    ListenModule.class,
    ListenFragmentSubcomponent.FragmentModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface ListenFragmentSubcomponent extends AndroidInjector<ListenFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListenFragment> {}

  @Module(subcomponents = FeedSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(FeedSubcomponent.Builder factory);
  }
}
