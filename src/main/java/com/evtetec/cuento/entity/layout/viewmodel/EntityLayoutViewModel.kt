package com.evtetec.cuento.entity.layout.viewmodel

import android.content.SharedPreferences
import com.evtetec.NetworkStatus
import com.evtetec.component.personalization.PersonalizationKey
import com.evtetec.component.personalization.PersonalizationStatus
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
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.telemetry.EntityDismissedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadFailedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityTabChangedEvent
import com.evtetec.cuento.entity.layout.telemetry.HomeReturnEvent
import com.evtetec.cuento.entity.layout.telemetry.LayoutReferenceResolver
import com.evtetec.cuento.entity.layout.telemetry.LayoutTelemetryContentReferenceSource
import com.evtetec.cuento.entity.layout.telemetry.PersonalizationEvent
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.isUserEntitled
import com.evtetec.extension.rx.asObservable
import com.evtetec.extensions.sdkVersion
import com.evtetec.helper.activity.Permission
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.core.IdentityStateSource
import com.evtetec.identity.oneid.ActivityContext
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.downloadState
import com.evtetec.prism.card.personalization
import com.evtetec.prism.card.personalization.DownloadType
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.reference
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
internal class EntityLayoutViewModel(
    private val repository: LayoutRepository,
    private val courier: EventChainNode,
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
    defaultPersonalizationFactory: Personalization.StateBinder,
    private val fetchContentRepository: FetchContentRepository,
    private val withContent: ComponentDataUpdater,
    private val downloadSettingsRepository: DownloadSettingsStore,
    private val connectivityService: NetworkStatus,
    private val sharedPreferences: SharedPreferences?,
    private val layoutTelemetryContextContentReferenceSource: LayoutTelemetryContentReferenceSource,
    private val doOnRefresh: () -> Unit
) : MviIntentProcessor<LayoutAction, LayoutResult> {

    /**
     * Bookmark personalization class for providing fetched bookmark data as observable
     * stream.
     */
    private val bookmarkPersonalization = BookmarkRepository(bookmarkPersonalizationRepository)

    /**
     * Follow personalization class for providing fetched follow status as observable
     * stream.
     */
    private val followPersonalization = FollowRepository(followPersonalizationRepository) { courier.send(HomeReturnEvent) }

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
     * Each action maps to a stream of results. Courier events in the handlers are sent when
     * process is called, not when the returned stream is subscribed.
     */
    override fun process(intent: LayoutAction): Observable<LayoutResult> = when (intent) {
        is LayoutAction.Initialize -> loadLayout(intent.layout, intent.entityPopupView)
        is LayoutAction.ShareEntity -> Observable.just(
            LayoutResult.ShareEntity(intent.shareUrlObservable, intent.component)
        )
        is LayoutAction.Refresh -> loadLayout(intent.layout)
        is LayoutAction.Navigate -> Observable.just(LayoutResult.Navigate(intent.action))
        is LayoutAction.AddBookmark -> addBookmark(intent.componentData)
        is LayoutAction.RemoveBookmark -> removeBookmark(intent.componentData)
        is LayoutAction.Follow -> follow(intent.componentData)
        is LayoutAction.Unfollow -> unfollow(intent.componentData)
        is LayoutAction.AddProgressCompleted -> addProgressCompleted(intent.componentData)
        is LayoutAction.RemoveProgressCompleted -> removeProgressCompleted(intent.componentData)
        is LayoutAction.Download -> download(intent.component, intent.bypassCellularCheck)
        is LayoutAction.CancelDownload -> cancelDownload(intent.componentData)
        is LayoutAction.DeleteDownload -> deleteDownload(intent.componentData)
        // SwipeUp only emits a result. The "shown" flag is written only when the swipe-up is
        // dismissed.
        LayoutAction.SwipeUp -> Observable.just(LayoutResult.SwipeUp)
        LayoutAction.DismissSwipeUp -> observeDismissSwipeUp()
        is LayoutAction.Close -> Observable.just(LayoutResult.Close)
        is LayoutAction.AlwaysAllowDownloads -> updateDownloadSettingsToAlwaysAllow()
        is LayoutAction.SectionSelected -> handleSectionSelected(intent)
        is LayoutAction.Dismissed -> observeDismissed()
        is LayoutAction.SectionSelectedById -> handleSectionSelectedById(intent)
        is LayoutAction.TabChanged -> observeTabChanged()
        is LayoutAction.Retry -> loadLayout(intent.layout)
        is LayoutAction.Unused -> LayoutResult.Unused.asObservable()
    }

    /**
     * On Android 13 and above, a download is preceded by a request for the notification permission.
     */
    private fun Observable<LayoutResult>.withPermissionRequest(): Observable<LayoutResult> {
        // The permission results are prepended, so on Android 13 and above the observer sees
        // Permission(PostNotifications) and then PermissionRequested before any download state. On
        // lower versions the stream passes through unchanged.
        return if (sdkVersion() >= 33) {
            startWithArray(LayoutResult.Permission(Permission.PostNotifications), LayoutResult.PermissionRequested)
        } else {
            this
        }
    }

    /**
     * The telemetry context and the resolver get the new reference id before the selection result
     * is emitted.
     */
    private fun handleSectionSelected(action: LayoutAction.SectionSelected): Observable<LayoutResult> {
        entityLayoutContextBuilder.layoutReferenceId(action.layoutReferenceId)
        courier.send(LayoutReferenceResolver(action.layoutReferenceId))
        return Observable.just(LayoutResult.SectionSelected(action.section))
    }

    /**
     * This matches handleSectionSelected, but the selection is carried by section id.
     */
    private fun handleSectionSelectedById(action: LayoutAction.SectionSelectedById): Observable<LayoutResult> {
        entityLayoutContextBuilder.layoutReferenceId(action.layoutReferenceId)
        courier.send(LayoutReferenceResolver(action.layoutReferenceId))
        return Observable.just(LayoutResult.SectionSelectedById(action.sectionId))
    }

    private fun download(
        componentData: ComponentData<*>,
        ignoreMobileDataSettings: Boolean
    ): Observable<LayoutResult> {
        // A bypassed cellular check is treated as an ALWAYS_ALLOW policy. That skips the
        // mobile-data confirmation without changing the stored setting. Otherwise the stored
        // policy is read once per download request.
        return (if (ignoreMobileDataSettings) Single.just(DownloadPolicy.ALWAYS_ALLOW) else downloadSettingsRepository.get())
            .toObservable()
            .flatMap { downloadPolicy ->
                if (downloadPolicy != DownloadPolicy.ALWAYS_ALLOW && connectivityService.isOnMobileData()) {
                    // This emits only the confirmation result. No download is started and no
                    // PersonalizationEvent is sent on this path.
                    Observable.just<LayoutResult>(LayoutResult.ConfirmMobileDataDownload(componentData))
                } else if (!connectivityService.isConnected()) {
                    // When offline, the download is forced to fail instead of being started. This
                    // branch never adds the notification permission request.
                    val key = componentData.reference()?.let { PersonalizationKey.Download(it) }
                    val originalState = key?.let { componentData.personalizationStates[it.type] }
                    // The result needs both a reference and an existing state for the Download
                    // key's type. Without either, the stream is an IllegalArgument error and
                    // nothing is sent to the courier.
                    if (key != null && originalState != null) {
                        courier.send(PersonalizationEvent(key))
                        (downloadActions.forceFailToStartDownload(componentData) as Maybe<Personalization.State<*>>)
                            .toObservable()
                            .defaultIfEmpty(originalState)
                            .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                            .concatWith(
                                Observable.just(
                                    LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete)
                                )
                            )
                            .doOnError { error -> courier.send(ProblemException(error)) }
                            .onErrorReturn { LayoutResult.Update(key, originalState) }
                            .startWith(
                                listOf<LayoutResult>(
                                    LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                                    LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                                )
                            )
                    } else {
                        // There is no reference or no Download state, so no personalization event
                        // is sent.
                        illegalArgumentObservable()
                    }
                } else {
                    // Connected and allowed to download: this runs the same optimistic sequence as
                    // addBookmark, but with the real download action.
                    val key = componentData.reference()?.let { PersonalizationKey.Download(it) }
                    val originalState = key?.let { componentData.personalizationStates[it.type] }
                    val result: Observable<LayoutResult> = if (key != null && originalState != null) {
                        courier.send(PersonalizationEvent(key))
                        (downloadActions.download(componentData) as Observable<Personalization.State<*>>)
                            .defaultIfEmpty(originalState)
                            .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                            .concatWith(
                                Observable.just(
                                    LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete)
                                )
                            )
                            .doOnError { error -> courier.send(ProblemException(error)) }
                            .onErrorReturn { LayoutResult.Update(key, originalState) }
                            .startWith(
                                listOf<LayoutResult>(
                                    LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                                    LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                                )
                            )
                    } else {
                        illegalArgumentObservable()
                    }
                    // The permission request wraps this result, including the error stream when
                    // the key or state is missing. In that case the permission results are emitted
                    // before the error.
                    result.withPermissionRequest()
                }
            }
    }

    /**
     * The tab-change event is sent when the action is processed, before the result is emitted.
     */
    private fun observeTabChanged(): Observable<LayoutResult> {
        courier.send(EntityTabChangedEvent)
        return Observable.just(LayoutResult.TabChanged)
    }

    /**
     * The dismissal event is sent when the action is processed, before the result is emitted.
     */
    private fun observeDismissed(): Observable<LayoutResult> {
        courier.send(EntityDismissedEvent)
        return Observable.just(LayoutResult.Dismissed)
    }

    private fun observeDismissSwipeUp(): Observable<LayoutResult> {
        // Marks the popup as shown, so entityPopupView hides it on every later load. Without
        // SharedPreferences nothing is stored.
        sharedPreferences?.edit()?.putBoolean("showEntityPopupView", true)?.apply()
        return Observable.just(LayoutResult.Dismiss)
    }

    /**
     * The converted Completable emits no result. The stream only completes, or fails if the store
     * write fails.
     */
    private fun updateDownloadSettingsToAlwaysAllow(): Observable<LayoutResult> =
        downloadSettingsRepository.set(DownloadPolicy.ALWAYS_ALLOW).toObservable()

    /**
     * The popup is only passed on while it has not been shown before.
     */
    private fun entityPopupView(popupView: EntityPopupItem?): EntityPopupItem? {
        val preferences = sharedPreferences
        // With no SharedPreferences, or once the flag is set, the popup is dropped. It is only
        // passed on while the flag is missing or false.
        return if (preferences == null || preferences.getBoolean("showEntityPopupView", false)) null else popupView
    }

    private fun loadLayout(
        layoutIdentifier: LayoutIdentifier,
        popupView: EntityPopupItem? = null
    ): Observable<LayoutResult> {
        // The layout identifier is set on the telemetry context when the stream is subscribed.
        // This happens before the repository's Single is subscribed, so telemetry sent during
        // loading carries it.
        return Completable.fromAction {
            entityLayoutContextBuilder.layoutIdentifier(layoutIdentifier)
        }
            .andThen(repository.invoke(layoutIdentifier))
            .flatMap { layout ->
                val builder = entityLayoutContextBuilder.contentReference(
                    layoutTelemetryContextContentReferenceSource.contentReference(layout)
                )
                // A tab reference id is set only when there are two or more tabs. Tabs [A, B] give
                // A's id. A single tab or no tabs give null, which clears any id set by an earlier
                // load.
                builder.layoutReferenceId(layout.tabs.takeIf { it.size > 1 }?.firstOrNull()?.id)
                // Without a hero, no personalization or content fetch happens, and the Triple
                // carries a null hero.
                layout.hero?.fetchAdditionalContent()
                    ?.map { Triple(layout.type, it, layout.tabs) }
                    ?: Single.just(Triple(layout.type, null, layout.tabs))
            }
            .flatMapObservable { (layoutType, topHero, tabs) ->
                val detail = topHero?.detail
                // A group hero is polled per child component. Any other hero is polled as a single
                // component, and no hero gives an empty sequence.
                val components = if (detail is ComponentDetail.Standard.Group) {
                    detail.components.asSequence()
                } else if (topHero != null) {
                    sequenceOf(topHero)
                } else {
                    emptySequence()
                }
                // Lifecycle is always the first result after Loading. The merged streams are only
                // subscribed after it, so updates never reach the view before the layout itself.
                Observable.just<LayoutResult>(
                    LayoutResult.Lifecycle(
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
                                // Components without an active download contribute nothing to the
                                // merge.
                                fetchNextPageContent(it) ?: Observable.empty()
                            }
                    )
                )
            }
            .startWith(LayoutResult.Loading)
            .doOnError { error ->
                courier.send(ProblemException(error))
                // Any error in the load, or in a merged stream that does not swallow its own
                // errors, is reported. The stream then ends with a single Error result.
                courier.send(EntityLoadFailedEvent)
            }
            .onErrorReturnItem(LayoutResult.Error)
    }

    /**
     * Reloads the entire entity layout whenever the entitlements or the identity state change
     * after their first combined emission.
     */
    private fun dataRefreshObservable(
        layoutIdentifier: LayoutIdentifier,
        popupView: EntityPopupItem?
    ): Observable<LayoutResult> = Observable.combineLatest(
        entitlementRepository.entitlements()
            .distinctUntilChanged { entitlements -> entitlements.asSequence().map { it.id }.toSet() },
        identityRepository.state
    ) { _: Set<*>, _: IdentityState<OneIdProfile> -> }
        .skip(1)
        .doOnNext { doOnRefresh() }
        .flatMap {
            // Each refresh runs a full reload. It emits Loading and Lifecycle again, and it passes
            // the same popup so the shown-flag check is repeated.
            loadLayout(layoutIdentifier, popupView)
        }

    /**
     * Personalization is applied only for entitled users. Otherwise the component is returned
     * unchanged.
     */
    private fun ComponentData<*>.personalizedComponentData(): Single<ComponentData<*>> =
        entitlementRepository.isUserEntitled()
            .flatMap { userIsEntitled ->
                if (userIsEntitled) {
                    // Failures here are turned into the unpersonalized component by
                    // fetchAdditionalContent.
                    personalizationRepository.completedSeriesCountTotal(this)
                        .map { personalization ->
                            applyPersonalization(this, personalization)
                        }
                } else {
                    Single.just(this)
                }
            }

    /**
     * Observable function for initializing bookmark personalization.
     */
    private fun bookmarkUpdateObservable(): Observable<LayoutResult> =
        bookmarkPersonalization.changes()
            .filter { it.isNotEmpty() }
            .map { bookmarkChange ->
                LayoutResult.Update(
                    bookmarkChange.associateBy(
                        { PersonalizationKey.BookmarkChange(it.first) },
                        { it.second }
                    )
                )
            }

    /**
     * Unlike the other change streams, download changes carry one pair each. They are not filtered
     * for emptiness.
     */
    private fun completeChangeObservable(): Observable<LayoutResult> =
        downloadActions.changes().map { downloadChange ->
            LayoutResult.Update(PersonalizationKey.DownloadChange(downloadChange.first), downloadChange.second)
        }

    /**
     * Empty change lists are dropped so that no empty Update reaches the view. The same rule holds
     * for the follow and bookmark streams.
     */
    private fun progressUpdateObservable(): Observable<LayoutResult> =
        progressPersonalization.changes()
            .filter { it.isNotEmpty() }
            .map { progressChanges ->
                LayoutResult.Update(
                    progressChanges.associateBy(
                        { PersonalizationKey.ProgressChange(it.first) },
                        { it.second }
                    )
                )
            }

    /**
     * Observable function for initializing follow personalization.
     */
    private fun followUpdateObservable(): Observable<LayoutResult> =
        followPersonalization.changes()
            .filter { it.isNotEmpty() }
            .map { followChange ->
                LayoutResult.Update(
                    followChange.associateBy(
                        { PersonalizationKey.FollowChange(it.first) },
                        { it.second }
                    )
                )
            }

    /**
     * [Observable] for combining various personalization update
     * [LayoutResult] outputs into a single stream.
     */
    private fun personalizationUpdateObservable(): Observable<LayoutResult> =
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
    private fun fetchNextPageContent(model: ComponentData<*>): Observable<LayoutResult>? {
        // Without a reference there is nothing to observe.
        val modelId = model.reference() ?: return null

        // This returns null when the component has no download state or the download is not
        // active.
        model.personalization(DownloadType)
            .downloadState()
            ?.takeIf { downloadState -> downloadState.active }
            ?: return null

        // Download-state errors are reported and then replaced by an Empty state for this key. The
        // observation stops after that.
        return downloadPersonalization.downloadState(model.reference())
            .map<LayoutResult> { downloadState ->
                LayoutResult.Update(
                    PersonalizationKey.Download(modelId),
                    Personalization.State.Value(downloadState)
                )
            }
            .doOnError { error ->
                courier.send(ProblemException(error))
            }
            .onErrorResumeNext(
                Observable.just(
                    LayoutResult.Update(
                        PersonalizationKey.Download(modelId),
                        Personalization.State.Empty()
                    )
                )
            )
    }

    /**
     * Applies personalization to the component and then updates it with the content
     * fetched for its reference.
     */
    private fun ComponentData<*>.fetchAdditionalContent(): Single<ComponentData<*>> {
        // A personalization failure falls back to the component as given.
        val personalizedComponentData = personalizedComponentData()
        val reference = reference()
        // Without a reference no content is fetched, and the personalized component is used as is.
        val content = if (reference != null) fetchContentRepository.invoke(reference) else Maybe.empty()

        // A failed or empty content fetch keeps the personalized component. The outer fallback
        // returns the original component if updating with content throws.
        return personalizedComponentData
            .onErrorReturnItem(this)
            .flatMap { updatedComponent ->
                content.onErrorComplete()
                    .map { withContent.invoke(updatedComponent, it) }
                    .toSingle(updatedComponent)
            }
            .onErrorReturnItem(this)
    }

    /**
     * Optimistic sequence: first Pending(originalState) and Pending status. Then the action's
     * state, or originalState if the action yields nothing, then Complete status. On error the
     * problem is reported and the stream ends by restoring originalState, without a Complete
     * status, because the error handling sits after concatWith.
     */
    private fun addBookmark(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.AddBookmark(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (bookmarkPersonalization.addBookmark(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            // There is no reference or no state for this key type, so no event is sent.
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the RemoveBookmark key type.
     */
    private fun removeBookmark(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.RemoveBookmark(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (bookmarkPersonalization.removeBookmark(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the Follow key type.
     */
    private fun follow(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.Follow(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (followPersonalization.follow(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the Unfollow key type.
     */
    private fun unfollow(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.Unfollow(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (followPersonalization.unfollow(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the AddProgressCompleted key type.
     */
    private fun addProgressCompleted(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.AddProgressCompleted(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (progressPersonalization.addProgressCompleted(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the RemoveProgressCompleted key type.
     */
    private fun removeProgressCompleted(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.RemoveProgressCompleted(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (progressPersonalization.removeProgressCompleted(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the CancelDownload key type. No permission request or connectivity check applies here.
     */
    private fun cancelDownload(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.CancelDownload(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (downloadActions.cancelDownload(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }

    /**
     * This is the same optimistic sequence as addBookmark. The original state is looked up under
     * the DeleteDownload key type.
     */
    private fun deleteDownload(componentData: ComponentData<*>): Observable<LayoutResult> {
        val key = componentData.reference()?.let { PersonalizationKey.DeleteDownload(it) }
        val originalState = key?.let { componentData.personalizationStates[it.type] }
        return if (key != null && originalState != null) {
            courier.send(PersonalizationEvent(key))
            (downloadActions.deleteDownload(componentData) as Maybe<Personalization.State<*>>)
                .toObservable()
                .defaultIfEmpty(originalState)
                .map<LayoutResult> { state -> LayoutResult.Update(key, state) }
                .concatWith(
                    Observable.just(LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Complete))
                )
                .doOnError { error -> courier.send(ProblemException(error)) }
                .onErrorReturn { LayoutResult.Update(key, originalState) }
                .startWith(
                    listOf<LayoutResult>(
                        LayoutResult.Update(key, Personalization.State.Pending(originalState)),
                        LayoutResult.PersonalizationStatusChanged(key, PersonalizationStatus.Pending)
                    )
                )
        } else {
            illegalArgumentObservable()
        }
    }
}
