/*
 * Declares the full set of per-component styles that make up one ABC News theme layout, with one
 * read-only property per component. AbcNewsThemeConfiguration holds three implementations, for
 * compact, regular and expanded sizes. AbcNewsThemeAccessor.style returns whichever one is current
 * in LocalAbcNewsStyle during composition.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import com.evtetec.cuento.compose.abcnews.theme.styles.AbcActionIconStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcAiringLiveNowStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcArticleEmbedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBadgeComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBalanceOfPowerStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBlogComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBodyComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBrowseLandingHeaderComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionHeaderStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionTooltipStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveMediaOverlayContentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveVideoLeadCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcInlineAmbientStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPlaylistEntryStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastEpisodeComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastLeadComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcProgramEntryStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcScheduledAiringStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcSearchLocationComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcShopEmbedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStackedHeroStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStakedLiveStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcTopicLeadComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.ArticleListStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.BreakingNewsStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.EpgModuleStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.FollowRaceStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.IconStyles
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.InterestTagButtonStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.KeyRacesStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.LiveActivityToggleStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.PaddingStyles
import com.evtetec.cuento.compose.abcnews.theme.styles.PinnedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.RecentProjectionStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.ShowLeadComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.WeatherComponentStyle

interface AbcNewsThemeSpec {
    val layoutStyle: AbcBodyComponentStyle

    val airingLiveNowStyle: AbcAiringLiveNowStyle

    val avatarStyle: AbcBrowseLandingHeaderComponentStyle

    val recentProjection: RecentProjectionStyle

    /**
     * Carries the EpgModuleStyle type under the ticker item name.
     */
    val tickerItemStyle: EpgModuleStyle

    val inlineAmbientStyle: AbcInlineAmbientStyle

    /**
     * Holds AbcStackedHeroStyle. Stacked cards use stackedCardStyle, and the stacked live header
     * uses stackedLiveHeader.
     */
    val staggeredHeroStyle: AbcStackedHeroStyle

    val abcBlogStyle: AbcBlogComponentStyle

    val articleEmbed: AbcArticleEmbedStyle

    val electionHeader: AbcElectionHeaderStyle

    val tooltip: AbcElectionTooltipStyle

    val badge: AbcBadgeComponentStyle

    val scheduledAiring: AbcScheduledAiringStyle

    /**
     * Typed AbcImmersiveMediaOverlayContentStyle. The AbcImmersiveVideoLeadCardStyle type is
     * carried by immersiveVideoLeadCardStyleElections further down, so choose between the two by
     * type, not by name.
     */
    val immersiveVideoLeadCardStyle: AbcImmersiveMediaOverlayContentStyle

    val topicLead: AbcTopicLeadComponentStyle
    val stackedCardStyle: StackedCardStyle
    /**
     * Carries LiveActivityToggleStyle under the subtitle name.
     */
    val subtitleStyle: LiveActivityToggleStyle
    val searchLocationComponentStyle: AbcSearchLocationComponentStyle
    val tagButton: InterestTagButtonStyle
    val shopEmbed: AbcShopEmbedStyle
    val showLead: ShowLeadComponentStyle
    val stackedLiveHeader: AbcStakedLiveStyle

    val playListEntry: AbcPlaylistEntryStyle

    val actionIconStyle: AbcActionIconStyle

    /**
     * Carries the episode component style. The lead style, AbcPodcastLeadComponentStyle, sits
     * under podcastEpisodeComponentStyle just below.
     */
    val podcastEpisode: AbcPodcastEpisodeComponentStyle

    /**
     * Holds the podcast lead style, not the episode style, which is podcastEpisode above.
     */
    val podcastEpisodeComponentStyle: AbcPodcastLeadComponentStyle

    val breakingNewsStyle: BreakingNewsStyle

    val balanceOfPower: AbcBalanceOfPowerStyle

    val paddingStyles: PaddingStyles

    /**
     * Carries AbcImmersiveVideoLeadCardStyle, the type whose name matches
     * immersiveVideoLeadCardStyle above. The two properties are separate and can be set
     * independently in each spec.
     */
    val immersiveVideoLeadCardStyleElections: AbcImmersiveVideoLeadCardStyle

    val pinnedStyle: PinnedStyle

    val iconStyles: IconStyles

    val keyRaceStyle: KeyRacesStyle

    val programEntry: AbcProgramEntryStyle

    val followRaceStyle: FollowRaceStyle

    val articleList: ArticleListStyle

    val inlineCardStyle: InlineCardStyle

    val weatherComponentStyle: WeatherComponentStyle

    /**
     * Every property here lacks a default. Adding one forces each implementation, including the
     * compact, regular and expanded specs placed in AbcNewsThemeConfiguration, to provide a value.
     */
    val videoComponentStyle: AbcNewsVideoComponentStyle
}
