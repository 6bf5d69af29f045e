package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.abcnews.cfa.model.AiringLiveNowComponent
import com.evtetec.abcnews.cfa.model.ArticleEmbedComponent
import com.evtetec.abcnews.cfa.model.ArticleEmbedResourcesComponent
import com.evtetec.abcnews.cfa.model.BadgeComponent
import com.evtetec.abcnews.cfa.model.BlogComponent
import com.evtetec.abcnews.cfa.model.BreakingNewsComponent
import com.evtetec.abcnews.cfa.model.DividerComponent
import com.evtetec.abcnews.cfa.model.InlineAmbientComponent
import com.evtetec.abcnews.cfa.model.InterestTagComponent
import com.evtetec.abcnews.cfa.model.LeadImmersiveComponent
import com.evtetec.abcnews.cfa.model.PlaylistEntryComponent
import com.evtetec.abcnews.cfa.model.PodcastEpisodeComponent
import com.evtetec.abcnews.cfa.model.PodcastHeroComponent
import com.evtetec.abcnews.cfa.model.ProgramEntryComponent
import com.evtetec.abcnews.cfa.model.ScheduledAiringComponent
import com.evtetec.abcnews.cfa.model.ShopEmbedComponent
import com.evtetec.abcnews.cfa.model.ShowHeroComponent
import com.evtetec.abcnews.cfa.model.TopicHeroComponent
import com.evtetec.abcnews.cfa.model.VideoComponent
import com.evtetec.abcnews.cfa.model.WeatherComponent
import com.evtetec.api.unison.component.BalanceOfPowerComponent
import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.ElectionHeaderComponent
import com.evtetec.api.unison.component.FollowRaceComponent
import com.evtetec.api.unison.component.KeyRacesComponent
import com.evtetec.api.unison.component.LiveActivityToggleComponent
import com.evtetec.api.unison.component.ParagraphComponent
import com.evtetec.api.unison.component.RecentProjectionComponent

// Pairs each ABC News component class with the type key used in the component feed.
fun componentTypes(): Set<Pair<Class<out Component<out Any>>, String>> =
    setOf(
        WeatherComponent::class.java to "component:hero:native-weather",
        WeatherComponent::class.java to "weather-module",
        ShowHeroComponent::class.java to "component:hero:show",
        TopicHeroComponent::class.java to "component:hero:topic",
        PodcastHeroComponent::class.java to "component:hero:podcast",
        PodcastEpisodeComponent::class.java to "podcast",
        BlogComponent::class.java to "liveblog-collection",
        ScheduledAiringComponent::class.java to "scheduledAiring",
        AiringLiveNowComponent::class.java to "airingLiveNow",
        InterestTagComponent::class.java to "interestTag",
        BreakingNewsComponent::class.java to "breakingNews",
        BadgeComponent::class.java to "badge",
        VideoComponent::class.java to "video",
        DividerComponent::class.java to "divider",
        WeatherComponent::class.java to "component:hero:weather",
        LeadImmersiveComponent::class.java to "leadImmersive",
        InlineAmbientComponent::class.java to "inlineAmbient",
        PlaylistEntryComponent::class.java to "playlist-entry",
        ProgramEntryComponent::class.java to "program-entry",
        ShopEmbedComponent::class.java to "shop-embed",
        ArticleEmbedResourcesComponent::class.java to "article-embed-resources",
        ArticleEmbedComponent::class.java to "article-embed",
        ElectionHeaderComponent::class.java to "electionHeader",
        BalanceOfPowerComponent::class.java to "balanceOfPower",
        KeyRacesComponent::class.java to "keyRaces",
        RecentProjectionComponent::class.java to "recentProjections",
        FollowRaceComponent::class.java to "followRace",
        LiveActivityToggleComponent::class.java to "liveActivityToggle",
        ParagraphComponent::class.java to "paragraph",
    )
