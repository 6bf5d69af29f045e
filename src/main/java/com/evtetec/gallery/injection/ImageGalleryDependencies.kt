package com.evtetec.gallery.injection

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
 * NoOpBookmarkRepository.
 */
class ImageGalleryDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val imageGalleryRepository: ContentRepository,
    private val shareNavigator: OfflineNavigator,
    private val recirculationRepository: RecirculationRepository,
    private val entitlementRepository: EntitlementProvider<*>,
    val paywallNavigator: SportNavigator,
    val meteringRepository: ContentRemover,
    val oneIdRepository: OneIdRepository,
    val moshi: Moshi,
    imageLoader: ImageLoader,
    imageLoaderGridGallery: ImageLoader,
    val bookmarkPredicate: GalleryPredicate = GalleryPredicate { true },
    val bookmarkMessaging: MenuAction = MenuAction.None,
    val imageGalleryBannerRepository: BookmarkRepository = NoOpBookmarkRepository()

) {
    // The raw ImageLoader arguments are not stored. Each one is wrapped once, here, so both
    // properties expose GalleryImageLoader.
    val imageLoader: GalleryImageLoader =
        DefaultGalleryImageLoader(imageLoader)
    val imageLoaderGridGallery: GalleryImageLoader =
        DefaultGalleryImageLoader(imageLoaderGridGallery)
}
