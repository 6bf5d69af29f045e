package com.evtetec.gallery.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.gallery.view.GalleryAction
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import dagger.Subcomponent

/**
 * Subcomponent class responsible for bootstrapping the view and viewmodel injection for its module
 */
@Subcomponent(modules = [
    DeepLinkModule::class,
    ImageGalleryViewModelModule::class,
    ImageGalleryModule::class,
    GalleryViewModule::class,
    ImageGalleryDependencies::class])
@MviScope
@ImageGalleryPageScope
abstract class ImageGallerySubcomponent:
    MviComponentBase<GalleryAction, ImageGalleryViewState>() {

    /**
     * The graph produced by build() depends on the ImageGalleryDependencies given to setModule.
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Binds the supplied dependency to the Subcomponent
         */
        fun setModule(module: ImageGalleryDependencies): Builder

        /**
         * Creates a subcomponent instance, initializing the object graph
         */
        fun build(): ImageGallerySubcomponent
    }
}
