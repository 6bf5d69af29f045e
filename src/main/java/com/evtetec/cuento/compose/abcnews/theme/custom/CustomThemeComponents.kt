/*
 * Holds one color scheme per UI component for a Compose theme, each stored in its own observable
 * state holder and exposed through a property of the same type. Reading a property during
 * composition subscribes that reader to that one slot, so replacing one scheme only invalidates
 * the code that read it. All holders use structural equality, so assigning a value equal to the
 * current one causes no recomposition. `copy` builds a separate instance with new holders.
 * `copyFrom` overwrites this instance's slots in place, so code already reading it sees the new
 * values.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcAiringLiveNowColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcArticleEmbedColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBadgeComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBlogComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBodyComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBreakingNewsColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDateComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDividerComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionHeaderColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionTooltipColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveLeadCTAButtonColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveMediaOverlayColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcLiveActivityToggleColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoCtaButtonComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPlaylistEntryColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastEpisodeComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastLeadComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcProgramEntryColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcScheduledAiringColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcSearchLocationColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcShopEmbedComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcShowLeadComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcTopicLeadComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcWeatherComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.ArticleListColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.BrowseLandingHeaderComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.KeyRacesColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.RecentProjectionColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedHeroColorScheme
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors

/**
 * The constructor parameters only seed the state holders and are not kept as properties. Every
 * public property reads through a `mutableStateOf` holder, which gives Compose the change
 * notifications this stability promise depends on.
 */
@Stable
class CustomThemeComponents(
    videoComponent: AbcNewsVideoComponentColorScheme,
    dividerComponent: AbcDividerComponentColorScheme,
    breakingNews: AbcBreakingNewsColorScheme,
    searchLocationComponent: AbcSearchLocationColorScheme,
    blogComponent: AbcBlogComponentColorScheme,
    topicLeadComponent: AbcTopicLeadComponentColorScheme,
    immersiveMediaOverlayView: AbcImmersiveMediaOverlayColorScheme,
    immersiveLeadCTAButton: AbcImmersiveLeadCTAButtonColorScheme,
    inlineCardColorScheme: InlineCardColorScheme,
    stackedCardColorScheme: StackedCardColorScheme,
    badgeComponent: AbcBadgeComponentColorScheme,
    podcastLead: AbcPodcastLeadComponentColorScheme,
    podcastEpisode: AbcPodcastEpisodeComponentColorScheme,
    playListEntry: AbcPlaylistEntryColorScheme,
    programEntry: AbcProgramEntryColorScheme,
    stackedHero: StackedHeroColorScheme,
    articleList: ArticleListColorScheme,
    articleEmbed: AbcArticleEmbedColorScheme,
    videoCtaButton: AbcNewsVideoCtaButtonComponentColorScheme,
    weather: AbcWeatherComponentColorScheme,
    browseLandingHeader: BrowseLandingHeaderComponentColorScheme,
    manageInterest: StackedHeroColorScheme,
    shopEmbedComponent: AbcShopEmbedComponentColorScheme,
    scheduledAiring: AbcScheduledAiringColorScheme,
    airingLiveNow: AbcAiringLiveNowColorScheme,
    bodyContent: AbcBodyComponentColorScheme,
    dateComponent: AbcDateComponentColorScheme,
    showLeadComponent: AbcShowLeadComponentColorScheme,
    recentProjection: RecentProjectionColorScheme,
    electionHeaderComponent: AbcElectionHeaderColorScheme,
    keyRacesComponent: KeyRacesColorScheme,
    followRace: CardColor,
    interestButtonV2: TransitionButtonColors,
    electionTooltipComponent: AbcElectionTooltipColorScheme,
    liveActivityToggle: AbcLiveActivityToggleColorScheme,
) {

    // In a property initializer, the constructor parameter shadows the property of the same name,
    // so this reads the `videoComponent` argument rather than the holder being declared. With
    // `structuralEqualityPolicy`, a write whose value equals the current one by `equals` is
    // ignored. For example, assigning a new scheme instance with identical colors does not
    // recompose readers.
    private val videoComponent = mutableStateOf(videoComponent, structuralEqualityPolicy())
    // The getter reads the holder's value, which registers the current composition or snapshot
    // observer as a reader of this slot.
    var video: AbcNewsVideoComponentColorScheme
        get() = videoComponent.value
        set(value) {
            // Only composables that read `video` are invalidated by this write, and only when the
            // new value is not structurally equal to the old one.
            videoComponent.value = value
        }

    // The holder is private, so the public property is the only way to read or write this slot.
    private val dividerComponent = mutableStateOf(dividerComponent, structuralEqualityPolicy())
    var divider: AbcDividerComponentColorScheme
        get() = dividerComponent.value
        set(value) {
            dividerComponent.value = value
        }

    // The `State` suffix is needed because the public property shares the parameter's name, and a
    // class cannot have two members named `breakingNews`. Holders whose public property has a
    // different name reuse the parameter name instead.
    private val breakingNewsState = mutableStateOf(breakingNews, structuralEqualityPolicy())
    var breakingNews: AbcBreakingNewsColorScheme
        get() = breakingNewsState.value
        set(value) {
            breakingNewsState.value = value
        }

    // The holder keeps the parameter name, and the public property uses the shorter
    // `searchLocation`. `copy` reads the public property as its default.
    private val searchLocationComponent = mutableStateOf(searchLocationComponent, structuralEqualityPolicy())
    var searchLocation: AbcSearchLocationColorScheme
        get() = searchLocationComponent.value
        set(value) {
            searchLocationComponent.value = value
        }

    // Follows the same pattern: the holder is named after the constructor parameter, and the
    // shorter public name `blog` forwards to it.
    private val blogComponent = mutableStateOf(blogComponent, structuralEqualityPolicy())
    var blog: AbcBlogComponentColorScheme
        get() = blogComponent.value
        set(value) {
            blogComponent.value = value
        }

    // Readers of `topicLead` subscribe only to this holder and are unaffected by writes to any
    // other component.
    private val topicLeadComponent = mutableStateOf(topicLeadComponent, structuralEqualityPolicy())
    var topicLead: AbcTopicLeadComponentColorScheme
        get() = topicLeadComponent.value
        set(value) {
            topicLeadComponent.value = value
        }

    // This slot has three names: constructor parameter `immersiveMediaOverlayView`, public
    // property `immersiveMediaOverlay`, and `copy` parameter `mediaOverlayContent`. A rename must
    // keep all three mappings consistent.
    private val immersiveMediaOverlayView = mutableStateOf(immersiveMediaOverlayView, structuralEqualityPolicy())
    var immersiveMediaOverlay: AbcImmersiveMediaOverlayColorScheme
        get() = immersiveMediaOverlayView.value
        set(value) {
            immersiveMediaOverlayView.value = value
        }

    // The public property below has no setter, so this holder is never written after construction.
    // A different value requires building a new instance through `copy`.
    private val immersiveLeadCTAButtonState = mutableStateOf(immersiveLeadCTAButton, structuralEqualityPolicy())
    // Because this is a `val`, `copyFrom` cannot assign it and skips it.
    val immersiveLeadCTAButton: AbcImmersiveLeadCTAButtonColorScheme
        get() = immersiveLeadCTAButtonState.value

    // The public property keeps the parameter's name, so the holder takes the `State` suffix.
    private val inlineCardColorSchemeState = mutableStateOf(inlineCardColorScheme, structuralEqualityPolicy())
    var inlineCardColorScheme: InlineCardColorScheme
        get() = inlineCardColorSchemeState.value
        set(value) {
            inlineCardColorSchemeState.value = value
        }

    // Kept as a separate slot from `inlineCardColorScheme`, so inline and stacked cards can be
    // restyled independently.
    private val stackedCardColorSchemeState = mutableStateOf(stackedCardColorScheme, structuralEqualityPolicy())
    var stackedCardColorScheme: StackedCardColorScheme
        get() = stackedCardColorSchemeState.value
        set(value) {
            stackedCardColorSchemeState.value = value
        }

    // Public name `badge`. The `copy` parameter `badgeComponent` defaults to it.
    private val badgeComponent = mutableStateOf(badgeComponent, structuralEqualityPolicy())
    var badge: AbcBadgeComponentColorScheme
        get() = badgeComponent.value
        set(value) {
            badgeComponent.value = value
        }

    // Getter and setter only forward to the holder. They add no validation or transformation.
    private val podcastLeadState = mutableStateOf(podcastLead, structuralEqualityPolicy())
    var podcastLead: AbcPodcastLeadComponentColorScheme
        get() = podcastLeadState.value
        set(value) {
            podcastLeadState.value = value
        }

    // Like every slot, this holds a single reference. Changing colors inside the same scheme
    // object, if its type allows it, would not go through this holder's write.
    private val podcastEpisodeState = mutableStateOf(podcastEpisode, structuralEqualityPolicy())
    var podcastEpisode: AbcPodcastEpisodeComponentColorScheme
        get() = podcastEpisodeState.value
        set(value) {
            podcastEpisodeState.value = value
        }

    // The `copy` parameter, constructor parameter and property all share the name `playListEntry`.
    private val playListEntryState = mutableStateOf(playListEntry, structuralEqualityPolicy())
    var playListEntry: AbcPlaylistEntryColorScheme
        get() = playListEntryState.value
        set(value) {
            playListEntryState.value = value
        }

    // A structurally equal assignment here leaves readers untouched.
    private val programEntryState = mutableStateOf(programEntry, structuralEqualityPolicy())
    var programEntry: AbcProgramEntryColorScheme
        get() = programEntryState.value
        set(value) {
            programEntryState.value = value
        }

    // `stackedHero` and `manageInterest` share the type `StackedHeroColorScheme` but have separate
    // holders. Writing one never changes the other.
    private val stackedHeroState = mutableStateOf(stackedHero, structuralEqualityPolicy())
    var stackedHero: StackedHeroColorScheme
        get() = stackedHeroState.value
        set(value) {
            stackedHeroState.value = value
        }

    // Composables reading `articleList` recompose when a different list scheme is assigned.
    private val articleListState = mutableStateOf(articleList, structuralEqualityPolicy())
    var articleList: ArticleListColorScheme
        get() = articleListState.value
        set(value) {
            articleListState.value = value
        }

    // Forwards to the holder like the surrounding slots.
    private val articleEmbedState = mutableStateOf(articleEmbed, structuralEqualityPolicy())
    var articleEmbed: AbcArticleEmbedColorScheme
        get() = articleEmbedState.value
        set(value) {
            articleEmbedState.value = value
        }

    // The `copy` default reads `this.videoCtaButton`, so a copy made without this argument keeps
    // the current value.
    private val videoCtaButtonState = mutableStateOf(videoCtaButton, structuralEqualityPolicy())
    var videoCtaButton: AbcNewsVideoCtaButtonComponentColorScheme
        get() = videoCtaButtonState.value
        set(value) {
            videoCtaButtonState.value = value
        }

    // Example with `copy`: `copy(weather = w)` returns an instance whose weather slot holds `w`
    // and whose other 34 slots hold this instance's current values.
    private val weatherState = mutableStateOf(weather, structuralEqualityPolicy())
    var weather: AbcWeatherComponentColorScheme
        get() = weatherState.value
        set(value) {
            weatherState.value = value
        }

    // This holder is declared before `browseLandingHeaderState`, while the constructor lists the
    // parameters the other way round. Because slots do not depend on one another and `copy` passes
    // named arguments, the order makes no difference.
    private val manageInterestState = mutableStateOf(manageInterest, structuralEqualityPolicy())
    // Typed as `StackedHeroColorScheme`, so any stacked-hero scheme can be assigned here.
    var manageInterest: StackedHeroColorScheme
        get() = manageInterestState.value
        set(value) {
            manageInterestState.value = value
        }

    // The same holder setup as the other slots, only split over several lines.
    private val browseLandingHeaderState = mutableStateOf(
        browseLandingHeader,
        structuralEqualityPolicy()
    )
    // Readers subscribe to `browseLandingHeaderState` through this getter.
    var browseLandingHeader: BrowseLandingHeaderComponentColorScheme
        get() = browseLandingHeaderState.value
        set(value) {
            browseLandingHeaderState.value = value
        }

    // The public name is `shopEmbed`. Both the constructor and `copy` call the parameter
    // `shopEmbedComponent`.
    private val shopEmbedComponent = mutableStateOf(shopEmbedComponent, structuralEqualityPolicy())
    var shopEmbed: AbcShopEmbedComponentColorScheme
        get() = shopEmbedComponent.value
        set(value) {
            shopEmbedComponent.value = value
        }

    // The single-line setter behaves the same as the block setters above.
    private val scheduledAiringState = mutableStateOf(scheduledAiring, structuralEqualityPolicy())
    var scheduledAiring: AbcScheduledAiringColorScheme
        get() = scheduledAiringState.value
        set(value) { scheduledAiringState.value = value }

    // A separate slot from `scheduledAiring`, so each can be restyled on its own.
    private val airingLiveNowState = mutableStateOf(airingLiveNow, structuralEqualityPolicy())
    var airingLiveNow: AbcAiringLiveNowColorScheme
        get() = airingLiveNowState.value
        set(value) { airingLiveNowState.value = value }

    // The `copy` parameter for this slot is named `bodyComponent` and is passed to the constructor
    // as `bodyContent`.
    private val bodyContentState = mutableStateOf(bodyContent, structuralEqualityPolicy())
    var bodyContent: AbcBodyComponentColorScheme
        get() = bodyContentState.value
        set(value) {
            bodyContentState.value = value
        }

    // The public name is `date`. `copy` exposes it as `dateComponent`.
    private val dateComponent = mutableStateOf(dateComponent, structuralEqualityPolicy())
    var date: AbcDateComponentColorScheme
        get() = dateComponent.value
        set(value) {
            dateComponent.value = value
        }

    // The public name is `showLead`. Both the constructor and `copy` use `showLeadComponent`.
    private val showLeadComponent = mutableStateOf(showLeadComponent, structuralEqualityPolicy())
    var showLead: AbcShowLeadComponentColorScheme
        get() = showLeadComponent.value
        set(value) {
            showLeadComponent.value = value
        }

    // Same get/set forwarding, with the setter on one line.
    private val recentProjectionState = mutableStateOf(recentProjection, structuralEqualityPolicy())
    var recentProjection: RecentProjectionColorScheme
        get() = recentProjectionState.value
        set(value) { recentProjectionState.value = value }

    // The public name is `electionHeader`. `copy` and the constructor use
    // `electionHeaderComponent`.
    private val electionHeaderComponent = mutableStateOf(electionHeaderComponent, structuralEqualityPolicy())
    var electionHeader: AbcElectionHeaderColorScheme
        get() = electionHeaderComponent.value
        set(value) { electionHeaderComponent.value = value }

    // The public name is `keyRaces`, seeded from `keyRacesComponent`.
    private val keyRacesComponent = mutableStateOf(keyRacesComponent, structuralEqualityPolicy())
    var keyRaces: KeyRacesColorScheme
        get() = keyRacesComponent.value
        set(value) { keyRacesComponent.value = value }

    // Holds a `CardColor` from the shared theme components rather than a dedicated scheme type,
    // but observation works the same way.
    private val followRaceState = mutableStateOf(followRace, structuralEqualityPolicy())
    var followRace: CardColor
        get() = followRaceState.value
        set(value) { followRaceState.value = value }

    // Holds `TransitionButtonColors` from the shared theme components. Equality follows that
    // type's `equals`.
    private val interestButtonV2State = mutableStateOf(interestButtonV2, structuralEqualityPolicy())
    var interestButtonV2: TransitionButtonColors
        get() = interestButtonV2State.value
        set(value) { interestButtonV2State.value = value }

    // Like `immersiveLeadCTAButtonState`, this holder is never written after construction because
    // its property is read-only.
    private val electionTooltipComponent = mutableStateOf(electionTooltipComponent, structuralEqualityPolicy())
    // Only a new instance from `copy` can carry a different tooltip scheme.
    val electionTooltip: AbcElectionTooltipColorScheme
        get() = electionTooltipComponent.value

    // This is the last slot, and it is the last one assigned in `copyFrom`.
    private val liveActivityToggleState = mutableStateOf(liveActivityToggle, structuralEqualityPolicy())
    var liveActivityToggle: AbcLiveActivityToggleColorScheme
        get() = liveActivityToggleState.value
        set(value) { liveActivityToggleState.value = value }

    // Each default reads the current public property when `copy` is called. Called during
    // composition, it therefore records reads of every slot whose argument is left out. Two
    // parameter names differ from the constructor's: `mediaOverlayContent` and `bodyComponent`.
    fun copy(
        videoComponent: AbcNewsVideoComponentColorScheme = video,
        dividerComponent: AbcDividerComponentColorScheme = divider,
        breakingNews: AbcBreakingNewsColorScheme = this.breakingNews,
        searchLocationComponent: AbcSearchLocationColorScheme = searchLocation,
        blogComponent: AbcBlogComponentColorScheme = blog,
        topicLeadComponent: AbcTopicLeadComponentColorScheme = topicLead,
        mediaOverlayContent: AbcImmersiveMediaOverlayColorScheme = immersiveMediaOverlay,
        immersiveLeadCTAButton: AbcImmersiveLeadCTAButtonColorScheme = this.immersiveLeadCTAButton,
        inlineCardColorScheme: InlineCardColorScheme = this.inlineCardColorScheme,
        stackedCardColorScheme: StackedCardColorScheme = this.stackedCardColorScheme,
        badgeComponent: AbcBadgeComponentColorScheme = badge,
        podcastLead: AbcPodcastLeadComponentColorScheme = this.podcastLead,
        podcastEpisode: AbcPodcastEpisodeComponentColorScheme = this.podcastEpisode,
        playListEntry: AbcPlaylistEntryColorScheme = this.playListEntry,
        programEntry: AbcProgramEntryColorScheme = this.programEntry,
        stackedHero: StackedHeroColorScheme = this.stackedHero,
        articleList: ArticleListColorScheme = this.articleList,
        articleEmbed: AbcArticleEmbedColorScheme = this.articleEmbed,
        videoCtaButton: AbcNewsVideoCtaButtonComponentColorScheme = this.videoCtaButton,
        weather: AbcWeatherComponentColorScheme = this.weather,
        manageInterest: StackedHeroColorScheme = this.manageInterest,
        browseLandingHeader: BrowseLandingHeaderComponentColorScheme = this.browseLandingHeader,
        shopEmbedComponent: AbcShopEmbedComponentColorScheme = shopEmbed,
        scheduledAiring: AbcScheduledAiringColorScheme = this.scheduledAiring,
        airingLiveNow: AbcAiringLiveNowColorScheme = this.airingLiveNow,
        bodyComponent: AbcBodyComponentColorScheme = bodyContent,
        dateComponent: AbcDateComponentColorScheme = this.date,
        showLeadComponent: AbcShowLeadComponentColorScheme = this.showLead,
        recentProjection: RecentProjectionColorScheme = this.recentProjection,
        electionHeaderComponent: AbcElectionHeaderColorScheme = this.electionHeader,
        keyRacesComponent: KeyRacesColorScheme = this.keyRaces,
        followRace: CardColor = this.followRace,
        interestButtonV2: TransitionButtonColors = this.interestButtonV2,
        electionTooltipComponent: AbcElectionTooltipColorScheme = this.electionTooltip,
        liveActivityToggle: AbcLiveActivityToggleColorScheme = this.liveActivityToggle,
    ): CustomThemeComponents {
        // The new instance creates its own holders. Later writes to either object are never seen
        // by readers of the other, even though both start out holding the same scheme references.
        return CustomThemeComponents(
            videoComponent = videoComponent,
            dividerComponent = dividerComponent,
            breakingNews = breakingNews,
            searchLocationComponent = searchLocationComponent,
            blogComponent = blogComponent,
            topicLeadComponent = topicLeadComponent,
            immersiveMediaOverlayView = mediaOverlayContent,
            immersiveLeadCTAButton = immersiveLeadCTAButton,
            inlineCardColorScheme = inlineCardColorScheme,
            stackedCardColorScheme = stackedCardColorScheme,
            badgeComponent = badgeComponent,
            podcastLead = podcastLead,
            podcastEpisode = podcastEpisode,
            playListEntry = playListEntry,
            programEntry = programEntry,
            stackedHero = stackedHero,
            articleList = articleList,
            articleEmbed = articleEmbed,
            videoCtaButton = videoCtaButton,
            weather = weather,
            browseLandingHeader = browseLandingHeader,
            manageInterest = manageInterest,
            shopEmbedComponent = shopEmbedComponent,
            scheduledAiring = scheduledAiring,
            airingLiveNow = airingLiveNow,
            bodyContent = bodyComponent,
            dateComponent = dateComponent,
            showLeadComponent = showLeadComponent,
            recentProjection = recentProjection,
            electionHeaderComponent = electionHeaderComponent,
            keyRacesComponent = keyRacesComponent,
            followRace = followRace,
            interestButtonV2 = interestButtonV2,
            electionTooltipComponent = electionTooltipComponent,
            liveActivityToggle = liveActivityToggle,
        )
    }

    // Copies every settable component; immersiveLeadCTAButton and electionTooltip keep their initial values.
    fun copyFrom(colorScheme: CustomThemeComponents) {
        // Assignments go through the public setters, so each one runs the structural-equality
        // check. If only `weather` differs from `colorScheme`, then only readers of `weather` are
        // invalidated.
        video = colorScheme.video
        divider = colorScheme.divider
        breakingNews = colorScheme.breakingNews
        searchLocation = colorScheme.searchLocation
        blog = colorScheme.blog
        topicLead = colorScheme.topicLead
        // `immersiveLeadCTAButton` would come next in declaration order, but it is skipped because
        // it has no setter.
        immersiveMediaOverlay = colorScheme.immersiveMediaOverlay
        inlineCardColorScheme = colorScheme.inlineCardColorScheme
        stackedCardColorScheme = colorScheme.stackedCardColorScheme
        badge = colorScheme.badge
        podcastLead = colorScheme.podcastLead
        podcastEpisode = colorScheme.podcastEpisode
        playListEntry = colorScheme.playListEntry
        programEntry = colorScheme.programEntry
        stackedHero = colorScheme.stackedHero
        articleList = colorScheme.articleList
        articleEmbed = colorScheme.articleEmbed
        videoCtaButton = colorScheme.videoCtaButton
        weather = colorScheme.weather
        // This follows the holder declaration order, with `manageInterest` before
        // `browseLandingHeader`. No slot depends on another, so reordering these lines is
        // harmless.
        manageInterest = colorScheme.manageInterest
        browseLandingHeader = colorScheme.browseLandingHeader
        shopEmbed = colorScheme.shopEmbed
        scheduledAiring = colorScheme.scheduledAiring
        airingLiveNow = colorScheme.airingLiveNow
        bodyContent = colorScheme.bodyContent
        date = colorScheme.date
        showLead = colorScheme.showLead
        // The election slots are copied individually. `electionTooltip` is read-only and cannot be
        // copied here.
        recentProjection = colorScheme.recentProjection
        electionHeader = colorScheme.electionHeader
        keyRaces = colorScheme.keyRaces
        followRace = colorScheme.followRace
        interestButtonV2 = colorScheme.interestButtonV2
        // Counting this line, 33 of the 35 slots are assigned.
        liveActivityToggle = colorScheme.liveActivityToggle
    }
}
