package com.evtetec.abcnews.extendedplayer.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Member injector for ExtendedPlayerActivity; Builder creates one per activity instance. The
 * activity graph builds the screen's {@link ExtendedPlayerComponent} from the telemetry, navigation,
 * cast and theme dependencies and the parsed arguments ({@link ExtendedPlayerActivityModule}).
 */
@ExtendedPlayerActivityScope
@Subcomponent(modules = {
        ExtendedPlayerSubcomponent.ActivityModule.class,
        ExtendedPlayerSubcomponent.FragmentModule.class,
        ActivityNavigationModule.class,
        ExtendedPlayerActivityModule.class,
        ExtendedPlayerComponentFactory.class,
        IntentModule.class,
        ActivityHelperModule.class
})
public interface ExtendedPlayerSubcomponent extends AndroidInjector<ExtendedPlayerActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ExtendedPlayerActivity> {

    }

    /**
     * The activity under the types the modules ask for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract Activity bindActivity(ExtendedPlayerActivity activity);

        @Binds
        abstract ComponentActivity bindComponentActivity(ExtendedPlayerActivity activity);

        @Binds
        abstract FragmentActivity bindFragmentActivity(ExtendedPlayerActivity activity);

        @Binds
        abstract AppCompatActivity bindAppCompatActivity(ExtendedPlayerActivity activity);
    }

    /**
     * The injector of the up-next entity layout the player hosts, for its DispatchingAndroidInjector.
     */
    @Module(subcomponents = LayoutSubcomponent.class)
    abstract class FragmentModule {
        @Binds
        @IntoMap
        @ClassKey(LayoutFragment.class)
        abstract AndroidInjector.Factory<?> bindLayoutFragmentInjectorFactory(LayoutSubcomponent.Builder factory);
    }
}
