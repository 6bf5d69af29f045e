package com.evtetec.abcnews.application.injection

/**
 * The cast subcomponent under the name the player modules use; [CastComponent] holds it.
 */
typealias CastSubcomponent = CastComponent
