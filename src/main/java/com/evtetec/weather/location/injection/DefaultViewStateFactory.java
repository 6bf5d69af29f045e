/*
 * Supplies the WeatherLocationViewState from WeatherLocationModule.provideDefaultViewState, which
 * takes no inputs. get calls it anew each time and keeps no copy.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.viewmodel.WeatherLocationViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultViewStateFactory implements Factory<WeatherLocationViewState> {
    private final WeatherLocationModule module;

    public DefaultViewStateFactory(WeatherLocationModule module) {
        this.module = module;
    }

    public static DefaultViewStateFactory create(WeatherLocationModule module) {
        return new DefaultViewStateFactory(module);
    }

    public static WeatherLocationViewState provideInstance(WeatherLocationModule module) {
        // A null from the module is turned into a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideDefaultViewState());
    }

    @Override
    public WeatherLocationViewState get() {
        return provideInstance(module);
    }
}
