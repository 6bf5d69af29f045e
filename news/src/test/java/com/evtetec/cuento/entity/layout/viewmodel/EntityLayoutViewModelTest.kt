/*
 * Drives EntityLayoutViewModel with a LayoutRepository that returns a given Single<Layout> and
 * checks the LayoutAction2 results it emits. Those results are then folded through
 * EntityLayoutReducer, starting from LayoutLoading, to check the loaded, selected and error
 * states. The view model and the reducer share one EntityLayoutContext.Builder, so the reduced
 * state can also be read back through the telemetry context. Every other dependency is a stub, an
 * empty source or a no-op, so only the layout Single decides the outcome.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.NetworkStatus
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.component.personalization.repository.StubDownloadRepository
import com.evtetec.component.personalization.repository.StubObjectSource
import com.evtetec.component.personalization.repository.StubPersonalizationRepository
import com.evtetec.component.personalization.repository.StubProgressRepository
import com.evtetec.component.personalization.repository.StubUriSource
import com.evtetec.component.personalization.repository.ThrowingPlaybackRepository
import com.evtetec.component.personalization.repository.ThrowingProgressRepository
import com.evtetec.component.personalization.repository.ThrowingSeriesProgressRepository
import com.evtetec.courier.NoOpCourier
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.LayoutReferenceResolverImpl
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.NamedEntitlement
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.core.IdentityStateSource
import com.evtetec.identity.oneid.ActivityContext
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.Layout
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.core.Destination
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.settings.data.DownloadPolicy
import com.evtetec.settings.data.DownloadSettingsStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The entity layout screen loads its layout through EntityLayoutViewModel, and EntityLayoutReducer
 * folds the results into the state the view draws.
 */
@RunWith(RobolectricTestRunner::class)
class EntityLayoutViewModelTest {

    /**
     * The same identifier is used in every test, and the error state must keep it.
     */
    private val identifier = LayoutIdentifier.IdLayoutIdentifier("topic-politics")
    private val news = section("news", "News")
    private val videos = section("videos", "Videos")
    /**
     * Shared by the reducer and every view model built here; the first test reads the last reduced
     * state back from it.
     */
    private val contextBuilder = EntityLayoutContext.Builder()
    private val reducer = EntityLayoutReducer(contextBuilder, NoOpCourier)
    private val initialState = EntityLayoutViewState(identifier, EntityLayoutViewState.LayoutState.LayoutLoading)

    @Test
    fun aLoadedLayoutBecomesTheLoadedViewStateWithTheFirstSectionSelected() {
        // values() is read right after test(), so the assertions below depend on every result
        // being emitted during subscription.
        val results = viewModel(Single.just(Layout(id = "topic-politics", sections = listOf(news, videos))))
            .process(LayoutAction.Initialize(identifier, null))
            .test()
            .values()

        // Loading comes first, then Initialize with the STANDARD type and the sections in the
        // order the Layout lists them.
        assertEquals(LayoutAction2.Loading, results.first())
        assertEquals(
            LayoutAction2.Initialize(identifier, Layout.LayoutType.STANDARD, null, listOf(news, videos), null),
            results[1]
        )
        // The fold applies each result in order: Loading, then Initialize, which turns the state
        // into LayoutLoaded.
        val state = results.fold(initialState, reducer::reduce)
        val loaded = state.layoutState as EntityLayoutViewState.LayoutState.LayoutLoaded
        assertEquals(listOf(news, videos), loaded.sections)
        assertEquals(0, loaded.selectedSectionIndex)
        assertEquals(null, loaded.header)
        // The telemetry context sees the state it was reduced to.
        assertSame(state, contextBuilder.build().viewState)
    }

    @Test
    fun aTabIsSelectedByIndexOrByIdAndAnUnknownIdKeepsTheSelection() {
        // Reduces straight to a loaded state without a view model, so the selection checks below
        // have two sections to pick from.
        val loaded = reducer.reduce(
            initialState,
            LayoutAction2.Initialize(identifier, Layout.LayoutType.STANDARD, null, listOf(news, videos), null)
        )
        // Single.never leaves any layout fetch pending; blockingFirst below still returns, so
        // SectionSelected is emitted without waiting for a layout.
        val viewModel = viewModel(Single.never())
        // The view model maps tab index 1 to SectionSelected(1); the title is not carried into the
        // result.
        val byIndex = viewModel.process(LayoutAction.SectionSelected(1, "Videos")).blockingFirst()
        assertEquals(LayoutAction2.SectionSelected(1), byIndex)
        assertEquals(1, selected(reducer.reduce(loaded, byIndex)))

        // SectionSelectedById goes to the reducer directly, and "videos" is the id of the section
        // at index 1.
        val byId = reducer.reduce(loaded, LayoutAction2.SectionSelectedById("videos"))
        assertEquals(1, selected(byId))
        // An id that matches no section keeps the previous index, 1, instead of resetting it to 0.
        assertEquals(1, selected(reducer.reduce(byId, LayoutAction2.SectionSelectedById("missing"))))
    }

    @Test
    fun aFailedLoadEndsInTheErrorStateAndARetryLoadsAgain() {
        // assertComplete shows that a failing fetch becomes an Error result rather than ending the
        // stream with onError.
        val results = viewModel(Single.error(IllegalStateException("layout service down")))
            .process(LayoutAction.Initialize(identifier, null))
            .test()
            .assertComplete()
            .values()

        assertEquals(listOf(LayoutAction2.Loading, LayoutAction2.Error), results)
        val error = results.fold(initialState, reducer::reduce)
        assertSame(EntityLayoutViewState.LayoutState.LayoutError, error.layoutState)
        assertEquals(identifier, error.layoutIdentifier)

        // A new view model with a working fetch, whose results are folded onto the error state, so
        // a retry leads back to LayoutLoaded with the one returned section.
        val retried = viewModel(Single.just(Layout(id = "topic-politics", sections = listOf(news))))
            .process(LayoutAction.RetryInitialize(identifier))
            .test()
            .values()
            .fold(error, reducer::reduce)
        assertEquals(listOf(news), (retried.layoutState as EntityLayoutViewState.LayoutState.LayoutLoaded).sections)
    }

    /**
     * The cast throws if the state is not LayoutLoaded, which fails the calling test.
     */
    private fun selected(state: EntityLayoutViewState) =
        (state.layoutState as EntityLayoutViewState.LayoutState.LayoutLoaded).selectedSectionIndex

    private fun section(id: String, title: String) = LayoutSection(
        id = id,
        title = title,
        dataSource = Destination.Feed("https://content.example/feeds/$id"),
        updates = emptyList(),
        actionBar = LayoutSection.ActionBar(emptyList()),
        prismContentConfiguration = null
    )

    /**
     * Each call makes a new view model around the given layout. Entitlements are an empty set,
     * identity never emits, content fetch is empty, content attach returns its input and the
     * download policy is ALWAYS_ASK.
     */
    private fun viewModel(layout: Single<Layout>) = EntityLayoutViewModel(
        repository = object : LayoutRepository {
            // Ignores the identifier, so Initialize and RetryInitialize both get the same Single.
            override fun fetch(identifier: LayoutIdentifier): Single<Layout> = layout
        },
        courier = NoOpCourier,
        entityLayoutContextBuilder = contextBuilder,
        entitlementRepository = object : EntitlementProvider<NamedEntitlement> {
            override fun observeEntitlements(): Observable<out Set<NamedEntitlement>> = Observable.just(emptySet())
        },
        identityRepository = object : IdentityStateSource<ActivityContext, OneIdProfile> {
            override val stateStream: Observable<out IdentityState<OneIdProfile>> = Observable.never()
        },
        bookmarkPersonalizationRepository = StubProgressRepository(),
        followPersonalizationRepository = StubPersonalizationRepository(),
        progressPersonalizationRepository = ThrowingProgressRepository(),
        downloadPersonalizationRepository = StubDownloadRepository(),
        navigationPersonalizationRepository = StubUriSource(),
        seriesProgressPersonalizationRepository = ThrowingSeriesProgressRepository(),
        permissionPersonalizationRepository = StubObjectSource(),
        playbackPersonalizationRepository = ThrowingPlaybackRepository(),
        defaultPersonalizationFactory = StateKey.StateBinder { emptyMap() },
        fetchContentRepository = object : FetchContentRepository {
            override fun <T : Identifiable> fetchContent(reference: ModelReference.TypedReference<T>): Maybe<ModelReference.InstanceReference<T>> =
                Maybe.empty()
        },
        withContent = object : ComponentDataUpdater {
            override fun <Detail : Card2, Data : ComponentData<out Detail>> attachContent(
                componentData: Data,
                content: ModelReference.InstanceReference<*>
            ): Data = componentData
        },
        downloadSettingsRepository = object : DownloadSettingsStore {
            override fun saveMagazinePolicy(data: DownloadPolicy): Completable = Completable.complete()
            override fun saveMobileDataPolicy(data: DownloadPolicy): Completable = Completable.complete()
            override fun observeMobileDataPolicy(): Single<DownloadPolicy> = Single.just(DownloadPolicy.ALWAYS_ASK)
        },
        connectivityService = NetworkStatus(RuntimeEnvironment.getApplication()),
        sharedPreferences = null,
        layoutTelemetryContextContentReferenceSource = LayoutReferenceResolverImpl(),
        doOnRefresh = {}
    )
}
