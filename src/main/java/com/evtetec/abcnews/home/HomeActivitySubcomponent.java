/*
 * Declares the Dagger injector for HomeActivity, scoped to HomeActivityScope and assembled from
 * the listed home modules. Its Builder receives the activity instance, and ActivityModule exposes
 * that instance under its platform superclass types. FragmentModule registers one child injector
 * per hosted fragment class in a map keyed by class. Bindings marked with the scope are created
 * once per instance of this subcomponent, and the child subcomponents see every binding made here.
 */
package com.evtetec.abcnews.home;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.home.feed.FeedSubcomponent;
import com.evtetec.abcnews.home.mynews.MyNewsFragment;
import com.evtetec.abcnews.home.mynews.MyNewsSubcomponent;
import com.evtetec.abcnews.home.listen.ListenFragment;
import com.evtetec.abcnews.home.listen.ListenFragmentSubcomponent;
import com.evtetec.abcnews.home.watch.WatchFragment;
import com.evtetec.abcnews.home.watch.WatchSubcomponent;
import com.evtetec.abcnews.home.weather.WeatherFragmentSubcomponent;
import com.evtetec.abcnews.search.BrowseLayoutSubcomponent;
import com.evtetec.activity.home.HomeActivity;
import com.evtetec.activity.home.injection.HomeActivityScope;
import com.evtetec.activity.home.injection.HomeComponentFactory;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.cuento.layout.browse.BrowseLayout;
import com.evtetec.weather.WeatherEntity;

import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@HomeActivityScope
@Subcomponent(modules = {
    HomeActivitySubcomponent.ActivityModule.class,
    HomeActivitySubcomponent.FragmentModule.class,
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


    // AndroidInjector.Factory.create binds the HomeActivity passed to it as an instance, which
    // ActivityModule then reuses under four supertypes.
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

        /**
         * TelemetryFactory takes a Provider of AppCompatActivity; without this binding, that
         * request and any other for AppCompatActivity in this graph or its children would fail to
         * resolve.
         */
        @Binds
        abstract AppCompatActivity bindAppCompatActivity(HomeActivity activity);
    }

    /**
     * The injectors of the tab fragments the activity hosts, for its DispatchingAndroidInjector.
     */
    @Module(subcomponents = {
        MyNewsSubcomponent.class,
        WatchSubcomponent.class,
        ListenFragmentSubcomponent.class,
        FeedSubcomponent.class,
        WeatherFragmentSubcomponent.class,
        BrowseLayoutSubcomponent.class
    })
    abstract class FragmentModule {
        // Each ClassKey is matched against the exact class of the instance being injected, so a
        // subclass of MyNewsFragment needs its own entry, and Dagger rejects two entries with the
        // same key.
        @Binds
        @IntoMap
        @ClassKey(MyNewsFragment.class)
        abstract AndroidInjector.Factory<?> bindMyNewsFragmentInjectorFactory(MyNewsSubcomponent.Builder factory);

        @Binds
        @IntoMap
        @ClassKey(WatchFragment.class)
        abstract AndroidInjector.Factory<?> bindWatchFragmentInjectorFactory(WatchSubcomponent.Builder factory);

        @Binds
        @IntoMap
        @ClassKey(ListenFragment.class)
        abstract AndroidInjector.Factory<?> bindListenFragmentInjectorFactory(ListenFragmentSubcomponent.Builder factory);

        // LayoutFragment maps to FeedSubcomponent, so an injected LayoutFragment gets the bindings
        // of HomeFeedLayoutModule and that subcomponent's other modules.
        @Binds
        @IntoMap
        @ClassKey(LayoutFragment.class)
        abstract AndroidInjector.Factory<?> bindLayoutFragmentInjectorFactory(FeedSubcomponent.Builder factory);

        // The key here is WeatherEntity, not a fragment type; this injector is chosen only when an
        // instance of exactly that class is injected.
        @Binds
        @IntoMap
        @ClassKey(WeatherEntity.class)
        abstract AndroidInjector.Factory<?> bindWeatherEntityInjectorFactory(WeatherFragmentSubcomponent.Builder factory);

        @Binds
        @IntoMap
        @ClassKey(BrowseLayout.class)
        abstract AndroidInjector.Factory<?> bindBrowseLayoutInjectorFactory(BrowseLayoutSubcomponent.Builder factory);
    }
}
