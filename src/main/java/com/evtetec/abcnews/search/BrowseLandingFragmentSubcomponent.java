package com.evtetec.abcnews.search;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponentFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for one BrowseLandingFragment, the explore tab of the home screen: it builds the
 * fragment's BrowseLandingComponent from the browse landing dependencies. It hangs off the
 * application graph, not off the host activity's: the component's fragment module binds the
 * fragment's saved-state registry and view-model store, which an activity graph binds already.
 */
@Subcomponent(modules = {
    BrowseLandingFragmentSubcomponent.HostActivityModule.class,
    ActivityHelperModule.class,
    ActivityNavigationModule.class,
    BrowseLandingComponentFactory.class,
    SearchDependenciesProvider.class
})
public interface BrowseLandingFragmentSubcomponent extends AndroidInjector<BrowseLandingFragment> {

    /**
     * Creates the injector for a given BrowseLandingFragment.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BrowseLandingFragment> {
    }

    /**
     * The activity the fragment is attached to, under the types the helper and navigation modules
     * ask for.
     */
    @Module
    abstract class HostActivityModule {
        @Provides
        static AppCompatActivity provideHostActivity(BrowseLandingFragment fragment) {
            return (AppCompatActivity) fragment.requireActivity();
        }

        @Binds
        abstract Activity bindActivity(AppCompatActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(AppCompatActivity activity);
    }
}
