/*
 * Declares the dependency graph used to inject a WelcomeScreenActivity. It combines navigation,
 * dependency, component, intent and helper modules with a nested module that exposes the activity
 * under its supertypes. The activity instance enters through the nested Builder and is then shared
 * by every binding that asks for any of those types.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.welcomescreen.WelcomeScreenActivity;

import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Every binding the activity's fields need must be reachable from one of these modules. Dropping a
 * module makes injection of the types it supplies fail.
 */
@Subcomponent(modules = {
    WelcomeScreenSubcomponent.ActivityModule.class,
    ActivityNavigationModule.class,
    WelcomeScreenDependenciesModule.class,
    WelcomeScreenComponentFactory.class,
    IntentModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class
})
public interface WelcomeScreenSubcomponent extends AndroidInjector<WelcomeScreenActivity> {

    // AndroidInjector.Factory receives the WelcomeScreenActivity in its create method and binds
    // that instance into the graph. The @Binds aliases in ActivityModule depend on that binding.
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<WelcomeScreenActivity> {

    }

    /**
     * The activity under the types the welcome screen's modules ask for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract Activity bindActivity(WelcomeScreenActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(WelcomeScreenActivity activity);

        @Binds
        abstract FragmentActivity bindFragmentActivity(WelcomeScreenActivity activity);

        @Binds
        abstract AppCompatActivity bindAppCompatActivity(WelcomeScreenActivity activity);
    }
}
