package com.evtetec.dtci.cuento.core.cast

/**
 * The cast view binder under the name the chromecast view factories implement.
 */
typealias CastViewFactory = CastViewBinder
