/*
 * GalleryViewModel2 is assembled from three page-scoped collaborators: GalleryViewModel as
 * resultFactory, ImageGalleryViewStateReducer as viewStateFactory, and SideEffectFactory. It also
 * receives the default view state from ImageGalleryModule and the tracker from
 * ImageGalleryDependencies. The instance is obtained through ViewModelProvider on the activity, so
 * the activity's ViewModelStore holds it rather than the subcomponent.
 */
package com.evtetec.gallery.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.gallery.data.BookmarkRepository
import com.evtetec.gallery.data.GalleryCardFactory
import com.evtetec.gallery.telemetry.ImageGalleryContext
import com.evtetec.gallery.viewmodel.GalleryViewModel
import com.evtetec.gallery.viewmodel.GalleryViewModel2
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateReducer
import com.evtetec.gallery.viewmodel.SideEffectFactory
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger Module class used to inject representation objects related to the View
 */
@Module
class ImageGalleryViewModelModule {

    /**
     * Takes the unnamed delegate, the one built around PhotoCardRenderer, not the GRID_GALLERY
     * delegate.
     */
    @Provides
    @ImageGalleryPageScope
    fun providePhotoContentTransformer(adapterDelegate: ClassKeyedAdapterDelegate): GalleryCardFactory =
        GalleryCardFactory(
            adapterDelegate = adapterDelegate
        )

    @Provides
    @ImageGalleryPageScope
    open fun provideSideEffectFactory() = SideEffectFactory()

    /**
     * Page scope caches the result per subcomponent. ViewModelProvider returns an already stored
     * GalleryViewModel2 for this activity, and the factory runs only when the store has none.
     */
    @Provides
    @ImageGalleryPageScope
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: GalleryViewModel,
        viewStateFactory: ImageGalleryViewStateReducer,
        sideEffectFactory: SideEffectFactory,
        @Named("defaultViewState") defaultViewState: ImageGalleryViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): GalleryViewModel2 {
        // A local function, so the factory lambda builds the view model only on demand. Errors are
        // reported with GalleryViewModel2's class name as the tag.
        fun createImageGalleryViewModel() = GalleryViewModel2(resultFactory = resultFactory,
            viewStateFactory = viewStateFactory,
            sideEffectFactory = sideEffectFactory,
            defaultViewState = defaultViewState,
            exceptionHandler = { exceptionHandler.invoke(GalleryViewModel2::class.java.name, it) },
            breadCrumber = breadCrumber)

        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(GalleryViewModel2::class.java) {
                createImageGalleryViewModel()
            }.build()

        // get(Class) keys the instance by class within the activity's store, so every lookup from
        // this activity resolves to the same GalleryViewModel2.
        return ViewModelProvider(activity, viewModelFactory)
            .get(GalleryViewModel2::class.java)
    }

    /**
     * Takes the METERING remover and the page's feature courier. featureContextBuilder is the same
     * page-scoped instance the feature courier builds from.
     */
    @Provides
    @ImageGalleryPageScope
    fun provideResultFactory(
        imageGalleryRepository: ContentRepository,
        photoContentTransformer: GalleryCardFactory,
        @Named(METERING) meteringRepository: ContentRemover,
        oneIdRepository: OneIdRepository,
        moshi: Moshi,
        imageGalleryBannerRepository: BookmarkRepository,
        courier: EventChainNode,
        featureContextBuilder: FeatureContext.Builder
    ): GalleryViewModel = GalleryViewModel(
        imageGalleryRepository = imageGalleryRepository,
        photoContentCardTransformer = photoContentTransformer,
        meteringRepository = meteringRepository,
        oneIdRepository = oneIdRepository,
        moshi = moshi,
        courier = courier,
        featureContextBuilder = featureContextBuilder,
        imageGalleryBannerRepository = imageGalleryBannerRepository
    )

    /**
     * imageGalleryContextBuilder is the page-scoped instance that the galleryContext courier also
     * builds from.
     */
    @Provides
    @ImageGalleryPageScope
    open fun provideViewStateFactory(
        courier: EventChainNode,
        imageGalleryContextBuilder: ImageGalleryContext.ImageGalleryContextBuilder
    ) = ImageGalleryViewStateReducer(
            courier,
            imageGalleryContextBuilder
    )
 }
