/*
 * Assembles two card-list adapters for the gallery screen and hands both to ImageGalleryView. On
 * the grid path, the GRID_GALLERY image loader feeds GalleryCardView, which goes into a named
 * delegate and then a named adapter. On the main path, the unnamed loader feeds PhotoCardRenderer,
 * which goes into the unnamed delegate and then the unnamed adapter. Both adapters publish into
 * the single page-scoped PublishSubject<Event>, so card events from either list arrive on one
 * stream.
 */
package com.evtetec.gallery.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import com.evtetec.dependencyinjection.MviScope
import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.NetworkStatus
import com.evtetec.courier.EventChainNode
import com.evtetec.gallery.data.MenuAction
import com.evtetec.gallery.ui.image.GalleryImageLoader
import com.evtetec.gallery.view.GalleryAction
import com.evtetec.gallery.view.GalleryCardView
import com.evtetec.gallery.view.GalleryPredicate
import com.evtetec.gallery.view.ImageGalleryView
import com.evtetec.gallery.view.PhotoCardRenderer
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ColorProvider
import com.evtetec.helper.app.DrawableProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper
import com.evtetec.pinwheel.adapter.CardListAdapter
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.Event
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

/**
 * Builds the gallery view layer: card renderers, adapters and the ImageGalleryView itself. Only the
 * view is scoped (MviScope), so the cycle and the connector share it; every other injection point
 * receives a new instance.
 */
@Module
class GalleryViewModule {

    /**
     * Unscoped: each request builds a new NetworkStatus from the Application context, and only the
     * view requests it here.
     */
    @Provides
    @Named(GALLERY_CONNECTIVITY)
    fun provideNetworkStatus(application: Application): NetworkStatus {
        return NetworkStatus(application)
    }

    /**
     * Takes the GRID_GALLERY loader, so GalleryCardView images load through the grid ImageLoader
     * rather than the main one.
     */
    @Provides
    fun provideGalleryCardView(@Named(GRID_GALLERY) imageLoader: GalleryImageLoader): GalleryCardView =
        GalleryCardView(imageLoader)

    /**
     * This delegate holds only GalleryCardView. The qualifier keeps it apart from the unnamed
     * photo delegate below, which has the same type.
     */
    @Provides
    @Named(GRID_GALLERY)
    fun provideGridAdapterDelegate(gridImageGalleryItemAdapter: GalleryCardView): ClassKeyedAdapterDelegate =
        ClassKeyedAdapterDelegate(listOf(gridImageGalleryItemAdapter))

    /**
     * The unnamed delegate resolves to provideImageAdapterDelegate, so this main adapter renders
     * PhotoCardRenderer cards.
     */
    @Provides
    fun provideAdapter(
        delegate: ClassKeyedAdapterDelegate,
        pinwheelCardEventPublishSubject: PublishSubject<Event>
    ): CardListAdapter =
        CardListAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Unscoped, so the main adapter and GalleryCardFactory each receive their own delegate, and
     * each delegate wraps a newly built PhotoCardRenderer.
     */
    @Provides
    fun provideImageAdapterDelegate(imageGalleryItemAdapter: PhotoCardRenderer): ClassKeyedAdapterDelegate =
        ClassKeyedAdapterDelegate(listOf(imageGalleryItemAdapter))

    @Provides
    fun providePhotoCardRenderer(imageLoader: GalleryImageLoader) = PhotoCardRenderer(imageLoader)

    /**
     * Differs from the main adapter only in the named delegate; both share the same event subject.
     */
    @Provides
    @Named(GRID_GALLERY)
    fun provideGridAdapter(
        @Named(GRID_GALLERY) delegate: ClassKeyedAdapterDelegate,
        pinwheelCardEventPublishSubject: PublishSubject<Event>
    ): CardListAdapter =
        CardListAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * contentId comes from the arguments bundle's CONTENT_ID and becomes the view's itemId.
     * enableRecirculation comes from ENABLE_RECIRCULATION and becomes showRecirculation. The
     * unnamed courier is the page's full feature-context chain.
     */
    @Provides
    @MviScope
    fun provideImageGalleryView(
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        adapter: CardListAdapter,
        @Named(GRID_GALLERY) gridAdapter: CardListAdapter,
        @Named(GRID_GALLERY) gridAdapterDelegate: ClassKeyedAdapterDelegate,
        stringHelper: StringHelper,
        colorHelper: ColorProvider,
        drawableHelper: DrawableProvider,
        toolbarHelper: ActivityToolbarHelper,
        menuHelper: MenuItemsHelper,
        fragmentManager: FragmentManager,
        menuItemEventPublisher: PublishSubject<GalleryAction>,
        activityHelper: ActivityHelper,
        @Named("CONTENT_ID") contentId: String,
        @Named("showRecommendations") enableRecirculation: Boolean,
        @Named(GALLERY_CONNECTIVITY) connectivityService: NetworkStatus,
        savedStateRegistry: SavedStateRegistry,
        bookmarkPredicate: GalleryPredicate,
        imageGalleryBookmarkMessaging: MenuAction,
        courier: EventChainNode
    ): ImageGalleryView = ImageGalleryView(
        mainAdapter = adapter,
        gridAdapter = gridAdapter,
        gridAdapterDelegate = gridAdapterDelegate,
        stringHelper = stringHelper,
        colorHelper = colorHelper,
        drawableHelper = drawableHelper,
        menuHelper = menuHelper,
        toolbarHelper = toolbarHelper,
        fragmentManager = fragmentManager,
        menuItemEventPublisher = menuItemEventPublisher,
        activityHelper = activityHelper,
        itemId = contentId,
        showRecirculation = enableRecirculation,
        connectivityService = connectivityService,
        bookmarkPredicate = bookmarkPredicate,
        imageGalleryBookmarkMessaging = imageGalleryBookmarkMessaging,
        courier = courier,
        savedStateRegistry = savedStateRegistry
    ) {
        // Passes ImageGalleryView's fully qualified class name as the tag, followed by the
        // Throwable, to the shared VIEW_EXCEPTION_REPORTER function.
        exceptionHandler.invoke(ImageGalleryView::class.java.name, it)
    }
}
