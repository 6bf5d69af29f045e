/*
 * Reads the screen's arguments bundle (CONTENT_ID, TYPE, INITIAL_PHOTO_POSITION,
 * ENABLE_RECIRCULATION) and turns it into the initial GalleryAction, the default view state and a
 * telemetry courier chain. Three Observable sources of GalleryAction are contributed into one set:
 * the initial action, activity results whose request code is GALLERY_CONTRIBUTION, and
 * SkipRequested events mapped to Reload. The courier nodes, context builders, event subjects and
 * share helper are page-scoped, so the view, view model, reducer and router share single
 * instances. Activity results accept only "gallery" or "photo" as TYPE, while the initial action
 * treats every TYPE other than "photo" as a gallery.
 */
package com.evtetec.gallery.injection

import android.app.Activity
import android.os.Bundle
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.gallery.telemetry.ImageGalleryContext
import com.evtetec.gallery.view.GalleryAction
import com.evtetec.gallery.view.GalleryTarget
import com.evtetec.gallery.view.ImageGalleryView
import com.evtetec.gallery.viewmodel.BookmarkState
import com.evtetec.gallery.viewmodel.ContentState
import com.evtetec.gallery.viewmodel.GalleryViewModel2
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import com.evtetec.gallery.viewmodel.ProcessingState
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.SkipRequested
import com.evtetec.pinwheel.data.Event
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

/**
 * Dependency injector module class responsible for providing injectable objects to the Injector
 */
@Module
class ImageGalleryModule:
        MviModule<GalleryAction, ImageGalleryViewState, ImageGalleryView, GalleryViewModel2>(),
SingleIntentStreamFactory<GalleryAction> {

    companion object {
        /**
         * Compared with ActivityResult.requestCode. Only results carrying this code become gallery
         * actions; all others are dropped by the filter.
         */
        private const val GALLERY_CONTRIBUTION: Int = 12833
    }

    /**
     * The initial intent (createInitialEvent) as the first intent source.
     */
    @Provides
    @IntoSet
    override fun createStream(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: GalleryAction) =
        super.createStream(viewModelStoreOwner, initialIntent)

    /**
     * The arguments are captured when the stream is built, so every mapped action targets the same
     * content id, type and starting position.
     */
    @Provides
    @IntoSet
    fun galleryEvents(
        relay: EventBus,
        @Named("CONTENT_ID") contentId: String,
        @Named("INITIAL_PHOTO_POSITION") initialPhotoPosition: Int,
        @Named("TYPE") type: String
    ): Observable<GalleryAction>{
        return relay.ofType(ActivityResult::class.java)
            .filter { result -> isTargetEvent(result) }
            .map { result -> createGalleryEvent(type, contentId, initialPhotoPosition, result)}
    }

    private fun isTargetEvent(result: ActivityResult): Boolean {
        return result.requestCode == GALLERY_CONTRIBUTION
    }

    private fun createGalleryEvent(
        type: String,
        contentId: String,
        initialPhotoPosition: Int,
        result: ActivityResult
    ): GalleryAction {
        // Unlike createInitialEvent, an unknown type here throws inside map, which ends this
        // Observable with an error instead of emitting an action.
        val target: GalleryTarget = when (type) {
            "gallery" -> {
                GalleryTarget.Gallery(contentId, initialPhotoPosition)
            }
            "photo" -> {
                // Photo targets take only the id; initialPhotoPosition is ignored.
                GalleryTarget.Photo2(contentId)
            }
            else -> {
                throw UnsupportedOperationException("type should be gallery or photo, instead it was $type")
            }
        }

        // RESULT_OK retries as coming back from the paywall (fromPaywall = true). Any other result
        // code, including RESULT_CANCELED, becomes ReturnFromPaywall for the same target.
        return if (result.resultCode == Activity.RESULT_OK) {
            GalleryAction.Retry(target, fromPaywall = true)
        } else {
            GalleryAction.ReturnFromPaywall(target)
        }
    }

    /**
     * Every SkipRequested on the relay becomes one Reload action, whatever the event carries.
     */
    @Provides
    @IntoSet
    fun defaultEvents(relay: EventBus): Observable<GalleryAction> {
        // The explicit type argument makes map emit Observable<GalleryAction> rather than an
        // Observable of the Reload type.
        return relay.ofType(SkipRequested::class.java)
                .map<GalleryAction> { GalleryAction.Reload }
    }

    @Provides
    @Named("CONTENT_ID")
    fun getContentId(@Named("arguments") bundle: Bundle): String {
        // CONTENT_ID has no default. A missing key throws IllegalArgumentException when the
        // binding is first resolved, which fails construction of whatever needs it.
        return bundle.getString("CONTENT_ID") ?: throw IllegalArgumentException("Missing attribute: CONTENT_ID")
    }

    /**
     * The screen starts in Success with an empty card list, the main UI shown, NOT_BOOKMARKED
     * and NOT_PROCESSING. It carries the requested content id and type.
     */
    @Provides
    @Named("defaultViewState")
    fun createInitialViewState(@Named("CONTENT_ID") contentId: String, @Named("TYPE") type: String): ImageGalleryViewState =
        ImageGalleryViewState(content = ContentState.Success(
            photoList = listOf(),
            showMainUI = true,
            selectedItemPosition = 0,
            selectedItem = null,
            id = contentId,
                type = type,
                bookmarkState = BookmarkState.NOT_BOOKMARKED,
                bookmarkProcessingState = ProcessingState.NOT_PROCESSING)
    )

    /**
     * An absent key means recirculation is off.
     */
    @Provides
    @Named("showRecommendations")
    fun isRecirculationEnabled(@Named("arguments") bundle: Bundle): Boolean =
        bundle.getBoolean("ENABLE_RECIRCULATION", false)

    /**
     * One builder per page: the galleryContext courier and ImageGalleryViewStateReducer both
     * receive this same instance.
     */
    @ImageGalleryPageScope
    @Provides
    fun createTelemetryContextBuilder() = ImageGalleryContext.ImageGalleryContextBuilder()

    /**
     * Couriers chain as parentNode, then galleryContext, then featureContext. The builder's build
     * is passed as a function reference, not its result, so no context is built at injection time.
     * The full chain is the page's courier: the view, view model and reducer take it unnamed.
     */
    @ImageGalleryPageScope
    @Provides
    fun createFeatureContextCourier(@Named("galleryContext") galleryContextCourier: EventChainNode, featureContextBuilder: FeatureContext.Builder): EventChainNode =
        BuilderContextNode(
            parent = galleryContextCourier,
            builderContext = featureContextBuilder::build
        )

    /**
     * This is the first link of the chain. It wraps the parentNode courier supplied through
     * ImageGalleryDependencies, and passes build as a function reference, as the feature node
     * above does.
     */
    @ImageGalleryPageScope
    @Provides
    @Named("galleryContext")
    fun createImageGalleryContextCourier(
        @Named("parentNode") parentCourier: EventChainNode,
        imageGalleryContextBuilder: ImageGalleryContext.ImageGalleryContextBuilder
    ): EventChainNode = BuilderContextNode(parent = parentCourier, builderContext = imageGalleryContextBuilder::build)

    /**
     * Page-scoped, so the feature courier and GalleryViewModel share one builder. The content type
     * and page name are fixed to "gallery" even when TYPE is "photo".
     */
    @ImageGalleryPageScope
    @Provides
    fun createFeatureContextBuilder(@Named("CONTENT_ID") contentId: String): FeatureContext.Builder =
        FeatureContext.Builder()
            .setContentType("gallery")
            .setPageName("gallery")
            .setContentId(contentId)

    /**
     * Example: TYPE "photo" with id "a1" gives Initialize(Photo2("a1")) and drops the position.
     * TYPE "gallery" with position 3 gives Initialize(Gallery("a1", 3)). Any other TYPE also falls
     * to the Gallery branch instead of throwing.
     */
    @Provides
    fun createInitialEvent(
        @Named("CONTENT_ID") contentId: String,
        @Named("TYPE") type: String,
        @Named("INITIAL_PHOTO_POSITION") initialPhotoPosition: Int
    ): GalleryAction =
        if (type == "photo") {
            GalleryAction.Initialize(GalleryTarget.Photo2(contentId))
        } else {
            GalleryAction.Initialize(GalleryTarget.Gallery(contentId, initialPhotoPosition))
        }

    /**
     * Defaults to 0 when the key is absent, which matches the default view state's
     * selectedItemPosition.
     */
    @Provides
    @Named("INITIAL_PHOTO_POSITION")
    fun getInitialPhotoPosition(@Named("arguments") bundle: Bundle): Int =
        bundle.getInt("INITIAL_PHOTO_POSITION", 0)

    /**
     * The view receives this subject as menuItemEventPublisher. Page scope makes every injection
     * point see the same instance.
     */
    @Provides
    @ImageGalleryPageScope
    fun createEventSubject(): PublishSubject<GalleryAction> = PublishSubject.create()

    /**
     * The single card-event subject that both the main and grid adapters publish into.
     */
    @Provides
    @ImageGalleryPageScope
    fun createPinwheelEventSubject(): PublishSubject<Event> = PublishSubject.create()

    /**
     * Receives the unnamed feature-context courier. Because it is page-scoped, GalleryRouter gets
     * this one instance.
     */
    @Provides
    @ImageGalleryPageScope
    fun createShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        shareApplicationData: ShareApplicationData,
        courier: EventChainNode
    ): ShareLauncher = ShareLauncher(activityHelper, stringHelper, shareApplicationData, courier)

    @Provides
    @Named("TYPE")
    fun getType(@Named("arguments") bundle: Bundle): String {
        // TYPE is required like CONTENT_ID. Its value drives createInitialEvent,
        // createGalleryEvent and the type stored in the default view state.
        return bundle.getString("TYPE") ?: throw IllegalArgumentException("Missing attribute: TYPE")
    }
}
