package com.evtetec.abcnews.application.injection.compose

import javax.inject.Scope

/**
 * Scope of one [ComposeComponents]: its card catalogs and the feed view that shows them share one
 * action dispatcher, so a tapped card reaches the feed.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeScope
