package com.evtetec.abcnews.location.injection

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.location.LocationTrackingActivity
import com.evtetec.abcnews.location.viewmodel.LocationTrackingIntent
import com.evtetec.abcnews.location.viewmodel.LocationTrackingViewState
import com.evtetec.dependencyinjection.ActivityHelperModule
import com.evtetec.dependencyinjection.CompositeHelperModule
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.mvi.relay.EventHandler
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injector of LocationTrackingActivity and the screen's MVI component in one, so the activity's
 * MviComponentBase and its system event interceptor come from the same view.
 */
@MviScope
@Subcomponent(
    modules = [
        LocationTrackingComponent.ActivityModule::class,
        LocationTrackingModule::class,
        ActivityHelperModule::class,
        CompositeHelperModule::class,
    ]
)
abstract class LocationTrackingComponent :
    MviComponentBase<LocationTrackingIntent, LocationTrackingViewState>(),
    AndroidInjector<LocationTrackingActivity> {

    /**
     * Used to pass system events to the view.
     */
    abstract fun getSystemEventInterceptor(): EventHandler

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<LocationTrackingActivity>

    /**
     * The activity under the types the screen's modules ask for, and this component as the
     * activity's MVI component.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract fun bindActivity(activity: LocationTrackingActivity): Activity

        @Binds
        abstract fun bindComponentActivity(activity: LocationTrackingActivity): ComponentActivity

        @Binds
        abstract fun bindFragmentActivity(activity: LocationTrackingActivity): FragmentActivity

        @Binds
        abstract fun bindAppCompatActivity(activity: LocationTrackingActivity): AppCompatActivity

        @Binds
        abstract fun bindViewModelStoreOwner(activity: LocationTrackingActivity): ViewModelStoreOwner

        @Binds
        abstract fun bindComponent(component: LocationTrackingComponent): MviComponentBase<*, *>
    }
}
