package com.evtetec.abcnews.home.feed;

import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector that fills in the dependencies of one LayoutFragment instance: the home feed layout's
 * dependencies (HomeFeedLayoutModule), the injector of its section feeds, the layout theme and,
 * from them, its LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    HomeFeedLayoutModule.class,
    FeedSubcomponent.FragmentModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface FeedSubcomponent extends AndroidInjector<LayoutFragment> {

    /**
     * Creates the injector for a given LayoutFragment.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LayoutFragment> {
    }

    /**
     * The injector of the section feeds the page hosts (the home feed's, as My News'), for its
     * DispatchingAndroidInjector.
     */
    @Module(subcomponents = com.evtetec.abcnews.application.componentfeed.injection.FeedSubcomponent.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(ComponentFeedFragment.class)
        abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(
            com.evtetec.abcnews.application.componentfeed.injection.FeedSubcomponent.Builder factory);
    }
}
