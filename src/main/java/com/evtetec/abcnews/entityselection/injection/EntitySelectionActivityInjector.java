/*
 * Declares the Dagger subcomponent that injects an EntitySelectionActivity, combining navigation,
 * intent and helper modules with the entity selection modules whose factories build its
 * dependencies. The activity instance handed to Builder is exposed under four framework
 * supertypes, so modules can ask for any of them.
 */
package com.evtetec.abcnews.entityselection.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.entityselection.EntitySelectionActivity;
import com.evtetec.entityselection.injection.EntitySelectionComponentFactory;

import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    EntitySelectionActivityInjector.ActivityModule.class,
    ActivityNavigationModule.class,
    EntitySelectionModule.class,
    EntitySelectionComponentFactory.class,
    IntentModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class
})
public interface EntitySelectionActivityInjector extends AndroidInjector<EntitySelectionActivity> {

    // create takes the activity being injected and binds that instance into the graph, which the
    // @Binds methods below then re-expose.
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<EntitySelectionActivity> {}

    /**
     * The activity under the types the entity selection modules ask for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract Activity bindActivity(EntitySelectionActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(EntitySelectionActivity activity);

        @Binds
        abstract FragmentActivity bindFragmentActivity(EntitySelectionActivity activity);

        @Binds
        abstract AppCompatActivity bindAppCompatActivity(EntitySelectionActivity activity);
    }
}
