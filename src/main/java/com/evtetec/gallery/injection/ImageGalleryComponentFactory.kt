package com.evtetec.gallery.injection

import dagger.Module
import dagger.Provides

/**
 * Boot strap class used to collect and feed the required data objects into the Dagger components
 */
@Module(subcomponents = [ImageGallerySubcomponent::class])
class ImageGalleryComponentFactory {
    /**
     * Each call builds a fresh subcomponent, so page-scoped objects are never shared between two
     * calls.
     */
    @Provides
    fun createImageGalleryComponent(builder: ImageGallerySubcomponent.Builder, imageGalleryDependencies: ImageGalleryDependencies): ImageGallerySubcomponent {
        return builder.setModule(imageGalleryDependencies)
                .build()
    }
}
