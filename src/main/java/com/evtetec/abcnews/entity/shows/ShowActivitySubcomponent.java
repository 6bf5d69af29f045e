package com.evtetec.abcnews.entity.shows;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.cuento.entity.shows.ShowEntityActivity;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for ShowEntityActivity: the show layout dependencies
 * (ShowEntityActivityDependenciesModule), the layout theme and, from them, the screen's
 * LayoutComponent. Builder is a plain AndroidInjector.Factory and adds no bindings.
 */
@MviScope
@Subcomponent(modules = {
    ShowActivitySubcomponent.ActivityModule.class,
    ShowActivitySubcomponent.FragmentModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    ShowEntityActivityDependenciesModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface ShowActivitySubcomponent extends AndroidInjector<ShowEntityActivity> {
  /**
   * Creates the injector for one ShowEntityActivity instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ShowEntityActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(ShowEntityActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(ShowEntityActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(ShowEntityActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(ShowEntityActivity activity);
  }

  /**
   * The injector of the section feeds the screen hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = ShowFeedSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ShowFeedSubcomponent.Builder factory);
  }
}
