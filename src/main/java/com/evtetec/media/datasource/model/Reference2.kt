/*
 * Sealed key type for MediaItem.references; each subclass exposes one shared instance, so keys
 * match by identity.
 */
package com.evtetec.media.datasource.model

sealed class Reference2(private val value : String){

    class ContentSource private constructor() : Reference2("contenSource") {
        companion object {
            val instance: ContentSource = ContentSource()
        }
    }
}
