/*
 * Declares the Dagger subcomponent that injects a BootstrapActivity, combining nine module
 * classes, among them AppUpdateModule, BootstrapModule and BootstrapDependenciesModule, whose
 * provider methods the factories in this package call. A parent obtains the Builder and passes the
 * BootstrapActivity to its create method. The resulting injector fills the activity's injected
 * members. Because the activity is the seed instance, the Activity-typed bindings in
 * ActivityModule all resolve to that one object.
 */
package com.evtetec.abcnews.bootstrap.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapComponentFactory;
import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The launcher's injector: builds the bootstrap dependencies (boot sequence, update check, exit and
 * deep-link navigation) and, from them, the screen's {@code BootstrapComponent}.
 */
@Subcomponent(modules = {
    BootstrapActivitySubcomponent.ActivityModule.class,
    ActivityNavigationModule.class,
    AppUpdateModule.class,
    BootstrapModule.class,
    BootstrapDependenciesModule.class,
    BootstrapComponentFactory.class,
    IntentModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class
})
public interface BootstrapActivitySubcomponent extends AndroidInjector<BootstrapActivity> {

  // Inherits create(BootstrapActivity) from AndroidInjector.Factory; the instance passed there is
  // the one every binding in ActivityModule exposes.
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<BootstrapActivity> {
  }

  /**
   * The activity under the types the bootstrap modules ask for.
   */
  @Module
  abstract class ActivityModule {
    /**
     * Aliases rather than constructs, so the Provider<Activity> that BootstrapActivityFactory
     * reads resolves to the seeded BootstrapActivity.
     */
    @Binds
    abstract Activity bindActivity(BootstrapActivity activity);

    /**
     * Same instance under ComponentActivity; a second binding for this type in any listed module
     * would stop the graph from building as a duplicate binding.
     */
    @Binds
    abstract ComponentActivity bindComponentActivity(BootstrapActivity activity);

    /**
     * Same instance again, for dependencies that ask for a FragmentActivity.
     */
    @Binds
    abstract FragmentActivity bindFragmentActivity(BootstrapActivity activity);

    /**
     * Same instance under AppCompatActivity; like the others, no new object is created.
     */
    @Binds
    abstract AppCompatActivity bindAppCompatActivity(BootstrapActivity activity);
  }
}
