package com.evtetec.gallery.injection

/**
 * Boot strap class used to collect and feed the required data objects into the Dagger components
 */
class ImageGalleryComponentFactory {
    /**
     * Each call builds a fresh subcomponent, so page-scoped objects are never shared between two
     * calls.
     */
    fun createImageGalleryComponent(builder: ImageGallerySubcomponent.Builder, imageGalleryDependencies: ImageGalleryDependencies): ImageGallerySubcomponent {
        return builder.setModule(imageGalleryDependencies)
                .build()
    }
}
