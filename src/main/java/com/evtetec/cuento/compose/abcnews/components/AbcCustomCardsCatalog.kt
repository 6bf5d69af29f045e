/*
 * Assembles the rendering catalog for the news feed by tying each model class to the binder that
 * draws it, all on one new ComponentCatalog.Builder. Standard binders are keyed by a single
 * component detail class. Card binders are keyed by card variant, CardLayout and content class
 * together. The parameters are shared dependencies handed to the binders that need them, and
 * actionHandler reaches most of them, so taps from many kinds of component come back through one
 * callback. The builder is returned unbuilt, so the caller decides when to build it and can
 * register more entries first.
 */
package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.cuento.compose.abcnews.components.cards.AbcCondensedStackedComponentBinder
import com.evtetec.cuento.compose.abcnews.components.cards.AbcEnhancedStackedComponentBinder
import com.evtetec.cuento.compose.abcnews.components.cards.AbcRegularStackedComponentBinder
// The top-level regular stacked binder (actionHandler, image provider) renders the inline video cards.
import com.evtetec.cuento.compose.abcnews.components.AbcRegularStackedComponentBinder as AbcInlineVideoStackedComponentBinder
import com.evtetec.cuento.compose.abcnews.theme.styles.NestedCardStyleConfigurator
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersivePhotoComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.AbcParagraphComponentDetail
import com.evtetec.model.abcnews.AbcPlaylistEntryComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.AbcWeatherModuleComponentDetail
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.DividerComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.abcnews.ProgramEntryComponentDetail
import com.evtetec.model.abcnews.ShopEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleListComponentDetail
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent2
import com.evtetec.model.abcnews.elections.ElectionHeaderComponent2
import com.evtetec.model.abcnews.elections.FollowRaceComponentDetail
import com.evtetec.model.abcnews.elections.KeyRacesComponent2
import com.evtetec.model.abcnews.elections.LiveActivityToggleComponent2
import com.evtetec.model.abcnews.elections.RecentProjectionComponent2
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcAiringLiveNowComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcScheduledAiringComponentDetail
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.InlineVideoContent
import com.evtetec.navigation.DetailNavigator
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.UriProvider
import com.evtetec.prism.cards.ui.helper.ImageNameMapper
import com.evtetec.prism.cards.compose.ui.EmptyComponentBinder

/**
 * Every dependency that any registered binder needs arrives as a parameter, and the suppression
 * quiets the lint rule on the long parameter list. Binders that need none of them, such as the
 * divider and badge binders, are created with no arguments.
 */
@Suppress("LongParameterList")
fun createAbcCustomComponentCatalog(
    stringHelper: StringHelper,
    abcImageResourceIdProvider: ImageProvider,
    abcImageContentDescriptionProvider: ImageNameMapper,
    browserNavigator: DetailNavigator,
    contributorDestination: (Contributor2?) -> String?,
    courier: EventChainNode,
    textStyleProvider: TextStyleProvider,
    notificationHelper: NotificationPermissions,
    uriFactory: UriProvider,
    actionHandler: (ComponentAction) -> Unit,
): ComponentCatalog.Builder {
    // A new builder is made on each call, so each catalog gets its own binder instances, apart
    // from the object binders registered below, which are the same single instance everywhere.
    val catalog = ComponentCatalog.Builder()
    catalog.putStandardBinder(
        AbcInterestTagComponentDetail::class.java,
        AbcInterestTagComponentBinder(stringHelper, actionHandler)
    )
    catalog.putStandardBinder(
        DividerComponentDetail::class.java,
        AbcDividerComponentBinder()
    )
    catalog.putStandardBinder(
        Card2.AdCard.DateBlock::class.java,
        AbcDateComponentBinder(actionHandler)
    )
    catalog.putStandardBinder(
        Card2.AdCard.Byline2::class.java,
        AbcBylineComponentBinder(contributorDestination, actionHandler),
    )
    catalog.putStandardBinder(
        AbcBlogComponentDetail::class.java,
        AbcBlogComponentBinder(actionHandler)
    )
    catalog.putStandardBinder(
        BreakingNewsComponentDetail::class.java,
        AbcBreakingNewsComponentBinder(stringHelper, courier, actionHandler),
    )
    catalog.putStandardBinder(
        PodcastEpisodeComponentDetail::class.java,
        AbcPodcastEpisodeComponentBinder(actionHandler),
    )
    catalog.putStandardBinder(
        AbcBadgeComponentDetail::class.java,
        AbcBadgeComponentBinder()
    )
    // AbcVideoComponentDetailBinder is an object, so one shared instance is registered in every
    // catalog built here. It draws only a text label and uses none of the parameters.
    catalog.putStandardBinder(
        AbcVideoComponentDetail::class.java,
        AbcVideoComponentDetailBinder
    )
    catalog.putStandardBinder(
        AbcLeadImmersiveVideoComponentDetail::class.java,
        AbcLeadImmersiveVideoComponentDetailBinder(actionHandler)
    )
    // As with the video entry, this is a shared object that renders a label and takes no
    // dependencies.
    catalog.putStandardBinder(
        InlineAmbientComponentDetail::class.java,
        AbcInlineAmbientVideoComponentDetailBinder
    )
    catalog.putStandardBinder(
        ProgramEntryComponentDetail::class.java,
        AbcProgramEntryComponentBinder()
    )
    // Card entries carry three keys. Any::class.java is the broadest content-class key, paired
    // here with the condensed variant in the inline layout.
    catalog.putCardBinder(
        Card2.CardVariant.CondensedCard::class.java,
        CardLayout.INLINE,
        Any::class.java,
        AbcCondensedInlineComponentBinder(actionHandler)
    )
    catalog.putCardBinder(
        Card2.CardVariant.CondensedCard::class.java,
        CardLayout.STACKED,
        Any::class.java,
        AbcCondensedStackedComponentBinder(actionHandler, stringHelper)
    )
    catalog.putCardBinder(
        Card2.CardVariant.RegularCard::class.java,
        CardLayout.INLINE,
        Any::class.java,
        AbcRegularInlineComponentBinder(actionHandler)
    )
    // This is the cards-package regular stacked binder, not the top-level one aliased in the
    // imports. It gets its own NestedCardStyleConfigurator instance and the string helper for the
    // RegularCard STACKED entry below.
    val regularStackedComponentBinder = AbcRegularStackedComponentBinder(
        actionHandler,
        styleOverride = NestedCardStyleConfigurator(),
        stringHelper = stringHelper
    )
    catalog.putCardBinder(
        Card2.CardVariant.RegularCard::class.java,
        CardLayout.STACKED,
        Any::class.java,
        regularStackedComponentBinder
    )
    // This uses the same variant and layout as the entry above but is keyed on InlineVideoContent
    // instead of Any, so the two registrations differ only in content class. It uses the aliased
    // binder, which takes the image provider instead of a style override.
    catalog.putCardBinder(
        Card2.CardVariant.RegularCard::class.java,
        CardLayout.STACKED,
        InlineVideoContent::class.java,
        AbcInlineVideoStackedComponentBinder(actionHandler, abcImageResourceIdProvider)
    )
    // This is built like the regular stacked binder, with a separate NestedCardStyleConfigurator
    // instance. In this catalog, EnhancedCard is registered only for the stacked layout.
    val enhancedStackedComponentBinder = AbcEnhancedStackedComponentBinder(
        actionHandler,
        styleOverride = NestedCardStyleConfigurator(),
        stringHelper = stringHelper
    )
    catalog.putCardBinder(
        Card2.CardVariant.EnhancedCard::class.java,
        CardLayout.STACKED,
        Any::class.java,
        enhancedStackedComponentBinder
    )
    catalog.putStandardBinder(
        AbcLeadImmersivePhotoComponentDetail::class.java,
        AbcLeadImmersivePhotoComponentBinder()
    )
    // Empty ad blocks are bound to the library's EmptyComponentBinder, so they too have a
    // registered renderer.
    catalog.putStandardBinder(
        Card2.AdCard.EmptyBlock::class.java,
        EmptyComponentBinder()
    )
    catalog.putStandardBinder(
        AbcPlaylistEntryComponentDetail::class.java,
        AbcPlaylistEntryComponentBinder(actionHandler)
    )
    catalog.putStandardBinder(
        AbcArticleListComponentDetail::class.java,
        AbcArticleListBinder(actionHandler)
    )
    catalog.putStandardBinder(
        AbcArticleEmbedComponentDetail::class.java,
        AbcArticleEmbedBinder(actionHandler)
    )
    // The shop embed binder is the one binder here that gets browserNavigator, and it takes no
    // actionHandler.
    catalog.putStandardBinder(
        ShopEmbedComponentDetail::class.java,
        AbcShopEmbedComponentDetailBinder(browserNavigator),
    )
    catalog.putStandardBinder(
        AbcWeatherModuleComponentDetail::class.java,
        AbcWeatherModuleComponentBinder(actionHandler)
    )
    catalog.putStandardBinder(
        AbcAiringLiveNowComponentDetail::class.java,
        AbcAiringLiveNowComponentBinder()
    )
    catalog.putStandardBinder(
        AbcScheduledAiringComponentDetail::class.java,
        AbcScheduledAiringComponentBinder()
    )
    // The election binders share textStyleProvider and both image providers, but the argument
    // order differs from binder to binder. Check each constructor's parameter order when editing
    // these lines.
    catalog.putStandardBinder(
        ElectionHeaderComponent2::class.java,
        ElectionHeaderBinder(textStyleProvider, abcImageResourceIdProvider, abcImageContentDescriptionProvider, stringHelper, actionHandler)
    )
    catalog.putStandardBinder(
        BalanceOfPowerComponent2::class.java,
        BalanceOfPowerBinder(actionHandler, textStyleProvider, abcImageResourceIdProvider, abcImageContentDescriptionProvider)
    )
    catalog.putStandardBinder(
        KeyRacesComponent2::class.java,
        KeyRacesBinder(actionHandler, textStyleProvider, abcImageResourceIdProvider, abcImageContentDescriptionProvider, stringHelper)
    )
    catalog.putStandardBinder(
        RecentProjectionComponent2::class.java,
        RecentProjectionBinder(actionHandler, stringHelper, textStyleProvider, abcImageResourceIdProvider, abcImageContentDescriptionProvider)
    )
    // FollowRaceBinder and LiveActivityToggleBinder are the only binders given notificationHelper
    // and uriFactory.
    catalog.putStandardBinder(
        FollowRaceComponentDetail::class.java,
        FollowRaceBinder(actionHandler, stringHelper, textStyleProvider, abcImageResourceIdProvider, abcImageContentDescriptionProvider, notificationHelper, uriFactory)
    )
    catalog.putStandardBinder(
        LiveActivityToggleComponent2::class.java,
        LiveActivityToggleBinder(actionHandler, notificationHelper, uriFactory, stringHelper)
    )
    // The paragraph binder gets the same text style provider and the same two image providers that
    // the election binders use.
    catalog.putStandardBinder(
        AbcParagraphComponentDetail::class.java,
        AbcParagraphBinder(actionHandler, textStyleProvider, abcImageResourceIdProvider, abcImageContentDescriptionProvider)
    )
    return catalog
}
