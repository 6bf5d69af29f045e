/*
 * Dagger subcomponent that installs ImageModule and exposes its UrlResolver; the builder takes no
 * inputs, so the Application that ImageModule needs comes from a parent component.
 */
package com.evtetec.abcnews.application.image

import dagger.Subcomponent

import com.evtetec.ui.image.UrlResolver

@Subcomponent(
    modules = [
        ImageModule::class
    ]
)
interface ImageSubcomponent {
    fun imageLoader(): UrlResolver

    @Subcomponent.Builder
    interface Builder {
        fun build(): ImageSubcomponent
    }
}
