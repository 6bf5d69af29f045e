package com.evtetec.abcnews.home.watch;

import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedSubcomponent3;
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
 * The injector for WatchFragment, with members supplied through AndroidInjector: the page's
 * dependencies (WatchModule), the injector of its section feeds (ComponentFeedSubcomponent3), the
 * layout theme and, from them, the page's LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    WatchModule.class,
    WatchSubcomponent.FragmentModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface WatchSubcomponent extends AndroidInjector<WatchFragment> {

    /**
     * Creates one injector per WatchFragment instance.
     */
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<WatchFragment> {}

    /**
     * The injector of the section feeds the page hosts, for its DispatchingAndroidInjector.
     */
    @Module(subcomponents = ComponentFeedSubcomponent3.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(ComponentFeedFragment.class)
        abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedSubcomponent3.Builder factory);
    }
}
