package com.evtetec.abcnews.application.injection

/**
 * The telemetry subcomponent under the name the feature modules use; [AppSubcomponent] holds it.
 */
typealias TelemetrySubcomponent = AppSubcomponent
