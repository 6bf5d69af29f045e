package com.evtetec.dependencyinjection

import javax.inject.Scope

/**
 * Scope of one MVI screen's component: its view and the relays that the view, the intent streams
 * and the activity share.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MviScope
