package com.evtetec.abcnews.settings.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.settings.injection.hostactivity.HostActivityMviModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into a SettingsHostActivity; Builder makes one injector from that activity
 * instance. It builds the screen's HostActivitySubcomponent (HostActivityMviModule) from the app's
 * SettingsDependencies, which SettingsComponentFactory makes from the app-level subcomponents with
 * the configuration of SettingsAdapterFactory: those two modules join this list as soon as they
 * compile (they wait for the app-level subcomponents and the settings card bindings).
 */
@Subcomponent(modules = {
    SettingsHostActivitySubcomponent.ActivityModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class,
    HostActivityMviModule.class
})
public interface SettingsHostActivitySubcomponent extends AndroidInjector<SettingsHostActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SettingsHostActivity> {}

  /**
   * The activity under the types the settings modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(SettingsHostActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(SettingsHostActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(SettingsHostActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(SettingsHostActivity activity);
  }
}
