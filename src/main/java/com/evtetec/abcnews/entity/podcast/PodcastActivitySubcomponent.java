package com.evtetec.abcnews.entity.podcast;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for PodcastEntityActivity: the podcast layout dependencies (PodcastEntityModule), the
 * layout theme and, from them, the screen's LayoutComponent. Builder is a plain
 * AndroidInjector.Factory and adds no bindings.
 */
@MviScope
@Subcomponent(modules = {
    PodcastActivitySubcomponent.ActivityModule.class,
    PodcastActivitySubcomponent.FragmentModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    PodcastEntityModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface PodcastActivitySubcomponent extends AndroidInjector<PodcastEntityActivity> {
  /**
   * Creates the injector for one PodcastEntityActivity instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PodcastEntityActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(PodcastEntityActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(PodcastEntityActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(PodcastEntityActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(PodcastEntityActivity activity);
  }

  /**
   * The injector of the section feeds the screen hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = PodcastFeedSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(PodcastFeedSubcomponent.Builder factory);
  }
}
