package com.evtetec.abcnews.manageinterests;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injects members into a ManageInterestsActivity: its layout dependencies (ManageInterestsModule),
 * its courier (ManageInterestsCourierModule), the injector of its section feeds (FeedSubcomponent),
 * the layout theme and, from them, the screen's LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    ManageInterestsActivityComponent.ActivityModule.class,
    ManageInterestsActivityComponent.FragmentModule.class,
    ManageInterestsModule.class,
    ManageInterestsCourierModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface ManageInterestsActivityComponent extends AndroidInjector<ManageInterestsActivity> {

    /**
     * Factory that creates the injector for one ManageInterestsActivity instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ManageInterestsActivity> {
    }

    /**
     * The activity under the types the screen's modules ask for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract Activity bindActivity(ManageInterestsActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(ManageInterestsActivity activity);

        @Binds
        abstract FragmentActivity bindFragmentActivity(ManageInterestsActivity activity);

        @Binds
        abstract AppCompatActivity bindAppCompatActivity(ManageInterestsActivity activity);
    }

    /**
     * The injector of the section feeds the screen hosts, for its DispatchingAndroidInjector.
     */
    @Module(subcomponents = FeedSubcomponent.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(ComponentFeedFragment.class)
        abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(FeedSubcomponent.Builder factory);
    }
}
