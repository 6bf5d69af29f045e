package com.evtetec.activity.home.injection

import javax.inject.Scope

/**
 * Scope of one home activity's injector: its [HomeComponent] is built once per activity, so the
 * activity and the feeds hosted on its tabs share the same one (and its event relay).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeActivityScope
