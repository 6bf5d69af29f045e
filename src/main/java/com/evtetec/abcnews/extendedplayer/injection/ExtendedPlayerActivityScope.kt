package com.evtetec.abcnews.extendedplayer.injection

import javax.inject.Scope

/**
 * Scope of one extended player activity's injector: the player, its compose features and the
 * up-next feed share the activity's one [com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ExtendedPlayerActivityScope
