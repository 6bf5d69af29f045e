/*
 * Turns each page intent from the settings screen into an Observable stream of page actions,
 * following the MVI pattern. Page loading pairs the settings response with the inbox state, finds
 * the sections of the requested page, waits for them and drops hidden ones. It then maps them to
 * card lists and emits an Initialize or Refresh action, followed by any inbox badge updates.
 * Toggle and option intents are routed by content id: the matching store is written first, and
 * only then is the save action emitted. Purchase-related intents pass through only when purchases
 * are enabled in the configuration; otherwise they become DoNothing.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.cuento.brazecontentcard.ContentCardSource
import com.evtetec.cuento.brazecontentcard.ContentCardState
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.justObservable
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.identity.core.IdentityResult
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.model.core.Duration
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.persistence.core.repository.RetentionRepository
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.settings.IdleAction
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.data.AdsTestSettings
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.CastSettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.DialogContent
import com.evtetec.settings.data.DownloadPolicy
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.settings.data.ExpressiveComponentsSettings
import com.evtetec.settings.data.NotificationSettings
import com.evtetec.settings.data.OneIdTestUrlSettings
import com.evtetec.settings.data.SearchIndexSettings
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.data.SettingsDataMapper
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsResponse
import com.evtetec.settings.telemetry.SettingsInboxMenuClickEvent
import com.evtetec.settings.view.pagefragment.PageIntent
import com.melrolio.pinwheel.data.CardData
import com.melrolio.pinwheel.data.DialogContentType
import com.melrolio.pinwheel.data.LinkContentType
import com.melrolio.pinwheel.data.TimerContentType
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The nullable stores are optional: when one is null, its toggles are still echoed as save actions
 * but nothing is persisted. The constructor pageId is used only by RefreshCurrentPage, while
 * Initialize and Refresh take the page id from the intent.
 */
class SettingsPageViewModel(
        private val settingsContentTransformer: SettingsDataMapper,
        private val settingsService: SettingsSource,
        private val autoPlaySettingsPreferenceRepository: AutoPlaySettings,
        private val castSettingsPreferenceRepository: CastSettings?,
        private val composeSettingsPreferenceRepository: ComposeFeatureSettings?,
        private val expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettings?,
        private val featureSettingsPreferenceRepository: DevelopmentFeatureSettings?,
        private val adsSettingsPreferenceRepository: AdsTestSettings?,
        private val downloadSettingsPreferenceRepository: DownloadSettingsStore,
        private val notificationSettingsPreferenceRepository: NotificationSettings,
        private val environmentSettingsRepository: DebugEnvironmentSettings,
        private val debugSettingsRepository: SearchIndexSettings,
        private val oneIdRepository: OneIdRepository,
        private val tokenRepository: TokenProvider,
        private val preferenceRepository: PreferenceStore,
        private val staleDataPurgeRepository: RetentionRepository,
        private val brazeContentCardRepository: ContentCardSource,
        private val pageId: String,
        private val courier: EventChainNode,
        private val settingsConfiguration: SettingsConfiguration,
        private val oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings) : MviIntentProcessor<PageIntent, PageAction> {

    // Several intents map straight to a single action, while the others run store, identity or
    // network work before emitting. Initialize, Refresh and RefreshCurrentPage share
    // initializePage, and only Refresh passes refresh = true, so it ends in PageAction.Refresh
    // instead of PageAction.Initialize.
    override fun process(intent: PageIntent): Observable<PageAction> =
            when(intent) {
                is PageIntent.Initialize -> initializePage(intent.pageId)
                is PageIntent.LoadPage -> PageAction.LoadPage(intent.pageId).justObservable()
                is PageIntent.HandleAction -> handleContentClick(intent)
                is PageIntent.SaveItemStateToPreference -> handleToggleRequest(intent.data)
                is PageIntent.SaveItemToPreference -> handleSettingsRequest(intent.data)
                is PageIntent.OneIdLogOut -> observeLogout()
                is PageIntent.MigrationError -> loadSettingsRecord()
                is PageIntent.CancelDialog -> PageAction.CancelDialog.justObservable()
                is PageIntent.Purchase -> handleComponentIntent(intent)
                is PageIntent.ActivationError -> handleActionIntent(intent)
                is PageIntent.SubscriptionNotFound -> emitSettingsFlagS()
                is PageIntent.StoreError -> emitSettingsFlagR()
                is PageIntent.Refresh -> initializePage(intent.pageId, true)
                is PageIntent.RefreshCurrentPage -> initializePage(pageId)
                is PageIntent.SnackBarDisplayed -> PageAction.SnackBarDisplayed.justObservable()
                is PageIntent.UpdateUpNavigation -> PageAction.UpdateUpNavigation(intent.visible).justObservable()
                is PageIntent.NavigateInbox -> observeBadgeCount()
            }


    // Passes the store error on only when purchases are enabled; otherwise it emits DoNothing, so
    // the view still gets exactly one action.
    private fun emitSettingsFlagR(): Observable<PageAction> {
        return when {
            settingsConfiguration.purchaseEnabled -> PageAction.StoreError.justObservable()
            else -> PageAction.DoNothing.justObservable()
        }
    }

    // Follows the same purchaseEnabled gate as emitSettingsFlagR, this time for the
    // subscription-not-found case.
    private fun emitSettingsFlagS(): Observable<PageAction> {
        return when {
            settingsConfiguration.purchaseEnabled -> PageAction.SubscriptionNotFound.justObservable()
            else -> PageAction.DoNothing.justObservable()
        }
    }

    // Logs out only when the current profile is logged in, then clears session data and switches environment.
    private fun resetUserSettings(value: String) = oneIdRepository.stateStream
            .firstOrError()
            .filter { !it.profile.isLoggedIn }
            .switchIfEmpty(oneIdRepository.logout().ignoreElement().toMaybe())
            .ignoreElement()
            .andThen(tokenRepository.clear())
            .andThen(preferenceRepository.clear(true))
            .andThen(settingsConfiguration.doOnHostChange)
            .andThen(environmentSettingsRepository.setEnvironment(environmentSettingsRepository.environmentFromValue(value)))

    // An activation error keeps its error payload when purchases are enabled and is reduced to
    // DoNothing otherwise.
    private fun handleActionIntent(action: PageIntent.ActivationError): Observable<PageAction> = when {
        settingsConfiguration.purchaseEnabled -> PageAction.ActivationError(action.error).justObservable()
        else -> PageAction.DoNothing.justObservable()
    }

    // Badge counts are fetched only for the ContentCardState.Settings inbox state, and any other
    // state yields an empty stream. Each count emitted by fetchCards becomes an UpdateInboxBadge
    // action.
    private fun loadContentCards(brazeInbox: ContentCardState): Observable<PageAction> {
        return when (brazeInbox) {
            is ContentCardState.Settings -> {
                // An error from the card fetch is swallowed by resuming with an empty stream, so a
                // failing inbox does not end the page stream that combinePageAndCards builds
                // around it.
                brazeContentCardRepository
                        .fetchCards()
                        .map(::toCardCountState)
                        .onErrorResumeNext(Observable.empty())
            }
            else -> Observable.empty()
        }
    }

    // The Stop snackbar action is emitted at once through startWith. The retention policy then
    // runs with a zero-second duration, and after it completes the Start action is emitted,
    // delayed by one second. If the retention Completable errors, Start is never emitted and the
    // error reaches the subscriber.
    private fun createLoadingTicker(): Observable<PageAction> =
        staleDataPurgeRepository.applyRetentionPolicy(Duration(0, TimeUnit.SECONDS))
            .andThen(Observable.just(PageAction.ShowSnackBar(IdleAction.Start) as PageAction))
            .delay(1, TimeUnit.SECONDS)
            .startWith(Observable.just(PageAction.ShowSnackBar(IdleAction.Stop) as PageAction))

    // Wraps a raw card count in the Settings inbox state so that the view receives the count
    // together with its inbox kind.
    private fun toCardCountState(cardCount: Int): PageAction = PageAction.UpdateInboxBadge(ContentCardState.Settings(cardCount))

    // The branches are checked in order, so a card whose id is "165" always yields LogOutDialog,
    // whatever its content type. Only cards that match no rule are sent on unchanged as
    // HandleAction.
    private fun handleContentClick(intent: PageIntent.HandleAction): Observable<PageAction> =
            when {
                intent.cardData.id == "165" -> PageAction.LogOutDialog.justObservable()
                intent.cardData.contentType is LinkContentType -> PageAction.LinkPrintSubscription.justObservable()
                intent.cardData.contentType is TimerContentType -> createLoadingTicker()
                // This branch assumes that any card with DialogContentType is a DialogContent; a
                // card of another class would throw ClassCastException at the cast.
                intent.cardData.contentType is DialogContentType -> {
                    val dialogInformation = (intent.cardData as DialogContent).dialogInformation
                    PageAction.ShowDialog(dialogInformation).justObservable()
                }
                else -> PageAction.HandleAction(intent.cardData).justObservable()
            }

    // The Single settings response is zipped with the Single inbox state, then expanded into one
    // emission for each matching page. Each emission becomes a page state action followed by that
    // page's badge updates. If no page matches pageId, the stream emits nothing at all.
    private fun initializePage(pageId: String, refresh: Boolean = false): Observable<PageAction> =
        settingsService.observeSettings()
            .zipWith(settingsConfiguration.brazeInbox, ::pairSettingsWithInbox)
            .flatMapObservable { loadSectionsForResponse(pageId, it) }
            .flatMapMaybe(::mapInboxToSections)
            .flatMap { combinePageAndCards(refresh, it) }

    // Used as the zip combiner, so the page lookup downstream receives the response and the inbox
    // state together.
    private fun pairSettingsWithInbox(settingsResponse: SettingsResponse,
                                      brazeInbox: ContentCardState): Pair<SettingsResponse, ContentCardState> =
            Pair(settingsResponse, brazeInbox)

    // Keeps the inbox state next to each (sections, title) pair that the page lookup emits,
    // because it is needed again at the end of the chain.
    private fun loadSectionsForResponse(pageId: String, r: Pair<SettingsResponse, ContentCardState>):
            Observable<Pair<Pair<List<Maybe<Section>>?, String?>, ContentCardState>> {
        val (response, brazeInbox) = r
        return resolveSectionsForPage(response, pageId)
                .map { Pair(it, brazeInbox) }
    }

    // buildSectionsStream always returns a non-empty Maybe, so flatMapMaybe in initializePage
    // never drops a page at this step. Only the inner sections Maybe can be empty.
    private fun mapInboxToSections(r: Pair<Pair<List<Maybe<Section>>?, String?>, ContentCardState>):
            Maybe<Pair<Pair<Maybe<List<Section>>, String?>, ContentCardState>> {
        val (pageSections, brazeInbox) = r
        return buildSectionsStream(pageSections)
                .map { Pair(it, brazeInbox) }
    }

    // startWith makes the page state action come before any badge update. If the sections Maybe is
    // empty, only the badge updates from loadContentCards are emitted.
    private fun combinePageAndCards(refresh: Boolean,
                                    r: Pair<Pair<Maybe<List<Section>>, String?>, ContentCardState>):
            Observable<PageAction> {
        val (filteredSections, brazeInbox) = r
        return loadContentCards(brazeInbox)
                .startWith(mapSectionsToCards(filteredSections, brazeInbox, refresh).toObservable())
    }

    // Each visible section becomes its own list of cards, so the result keeps one inner list for
    // each section, in section order.
    private fun mapSectionsToCards(filteredSections: Pair<Maybe<List<Section>>, String?>,
                                   brazeInbox: ContentCardState,
                                   refresh: Boolean): Maybe<PageAction> =
            filteredSections.first
                    .map(::transformSections)
                    .map { cardList -> buildPageState(refresh, brazeInbox, filteredSections, cardList) }

    // Delegates item mapping to SettingsDataMapper. For example, two sections with three and one
    // items give a list of two lists, sized 3 and 1.
    private fun transformSections(sections: List<Section>): List<List<CardData>> {
        return sections.map(settingsContentTransformer::toSettingsItems)
    }

    // Refresh carries no title. Initialize takes the page title and replaces a null title with an
    // empty string, so its title argument is never null.
    private fun buildPageState(refresh: Boolean,
                               brazeInbox: ContentCardState,
                               filteredSections: Pair<Maybe<List<Section>>, String?>,
                               cardList: List<List<CardData>>): PageAction {
        return when {
            refresh -> PageAction.Refresh(cardList, brazeInbox)
            else -> PageAction.Initialize(cardList, filteredSections.second ?: "", brazeInbox)
        }
    }

    // Only the first count from fetchCards is used. The menu click event records whether that
    // count is above zero, so 0 gives false and 4 gives true, and NavigateInbox is emitted
    // afterwards. If fetchCards completes without emitting, firstOrError turns this into an error.
    private fun observeBadgeCount(): Observable<PageAction> = brazeContentCardRepository
            .fetchCards()
            .firstOrError()
            .flatMapObservable { cardCount ->
                courier.dispatch(SettingsInboxMenuClickEvent(cardCount > 0))
                (PageAction.NavigateInbox as PageAction).justObservable()
            }

    // The plain "log out" event is dispatched for every result that logout returns. The second
    // event, flagged true, is dispatched only when the result is IdentityResult.Success.
    private fun observeLogout(): Observable<PageAction> = oneIdRepository.logout()
                .doOnSuccess { courier.dispatch(CallToActionTelxEvent("log out")) }
                .flatMapObservable { identityState ->
                    if (identityState is IdentityResult.Success) {
                        courier.dispatch(CallToActionTelxEvent("log out", true))
                    }

                    when {
                        // When restartOnLogOut is set, no action is emitted and the restart is
                        // left to other code. Otherwise CancelDialog closes the logout dialog.
                        settingsConfiguration.restartOnLogOut -> Observable.empty<PageAction>()
                        else ->  Observable.just<PageAction>(PageAction.CancelDialog)
                    }
                }

    // When the top-level page is the requested one, its sections and title are emitted once. For
    // example, requesting "a" while the response page id is "a" skips the section search.
    private fun resolveSectionsForPage(response: SettingsResponse, pageId: String) =
            when {
                response.page.id == pageId -> Observable.just(Pair(response.page.sections, response.page.title))
                else -> flattenSectionsForPage(response.page.sections, pageId)
            }

    // Maybe.concat subscribes to the sections one after another and skips those that are empty.
    // Each section that contains an item whose page id matches contributes one (sections, title)
    // pair of that item's page. Several matching sections therefore produce several pairs, and
    // none produces an empty stream.
    private fun flattenSectionsForPage(sections: List<Maybe<Section>>, pageId: String) =
            Maybe.concat(sections).toObservable()
                    .flatMapMaybe { section ->
                        findMatchingItem(pageId, section)
                    }
                    .map { Pair(it.page?.sections, it.page?.title) }

    // Only the first item in a section whose page id equals pageId is taken. Items with no page
    // never match, because their null page id is never equal to pageId.
    private fun findMatchingItem(pageId: String, section: Section): Maybe<SettingsContent> {
        val find = section.content.find { it.page?.id == pageId }
        return when {
            find != null -> Maybe.just(find)
            else -> Maybe.empty()
        }
    }

    // For the three listed content ids, the store write or environment reset must complete before
    // the save action is emitted, because andThen subscribes to the save only after that. If that
    // step errors, no save action is emitted.
    private fun handleSettingsRequest(data: SettingsData.OptionsData): Observable<PageAction> {
        return when(data.contentId) {
            "31111" -> {
                // resetUserSettings logs out if needed, clears the token and preferences, runs the
                // host change hook and then sets the environment that is parsed from the option's
                // value.
                resetUserSettings(data.value).andThen(saveItem(data))
            }
            "111020" -> {
                // Both download branches parse the option value with DownloadPolicy.fromValue and
                // differ only in which policy is stored: magazines here, mobile data in the next
                // branch.
                downloadSettingsPreferenceRepository.saveMagazinePolicy(DownloadPolicy.fromValue(data.value)).andThen(saveItem(data))
            }
            "111010" -> {
                downloadSettingsPreferenceRepository.saveMobileDataPolicy(DownloadPolicy.fromValue(data.value)).andThen(saveItem(data))
            }
            else -> {
                saveItem(data)
            }
        }
    }

    // Emits the option data unchanged, so that the view can persist or show the selected value.
    private fun saveItem(data: SettingsData.OptionsData): Observable<PageAction> {
        return Observable.just(PageAction.SaveItemToPreference(data))
    }

    private fun saveToggle(data: SettingsData.ToggleData): Observable<PageAction> {
        return Observable.just(PageAction.SaveItemStateToPreference(data))
    }

    // Each known content id writes the boolean state to its own store before the toggle action is
    // emitted. For a nullable store, the safe call yields null when the store is absent and the
    // elvis operator falls back to saveToggle alone. For example, "811111" with no CastSettings
    // only emits SaveItemStateToPreference. Unknown ids are echoed without any write.
    private fun handleToggleRequest(data: SettingsData.ToggleData): Observable<PageAction> {
        val state = data.state
        return when(data.contentId) {
            "1711111" -> featureSettingsPreferenceRepository?.setPreviewQueryParam(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "142" -> notificationSettingsPreferenceRepository.setNotifications(state).andThen(saveToggle(data))
            "61111" -> autoPlaySettingsPreferenceRepository.setAutoPlay(state).andThen(saveToggle(data))
            "81111" -> oneIdTestUrlSettingsPreferenceRepository.setOneIdTestUrl(state).andThen(saveToggle(data))
            "511111" -> debugSettingsRepository.setSearchIndex(state).andThen(saveToggle(data))
            "811111" -> castSettingsPreferenceRepository?.setCastEnabled(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "911111" -> adsSettingsPreferenceRepository?.setUseTestAds(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1611111" -> expressiveComponentsSettingsPreferenceRepository?.setExpressiveComponentsEverything(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "12111110" -> composeSettingsPreferenceRepository?.setComposeTopic(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "12111111" -> composeSettingsPreferenceRepository?.setComposeArticle(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "12111112" -> composeSettingsPreferenceRepository?.setComposeSettings(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "411111"   -> environmentSettingsRepository.setPassthroughEnabled(state).andThen(saveToggle(data))
            "411112"   -> environmentSettingsRepository.setPackagesEnabled(state).andThen(saveToggle(data))
            "1211111" -> composeSettingsPreferenceRepository?.setComposeEverything(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211112" -> composeSettingsPreferenceRepository?.setComposeVideoPlayerArticleViewer(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211113" -> composeSettingsPreferenceRepository?.setComposeIndicator(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211114" -> composeSettingsPreferenceRepository?.setComposeBrowseLanding(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211115" -> composeSettingsPreferenceRepository?.setComposeExtendedPlayer(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211116" -> composeSettingsPreferenceRepository?.setComposeVideoPlayerHome(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211117" -> composeSettingsPreferenceRepository?.setComposeMagazineDetails(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211118" -> composeSettingsPreferenceRepository?.setComposeMagazineDetailsSecondary(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1211119" -> composeSettingsPreferenceRepository?.setComposeLibrary(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411111" -> featureSettingsPreferenceRepository?.setImmersiveStoryTelling(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411112" -> featureSettingsPreferenceRepository?.setInlineAmbient(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411113" -> featureSettingsPreferenceRepository?.setPlayerReuse(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411114" -> featureSettingsPreferenceRepository?.setPrePlay(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411115" -> featureSettingsPreferenceRepository?.setStickyVideo(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411116" -> featureSettingsPreferenceRepository?.setNativeElectionWidgets(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411117" -> featureSettingsPreferenceRepository?.setVideoPlaylist(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            "1411118" -> featureSettingsPreferenceRepository?.setHomeRedesign(state)?.andThen(saveToggle(data)) ?: saveToggle(data)
            else -> saveToggle(data)
        }
    }

    // Maybe.zip waits for every section Maybe, and the result completes empty if any one of them
    // is empty. The surviving sections are cast back to Section, and hidden ones are removed. The
    // page title is carried along unchanged beside the zipped Maybe.
    private fun buildSectionsStream(pageSections: Pair<List<Maybe<Section>>?, String?>):
            Maybe<Pair<Maybe<List<Section>>, String?>> =
            Maybe.just(Pair(Maybe.zip(pageSections.first) { array ->
                array.asSequence()
                        .map { it as Section }
                        .filter(::isVisibleSection)
                        .toList()
            }, pageSections.second))

    // A section is treated as hidden when its id is "-1". For example, sections with ids "1", "-1"
    // and "2" leave only "1" and "2".
    private fun isVisibleSection(it: Section) = it.id != "-1"

    // Purchase data is forwarded only when purchaseEnabled is true, matching the other
    // purchase-related gates in this class.
    private fun handleComponentIntent(intent: PageIntent.Purchase): Observable<PageAction> = when {
        settingsConfiguration.purchaseEnabled -> PageAction.Purchase(intent.purchases).justObservable()
        else -> PageAction.DoNothing.justObservable()
    }

    // Without a configured support page item, the migration error dialog is shown with no item.
    // Otherwise each item emitted by the item's toObservable is wrapped in a dialog action.
    private fun loadSettingsRecord(): Observable<PageAction> {
        val settingsRecordId = settingsConfiguration.supportPageItem
        return when(settingsRecordId) {
            null -> Observable.just(PageAction.MigrationErrorDialog())
            else -> settingsRecordId.toObservable().map { loadSettingsState(it) }
        }
    }

    // Attaches the support page item to the migration error dialog action.
    private fun loadSettingsState(item: SettingsItem): PageAction = PageAction.MigrationErrorDialog(item)
}
