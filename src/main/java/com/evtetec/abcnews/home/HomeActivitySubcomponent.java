package com.evtetec.abcnews.home;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.activity.home.HomeActivity;
import com.evtetec.activity.home.injection.HomeComponentFactory;

import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector that fills in the dependencies of one HomeActivity instance.
 */
@Subcomponent(modules = {
    HomeActivitySubcomponent.ActivityModule.class,
    ActivityNavigationModule.class,
    HomeModule.class,
    HomeServiceProvider.class,
    HomeTelemetryModule.class,
    HomeStateModule.class,
    HomeComponentFactory.class,
    IntentModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class
})
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {


    /**
     * Creates the injector for a given HomeActivity.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }

    /**
     * The activity under the types the home modules ask for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract Activity bindActivity(HomeActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(HomeActivity activity);

        @Binds
        abstract FragmentActivity bindFragmentActivity(HomeActivity activity);

        @Binds
        abstract AppCompatActivity bindAppCompatActivity(HomeActivity activity);
    }
}
