package com.evtetec.settings.injection.hostactivity

import javax.inject.Scope

/**
 * Scope of one settings host activity's injector: its [HostActivitySubcomponent] is built once per
 * activity, so the activity and the pages' side-effect handler (which loads sub-pages through the
 * host's cycle) share the same one.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HostActivityScope
