package com.evtetec.abcnews.application.injection

import javax.inject.Scope

/**
 * Scope of the application's root component: one instance per process. The service modules'
 * bindings are @Singleton, the scope of the services subcomponent (WeatherSubcomponent), which the
 * root builds once and shares.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
