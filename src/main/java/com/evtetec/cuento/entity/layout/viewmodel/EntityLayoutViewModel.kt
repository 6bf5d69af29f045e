/*
 * Turns screen intents for an entity detail layout into streams of LayoutAction2 results: process
 * picks one handler per intent, and each handler returns an Observable for the caller to subscribe
 * to. A load fetches the layout, personalizes and enriches its header, emits Initialize, and then
 * keeps several merged streams open: bookmark, follow, progress and download changes, active
 * downloads of the header cards, and entitlement or identity changes that reload the whole layout.
 * Each personalization action first emits an Updating state and a Loading toast, then the
 * repository result or a fallback. The telemetry context builder is shared mutable state, written
 * during loads and on tab selection, and one shared preference flag decides whether the popup is
 * passed on. All download work goes through a single LockedDownloadRepository wrapper, which is
 * shared by the download actions, the personalization aggregator and the per-card download
 * watcher.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.content.SharedPreferences
import com.evtetec.NetworkStatus
import android.os.Build
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.component.personalization.repository.BookmarkRepository
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.CardProgressRepository
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.DownloadRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.FollowRepository
import com.evtetec.component.personalization.repository.LockedDownloadRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PermissionPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationAggregator
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.componentfeed.telemetry.ComponentFeedPersonalizationEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.telemetry.EntityDismissedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadFailedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityTabChangedEvent
import com.evtetec.cuento.entity.layout.telemetry.HomeReturnEvent
import com.evtetec.cuento.entity.layout.telemetry.LayoutReferenceResolver
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.hasEntitlementsSingle
import com.evtetec.helper.activity.Permission
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.core.IdentityStateSource
import com.evtetec.identity.oneid.ActivityContext
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.settings.data.DownloadPolicy
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.telx.event.ProblemException
import com.evtetec.throwable.illegalArgumentObservable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * View model for handling business logic of the entity detailed view screen.
 */
class EntityLayoutViewModel(
    private val repository: LayoutRepository,
    internal val courier: EventChainNode,
    private val entityLayoutContextBuilder: EntityLayoutContext.Builder,
    private val entitlementRepository: EntitlementProvider<*>,
    private val identityRepository: IdentityStateSource<ActivityContext, OneIdProfile>,
    bookmarkPersonalizationRepository: BookmarkRepositoryApi,
    followPersonalizationRepository: FollowPersonalizationRepository,
    progressPersonalizationRepository: CardProgressSource,
    downloadPersonalizationRepository: DownloadPersonalizationRepository,
    navigationPersonalizationRepository: NavigationPersonalizationRepository,
    seriesProgressPersonalizationRepository: CompletionChecker,
    permissionPersonalizationRepository: PermissionPersonalizationRepository,
    playbackPersonalizationRepository: PlaybackPersonalizationRepository,
    defaultPersonalizationFactory: StateKey.StateBinder,
    private val fetchContentRepository: FetchContentRepository,
    private val withContent: ComponentDataUpdater,
    private val downloadSettingsRepository: DownloadSettingsStore,
    private val connectivityService: NetworkStatus,
    private val sharedPreferences: SharedPreferences?,
    private val layoutTelemetryContextContentReferenceSource: LayoutReferenceResolver,
    private val doOnRefresh: () -> Unit
) : MviIntentProcessor<LayoutAction, LayoutAction2> {

    /**
     * Bookmark personalization class for providing fetched bookmark data as observable
     * stream.
     */
    private val bookmarkPersonalization = BookmarkRepository(bookmarkPersonalizationRepository)

    /**
     * Follow personalization class for providing fetched follow status as observable
     * stream.
     */
    private val followPersonalization = FollowRepository(followPersonalizationRepository) { courier.dispatch(HomeReturnEvent) }

    /**
     * Progress personalization class for providing fetched progress data as observable
     * stream.
     */
    private val progressPersonalization = CardProgressRepository(progressPersonalizationRepository)

    /**
     * Download personalization class for providing fetched download data as observable
     * stream.
     */
    private val downloadPersonalization: DownloadPersonalizationRepository =
        LockedDownloadRepository(downloadPersonalizationRepository)

    /**
     * Download class providing a means of retrieving data relevant to user saved downloads
     */
    private val downloadActions = DownloadRepository(downloadPersonalization)

    /**
     * Aggregator class responsible for combining all available personalization types.
     */
    private val personalizationRepository =
        PersonalizationAggregator(
            defaultPersonalizationFactory,
            bookmarkPersonalizationRepository,
            followPersonalizationRepository,
            progressPersonalizationRepository,
            downloadPersonalization,
            navigationPersonalizationRepository,
            seriesProgressPersonalizationRepository,
            permissionPersonalizationRepository,
            playbackPersonalizationRepository
        )

    /**
     * Initialize and RetryInitialize load with the popup they carry. Refresh loads without one, so
     * the Initialize it produces has a null popup, and any reload triggered from that stream also
     * passes null. Share and Navigate echo their payloads back unchanged. Each personalization
     * intent hands its component to its own handler below.
     */
    override fun process(intent: LayoutAction): Observable<LayoutAction2> = when (intent) {
        is LayoutAction.Initialize -> loadLayout(intent.layoutIdentifier, intent.popupView)
        is LayoutAction.ShareEntity -> Observable.just(
            LayoutAction2.ShareEntity(intent.share, intent.contentReference)
        )
        is LayoutAction.Refresh -> loadLayout(intent.layoutIdentifier)
        is LayoutAction.Navigate -> Observable.just(LayoutAction2.Navigate(intent.uri))
        is LayoutAction.AddBookmark -> addBookmark(intent.componentData)
        is LayoutAction.RemoveBookmark -> removeBookmark(intent.componentData)
        is LayoutAction.AddFollow -> follow(intent.componentData)
        is LayoutAction.RemoveFollow -> unfollow(intent.componentData)
        is LayoutAction.MarkProgressCompleted -> addProgressCompleted(intent.componentData)
        is LayoutAction.RemoveProgress -> removeProgressCompleted(intent.componentData)
        is LayoutAction.Download -> download(intent.componentData, intent.ignoreMobileDataSettings)
        is LayoutAction.CancelDownload -> cancelDownload(intent.componentData)
        is LayoutAction.DeleteDownload -> deleteDownload(intent.componentData)
        // The "shown" flag is written only when the popup is dismissed.
        LayoutAction.Exit -> observeDismissSwipeUp()
        // Each of these five intents maps to one fixed result and has no side effect. For example,
        // Hide yields DismissToast and Pause yields OpenPaywall. The view sees only the output
        // named in this table.
        LayoutAction.Hide -> Observable.just(LayoutAction2.DismissToast)
        LayoutAction.ClearError -> Observable.just(LayoutAction2.DownloadDialogHide)
        LayoutAction.Dismiss -> Observable.just(LayoutAction2.DismissPermissionsDialog)
        LayoutAction.Resume -> Observable.just(LayoutAction2.OpenSettingsPage)
        LayoutAction.Pause -> Observable.just(LayoutAction2.OpenPaywall)
        // Start stores ALWAYS_ALLOW as the mobile data policy. After that, download reads
        // ALWAYS_ALLOW and no longer emits DownloadDialogShow.
        LayoutAction.Start -> updateDownloadSettingsToAlwaysAllow()
        is LayoutAction.SectionSelected -> handleSectionSelected(intent)
        is LayoutAction.SectionSelectedById -> handleSectionSelectedById(intent)
        is LayoutAction.RetryInitialize -> loadLayout(intent.layoutIdentifier, intent.popupView)
    }

    /**
     * On Android 13 and above, a download is preceded by a request for the notification permission.
     */
    private fun Observable<LayoutAction2>.withPermissionRequest(): Observable<LayoutAction2> {
        // The SDK level is read when download's flatMap builds the connected result, so it is
        // evaluated once per policy value.
        return if (Build.VERSION.SDK_INT >= 33) {
            // startWithArray puts the permission request, then PermissionDialogDisplayed, ahead of
            // every item of the receiver, including the Updating state and the Loading toast. The
            // view therefore sees the prompt before any download progress.
            startWithArray(LayoutAction2.RequestAndroidPermission(Permission.PostNotifications), LayoutAction2.PermissionDialogDisplayed)
        } else {
            // Below level 33 the receiver is returned as it is, with no extra items.
            this
        }
    }

    /**
     * Records the tab title on the shared telemetry builder before emitting, so any event built
     * from it afterwards carries this tab. The result selects the section by its position.
     */
    private fun handleSectionSelected(action: LayoutAction.SectionSelected): Observable<LayoutAction2> {
        entityLayoutContextBuilder.setTabSelected(action.title)
        return Observable.just(LayoutAction2.SectionSelected(action.whichIndex))
    }

    /**
     * Works like handleSectionSelected, except that the result selects the section by its id
     * instead of its position.
     */
    private fun handleSectionSelectedById(action: LayoutAction.SectionSelectedById): Observable<LayoutAction2> {
        entityLayoutContextBuilder.setTabSelected(action.title)
        return Observable.just(LayoutAction2.SectionSelectedById(action.sectionId))
    }

    /**
     * Chooses one of three paths from the mobile data policy and the current connection: the
     * mobile-data dialog, the offline forced failure, or a real download.
     */
    private fun download(
        componentData: ComponentData<*>,
        ignoreMobileDataSettings: Boolean
    ): Observable<LayoutAction2> {
        // When ignoreMobileDataSettings is true, the stored policy is not read and ALWAYS_ALLOW is
        // used in its place, so the dialog path can never be taken. Either source is a Single,
        // which is converted to an Observable so that flatMap can return multi-item streams.
        return (if (ignoreMobileDataSettings) Single.just(DownloadPolicy.ALWAYS_ALLOW) else downloadSettingsRepository.observeMobileDataPolicy())
            .toObservable()
            .flatMap { downloadPolicy ->
                if (downloadPolicy != DownloadPolicy.ALWAYS_ALLOW && connectivityService.isMobileConnected()) {
                    // Example: ignoreMobileDataSettings is false, the stored policy is not
                    // ALWAYS_ALLOW, and the device is on mobile data. The only item emitted is
                    // DownloadDialogShow, and no telemetry event is sent and no download starts.
                    // Connectivity is read inside flatMap, so it reflects the state at the moment
                    // the policy value arrives.
                    Observable.just<LayoutAction2>(LayoutAction2.DownloadDialogShow(componentData))
                } else if (!connectivityService.isConnected()) {
                    // Offline path. The key wraps the component's model descriptor, and
                    // originalState is the component's current personalization value for that
                    // key's effect. If either one is null, the request goes to
                    // illegalArgumentObservable.
                    val key = componentData.findModelDescriptor()?.let { ContentAction.Download(it) }
                    val originalState = key?.let { componentData.personalization[it.effect] }
                    if (key != null && originalState != null) {
                        // The telemetry event is dispatched while the stream is being built, not
                        // when it is subscribed. Emission order: Updating(originalState) and a
                        // Loading toast come first, because startWith is applied last. Next comes
                        // the mapped result of forceFailToStartDownload, or originalState if that
                        // Maybe is empty, and then a Completed toast. An error at any step goes to
                        // PersonalizationErrorHandler and is then replaced by
                        // PersonalizationFallback built from originalState. No permission request
                        // is added on this path.
                        courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
                        (downloadActions.forceFailToStartDownload(componentData) as Maybe<StateKey.StateValue<*>>)
                            .toObservable()
                            .defaultIfEmpty(originalState)
                            .map(PersonalizationStateMapper(key))
                            .concatWith(
                                Observable.just(
                                    LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed)
                                )
                            )
                            .doOnError(PersonalizationErrorHandler(this, key))
                            .onErrorResumeNext(PersonalizationFallback(key, originalState))
                            .startWith(
                                listOf<LayoutAction2>(
                                    LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                                    LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                                )
                            )
                    } else {
                        // Reached when the component has no model descriptor or no state for the
                        // download effect.
                        illegalArgumentObservable()
                    }
                } else {
                    // Connected path. It is taken when the policy is ALWAYS_ALLOW or when the
                    // device is connected but not on mobile data.
                    val key = componentData.findModelDescriptor()?.let { ContentAction.Download(it) }
                    val originalState = key?.let { componentData.personalization[it.effect] }
                    val result: Observable<LayoutAction2> = if (key != null && originalState != null) {
                        // downloadActions.download returns an Observable rather than a Maybe, so
                        // each state it emits is mapped to its own update before the Completed
                        // toast. Apart from that, the wrapping matches the offline branch,
                        // including the telemetry event being sent while the stream is built.
                        courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
                        (downloadActions.download(componentData) as Observable<StateKey.StateValue<*>>)
                            .defaultIfEmpty(originalState)
                            .map(PersonalizationStateMapper(key))
                            .concatWith(
                                Observable.just(
                                    LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed)
                                )
                            )
                            .doOnError(PersonalizationErrorHandler(this, key))
                            .onErrorResumeNext(PersonalizationFallback(key, originalState))
                            .startWith(
                                listOf<LayoutAction2>(
                                    LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                                    LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                                )
                            )
                    } else {
                        illegalArgumentObservable()
                    }
                    // The permission items are prepended to the whole result, including the
                    // illegalArgumentObservable case. Neither the dialog path nor the offline path
                    // gets them.
                    result.withPermissionRequest()
                }
            }
    }

    /**
     * apply updates the in-memory preference at once and writes it to disk in the background. When
     * sharedPreferences is null, nothing is stored, but DismissPopup is still emitted.
     */
    private fun observeDismissSwipeUp(): Observable<LayoutAction2> {
        sharedPreferences?.edit()?.putBoolean("showEntityPopupView", true)?.apply()
        return Observable.just(LayoutAction2.DismissPopup)
    }

    private fun updateDownloadSettingsToAlwaysAllow(): Observable<LayoutAction2> =
        downloadSettingsRepository.saveMobileDataPolicy(DownloadPolicy.ALWAYS_ALLOW).toObservable()

    /**
     * The popup is only passed on while it has not been shown before.
     */
    private fun entityPopupView(popupView: EntityPopupItem?): EntityPopupItem? {
        // Example: on a first visit the flag is absent, getBoolean returns false, and the popup
        // passes through. Once an Exit has stored true, every later load gets null. A null
        // preferences object also always yields null.
        val preferences = sharedPreferences
        return if (preferences == null || preferences.getBoolean("showEntityPopupView", false)) null else popupView
    }

    /**
     * popupView defaults to null, which is how Refresh loads without a popup.
     */
    private fun loadLayout(
        layoutIdentifier: LayoutIdentifier,
        popupView: EntityPopupItem? = null
    ): Observable<LayoutAction2> {
        // fromAction defers the write until subscription, so the builder receives the identifier
        // on every subscription. This includes the reloads started by dataRefreshObservable.
        return Completable.fromAction {
            entityLayoutContextBuilder.setLayoutIdentifier(layoutIdentifier)
        }
            .andThen(repository.fetch(layoutIdentifier))
            .flatMap { layout ->
                val builder = entityLayoutContextBuilder.setReference(
                    layoutTelemetryContextContentReferenceSource.resolveReference(layout)
                )
                // Example: with three sections, the first section's id is recorded as the selected
                // tab. With one section or none, null is recorded, so a tab is set only when there
                // is a choice of tabs.
                builder.setTabSelected(layout.sections.takeIf { it.size > 1 }?.firstOrNull()?.id)
                // A null header yields a Triple with a null hero, so the layout still initializes
                // without one. fetchAdditionalContent ends with onErrorReturnItem, so a failing
                // header falls back to the header as it is instead of failing the load.
                layout.header?.fetchAdditionalContent()
                    ?.map { Triple(layout.type, it, layout.sections) }
                    ?: Single.just(Triple(layout.type, null, layout.sections))
            }
            .flatMapObservable { (layoutType, topHero, tabs) ->
                val detail = topHero?.detail
                // These are the cards whose downloads are watched. For a Group2 hero, each card in
                // the group is watched; otherwise the hero alone; and with no hero, nothing.
                val components = if (detail is Card2.CardVariant.Group2) {
                    detail.cards.asSequence()
                } else if (topHero != null) {
                    sequenceOf(topHero)
                } else {
                    emptySequence()
                }
                // Initialize is emitted first. concatWith subscribes the merged streams only after
                // that single item completes, so no update can reach the view before the layout it
                // applies to.
                Observable.just<LayoutAction2>(
                    LayoutAction2.Initialize(
                        layoutIdentifier,
                        layoutType,
                        topHero,
                        tabs,
                        entityPopupView(popupView)
                    )
                ).concatWith(
                    Observable.merge(
                        personalizationUpdateObservable(),
                        dataRefreshObservable(layoutIdentifier, popupView),
                        Observable.fromIterable(components.asIterable())
                            .flatMap {
                                // A component with no active download gets null and contributes
                                // nothing to the merge.
                                fetchNextPageContent(it) ?: Observable.empty()
                            }
                    )
                )
            }
            .startWith(LayoutAction2.Loading)
            .doOnError { error ->
                courier.dispatch(ProblemException(error))
                // Errors from the fetch, the header chain or the merged streams reach this point.
                // Each one is reported as a ProblemException and an EntityLoadFailedEvent, then
                // replaced by a single Error item that ends the stream, even if Initialize has
                // already been emitted. The personalization streams and the download watchers
                // catch their own errors before this point.
                courier.dispatch(EntityLoadFailedEvent)
            }
            .onErrorReturnItem(LayoutAction2.Error)
    }

    /**
     * Reloads the entire entity layout whenever the entitlements or the identity state change
     * after their first combined emission.
     */
    private fun dataRefreshObservable(
        layoutIdentifier: LayoutIdentifier,
        popupView: EntityPopupItem?
    ): Observable<LayoutAction2> = Observable.combineLatest(
        entitlementRepository.observeEntitlements()
            .distinctUntilChanged { entitlements -> entitlements.asSequence().map { it.name }.toSet() },
        identityRepository.stateStream
    ) { _: Set<*>, _: IdentityState<OneIdProfile> -> }
        .skip(1)
        .doOnNext { doOnRefresh() }
        .switchMap {
            // Entitlements are compared by their set of names, so a new set {A, B} after {B, A}
            // does not count as a change. switchMap drops a reload that is still running when
            // another change arrives. Each nested load starts its own combineLatest, and that
            // stream skips its first emission too, so a reload does not immediately trigger
            // another one.
            loadLayout(layoutIdentifier, popupView)
        }

    /**
     * Personalization is applied only for entitled users; everyone else gets the receiver
     * unchanged.
     */
    private fun ComponentData<*>.personalizedComponentData(): Single<ComponentData<*>> =
        entitlementRepository.hasEntitlementsSingle()
            .flatMap { userIsEntitled ->
                if (userIsEntitled) {
                    // Gathers every personalization type through the aggregator, whose download
                    // source is the shared locked wrapper, and applies the result with
                    // withPersonalization.
                    personalizationRepository.getPersonalizations(this)
                        .map { personalization ->
                            withPersonalization(personalization)
                        }
                } else {
                    Single.just(this)
                }
            }

    /**
     * Observable function for initializing bookmark personalization.
     */
    private fun bookmarkUpdateObservable(): Observable<LayoutAction2> =
        bookmarkPersonalization.observeBookmarkStates()
            .filter { it.isNotEmpty() }
            .map { bookmarkChange ->
                LayoutAction2.PersonalizationUpdate(
                    bookmarkChange.associateBy(
                        { ContentAction.UpdateBookmark(it.first) },
                        { it.second }
                    )
                )
            }

    /**
     * Turns each download change pair into one update keyed by UpdateDownload. Unlike the other
     * three personalization streams, it emits one entry per item and filters nothing out.
     */
    private fun completeChangeObservable(): Observable<LayoutAction2> =
        downloadActions.observeDownloadStates().map { downloadChange ->
            LayoutAction2.PersonalizationUpdate(ContentAction.UpdateDownload(downloadChange.first), downloadChange.second)
        }

    /**
     * Drops empty progress batches and turns each batch of (reference, state) pairs into one
     * update map keyed by UpdateProgress. If two pairs produce equal keys, associateBy keeps the
     * state of the later pair.
     */
    private fun progressUpdateObservable(): Observable<LayoutAction2> =
        progressPersonalization.observeProgress()
            .filter { it.isNotEmpty() }
            .map { progressChanges ->
                LayoutAction2.PersonalizationUpdate(
                    progressChanges.associateBy(
                        { ContentAction.UpdateProgress(it.first) },
                        { it.second }
                    )
                )
            }

    /**
     * Observable function for initializing follow personalization.
     */
    private fun followUpdateObservable(): Observable<LayoutAction2> =
        followPersonalization.observeFollowStates()
            .filter { it.isNotEmpty() }
            .map { followChange ->
                LayoutAction2.PersonalizationUpdate(
                    followChange.associateBy(
                        { ContentAction.UpdateFollow(it.first) },
                        { it.second }
                    )
                )
            }

    /**
     * [Observable] for combining various personalization update
     * [LayoutAction2] outputs into a single stream.
     */
    private fun personalizationUpdateObservable(): Observable<LayoutAction2> =
        Observable.merge(
            followUpdateObservable().onErrorResumeNext(Observable.empty()),
            progressUpdateObservable().onErrorResumeNext(Observable.empty()),
            bookmarkUpdateObservable().onErrorResumeNext(Observable.empty()),
            completeChangeObservable().onErrorResumeNext(Observable.empty())
        )

    /**
     * Observes the download state of the given component while its download is active;
     * returns null when there is no such download.
     */
    private fun fetchNextPageContent(model: ComponentData<*>): Observable<LayoutAction2>? {
        // Without a model descriptor there is no reference to watch.
        val modelId = model.findModelDescriptor() ?: return null

        // Only a component whose current download value is QUEUED or INCOMPLETE_EXECUTING is
        // watched. Any other value, or no download state at all, returns null.
        model.findPersonalizationState(ContentKey)
            ?.getPersonalizationValue()
            ?.takeIf { downloadState -> downloadState == DownloadState.QUEUED || downloadState == DownloadState.INCOMPLETE_EXECUTING }
            ?: return null

        // Each state change becomes a Value update for the component's Download key. An error is
        // reported as a ProblemException and replaced by a single Empty update, which ends this
        // component's watcher without failing the merged layout stream.
        return downloadPersonalization.observeDownloadState(modelId)
            .map<LayoutAction2> { downloadState ->
                LayoutAction2.PersonalizationUpdate(
                    ContentAction.Download(modelId),
                    StateKey.StateValue.Value(downloadState)
                )
            }
            .doOnError { error ->
                courier.dispatch(ProblemException(error))
            }
            .onErrorResumeNext(
                Observable.just(
                    LayoutAction2.PersonalizationUpdate(
                        ContentAction.Download(modelId),
                        StateKey.StateValue.Empty<DownloadState>()
                    )
                )
            )
    }

    /**
     * Applies personalization to the component and then updates it with the content
     * fetched for its reference.
     */
    private fun ComponentData<*>.fetchAdditionalContent(): Single<ComponentData<*>> {
        val personalizedComponentData = personalizedComponentData()
        // With no reference, the content source is an empty Maybe, and the personalized component
        // comes back as it is.
        val reference = findModelDescriptor()
        // The reference is cast to an Identifiable typed reference without a type check.
        @Suppress("UNCHECKED_CAST")
        val content = if (reference != null) fetchContentRepository.fetchContent(reference as ModelReference.TypedReference<Identifiable>) else Maybe.empty()

        // Fallbacks: if personalization fails, the unpersonalized receiver is used. If the content
        // fetch fails or finds nothing, onErrorComplete and toSingle keep the personalized
        // component. If attaching the content fails, the final onErrorReturnItem returns the
        // original receiver, so this Single never signals an error.
        return personalizedComponentData
            .onErrorReturnItem(this)
            .flatMap { updatedComponent ->
                content.onErrorComplete()
                    .map { withContent.attachContent(updatedComponent, it) }
                    .toSingle(updatedComponent)
            }
            .onErrorReturnItem(this)
    }

    /**
     * Builds the AddBookmark key and reads the component's current state for that key's effect. If
     * either is missing, the request goes to illegalArgumentObservable.
     */
    private fun addBookmark(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.AddBookmark(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            // Follows the same emission order as the download paths. First Updating and a Loading
            // toast, then the mapped addBookmark result, or originalState when the Maybe is empty,
            // then a Completed toast. Failures go to PersonalizationErrorHandler, after which
            // PersonalizationFallback emits in place of the error using originalState. The
            // telemetry event fires while the stream is built.
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (bookmarkPersonalization.addBookmark(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Mirrors addBookmark, using the RemoveBookmark key and
     * bookmarkPersonalization.removeBookmark.
     */
    private fun removeBookmark(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.RemoveBookmark(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            // originalState here is read for the RemoveBookmark key's effect, and it is also the
            // value behind the Updating item and the fallback.
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (bookmarkPersonalization.removeBookmark(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Mirrors addBookmark, using the AddFollow key and followPersonalization. That
     * FollowRepository was created with a callback that dispatches HomeReturnEvent on this same
     * courier.
     */
    private fun follow(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.AddFollow(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (followPersonalization.follow(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Mirrors follow, using the RemoveFollow key and followPersonalization.unfollow.
     */
    private fun unfollow(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.RemoveFollow(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (followPersonalization.unfollow(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Mirrors addBookmark, using the MarkProgressCompleted key and
     * progressPersonalization.addProgressCompleted. The result arrives through the same Updating,
     * toast and fallback sequence.
     */
    private fun addProgressCompleted(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.MarkProgressCompleted(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (progressPersonalization.addProgressCompleted(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Mirrors addProgressCompleted, using the RemoveProgress key and
     * progressPersonalization.removeProgressCompleted.
     */
    private fun removeProgressCompleted(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.RemoveProgress(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (progressPersonalization.removeProgressCompleted(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Uses the CancelDownload key with downloadActions.cancelDownload. Unlike download, it checks
     * neither the mobile data policy nor connectivity, and it adds no permission request.
     */
    private fun cancelDownload(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.CancelDownload(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (downloadActions.cancelDownload(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * Uses the DeleteDownload key with downloadActions.deleteDownload, following the same sequence
     * as cancelDownload. Neither the policy nor the connection is checked.
     */
    private fun deleteDownload(componentData: ComponentData<*>): Observable<LayoutAction2> {
        val key = componentData.findModelDescriptor()?.let { ContentAction.DeleteDownload(it) }
        val originalState = key?.let { componentData.personalization[it.effect] }
        return if (key != null && originalState != null) {
            courier.dispatch(ComponentFeedPersonalizationEvent(key.contentReference, key))
            (downloadActions.deleteDownload(componentData) as Maybe<StateKey.StateValue<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map(PersonalizationStateMapper(key))
                .concatWith(
                    Observable.just(LayoutAction2.PersonalizationToast(key, Lifecycle2.Completed))
                )
                .doOnError(PersonalizationErrorHandler(this, key))
                .onErrorResumeNext(PersonalizationFallback(key, originalState))
                .startWith(
                    listOf<LayoutAction2>(
                        LayoutAction2.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)),
                        LayoutAction2.PersonalizationToast(key, Lifecycle2.Loading)
                    )
                )
        } else {
            // Reached when the component lacks a model descriptor or has no state for the
            // DeleteDownload effect.
            illegalArgumentObservable()
        }
    }
}
