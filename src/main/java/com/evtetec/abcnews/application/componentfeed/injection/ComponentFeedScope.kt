package com.evtetec.abcnews.application.componentfeed.injection

import javax.inject.Scope

/**
 * Scope of one hosted feed's injector (or of a screen that includes [ComponentComposeModule]): the
 * feed's card catalogs and its view share one ComposeComponents, and with it one action dispatcher.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentFeedScope
