package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.fullscreenplayer.FullscreenPlayerActivity;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into one FullscreenPlayerActivity; its nested Builder is the factory that
 * creates this injector. The activity graph builds the screen's {@link FullscreenComponent} from
 * the telemetry and theme dependencies and the parsed arguments; that component builds the
 * player's media graph for the launching video.
 */
@Subcomponent(modules = {
        FullscreenPlayerSubcomponent.ActivityModule.class,
        ActivityNavigationModule.class,
        ActivityProvidersModule.class,
        FullscreenComponentFactory.class,
        IntentModule.class,
        ActivityHelperModule.class
})
public interface FullscreenPlayerSubcomponent extends AndroidInjector<FullscreenPlayerActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FullscreenPlayerActivity> {}

    /**
     * The activity under the types the modules ask for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract Activity bindActivity(FullscreenPlayerActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(FullscreenPlayerActivity activity);

        @Binds
        abstract FragmentActivity bindFragmentActivity(FullscreenPlayerActivity activity);

        @Binds
        abstract AppCompatActivity bindAppCompatActivity(FullscreenPlayerActivity activity);
    }
}
