/*
 * Turns feed events into streams of FeedActions, calling the feed, section, content and
 * personalization repositories, the telemetry courier and the update subscriber along the way. A
 * feed starts with Initialize, which resolves its layout section, emits the section's
 * configuration and loads the first page. Every page load goes through fetch, then through two
 * passes over the components, content first and personalization second, before a FeedLoaded or
 * AppendPage is built. First-page loads then subscribe to the screen-wide update messages, whose
 * results keep arriving after the page. The configurationContext field is the shared state:
 * publish events merge into it, a refresh replaces it, and each FeedLoaded copies it.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.NetworkStatus
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.ComponentCleaner
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.FollowRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PermissionPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationAggregator
import com.evtetec.component.personalization.repository.PersonalizationMetadataRepository
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.componentfeed.actionProcessor.ComponentActionRouter
import com.evtetec.componentfeed.data.ComponentFeedFilterSource
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.data.ConfigurationProvider
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.data.SectionFetcher
import com.evtetec.componentfeed.data.SortOptionSource
import com.evtetec.componentfeed.data.ViewOptionsSource
import com.evtetec.componentfeed.overflow.OverflowComponentSource
import com.evtetec.componentfeed.telemetry.ComponentFeedContext
import com.evtetec.componentfeed.telemetry.ContentLoadFailureEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedLoadLayoutSectionErrorEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedLoadSuccessEvent
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.componentfeed.viewmodel.repository.Trigger
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentFeed
import com.evtetec.prism.card.getFollowUri
import com.evtetec.prism.card.getUnfollowUri
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.settings.data.DownloadSettingsStore
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The result factory of the component feed: turns each [ComponentFeedEvent] into the [FeedAction]s
 * the reducer folds into the view state. Loading a page emits [FeedAction.Loading] first, then the
 * page or, on failure, a [FeedAction.DataSourceError].
 */
@Suppress("LongParameterList")
internal class ComponentFeedViewModel(
    private val paginationRequestItemCount: Int,
    private val componentFeedRepository: ComponentDataRepository,
    private val componentConfigurationProvider: ConfigurationProvider,
    private val componentUpdatesSubscriber: ComponentUpdateSubscriber,
    private val componentFeedConfiguration: ComponentFeedConfiguration,
    private val courier: EventChainNode,
    private val bookmarkPersonalizationRepository: BookmarkRepositoryApi,
    private val followPersonalizationRepository: FollowPersonalizationRepository,
    private val progressPersonalizationRepository: CardProgressSource,
    private val hideProgressPersonalizationRepository: ComponentCleaner,
    private val downloadPersonalizationRepository: DownloadPersonalizationRepository,
    private val navigationPersonalizationRepository: NavigationPersonalizationRepository,
    private val seriesProgressPersonalizationRepository: CompletionChecker,
    private val permissionPersonalizationRepository: PermissionPersonalizationRepository,
    private val playbackPersonalizationRepository: PlaybackPersonalizationRepository,
    private val defaultPersonalizationFactory: StateKey.StateBinder,
    private val fetchContentRepository: FetchContentRepository,
    private val updateComponentDataWithContent: ComponentDataUpdater,
    private val downloadSettingsPreferenceRepository: DownloadSettingsStore,
    private val networkStatus: NetworkStatus,
    private val lifecycleRefresh: (Boolean) -> Unit,
    private val fetchPersonalizationPredicate: PersonalizationMetadataRepository,
    private val fetchContentPredicate: ContentFetchPredicate,
    private val componentDataUpdates: Trigger,
    private val adSlotFilterPredicate: AdSlotAvailability,
    private val initialLibraryViewOptionRepository: ViewOptionsSource,
    private val initialSortOptionRepository: SortOptionSource,
    private val initialFilterOptionRepository: ComponentFeedFilterSource,
    private val filterQueryParameterTransformer: FilterItemTransformer,
    private val overflowSubject: OverflowComponentSource,
    private val sectionFetcher: SectionFetcher,
    private val contextBuilder: ComponentFeedContext.Builder,
    private val componentFacet: ComponentActionRouter,
) : MviIntentProcessor<ComponentFeedEvent, FeedAction> {

    /**
     * The last configuration context fetched or published; each loaded page carries it to the
     * reducer.
     */
    @Volatile
    private var configurationContext: Map<String, Any> = emptyMap()

    // Wraps the same follow repository that the aggregator gets; only setFollow uses it, to turn a
    // follow or unfollow into a state value.
    private val followRepository = FollowRepository(followPersonalizationRepository)

    // Built once from the default-state binder and the eight personalization sources;
    // updateWithPersonalization asks it for the states of each component that has metadata.
    private val personalizationRepository = PersonalizationAggregator(
        defaultPersonalizationFactory,
        bookmarkPersonalizationRepository,
        followPersonalizationRepository,
        progressPersonalizationRepository,
        downloadPersonalizationRepository,
        navigationPersonalizationRepository,
        seriesProgressPersonalizationRepository,
        permissionPersonalizationRepository,
        playbackPersonalizationRepository
    )

    // Hands out the courier that this processor dispatches its load telemetry to, so callers add
    // events to the same chain.
    fun courierOf(): EventChainNode = courier

    // Most events map straight onto the matching FeedAction. Loads, follows, overflow,
    // configuration and update events do work first, and any event not listed falls to else and
    // emits nothing. LoadContent and Retry run the same first-page load. RefreshContent loads
    // without screen-wide updates, calls lifecycleRefresh(true) once that load completes, and only
    // then subscribes the updates itself, so the callback runs between the page and the update
    // results.
    override fun process(intent: ComponentFeedEvent): Observable<FeedAction> = when (intent) {
        is ComponentFeedEvent.Initialize -> initialize(intent.layoutSectionContent, intent.focusedComponentId)
        is ComponentFeedEvent.LoadContent -> loadFirstPage(intent.requestParameters, intent.screenWideUpdates, null)
        is ComponentFeedEvent.RefreshContent -> loadFirstPage(intent.requestParameters, emptyList(), null)
            .doOnComplete { lifecycleRefresh(true) }
            .concatWith(subscribeToUpdates(intent.screenWideUpdates.toSet()))
        is ComponentFeedEvent.Retry -> loadFirstPage(intent.requestParameters, intent.screenWideUpdates, null)
        is ComponentFeedEvent.AppendPage -> appendPage(intent.requestParameters, intent.requestPageId)
        is ComponentFeedEvent.DataAction -> when (intent.componentAction.action.uri) {
            // Follow and unfollow links are picked out by URI and re-enter process as AddFollow or
            // RemoveFollow, so they get setFollow's Updating-then-state actions instead of going
            // through the action router; every other link goes to componentFacet, which yields
            // nothing when none of its handlers takes it.
            getFollowUri() -> process(ComponentFeedEvent.AddFollow(intent.componentAction.componentData))
            getUnfollowUri() -> process(ComponentFeedEvent.RemoveFollow(intent.componentAction.componentData))
            else -> componentFacet.process(intent.componentAction)
        }
        is ComponentFeedEvent.AddFollow -> setFollow(intent.componentData, followed = true)
        is ComponentFeedEvent.RemoveFollow -> setFollow(intent.componentData, followed = false)
        is ComponentFeedEvent.AddFollowByReference -> followPersonalizationRepository.addFollowReference(intent.contentReference).andThen(Observable.empty())
        is ComponentFeedEvent.RemoveFollowByReference -> followPersonalizationRepository.removeFollowReference(intent.contentReference).andThen(Observable.empty())
        is ComponentFeedEvent.Navigate -> Observable.just(FeedAction.Navigate(intent.cardAction))
        is ComponentFeedEvent.Share -> Observable.just(FeedAction.ShareIssue(intent.share, intent.contentReference))
        is ComponentFeedEvent.ShowFilterMenu -> Observable.just(FeedAction.ShowFilterMenu)
        is ComponentFeedEvent.DismissFilterMenu -> Observable.just(FeedAction.DismissFilterMenu)
        is ComponentFeedEvent.ShowSortMenu -> Observable.just(FeedAction.ShowSortMenu)
        is ComponentFeedEvent.DismissSortMenu -> Observable.just(FeedAction.DismissSortMenu)
        is ComponentFeedEvent.ShowViewMenu -> Observable.just(FeedAction.ShowViewMenu)
        is ComponentFeedEvent.DismissViewMenu -> Observable.just(FeedAction.DismissViewMenu)
        is ComponentFeedEvent.ShowDisplayOptionMenu -> Observable.just(FeedAction.ShowDisplayOptionMenu)
        is ComponentFeedEvent.DismissDisplayOptionMenu -> Observable.just(FeedAction.DismissDisplayOptionMenu)
        is ComponentFeedEvent.ShowConfirmationDialog -> Observable.just(FeedAction.ShowConfirmationDialog(intent.contentAction))
        is ComponentFeedEvent.HideConfirmationDialog -> Observable.just(FeedAction.HideConfirmationDialog)
        is ComponentFeedEvent.ShowInformationDialog -> Observable.just(FeedAction.ShowInformationDialog(intent.dialogInformation))
        is ComponentFeedEvent.HideInformationDialog -> Observable.just(FeedAction.HideInformationDialog)
        is ComponentFeedEvent.OverflowMenuShow -> overflowMenu(intent.componentData)
        is ComponentFeedEvent.OverflowMenuHide -> Observable.just(FeedAction.OverflowMenuHide)
        is ComponentFeedEvent.ShowTopOverlayContainer -> Observable.just(FeedAction.ShowTopOverlayContainer(intent.componentId))
        is ComponentFeedEvent.HideTopOverlayContainer -> Observable.just(FeedAction.HideTopOverlayContainer(intent.componentId))
        is ComponentFeedEvent.FocusComponent -> Observable.just(FeedAction.FocusComponent(intent.componentId))
        is ComponentFeedEvent.ComponentFocused -> Observable.just(FeedAction.ComponentFocused)
        is ComponentFeedEvent.OpenPaywall -> Observable.just(FeedAction.OpenPaywall)
        is ComponentFeedEvent.ReturnFromPaywall -> Observable.just(FeedAction.ReturnFromPaywall)
        is ComponentFeedEvent.DismissToast -> Observable.just(FeedAction.DismissToast)
        is ComponentFeedEvent.DismissPermissionDialog -> Observable.just(FeedAction.DismissPermissionDialog)
        is ComponentFeedEvent.CancelDownloadDialog -> Observable.just(FeedAction.DownloadDialogHide)
        is ComponentFeedEvent.PublishFeedComponentsConfigurationContextValues -> {
            // Runs when process is called, not when the returned Observable is subscribed. The
            // plus merges, with new values winning per key: {a=1, b=2} plus {b=3} stores {a=1,
            // b=3}, which the next FeedLoaded carries.
            configurationContext = configurationContext + intent.context
            // The reducer gets only the newly published values, not the merged map.
            Observable.just(FeedAction.PublishFeedComponentsConfigurationContextValues(intent.context))
        }
        is ComponentFeedEvent.RefreshComponentsConfigurationContext -> refreshConfigurationContext()
        is ComponentFeedEvent.ResumeComponentUpdates -> subscribeToUpdates(intent.updatesSubscriptionInfo)
        is ComponentFeedEvent.PauseComponentUpdates -> Observable.fromCallable {
            // The unsubscribe calls run on subscription; mapping their Unit result to an empty
            // stream means the pause emits no action.
            intent.updatesSubscriptionInfo.forEach { componentUpdatesSubscriber.unsubscribe(it) }
        }.flatMap { Observable.empty<FeedAction>() }
        else -> Observable.empty()
    }

    /**
     * Resolves the layout section (held, or fetched by id), hands it to the reducer, then loads its
     * first page. A section that can't be resolved becomes a [FeedAction.LayoutSectionError].
     */
    private fun initialize(
        layoutSectionContent: ModelReference<LayoutSection>,
        focusedComponentId: String?
    ): Observable<FeedAction> {
        // An embedded section is used as it is and a typed reference is fetched by id; any other
        // reference kind becomes an error, which the handler below turns into LayoutSectionError.
        val section: Single<LayoutSection> = when (layoutSectionContent) {
            is ModelReference.InstanceReference -> Single.just(layoutSectionContent.value)
            is ModelReference.TypedReference -> sectionFetcher.fetchSection(layoutSectionContent.id)
            else -> Single.error(IllegalArgumentException("Unknown layout section $layoutSectionContent"))
        }
        // The reducer gets InitializeConfiguration before the page's Loading action. The first
        // request has no filters, sort or view options, takes the section's own data source and
        // update messages, and asks for the initial page around focusedComponentId.
        return section.toObservable()
            .flatMap { layoutSection ->
                Observable.just<FeedAction>(FeedAction.InitializeConfiguration(layoutSection))
                    .concatWith(
                        loadFirstPage(
                            ComponentFeedRequestParameters(
                                dataSource = layoutSection.dataSource,
                                filters = emptyList(),
                                sortOption = null,
                                viewOptions = emptyList(),
                                pageRequestParameters = PageRequest.Initial(focusedComponentId),
                            ),
                            layoutSection.updates,
                            focusedComponentId
                        )
                    )
            }
            .onErrorReturn {
                // Reached when the section can't be resolved or fetched; errors in fetching or
                // enriching the page are already turned into DataSourceError inside loadFirstPage
                // and don't get here. The stream ends with this action after the telemetry event.
                courier.dispatch(ComponentFeedLoadLayoutSectionErrorEvent(layoutSectionContent))
                FeedAction.LayoutSectionError(layoutSectionContent)
            }
    }

    // concatWith waits for the previous part to complete, so the update subscriptions start only
    // once the repository's feed stream has completed. A failed load still completes, because
    // onErrorReturn swaps the error for DataSourceError, so the subscriptions follow either way.
    // Each feed the repository emits becomes its own FeedLoaded.
    private fun loadFirstPage(
        requestParameters: ComponentFeedRequestParameters,
        screenWideUpdates: List<FastcastMessage>,
        focusedComponentId: String?
    ): Observable<FeedAction> =
        Observable.just<FeedAction>(FeedAction.Loading(firstPage = true))
            .concatWith(
                fetch(requestParameters)
                    .flatMapSingle { feed -> feed.withContentAndPersonalization() }
                    .map<FeedAction> { feed ->
                        courier.dispatch(ComponentFeedLoadSuccessEvent(requestParameters.dataSource, feed.data.size))
                        // An explicit focus id wins; otherwise the one inside an initial page
                        // request is used. Initialize passes the same id both ways, while Load,
                        // Retry and Refresh pass null and rely on the request, so a non-initial
                        // request gives no focus.
                        feed.toFeedLoaded(
                            focusedComponentId
                                ?: (requestParameters.pageRequestParameters as? PageRequest.Initial)?.focusedComponentId
                        )
                    }
                    .onErrorReturn {
                        // Failure telemetry goes out before the error action; appendPage sends
                        // none on failure and no success event either.
                        courier.dispatch(ContentLoadFailureEvent)
                        dataSourceError()
                    }
            )
            .concatWith(subscribeToUpdates(screenWideUpdates.toSet()))

    // A later page whose requested count is zero or less gets paginationRequestItemCount from
    // fetch: a count of 0 with a setting of 20 asks for 20. requestPageId goes to the reducer
    // unchanged, and unlike a first page, no update subscription follows.
    private fun appendPage(
        requestParameters: ComponentFeedRequestParameters,
        requestPageId: String?
    ): Observable<FeedAction> =
        Observable.just<FeedAction>(FeedAction.Loading(firstPage = false))
            .concatWith(
                fetch(requestParameters)
                    .flatMapSingle { feed -> feed.withContentAndPersonalization() }
                    .map<FeedAction> { feed ->
                        FeedAction.AppendPage(feed.data, feed.nextPage(), requestPageId)
                    }
                    .onErrorReturn { dataSourceError() }
            )

    /**
     * The repository answers a first page for an initial request and a later page (by its token)
     * otherwise.
     */
    private fun fetch(requestParameters: ComponentFeedRequestParameters): Observable<ComponentFeed> =
        when (val page = requestParameters.pageRequestParameters) {
            is PageRequest.Initial -> componentFeedRepository.fetchComponent(requestParameters)
            is PageRequest.NonInitial -> componentFeedRepository.refreshComponent(
                requestParameters.copy(
                    pageRequestParameters = if (page.count > 0) page else page.copy(count = paginationRequestItemCount)
                )
            )
        }

    // Chosen when the error happens: connected gives Generic and offline gives Offline, so the
    // same failure can yield either action.
    private fun dataSourceError(): FeedAction =
        if (networkStatus.isConnected()) FeedAction.DataSourceError.Generic else FeedAction.DataSourceError.Offline

    // Content is attached first, and personalization works on the components that pass returns.
    // The content pass keeps a component unchanged when its fetch fails, but a failed
    // personalization fetch fails the whole page, which the callers turn into DataSourceError.
    private fun ComponentFeed.withContentAndPersonalization(): Single<ComponentFeed> =
        updateWithContent(data)
            .flatMap { updateWithPersonalization(it) }
            .map { copy(data = it) }

    // Only an explicit hasNextPage of true passes the end cursor on; false, null or missing page
    // info give null, so the action carries no cursor.
    private fun ComponentFeed.nextPage(): String? =
        pageInfo?.takeIf { it.hasNextPage == true }?.endCursor

    // Missing page info counts as no previous page, and totalCount falls back to the number of
    // loaded components: 12 components without a total give 12. The configuration context is
    // copied from the field at the moment this runs.
    private fun ComponentFeed.toFeedLoaded(focusedComponentId: String?): FeedAction.FeedLoaded =
        FeedAction.FeedLoaded(
            selectedFilters = selectedFilters,
            selectedSort = selectedSortOption,
            selectedViewOptions = selectedViewOptions,
            nextPage = nextPage(),
            hasPreviousPage = pageInfo?.hasPreviousPage == true,
            totalCount = pageInfo?.totalCount ?: data.size,
            title = title,
            lead = lead,
            components = data,
            focusedComponentId = focusedComponentId,
            componentConfigurationContext = configurationContext
        )

    // A failed fetch emits nothing and keeps the stored context; subscribers see no error.
    private fun refreshConfigurationContext(): Observable<FeedAction> =
        componentConfigurationProvider.fetchConfiguration()
            .map { values ->
                @Suppress("UNCHECKED_CAST")
                val context = values.filterValues { it != null } as Map<String, Any>
                // Replaces the stored context instead of merging, after null values were dropped:
                // {a=1, b=null} stores {a=1}, and published keys absent from the fetch are gone.
                configurationContext = context
                context
            }
            .toObservable()
            .map<FeedAction> { FeedAction.ComponentsConfigurationContextRefreshed(it) }
            .onErrorResumeNext(Observable.empty())

    /**
     * Each message is reported as subscribed, then its updates follow as they arrive.
     */
    private fun subscribeToUpdates(messages: Set<FastcastMessage>): Observable<FeedAction> =
        Observable.fromIterable(messages).flatMap { message ->
            Observable.just<FeedAction>(FeedAction.SubscribedToComponentUpdates(message))
                .concatWith(
                    componentUpdatesSubscriber.subscribe(message)
                        .map<FeedAction> { FeedAction.ComponentUpdateResult(it) }
                        .onErrorResumeNext(Observable.empty())
                )
        }

    /**
     * The card shows Updating while the follow change runs, then the new follow state (the state it
     * had when there was nothing to change); on failure it goes back to the state it had.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setFollow(componentData: ComponentData<*>, followed: Boolean): Observable<FeedAction> {
        // Both the model reference and the current follow state are needed to build the
        // personalization actions.
        val reference = componentData.findModelDescriptor()
        val originalState = componentData.personalization[FollowStateKey]
        // Without either one there is no key to report, so the plain repository call runs and the
        // stream emits no action.
        if (reference == null || originalState == null) {
            return (if (followed) followPersonalizationRepository.addFollow(componentData) else followPersonalizationRepository.removeFollow(componentData))
                .andThen(Observable.empty())
        }
        val key = if (followed) ContentAction.AddFollow(reference) else ContentAction.RemoveFollow(reference)
        val change = if (followed) followRepository.follow(componentData) else followRepository.unfollow(componentData)
        // The follow repository's result is cast to a Maybe of state values: a value becomes the
        // new state, an empty result the original state, and an error goes to ErrorToStateMapper
        // with the original state. startWith puts the Updating action first.
        return (change as Maybe<StateKey.StateValue<*>>)
            .toObservable()
            .defaultIfEmpty(originalState)
            .map(PersonalizationStateMapper(key))
            .onErrorResumeNext(ErrorToStateMapper(key, originalState))
            .startWith(FeedAction.PersonalizationUpdate(key, StateKey.StateValue.Updating(originalState)))
    }

    // OverflowMenuLoading goes out first; a failed load of the menu components closes the menu
    // with OverflowMenuHide rather than reporting an error.
    private fun overflowMenu(componentData: ComponentData<*>): Observable<FeedAction> =
        Observable.just<FeedAction>(FeedAction.OverflowMenuLoading(componentData))
            .concatWith(
                overflowSubject.loadOverflowComponents(componentData)
                    .map<FeedAction> { FeedAction.OverflowMenuShow(componentData, it) }
                    .onErrorReturn { FeedAction.OverflowMenuHide }
                    .toObservable()
            )

    /**
     * A component whose content the predicate asks for gets that content attached; any other
     * component, or one whose content can't be fetched, stays as it is.
     */
    fun updateWithContent(componentData: ComponentData<*>): Single<ComponentData<*>> {
        // Only card components carry a content reference; standard components, a missing reference
        // and an embedded instance reference all pass through unchanged, as does any component the
        // predicate rejects.
        val reference = (componentData as? ComponentData.CardComponentData<*>)?.content
        if (reference !is ModelReference.TypedReference<*> || !fetchContentPredicate.matches(componentData)) {
            return Single.just(componentData)
        }
        // toSingle keeps the component when the fetch finds nothing, and onErrorReturnItem keeps
        // it when the fetch or the attaching fails, so one missing content does not fail the page.
        @Suppress("UNCHECKED_CAST")
        return fetchContentRepository.fetchContent(reference as ModelReference.TypedReference<Identifiable>)
            .map<ComponentData<*>> { content ->
                updateComponentDataWithContent.attachContent<Card2, ComponentData<out Card2>>(
                    componentData as ComponentData<out Card2>,
                    content
                )
            }
            .toSingle(componentData)
            .onErrorReturnItem(componentData)
    }

    // concatMapSingle updates one component at a time and keeps their order: three components mean
    // three content fetches, each started after the previous one finished.
    fun updateWithContent(components: List<ComponentData<out Card2>>): Single<List<ComponentData<out Card2>>> =
        Observable.fromIterable(components)
            .concatMapSingle { updateWithContent(it) }
            .map {
                @Suppress("UNCHECKED_CAST")
                it as ComponentData<out Card2>
            }
            .toList()

    /**
     * A component whose detail carries personalization metadata gets its default personalization
     * state bound (the state it already holds wins), and each state still empty fetched from its
     * repository (the follow state from the follow repository).
     */
    fun updateWithPersonalization(componentData: ComponentData<*>): Single<ComponentData<*>> {
        // Components whose detail has no personalization metadata skip both the default binding
        // and the fetch.
        if (!fetchPersonalizationPredicate.hasMetadata(componentData.detail)) {
            return Single.just(componentData)
        }
        // Map plus lets the right side win per key, so states the component already holds override
        // the defaults, and in bound + fetched below the fetched states override both. Example:
        // for one key, a default A, a held B and a fetched C give C; without C they give B.
        val bound = defaultPersonalizationFactory.bind(componentData) + componentData.personalization
        // The when covers both component kinds and copies each with the merged states; a failing
        // fetch fails this Single.
        return personalizationRepository.getPersonalizations(componentData).map<ComponentData<*>> { fetched ->
            @Suppress("UNCHECKED_CAST")
            when (componentData) {
                is ComponentData.CardComponentData<*> -> (componentData as ComponentData.CardComponentData<Card2.CardVariant>)
                    .copy(personalization = bound + fetched)
                is ComponentData.StandardComponentData<*> -> (componentData as ComponentData.StandardComponentData<Card2>)
                    .copy(personalization = bound + fetched)
            }
        }
    }

    // Runs one component at a time, in order; unlike the content pass, one failed personalization
    // fails the whole list.
    fun updateWithPersonalization(components: List<ComponentData<out Card2>>): Single<List<ComponentData<out Card2>>> =
        Observable.fromIterable(components)
            .concatMapSingle { updateWithPersonalization(it) }
            .map {
                @Suppress("UNCHECKED_CAST")
                it as ComponentData<out Card2>
            }
            .toList()
}
