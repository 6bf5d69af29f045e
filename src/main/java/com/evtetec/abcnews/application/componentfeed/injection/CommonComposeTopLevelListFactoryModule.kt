/*
 * Provides the Dagger bindings that build the top-level Compose list renderer and its spacing
 * rules. createItemSpacing builds one spacing set, and the container decorator starts from it and
 * adjusts spacing per component according to that component's tags.
 * createOverrideContentPaddingPredicate picks which cards get their content padding overridden.
 * createListRenderer passes the spacing, the decorator and the predicate into a
 * DefaultTopLevelListFactory, and Dagger resolves these inputs before the renderer is built.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration.Spacing
import com.evtetec.model.abcnews.AbcLeadImmersivePhotoComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.Card2.CardVariant.RegularCard
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import dagger.Module
import dagger.Provides
import kotlin.reflect.KClass

@Module
class CommonComposeTopLevelListFactoryModule {

    @Provides
    internal fun createListRenderer(
        prismLayoutConfiguration: PrismLayoutConfiguration,
        itemSpacing: PrismListItemSpacingConfiguration,
        overrideContentPaddingConfiguration: @JvmSuppressWildcards (Card2) -> Boolean,
        topLevelContainerDecorator: TopLevelContainerDecorator
    ): ListRenderer {
        return DefaultTopLevelListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = itemSpacing,
            contentDecorator = topLevelContainerDecorator,
            overrideContentPaddingConfiguration = overrideContentPaddingConfiguration
        )
    }

    /**
     * Spacing is picked from the component detail's tags, and the when branches are tried in
     * order. A lead card tagged epg still gets the lead-card treatment. The combined epg plus
     * compact check has to come before the plain epg check, or compact epg modules would keep
     * their gutters. For example, tags {style:epgModule, decoration:compactGutterSpacing} give
     * zero padding and zero gutters, and style:epgModule alone gives zero padding with the 24dp
     * vertical gutters.
     */
    @Provides
    internal fun provideTopLevelContainerDecorator(
        itemSpacing: PrismListItemSpacingConfiguration,
    ): TopLevelContainerDecorator =
        TopLevelContainerDecorator(
            contentSpacing = { componentData ->
                val tags = componentData.detail.tags
                when {
                    // Lead cards keep the vertical spacing, but without its top padding
                    tags.contains("style:leadCard") -> {
                        // copy keeps the gutters and rebuilds only the padding. Top is left out,
                        // so it defaults to 0dp. With the 20dp on every side from
                        // createItemSpacing, the result is start 20, end 20, bottom 20 and top 0.
                        itemSpacing.verticalSpacing().let {
                            // Start and end are resolved as left-to-right values and passed back
                            // in as start and end. That gives the same padding in either direction
                            // only while start and end are equal.
                            it.copy(
                                contentPadding = PaddingValues(
                                    start = it.contentPadding.calculateStartPadding(
                                        LayoutDirection.Ltr
                                    ),
                                    end = it.contentPadding.calculateEndPadding(
                                        LayoutDirection.Ltr
                                    ),
                                    bottom = it.contentPadding.calculateBottomPadding()
                                )
                            )
                        }
                    }

                    /*
                    Epg modules have no content padding, and compact ones
                    have no gutter spacing either.
                    */
                    tags.contains("style:epgModule") && tags.contains(
                        "decoration:compactGutterSpacing"
                    ) -> Spacing(PaddingValues(0.dp), 0.dp)

                    // Zero content padding here, but the gutters still come from the vertical
                    // spacing, which is 24dp with createItemSpacing.
                    tags.contains("style:epgModule") -> Spacing(
                        PaddingValues(0.dp),
                        itemSpacing.verticalSpacing().gutters
                    )

                    else -> itemSpacing.verticalSpacing()
                }
            }
        )

    /**
     * Builds one spacing set and uses it for both the compact and regular window width classes, so
     * the width class never changes spacing. Vertical lists get 20dp padding on every side.
     * Horizontal lists get 48dp side padding and 24dp top and bottom padding. Every list type uses
     * 24dp gutters.
     */
    @Provides
    fun createItemSpacing(): PrismListItemSpacingConfiguration =
        PrismListItemSpacingConfiguration.ForWindowWidthSizeClass(
            verticalSpacing = Spacing(
                PaddingValues(20.dp),
                gutters = 24.dp
            ),
            horizontalSpacing = Spacing(
                PaddingValues(
                    horizontal = 48.dp,
                    vertical = 24.dp
                ),
                gutters = 24.dp
            ),
            // Grids are laid out like vertical lists, carousels like horizontal ones.
            gridSpacing = Spacing(PaddingValues(20.dp), gutters = 24.dp),
            carouselSpacing = Spacing(PaddingValues(horizontal = 48.dp, vertical = 24.dp), gutters = 24.dp),
        ).let { PrismListItemSpacingConfiguration(compact = it, regular = it) }

    /**
     * Returns true when any listed class matches the card, and the list is rebuilt on each call.
     * For a container node, only the detail of its first component is tested, and an empty
     * container gives null, which isInstance rejects. A RegularCard matches only when it is tagged
     * decoration:compactGutterSpacing, so without that tag every class returns false. Any other
     * card matches if it is an instance of one of the listed classes.
     */
    @Provides
    fun createOverrideContentPaddingPredicate(): (Card2) -> Boolean =
        { componentDetail ->
            val overrideComponentTypes = listOf<KClass<out Card2>>(
                AbcArticleEmbedComponentDetail::class,
                AbcLeadImmersiveVideoComponentDetail::class,
                AbcLeadImmersivePhotoComponentDetail::class,
                BreakingNewsComponentDetail::class,
                RegularCard::class
            )

            overrideComponentTypes.any { clazz ->
                when (componentDetail) {
                    // Containers are matched by the detail of their first component
                    is AdCard.Node2 -> clazz.isInstance(componentDetail.components.firstOrNull()?.detail)

                    is RegularCard -> clazz.isInstance(componentDetail) && componentDetail.tags.contains("decoration:compactGutterSpacing")

                    else -> clazz.isInstance(componentDetail)
                }
            }
        }
}
