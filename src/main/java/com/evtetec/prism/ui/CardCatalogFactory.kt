/*
 * Builds the catalog of card layouts for search and group content, chained onto a catalog passed
 * in by the caller. Condensed cards are registered per content class: search results get a label
 * card with string lookup, and search suggestions get a plain condensed text card. Group2 cards
 * are registered for both the IMMERSIVE and GRID layouts, each through its own recycler card
 * factory. Every group card resolves its child components through the incoming catalog, not
 * through the chained result, so the condensed registrations here are not visible to group
 * children.
 */
package com.evtetec.prism.ui

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.prism.cards.ui.GroupCardBinder2
import com.evtetec.prism.cards.ui.layoutmanager.PrismGridItemDecoration
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismRecyclerLayoutApplier
import com.melrolio.prism.abcnews.R
import android.view.View

fun createCardCatalog(
    prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
    prismLayoutConfiguration: PrismLayoutConfiguration,
    cardCatalog: ComponentCatalog,
    imageResourceIdProvider: ImageProvider,
    stringHelper: StringHelper
): ComponentCatalog.ChainedComponentCatalog {
    // The same card variant and layout appear twice below, told apart only by content class, so
    // each content type gets its own presenter.
    val componentCatalogBuilder = ComponentCatalog.ComponentCatalogBuilder().apply {
        register(
            Card2.CardVariant.CondensedCard::class.java,
            CardLayout.INLINE,
            SearchResultsContent::class.java,
            createStringCardFactory(stringHelper)
        )
        register(
            Card2.CardVariant.CondensedCard::class.java,
            CardLayout.INLINE,
            SearchSuggestionContent::class.java,
            createPlainCardFactory()
        )
        // Group2 entries are registered against Any::class.java rather than a specific content
        // class, unlike the condensed entries above.
        register(
            Card2.CardVariant.Group2::class.java,
            CardLayout.IMMERSIVE,
            Any::class.java,
            createRecyclerCardFactory(
                prismItemDecoratorConfiguration,
                prismLayoutConfiguration,
                cardCatalog,
                imageResourceIdProvider
            )
        )
        // A separate factory call gives the GRID layout its own RecycledViewPool, so child views
        // are not shared with IMMERSIVE group cards.
        register(
            Card2.CardVariant.Group2::class.java,
            CardLayout.GRID,
            Any::class.java,
            createRecyclerCardFactory(
                prismItemDecoratorConfiguration,
                prismLayoutConfiguration,
                cardCatalog,
                imageResourceIdProvider
            )
        )
    }
    // The incoming cardCatalog is both the base of this chain and the catalog passed into group
    // cards for their children.
    return ComponentCatalog.ChainedComponentCatalog(cardCatalog, componentCatalogBuilder)
}

private fun createRecyclerCardFactory(
    prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
    prismLayoutConfiguration: PrismLayoutConfiguration,
    componentCatalog: ComponentCatalog,
    imageResourceIdProvider: ImageProvider
): ComponentLayout<Card2.CardVariant.Group2> {
    // Created once per factory and captured by the lambda, so all group card presenters built from
    // this layout share this pool.
    val recycledViewPool = RecyclerView.RecycledViewPool()
    return ComponentLayout(R.layout.group_card) {
        buildGridCard(
            recycledViewPool,
            componentCatalog,
            prismItemDecoratorConfiguration,
            prismLayoutConfiguration,
            imageResourceIdProvider,
            it
        )
    }
}

private fun createStringCardFactory(stringHelper: StringHelper): ComponentLayout<Card2.CardVariant.CondensedCard> {
    return ComponentLayout(R.layout.label_card) {
        buildStringCard(stringHelper, it)
    }
}

private fun buildStringCard(stringHelper: StringHelper, it: View): CardPresenter<Card2.CardVariant.CondensedCard> {
    return LabelCardPresenter(it, stringHelper)
}

private fun createPlainCardFactory(): ComponentLayout<Card2.CardVariant.CondensedCard> {
    return ComponentLayout(R.layout.condensed_text_card) {
        buildPlainCard(it)
    }
}

private fun buildPlainCard(it: View): CardPresenter<Card2.CardVariant.CondensedCard> {
    return CondensedTextCardPresenter(it)
}

private fun buildGridCard(
    recycledViewPool: RecyclerView.RecycledViewPool,
    componentCatalog: ComponentCatalog,
    prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
    prismLayoutConfiguration: PrismLayoutConfiguration,
    imageResourceIdProvider: ImageProvider,
    view: View
): CardPresenter<Card2.CardVariant.Group2> {
    // The same gridSpacing feeds both decorators; toInt drops any fraction, so a spacing of 12.7
    // becomes 12 pixels.
    val verticalSpacing = prismLayoutConfiguration.gridSpacing.toInt()
    val verticalItemDecorator = SectionSpacingDecoration(verticalSpacing)
    // copy keeps every other field of the incoming configuration and replaces only the two
    // decorators, giving equal horizontal and vertical grid gaps.
    val prismItemDecoratorConfig = prismItemDecoratorConfiguration.copy(
        verticalItemDecorator = verticalItemDecorator, gridItemDecorator =
        PrismGridItemDecoration(
            horizontalSpace = prismLayoutConfiguration.gridSpacing.toInt(),
            verticalSpace = prismLayoutConfiguration.gridSpacing.toInt()
        )
    )
    // A fresh pool for each built card, handed only to the layout applier and distinct from the
    // shared pool given to the binder.
    val pooledRecycledViewPool = RecyclerView.RecycledViewPool()
    val layoutApplier = PrismRecyclerLayoutApplier(prismItemDecoratorConfig, prismLayoutConfiguration, pooledRecycledViewPool)

    return GroupCardBinder2(recycledViewPool, view, componentCatalog,
        layoutApplier, imageResourceIdProvider
    )
}
