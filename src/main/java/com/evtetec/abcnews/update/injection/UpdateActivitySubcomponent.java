/*
 * Builds the member injector for an UpdateActivity, one per activity instance through Builder. It
 * draws on the update screen's theme and navigation modules plus the shared navigation and helper
 * modules.
 */
package com.evtetec.abcnews.update.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.libupdate.UpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    UpdateActivitySubcomponent.ActivityModule.class,
    ActivityNavigationModule.class,
    UpdateModule.class,
    UpdateNavigationModule.class,
    ActivityHelperModule.class
})
public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<UpdateActivity> {
  }

  /**
   * The activity under the types the navigation and helper modules ask for.
   */
  @Module
  abstract class ActivityModule {
    /**
     * Both aliases resolve to the same UpdateActivity instance the Builder received, so no second
     * activity object is created.
     */
    @Binds
    abstract Activity bindActivity(UpdateActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(UpdateActivity activity);
  }
}
