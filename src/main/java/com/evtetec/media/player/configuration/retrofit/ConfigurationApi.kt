package com.evtetec.media.player.configuration.retrofit

/**
 * Declares no members, so an implementation has nothing to provide.
 */
internal interface ConfigurationApi {
    // no op
}
