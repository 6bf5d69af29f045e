package com.evtetec.gallery.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named
import com.evtetec.courier.EventChainNode
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.gallery.data.BookmarkRepository
import com.evtetec.gallery.data.MenuAction
import com.evtetec.gallery.data.NoOpBookmarkRepository
import com.evtetec.gallery.ui.image.DefaultGalleryImageLoader
import com.evtetec.gallery.ui.image.GalleryImageLoader
import com.evtetec.gallery.view.GalleryPredicate
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.OfflineNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.recirculation.repository.RecirculationRepository
import com.evtetec.ui.image.ImageLoader
import com.squareup.moshi.Moshi

/**
 * Values supplied to the gallery subcomponent from outside through the builder's setModule. The
 * last three have defaults: a predicate that always returns true, MenuAction.None, and a
 * NoOpBookmarkRepository. Moshi is bound by the application's graph already, so it is not
 * provided from here; the courier is the "parentNode" the gallery's couriers chain to.
 */
@Module
class ImageGalleryDependencies(
    @get:Provides @get:Named("parentNode") val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val imageGalleryRepository: ContentRepository,
    private val shareNavigator: OfflineNavigator,
    private val recirculationRepository: RecirculationRepository,
    private val entitlementRepository: EntitlementProvider<*>,
    @get:Provides val paywallNavigator: SportNavigator,
    @get:Provides @get:Named(METERING) val meteringRepository: ContentRemover,
    @get:Provides val oneIdRepository: OneIdRepository,
    val moshi: Moshi,
    imageLoader: ImageLoader,
    imageLoaderGridGallery: ImageLoader,
    @get:Provides val bookmarkPredicate: GalleryPredicate = GalleryPredicate { true },
    @get:Provides val bookmarkMessaging: MenuAction = MenuAction.None,
    @get:Provides val imageGalleryBannerRepository: BookmarkRepository = NoOpBookmarkRepository()

) {
    // The raw ImageLoader arguments are not stored. Each one is wrapped once, here, so both
    // properties expose GalleryImageLoader.
    @get:Provides
    val imageLoader: GalleryImageLoader =
        DefaultGalleryImageLoader(imageLoader)
    @get:Provides
    @get:Named(GRID_GALLERY)
    val imageLoaderGridGallery: GalleryImageLoader =
        DefaultGalleryImageLoader(imageLoaderGridGallery)
}

/** Names the grid gallery's image loader, adapter and adapter delegate. */
const val GRID_GALLERY = "gridGallery"

/** Names the gallery's metering repository (the application binds another ContentRemover). */
const val METERING = "galleryMetering"

/** Names the gallery view's own NetworkStatus (the application binds another). */
const val GALLERY_CONNECTIVITY = "galleryConnectivity"
