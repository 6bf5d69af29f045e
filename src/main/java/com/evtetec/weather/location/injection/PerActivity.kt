package com.evtetec.weather.location.injection

import javax.inject.Scope

/**
 * Scope of one weather location activity's injector: the screen's [WeatherLocationComponent] is
 * built once per activity, so both of the activity's injection methods take the same one.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
