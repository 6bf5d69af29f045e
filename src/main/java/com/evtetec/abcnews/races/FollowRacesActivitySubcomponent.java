/*
 * Declares the Dagger subcomponent for FollowRacesActivity. It binds the activity under its
 * Android supertypes and brings in FollowRacesFactory along with the layout and theme modules. It
 * also registers ComponentFeedSubcomponent, so a ComponentFeedFragment hosted by the activity can
 * be injected as a child of this graph. Bindings marked MviScope live as long as one subcomponent
 * instance.
 */
package com.evtetec.abcnews.races;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.abcnews.races.layout.FollowRacesActivity;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector that allows Dagger to inject the FollowRacesActivity: its layout dependencies
 * (FollowRacesFactory), the layout theme and, from them, the screen's LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    FollowRacesActivitySubcomponent.ActivityModule.class,
    FollowRacesActivitySubcomponent.FragmentModule.class,
    FollowRacesFactory.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface FollowRacesActivitySubcomponent extends AndroidInjector<FollowRacesActivity> {

  // create binds the given activity in the new subcomponent; that instance is what every
  // ActivityModule binding hands out.
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FollowRacesActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    /**
     * All four bindings return the one activity instance, so code asking for any of these types
     * gets the same object; dropping one breaks every provider that requests that type, such as
     * the AppCompatActivity the feed factories take.
     */
    @Binds
    abstract Activity bindActivity(FollowRacesActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(FollowRacesActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(FollowRacesActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(FollowRacesActivity activity);
  }

  /**
   * The injector of the component feed the screen hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = ComponentFeedSubcomponent.class)
  abstract class FragmentModule {
    /**
     * The class key makes the dispatching injector choose this factory for ComponentFeedFragment;
     * a fragment class with no entry in the map cannot be injected this way.
     */
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedSubcomponent.Builder factory);
  }
}
