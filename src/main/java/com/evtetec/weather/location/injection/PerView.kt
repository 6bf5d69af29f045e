package com.evtetec.weather.location.injection

import javax.inject.Scope

/**
 * Scope of one weather location screen: its view, view model and the handlers built with them.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerView
