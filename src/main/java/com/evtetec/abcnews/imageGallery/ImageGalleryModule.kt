/*
 * Dagger module that builds ImageGalleryDependencies from app-wide subcomponents, two image
 * loaders and a bookmark message. Both loaders use one Glide request factory, a function that
 * calls Glide.with on whatever Context it is given. The GALLERY_IMAGE_LOADER and
 * GRID_GALLERY_IMAGE_LOADER qualifiers tell the two loaders apart. The bookmark success and
 * failure strings are looked up once, when ShowToast is provided.
 */
package com.evtetec.abcnews.imageGallery

import dagger.Module
import dagger.Provides
import javax.inject.Named

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evtetec.abcnews.application.image.ImageSubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.core.R as CR
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.gallery.data.MenuAction.ShowToast
import com.evtetec.gallery.injection.ImageGalleryDependencies
import com.evtetec.gallery.view.GalleryPredicate
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.UrlResolver

@Module
class ImageGalleryModule {

    /**
     * Always false, so the GalleryPredicate built below always returns false as well.
     */
    private val isBookmarkingDisabled: Boolean
        get() = false

    private fun createGlideRequestManager(context: Context): RequestManager = Glide.with(context)

    /**
     * The arguments are positional, so their order must match the ImageGalleryDependencies
     * constructor. Each call also creates a new UnsupportedStateHandler.
     */
    @Provides
    fun createImageGalleryComponent(
        networkComponent: NetworkComponent,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        navigatorSubcomponent: NavigationSubcomponent2,
        @Named(GALLERY_IMAGE_LOADER) imageLoader: ImageLoader,
        @Named(GRID_GALLERY_IMAGE_LOADER) imageLoaderGridGallery: ImageLoader,
        imageGalleryBookmarkMessaging: ShowToast
    ): ImageGalleryDependencies = ImageGalleryDependencies(
            telemetrySubcomponent.courier,
            telemetrySubcomponent.viewModelProvider,
            serviceSubcomponent.imageGalleryService(),
            navigatorSubcomponent.offlineNavigator(),
            serviceSubcomponent.connectivityService(),
            serviceSubcomponent.shareService(),
            UnsupportedStateHandler(),
            serviceSubcomponent.bookmarkService(),
            serviceSubcomponent.downloadService(),
            networkComponent.provideMoshi(),
            imageLoader,
            imageLoaderGridGallery,
            object : GalleryPredicate { override fun invoke() = isBookmarkingDisabled },
            imageGalleryBookmarkMessaging
    )

    /**
     * Delays Glide.with until a loader supplies a Context, so the module itself needs no Context
     * to provide the factory.
     */
    @Provides
    fun provideGlideRequestFactory(): (Context) -> RequestManager = { createGlideRequestManager(it) }

    @Provides
    fun provideBookmarkMessaging(stringHelper: StringHelper, snackBarHelper: SnackBarHelper):
        ShowToast
    {
        return ShowToast(
            stringHelper.getString(CR.string.image_gallery_toast_save_success),
            stringHelper.getString(CR.string.image_gallery_toast_save_failure),
            snackBarHelper
        )
    }

    @Provides
    @Named(GALLERY_IMAGE_LOADER)
    fun provideImageLoader(
        glideRequestFactory: @JvmSuppressWildcards (Context) -> RequestManager,
        telemetrySubcomponent: AppSubcomponent
    ): ImageLoader =
        ImageLoader(glideRequestFactory, UrlResolver(), courier = telemetrySubcomponent.courier)

    /**
     * Unlike the full-size loader, this one takes its URL resolver from ImageSubcomponent and
     * passes an identity mutateRequest, which leaves each request unchanged.
     */
    @Provides
    @Named(GRID_GALLERY_IMAGE_LOADER)
    fun provideGridImageLoader(
        glideRequestFactory: @JvmSuppressWildcards (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ImageSubcomponent,
        telemetrySubcomponent: AppSubcomponent
    ): ImageLoader =
        ImageLoader(
            glideRequestFactory,
            imageUrlResolverSubcomponent.imageLoader(),
            mutateRequest = { it },
            courier = telemetrySubcomponent.courier
        )
}

/** The full-size pages' image loader. */
const val GALLERY_IMAGE_LOADER = "galleryImageLoader"

/** The grid gallery's image loader. */
const val GRID_GALLERY_IMAGE_LOADER = "gridGalleryImageLoader"
