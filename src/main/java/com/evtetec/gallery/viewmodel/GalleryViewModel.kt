/*
 * Turns gallery view actions into streams of gallery results, and for the initialize, retry and
 * return-from-paywall actions loads a gallery or single photo from the content repository. Loading
 * zips four lookups (content, saved state, session, banner flag) into one Initialize result. A
 * forbidden load that did not come from the paywall is recovered from the HTTP error body as a
 * preview and followed by a Paywall result. Other failures become an Error result built from
 * errorStateConfig. Bookmark add and remove emit Back first, then Close or Empty, while telemetry
 * is dispatched through courier along the way.
 */
package com.evtetec.gallery.viewmodel

import android.net.Uri
import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.api.unison.raw.GalleryResponseJsonAdapter
import com.evtetec.api.unison.raw.PhotoResponse
import com.evtetec.api.unison.raw.PhotoResponseJsonAdapter
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.cfa.mapping.toGalleryContent
import com.evtetec.cuento.cfa.mapping.toPhoto
import com.evtetec.extension.rx.toMaybe
import com.evtetec.gallery.ErrorStateDefaults
import com.evtetec.gallery.data.BookmarkRepository
import com.evtetec.gallery.data.ErrorConfig
import com.evtetec.gallery.data.GalleryCardFactory
import com.evtetec.gallery.telemetry.BookmarkTapped
import com.evtetec.gallery.telemetry.GalleryErrorEvent
import com.evtetec.gallery.telemetry.GalleryViewEvent
import com.evtetec.gallery.telemetry.RemoveBookmarkTapped
import com.evtetec.gallery.telemetry.SlideshowStarted
import com.evtetec.gallery.view.GalleryAction as ViewGalleryAction
import com.evtetec.gallery.view.GalleryTarget
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Metadata2
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.mvi.MviIntentProcessor
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import kotlin.text.isNullOrBlank
import retrofit2.HttpException

/** Handles GalleryView actions, and makes requests to the repository based on these intents */
class GalleryViewModel(
    private val imageGalleryRepository: ContentRepository,
    private val photoContentCardTransformer: GalleryCardFactory,
    private val meteringRepository: ContentRemover,
    private val oneIdRepository: OneIdRepository,
    private val moshi: Moshi,
    private val courier: EventChainNode,
    private val featureContextBuilder: FeatureContext.Builder,
    private val imageGalleryBannerRepository: BookmarkRepository,
    private val errorStateConfig: ErrorConfig = ErrorConfig(ErrorStateDefaults.title, ErrorStateDefaults.message, true)
) : MviIntentProcessor<ViewGalleryAction, GalleryAction> {

    /**
     * Most actions map straight to a one-item stream. Only Initialize, Retry, ReturnFromPaywall,
     * Bookmark, DeleteBookmark, DismissBanner and Cancel do repository, identity or telemetry
     * work. Initialize always loads with fromPaywall false, Retry passes the flag it carries, and
     * ReturnFromPaywall passes true once signed in.
     */
    override fun process(intent: ViewGalleryAction): Observable<GalleryAction> {
        return when (intent) {
            is ViewGalleryAction.Initialize -> buildContentStream(intent.content)
            is ViewGalleryAction.Next -> Observable.just(GalleryAction.Next)
            is ViewGalleryAction.Back -> Observable.just(GalleryAction.Back)
            is ViewGalleryAction.Done -> Observable.just(GalleryAction.Dismissed)
            is ViewGalleryAction.Previous -> Observable.just(GalleryAction.Previous)
            // Several results differ in name from their actions (HideMainUi gives Reset,
            // ShowMainUi gives Loaded, Refresh gives Pause, Reload gives Resume, Done gives
            // Dismissed), so downstream code handles the result names shown here.
            ViewGalleryAction.HideMainUi -> Observable.just(GalleryAction.Reset)
            ViewGalleryAction.ShowMainUi -> Observable.just(GalleryAction.Loaded)
            is ViewGalleryAction.SaveState -> Observable.just(GalleryAction.SaveState(intent.selectedItem))
            is ViewGalleryAction.Bookmark -> submitContentAction(intent.id, intent.type)
            is ViewGalleryAction.DeleteBookmark -> submitRemoveAction(intent.id, intent.type)
            is ViewGalleryAction.Refresh -> Observable.just(GalleryAction.Pause)
            is ViewGalleryAction.Reload -> Observable.just(GalleryAction.Resume)
            is ViewGalleryAction.Share ->
                Observable.just(GalleryAction.Share(intent.title, buildShareText(intent.shareUrl, intent.title), intent.galleryId))
            is ViewGalleryAction.Retry -> retryContent(intent.initializeContent, intent.fromPaywall)
            is ViewGalleryAction.Paywall -> Observable.just(
                GalleryAction.Paywall(intent.galleryId, intent.fromUpsell)
            )
            is ViewGalleryAction.DismissBanner -> upsellContent(intent.upsell)
            is ViewGalleryAction.ReturnFromPaywall -> loadContentWhenLoggedIn(intent.initializeContent)
            is ViewGalleryAction.RecirculationBottomSheet -> Observable.just(
                GalleryAction.RecirculationBottomSheet(intent.show)
            )
            is ViewGalleryAction.Cancel -> openGalleryTelemetry()
            is ViewGalleryAction.Load -> Observable.just(GalleryAction.Load)
            is ViewGalleryAction.MoveTo -> Observable.just(GalleryAction.MoveTo(intent.selectedIndex))
            ViewGalleryAction.Close -> Observable.just(GalleryAction.Close)
            is ViewGalleryAction.OpenLink -> Observable.just(GalleryAction.OpenDeeplink(Uri.parse(intent.uri)))
        }
    }

    /**
     * The SlideshowStarted event is dispatched when process is called, not when the returned
     * stream is subscribed, so it fires even if the stream is never subscribed.
     */
    private fun openGalleryTelemetry(): Observable<GalleryAction> {
        courier.dispatch(SlideshowStarted)
        return Observable.just(GalleryAction.RequestShare)
    }

    /**
     * Errors that still escape the per-type recovery are reported and replaced by a single Error
     * result for the same target, so the caller's stream ends normally. An error reaching here
     * from buildGalleryStream was already reported once by that stream's own doOnError.
     */
    private fun buildContentStream(content: GalleryTarget, fromPaywall: Boolean = false): Observable<GalleryAction> {
        return when (content) {
            is GalleryTarget.Gallery -> buildGalleryStream(content, fromPaywall)
            is GalleryTarget.Photo2 -> loadPhotoContent(content, fromPaywall)
        }
            .doOnError { reportContentError(it) }
            .onErrorReturnItem(GalleryAction.Error(errorStateConfig, content))
    }

    /**
     * Only the first identity state is read. A stream that completes with no state makes
     * firstOrError fail, and that error is passed on to the caller, since nothing here recovers
     * from it.
     */
    private fun loadContentWhenLoggedIn(initializeContent: GalleryTarget): Observable<GalleryAction> {
        return oneIdRepository.stateStream
            .firstOrError()
            .map { isProfileActive(it) }
            .flatMapObservable {
                chooseLoginContent(initializeContent, it)
            }
    }
    private fun submitContentAction(id: String, type: String): Observable<GalleryAction> {
        // BookmarkLoading (Back, which starts the bookmark processing) is always emitted first;
        // the cast widens the type for concatWith. Telemetry fires on each subscription to
        // addItem. Success then emits Close (bookmarked), and any failure yields Empty after the
        // loading item.
        return Observable.just(GalleryAction.Back as GalleryAction).concatWith(
            imageGalleryRepository.addItem(id, type)
                .doOnSubscribe { trackActionStart(it) }
                .andThen(Observable.just(GalleryAction.Close))
        ).onErrorReturn { actionErrorState(it) }
    }

    /**
     * RemoveBookmarkTapped is dispatched only after Back has been emitted, because concatWith
     * subscribes removeItem once the first source completes.
     */
    private fun submitRemoveAction(id: String, type: String): Observable<GalleryAction> {
        // The current results hold no plain "not bookmarked" one (Share also shares), so a removal
        // ends the processing with Empty, as a failure does.
        return Observable.just(GalleryAction.Back as GalleryAction).concatWith(
            imageGalleryRepository.removeItem(id, type)
                .doOnSubscribe { trackRemoveStart(it) }
                .andThen(Observable.just(GalleryAction.Empty))
        ).onErrorReturn { removeErrorState(it) }
    }

    /**
     * Example: title "Sunset" and url U give "Sunset", a newline, then U. A null, empty or blank
     * title gives U alone.
     */
    private fun buildShareText(url: String, title: String?): String {
        return buildString {
            if (title?.isNullOrBlank() == false) {
                this.append(title)
                this.append("\n")
            }
            this.append(url)
        }
    }

    private fun buildGalleryStream(
        galleryContent: GalleryTarget.Gallery,
        fromPaywall: Boolean
    ): Observable<GalleryAction> {
        // All four Singles must succeed for the zip to emit. A failed saved-state lookup counts as
        // not saved, but a failed fetch, session or banner lookup sends the error to
        // handleGalleryError.
        return Single.zip(
            imageGalleryRepository.fetchGallery(galleryContent.galleryId),
            imageGalleryRepository.isItemSaved(galleryContent.galleryId, "gallery").onErrorReturn { false },
            imageGalleryRepository.hasSession(),
            imageGalleryBannerRepository.isBookmarked(),
            Function4<ImageGallery, Boolean, Boolean, Boolean, GalleryAction.Initialize> {
                // The values pass in order as gallery, saved, session and banner flag.
                // buildGalleryState takes the session result as entitled and the banner-repository
                // result as preview.
                t1, t2, t3, t4 ->
                    buildGalleryState(galleryContent, t1, t2, t3, t4)
            }
        )
            .flatMapObservable { mergeGalleryWithMetering(galleryContent, it) }
            .ofType(GalleryAction::class.java)
            .onErrorResumeNext { throwable: Throwable -> handleGalleryError(throwable, fromPaywall, galleryContent) }
            .doOnError { reportGalleryError(it) }
    }

    /**
     * Mirrors buildGalleryStream for one photo, with fetchPage in place of fetchGallery and
     * without the metering step. Each successful zip also dispatches view telemetry through
     * combinePhotoState.
     */
    private fun loadPhotoContent(
        photoContent: GalleryTarget.Photo2,
        fromPaywall: Boolean
    ): Observable<GalleryAction> {
        return Single.zip(
            imageGalleryRepository.fetchPage(photoContent.photoId),
            imageGalleryRepository.isItemSaved(photoContent.photoId, "photo").onErrorReturn { false },
            imageGalleryRepository.hasSession(),
            imageGalleryBannerRepository.isBookmarked(),
            Function4<Photo2, Boolean, Boolean, Boolean, GalleryAction> {
                t1, t2, t3, t4 ->
                    combinePhotoState(photoContent, t1, t2, t3, t4)
            }
        ).toObservable()
            .onErrorResumeNext { throwable: Throwable -> handlePhotoError(throwable, fromPaywall, photoContent) }
            .doOnError {
                reportPhotoError(it)
            }
    }

    /**
     * On the paywall path the result is the preview Initialize, or an Error if the fallback fails
     * inside its stream, always followed by Paywall. If the error body yields no gallery, only
     * Paywall is emitted. An exception thrown while parsing the body is raised as this fallback is
     * built, so it skips the onErrorReturn below and reaches buildContentStream's recovery.
     */
    private fun handleGalleryError(
        throwable: Throwable,
        fromPaywall: Boolean,
        galleryContent: GalleryTarget.Gallery
    ): Observable<GalleryAction> {
        // When fromPaywall is true, a forbidden error is treated like any other failure. This
        // stops a reload after the paywall from sending the user back to it.
        return if (throwable.isForbidden() && !fromPaywall) {
            fallbackGallery(throwable)
                .flatMapObservable { mapGalleryToContent(galleryContent, it) }
                .onErrorReturn { galleryErrorState(galleryContent, it) }
                .concatWith(Observable.just(GalleryAction.Paywall(galleryContent.galleryId)))
        } else {
            onGalleryError(galleryContent, throwable)
        }
    }

    /**
     * Reports the error here, so the returned stream itself never fails.
     */
    private fun onGalleryError(galleryContent: GalleryTarget.Gallery, throwable: Throwable): Observable<GalleryAction> {
        reportGalleryError(throwable)
        return Observable.just(GalleryAction.Error(errorStateConfig, galleryContent))
    }

    /**
     * Same split as handleGalleryError. The photo fallback is only parsed from the error body and
     * is not saved to the repository.
     */
    private fun handlePhotoError(throwable: Throwable, fromPaywall: Boolean, photoContent: GalleryTarget.Photo2): Observable<GalleryAction> {
        return if (throwable.isForbidden() && !fromPaywall) {
            fallbackPhoto(throwable)
                .flatMapObservable { mapPhotoToContent(photoContent, it) }
                .onErrorReturn { photoErrorState(photoContent, it) }
                .concatWith(Observable.just(GalleryAction.Paywall(photoContent.photoId)))
        } else {
            onPhotoError(photoContent, throwable)
        }
    }

    private fun onPhotoError(photoContent: GalleryTarget.Photo2, throwable: Throwable): Observable<GalleryAction> {
        reportPhotoError(throwable)
        return Observable.just(GalleryAction.Error(errorStateConfig, photoContent))
    }

    /**
     * Rebuilds the full load, including the four lookups and the Error fallback, with the given
     * paywall flag.
     */
    private fun retryContent(content: GalleryTarget, fromPaywall: Boolean): Observable<GalleryAction> {
        return buildContentStream(content, fromPaywall)
    }

    /**
     * The state's profile must be a OneIdProfile; any other profile type makes the cast throw,
     * failing loadContentWhenLoggedIn's stream.
     */
    private fun isProfileActive(state: IdentityState<*>): Boolean {
        return (state.profile as OneIdProfile).isLoggedIn
    }

    /**
     * When signed in, the content reloads with fromPaywall true, so a second forbidden response
     * gives Error instead of another paywall round.
     */
    private fun chooseLoginContent(
        initializeContent: GalleryTarget,
        loggedIn: Boolean
    ): Observable<GalleryAction> {
        return if (loggedIn) {
            retryContent(initializeContent, true)
        } else {
            // Back from the paywall still signed out: Pause closes the gallery (Dismiss).
            Observable.just(GalleryAction.Pause)
        }
    }

    /**
     * Refresh is emitted only after promptUpsell completes. If it fails, the stream ends with that
     * error and no Refresh.
     */
    private fun upsellContent(upsell: Boolean): Observable<GalleryAction> {
        return imageGalleryBannerRepository.promptUpsell(upsell)
            .andThen(Observable.just(GalleryAction.Refresh))
    }

    /**
     * The banner is shown only when there is no session and the banner flag is set. Example:
     * entitled false and preview true give true, while entitled true always gives false.
     * Bookmarking is offered only with a session.
     */
    private fun combinePhotoState(
        photoContent: GalleryTarget.Photo2,
        photo: Photo2,
        bookmarked: Boolean,
        entitled: Boolean,
        preview: Boolean
    ): GalleryAction.Initialize {
        trackGalleryMetadata(photo.title, photo.metadata)

        return GalleryAction.Initialize(
            imageList = listOf(photoContentCardTransformer.createCard(ModelTarget.Instance(photo))),
            id = photoContent.photoId,
            type = "photo",
            bookmarkState = if (bookmarked) {
                BookmarkState.BOOKMARKED
            } else {
                BookmarkState.NOT_BOOKMARKED
            },
            bookmarkingAvailable = entitled,
            accessType = photo.metadata.access,
            bannerState = resolvePhotoAccess(photo, !entitled && preview),
            title = photo.title,
            shareUrl = photo.metadata.canonicalUrl
        )
    }

    /**
     * Returns an empty Maybe when the error is not an HttpException or has no readable body. The
     * handler then emits only Paywall.
     */
    private fun fallbackPhoto(throwable: Throwable): Maybe<Photo2> {
        return (throwable as? HttpException)?.parsePhotoResponse()?.let {
            it.photo.toPhoto().toMaybe()
        } ?: Maybe.empty()
    }

    /**
     * use closes the error body's source after reading. The result is null when there is no
     * response or error body, and fromJson may also return null for a JSON null.
     */
    private fun HttpException.parsePhotoResponse(): PhotoResponse? {
        return PhotoResponseJsonAdapter(moshi).run {
            response()?.errorBody()?.source()?.use {
                val reader = JsonReader.of(it)
                val result = this.fromJson(reader)
                // The error body must hold exactly one JSON document
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw JsonDataException("JSON document was not fully consumed.")
                }
                result
            }
        }
    }

    /**
     * The gallery from the error body is saved through saveGallery, and the preview is built from
     * what that call returns rather than from the parsed value.
     */
    private fun fallbackGallery(throwable: Throwable): Maybe<ImageGallery> {
        return (throwable as? HttpException)?.parseGalleryResponse()?.let {
            imageGalleryRepository.saveGallery(it.gallery.toGalleryContent())
                .toMaybe()
        } ?: Maybe.empty()
    }

    /**
     * Same reading rules as parsePhotoResponse, but with the gallery response adapter.
     */
    private fun HttpException.parseGalleryResponse(): GalleryResponse? {
        return GalleryResponseJsonAdapter(moshi).run {
            response()?.errorBody()?.source()?.use {
                val reader = JsonReader.of(it)
                val result = this.fromJson(reader)
                // The error body must hold exactly one JSON document
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw JsonDataException("JSON document was not fully consumed.")
                }
                result
            }
        }
    }

    /**
     * Builds the paywall preview: never marked bookmarked, bookmarking off, preview true. Title,
     * share URL and banner state are not set here, unlike buildGalleryState.
     */
    private fun mapGalleryToContent(
        galleryContent: GalleryTarget.Gallery,
        imageGallery: ImageGallery
    ): Observable<GalleryAction> {
        return Observable.just(
            GalleryAction.Initialize(
                imageList = imageGallery.photos.map {
                    photoContentCardTransformer.createCard(it)
                },
                initialPhotoPosition = galleryContent.initialPhotoPosition,
                id = galleryContent.galleryId,
                type = "gallery",
                bookmarkState = BookmarkState.NOT_BOOKMARKED,
                bookmarkingAvailable = false,
                accessType = imageGallery.toAccessType(),
                preview = true
            )
        )
    }

    /**
     * Builds the photo form of the paywall preview, with the same fixed bookmark and preview
     * values as the gallery form.
     */
    private fun mapPhotoToContent(
        photoContent: GalleryTarget.Photo2,
        photo: Photo2
    ): Observable<GalleryAction> {
        return Observable.just(
            GalleryAction.Initialize(
                imageList = listOf(photoContentCardTransformer.createCard(ModelTarget.Instance(photo))),
                id = photoContent.photoId,
                type = "photo",
                bookmarkState = BookmarkState.NOT_BOOKMARKED,
                bookmarkingAvailable = false,
                accessType = photo.metadata.access,
                preview = true
            )
        )
    }

    /**
     * reportContentError, reportPhotoError and reportGalleryError all dispatch the same
     * GalleryErrorEvent, so the event does not tell which path failed.
     */
    private fun reportContentError(throwable: Throwable) {
        courier.dispatch(GalleryErrorEvent(throwable))
    }

    private fun reportPhotoError(throwable: Throwable) {
        courier.dispatch(GalleryErrorEvent(throwable))
    }

    private fun reportGalleryError(throwable: Throwable) {
        courier.dispatch(GalleryErrorEvent(throwable))
    }

    /**
     * Photos show the exhausted banner only for REQUIRES_LOGIN content with the banner flag set.
     * Metered photos get no metering count, unlike galleries.
     */
    private fun resolvePhotoAccess(photo: Photo2, shouldDisplayBanner: Boolean): MeteringState {
        return when (photo.metadata.access) {
            AccessLevel.METERED,
            AccessLevel.UNGATED,
            AccessLevel.REQUIRES_ENTITLEMENTS -> MeteringState.Unrestricted
            AccessLevel.REQUIRES_LOGIN -> if (shouldDisplayBanner) MeteringState.Metered.Exhausted else MeteringState.Unrestricted
        }
    }

    /**
     * Only metered galleries call removeContent. Its failure is reported and swallowed, so a
     * metering error never turns an emitted Initialize into an Error.
     */
    private fun resolveAccessCompletable(accessType: AccessLevel, galleryContent: GalleryTarget.Gallery): Completable {
        return if (accessType == AccessLevel.METERED) {
            meteringRepository.removeContent(galleryContent.galleryId)
                .doOnError { reportMeteringError(it) }
                .onErrorComplete()
        } else {
            Completable.complete()
        }
    }

    private fun reportMeteringError(throwable: Throwable) {
        courier.dispatch(GalleryErrorEvent(throwable))
    }

    /**
     * Metered galleries carry the remaining count from their metering data. Example: remaining 3
     * gives ContentMetering(3), and missing metering gives ContentMetering(0).
     */
    private fun resolveGalleryAccess(gallery: ImageGallery, shouldDisplayBanner: Boolean): MeteringState {
        return when (gallery.toAccessType()) {
            AccessLevel.METERED -> MeteringState.Metered.ContentMetering(gallery.metering?.remaining ?: 0)
            AccessLevel.REQUIRES_ENTITLEMENTS,
            AccessLevel.UNGATED -> MeteringState.Unrestricted
            AccessLevel.REQUIRES_LOGIN -> if (shouldDisplayBanner) MeteringState.Metered.Exhausted else MeteringState.Unrestricted
        }
    }

    /**
     * Runs inside the zip, so the page name and view event are dispatched once per successful load
     * before Initialize is emitted. The share URL is null when the gallery has no metadata.
     */
    private fun buildGalleryState(galleryContent: GalleryTarget.Gallery, gallery: ImageGallery, bookmarked: Boolean, entitled: Boolean, preview: Boolean): GalleryAction.Initialize {
        trackGalleryMetadata(gallery.title, gallery.metadata)

        return GalleryAction.Initialize(
            imageList = gallery.photos.map {
                photoContentCardTransformer.createCard(it)
            },
            initialPhotoPosition = galleryContent.initialPhotoPosition,
            id = galleryContent.galleryId,
            type = "gallery",
            bookmarkState = if (bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED,
            accessType = gallery.toAccessType(),
            bannerState = resolveGalleryAccess(gallery, !entitled && preview),
            bookmarkingAvailable = entitled,
            title = gallery.title,
            shareUrl = gallery.metadata?.canonicalUrl
        )
    }

    /**
     * Concat emits Initialize first and only then subscribes the metering call. The Completable
     * adds no items, so the stream ends after the metering step.
     */
    private fun mergeGalleryWithMetering(galleryContent: GalleryTarget.Gallery, result: GalleryAction.Initialize): Observable<GalleryAction> {
        return Observable.concat(
            Observable.just(result),
            resolveAccessCompletable(result.accessType, galleryContent).toObservable()
        )
    }

    /**
     * The Disposable is only needed to match doOnSubscribe's signature and is not used.
     */
    private fun trackRemoveStart(disposable: Disposable) {
        courier.dispatch(RemoveBookmarkTapped)
    }

    private fun trackActionStart(disposable: Disposable) {
        courier.dispatch(BookmarkTapped)
    }

    /**
     * Only the first taxonomy entry titled "category" sets the page name. With no such entry, or
     * no metadata, the page name is left unchanged.
     */
    private fun trackGalleryMetadata(title: String?, metadata: Metadata2?) {
        metadata?.taxonomy
            ?.firstOrNull {
                it.title == "category"
            }
            ?.also {
                // Example: a category identifier of travel sets the page name "travel:gallery".
                featureContextBuilder.setPageName("${it.identifier}:gallery")
            }

        // A missing title is sent as "no gallery name" and a missing publication date as an empty
        // date (the view event carries name and date).
        courier.dispatch(
            com.evtetec.gallery.telemetry.GalleryViewEvent(
                name = title ?: "no gallery name",
                date = metadata?.published ?: ""
            )
        )
    }

    /**
     * Bookmark failures are not reported to courier, and they always end in Empty after the Back
     * already emitted.
     */
    private fun actionErrorState(it: Throwable): GalleryAction {
        return GalleryAction.Empty
    }

    private fun removeErrorState(it: Throwable): GalleryAction {
        return GalleryAction.Empty
    }

    /**
     * Used when the preview fallback fails inside its stream. The Error is still followed by the
     * Paywall that handleGalleryError appends.
     */
    private fun galleryErrorState(galleryContent: GalleryTarget.Gallery, it: Throwable): GalleryAction {
        reportGalleryError(it)

        return GalleryAction.Error(errorStateConfig, galleryContent)
    }

    private fun photoErrorState(photoContent: GalleryTarget.Photo2, it: Throwable): GalleryAction {
        reportPhotoError(it)

        return GalleryAction.Error(errorStateConfig, photoContent)
    }
}
