package com.evtetec.abcnews.home.mynews;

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
 * The injector for MyNewsFragment, with members supplied through AndroidInjector: the page's
 * dependencies (MyNewsModule), the injector of its section feeds (FeedSubcomponent), the layout
 * theme and, from them, the page's LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    MyNewsModule.class,
    MyNewsSubcomponent.FragmentModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface MyNewsSubcomponent extends AndroidInjector<MyNewsFragment> {

    /**
     * Creates one injector per MyNewsFragment instance.
     */
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<MyNewsFragment> {}

    /**
     * The injector of the section feeds the page hosts, for its DispatchingAndroidInjector.
     */
    @Module(subcomponents = FeedSubcomponent.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(ComponentFeedFragment.class)
        abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(FeedSubcomponent.Builder factory);
    }
}
