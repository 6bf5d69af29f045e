/*
 * Sealed set of command-support levels, each subclass a single shared object holding a private
 * integer code.
 */
package com.evtetec.media.datasource.model

sealed class SupportedMediaCommands(private val value: Int) {

    /**
     * The private constructor leaves instance as the only Standard object, which MediaItem uses as
     * its default.
     */
    class Standard private constructor() :
        SupportedMediaCommands(1) {

        // 1 (01)
        companion object {
            val instance: Standard = Standard()
        }
    }

    class Extended private constructor() :
        SupportedMediaCommands(2) {
        // 2 (10)
        companion object {
            val instance = Extended()
        }
    }
}
