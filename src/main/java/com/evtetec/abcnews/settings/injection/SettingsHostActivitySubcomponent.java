package com.evtetec.abcnews.settings.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.settings.SettingsFragment;
import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.settings.injection.hostactivity.HostActivityMviModule;
import com.evtetec.settings.injection.hostactivity.HostActivityScope;
import com.evtetec.settings.injection.pagefragment.PageFragmentSubcomponent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injects members into a SettingsHostActivity; Builder makes one injector from that activity
 * instance. It builds the screen's HostActivitySubcomponent (HostActivityMviModule) from the app's
 * SettingsDependencies, which SettingsComponentFactory makes from the app-level subcomponents with
 * the configuration of SettingsAdapterFactory. The activity's saved state, fragment manager and
 * view model store are bound in HostActivitySubcomponent only: the pages bind their fragment's.
 */
@HostActivityScope
@Subcomponent(modules = {
    SettingsHostActivitySubcomponent.ActivityModule.class,
    SettingsHostActivitySubcomponent.FragmentModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    HostActivityMviModule.class,
    SettingsComponentFactory.class,
    SettingsAdapterFactory.class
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

  /**
   * The injector of the settings pages the activity hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = PageFragmentSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingsFragmentInjectorFactory(PageFragmentSubcomponent.Builder factory);
  }
}
