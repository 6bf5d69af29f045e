/*
 * Assembles the location tracking screen's MVI loop for Dagger. A default state and the
 * CheckPermission start intent feed one intent stream. The view and the view model are made once
 * per MviScope, and side effects go to LocationTrackingSideEffectHandler.
 */
package com.evtetec.abcnews.location.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.location.routing.LocationTrackingSideEffectHandler
import com.evtetec.abcnews.location.view.LocationTrackingView
import com.evtetec.abcnews.location.viewmodel.LocationTrackingActor
import com.evtetec.abcnews.location.viewmodel.LocationTrackingIntent
import com.evtetec.abcnews.location.viewmodel.LocationTrackingReducer
import com.evtetec.abcnews.location.viewmodel.LocationTrackingSideEffectFactory
import com.evtetec.abcnews.location.viewmodel.LocationTrackingViewModel
import com.evtetec.abcnews.location.viewmodel.LocationTrackingViewState
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

/**
 * Typed to this screen's intent, state, view and view model; SingleIntentStreamFactory supplies
 * the createStream that this module overrides.
 */
@Module
class LocationTrackingModule :
    MviModule<LocationTrackingIntent, LocationTrackingViewState, LocationTrackingView, LocationTrackingViewModel>(),
    SingleIntentStreamFactory<LocationTrackingIntent> {

    /**
     * An equal default state, with trackingEnabled false, seeds both the view and the view model,
     * so both start from the same state.
     */
    @Provides
    fun provideDefaultViewState(): LocationTrackingViewState = LocationTrackingViewState()

    /**
     * CheckPermission is emitted first, so the actor checks the permission before any answer from
     * the user can arrive.
     */
    @Provides
    fun provideInitialIntent(): LocationTrackingIntent = LocationTrackingIntent.CheckPermission

    /**
     * Adds the one-intent start stream to the set of intent streams; the inherited createStream
     * builds it from the owner and the initial intent.
     */
    @Provides
    @IntoSet
    override fun createStream(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: LocationTrackingIntent) =
        super.createStream(viewModelStoreOwner, initialIntent)

    /**
     * Courier and tracker come from AppSubcomponent, as for the weather location screen.
     */
    @Provides
    fun provideCourier(appSubcomponent: AppSubcomponent): EventChainNode = appSubcomponent.courier

    /**
     * This tracker reaches the view model as its breadCrumber.
     */
    @Provides
    fun provideTracker(appSubcomponent: AppSubcomponent): MviTracker = appSubcomponent.viewModelProvider

    /**
     * Scoped, so the interceptor provider and the activity get the same view; its errors are
     * reported under the view's class name.
     */
    @Provides
    @MviScope
    fun provideView(
        initialViewState: LocationTrackingViewState,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ) = LocationTrackingView(initialViewState) { exceptionHandler(LocationTrackingView::class.java.name, it) }

    /**
     * The interceptor is the shown view's listener, so permission results reach the running cycle.
     */
    @Provides
    fun provideSystemEventInterceptor(view: LocationTrackingView): EventHandler = view.eventListener

    /**
     * Unscoped: each request builds a new handler around the activity and permission helpers.
     */
    @Provides
    fun provideRouting(activityHelper: ActivityHelper, permissionsHelper: PermissionHelper): SideEffectHandler =
        LocationTrackingSideEffectHandler(activityHelper, permissionsHelper)

    /**
     * Scoped once per component; errors are reported under the view model's class name.
     */
    @Provides
    @MviScope
    fun provideViewModel(
        activity: FragmentActivity,
        permissionsHelper: PermissionHelper,
        defaultViewState: LocationTrackingViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): LocationTrackingViewModel {
        val factory = ViewModelFactoryBuilder()
            .addProvider(LocationTrackingViewModel::class.java) {
                LocationTrackingViewModel(
                    LocationTrackingActor(permissionsHelper),
                    LocationTrackingReducer(),
                    LocationTrackingSideEffectFactory(),
                    defaultViewState,
                    { exceptionHandler(LocationTrackingViewModel::class.java.name, it) },
                    breadCrumber
                )
            }
            .build()
        // Returns the instance already held in the activity's ViewModelStore, for example after a
        // rotation, so the factory above runs only when the store has none yet.
        return ViewModelProvider(activity, factory).get(LocationTrackingViewModel::class.java)
    }
}
