/*
 * Holds one Config in memory behind the ConfigHandler interface. get throws NotInitialized until
 * set has been called, and hasConfig lets callers check this first instead of catching the
 * exception.
 */
package com.evtetec.id.android

import com.evtetec.id.android.dagger.OneIDDagger

internal class OneIDConfigHandler : ConfigHandler {
    init {
        OneIDDagger.getComponent().inject(this)
    }

    private var config: Config? = null

    override fun get(): Config {
        if(config != null) {
            return config as Config
        } else {
            throw NotInitialized("OneID has not been initialized yet. No Config")
        }
    }

    override fun hasConfig(): Boolean {
        return config != null
    }

    override fun set(config: Config) {
        this.config = config
    }
}
