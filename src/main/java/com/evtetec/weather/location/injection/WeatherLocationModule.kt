/*
 * Wires the location screen's MVI pieces. It provides an empty default view state and uses
 * LoadLastSavedLocation as the initial intent. It contributes a stream built from that intent to
 * the set of intent sources. It also supplies the system location-source settings intent, the
 * view's event listener as interceptor, and the routing side effect handler. The view and the view
 * model pieces come from the two included modules.
 */
package com.evtetec.weather.location.injection

import android.content.Intent
import android.provider.Settings
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.weather.location.routing.LocationSideEffectHandler
import com.evtetec.weather.location.view.WeatherLocationNativeView
import com.evtetec.weather.location.viewmodel.LocationIntent
import com.evtetec.weather.location.viewmodel.LocationViewModel
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import androidx.lifecycle.ViewModelStoreOwner

@Module(includes = [WeatherLocationProviders::class, WeatherLocationViewProvider::class])
class WeatherLocationModule :
    MviModule<LocationIntent, WeatherLocationViewState, WeatherLocationNativeView, LocationViewModel>(),
    SingleIntentStreamFactory<LocationIntent> {
    @Provides
    fun provideDefaultViewState(): WeatherLocationViewState = WeatherLocationViewState()

    /**
     * This intent is what createStream receives, so it is the value that stream starts the screen
     * with.
     */
    @Provides
    fun provideInitialIntent(): LocationIntent = LocationIntent.LoadLastSavedLocation

    /**
     * The initial intent as the screen's first intent source.
     */
    @Provides
    @IntoSet
    override fun createStream(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: LocationIntent) =
        super.createStream(viewModelStoreOwner, initialIntent)

    /**
     * Unqualified Intent binding: it is the intent provideRouting receives, and another
     * unqualified Intent provider in this graph would be a duplicate Dagger binding.
     */
    @Provides
    fun provideLocationSettingsIntent(): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    @Provides
    @PerView
    fun provideSystemEventInterceptor(view: WeatherLocationNativeView): EventHandler {
        // The interceptor is the view's own eventListener, so events the activity hands to it go
        // straight to the view.
        return view.eventListener
    }

    @Provides
    @PerView
    fun provideRouting(
        activityHelper: ActivityHelper,
        intent: Intent,
    ) : SideEffectHandler {
        // The handler gets the settings intent above together with the activity helper.
        return LocationSideEffectHandler(activityHelper, intent)
    }
}
