package com.evtetec.abcnews.application.injection

import javax.inject.Scope

/**
 * Scope of [AppSubcomponent]: its [ApplicationTelxComponent] is built once, so the courier and the
 * registries handed out as [TelxComponent] reach the same event bus.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TelemetryScope

/**
 * Scope of [ApplicationTelxComponent]: one EventBus, whose adapter and receiver registries and
 * chain node all belong to it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TelxScope
