package com.evtetec.abcnews.search;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.search.libsearch.entity.EntityActivity;
import com.evtetec.search.libsearch.entity.injection.EntityComponentFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into an EntityActivity; Builder makes one injector from that activity instance.
 * It builds the screen's EntityComponent (EntityComponentFactory) from the EntityDependencies that
 * SearchComponentFactory makes from the app-level subcomponents; the entity id and the topic flag
 * come from the intent's extras (IntentModule).
 */
@Subcomponent(modules = {
    EntityActivitySubcomponent.ActivityModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class,
    ActivityNavigationModule.class,
    IntentModule.class,
    EntityComponentFactory.class,
    SearchComponentFactory.class
})
public interface EntityActivitySubcomponent extends AndroidInjector<EntityActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<EntityActivity> {}

  /**
   * The activity under the types the entity modules ask for, and the helper of its toolbar.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(EntityActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(EntityActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(EntityActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(EntityActivity activity);

    @Provides
    static ActivityToolbarHelper provideToolbarHelper(EntityActivity activity) {
      return new ActivityToolbarHelper(activity);
    }
  }
}
