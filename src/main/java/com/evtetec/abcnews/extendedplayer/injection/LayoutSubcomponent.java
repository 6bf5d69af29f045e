package com.evtetec.abcnews.extendedplayer.injection;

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
 * Member injector for LayoutFragment; Builder creates one per fragment instance: the extended
 * player's up-next entity layout (LayoutModule), its layout theme, its LayoutComponent and the
 * injector of its section feeds.
 */
@MviScope
@Subcomponent(modules = {
        LayoutModule.class,
        LayoutSubcomponent.FragmentModule.class,
        DefaultLayoutThemeFactory.class,
        LayoutComponentProvider.class
})
public interface LayoutSubcomponent extends AndroidInjector<LayoutFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<LayoutFragment> {

    }

    /**
     * The injector of the section feeds the layout hosts, for its DispatchingAndroidInjector.
     */
    @Module(subcomponents = ComponentFeedInjector.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(ComponentFeedFragment.class)
        abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedInjector.Builder factory);
    }
}
