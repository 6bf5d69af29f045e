/*
 * Connects card components to view holders for the pinwheel ItemAdapter. Each nested subclass
 * pairs one Card2 detail type with its ComponentViewHolder class. The shared base exposes the
 * ComponentLayout's layoutId as the item layout. When a view is created, the subclass asks
 * componentLayout for a presenter and wraps the view and presenter in its holder. On bind, the
 * holder loads the component's data, and the Observable it returns carries ComponentAction events
 * back to ItemAdapter. The ten nested classes differ only in these type pairings.
 */
package com.evtetec.pinwheel

import android.view.View
import com.evtetec.pinwheel.v2.ItemAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentLayout
import io.reactivex.Observable

/**
 * Generic [ItemAdapter] implementation which creates view holders from a [ComponentLayout]
 * and binds each component's details to them.
 * Subclasses fix the detail and view holder types.
 */
abstract class CardComponentAdapter<DetailType : Card2, ViewHolderType : ComponentViewHolder<DetailType>>(
    viewHolderClass: Class<ViewHolderType>,
    protected val componentLayout: ComponentLayout<DetailType>
) : ItemAdapter<Component<DetailType>, ComponentAction, ViewHolderType>(viewHolderClass) {

    /**
     * Read on each access, so the layout id always matches the componentLayout passed to the
     * constructor.
     */
    override val layoutRes: Int get() = componentLayout.layoutId

    /**
     * Passes only item.data to the holder; whatever actions the holder emits from loadDetails
     * become this item's action stream.
     */
    override fun onBindItem(
        viewHolder: ViewHolderType,
        item: Component<DetailType>
    ): Observable<ComponentAction> = viewHolder.loadDetails(item.data)

    /**
     * A concrete CardComponentAdapter.
     */
    class CarouselAdapter(cardLayout: ComponentLayout<Card2.CardVariant.CondensedCard>) :
        CardComponentAdapter<Card2.CardVariant.CondensedCard, ComponentViewHolder.CondensedCardViewHolder>(
            ComponentViewHolder.CondensedCardViewHolder::class.java,
            cardLayout
        ) {

        // The result of componentLayout.create(view) must be a CardPresenter, or the cast throws
        // ClassCastException here; its type argument is erased, so CondensedCard itself is not
        // checked.
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.CondensedCardViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.CondensedCard>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class SliderAdapter(cardLayout: ComponentLayout<Card2.CardVariant.EnhancedCard>) :
        CardComponentAdapter<Card2.CardVariant.EnhancedCard, ComponentViewHolder.EnhancedCardViewHolder>(
            ComponentViewHolder.EnhancedCardViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Pairs EnhancedCard details with EnhancedCardViewHolder; the presenter made for this view
         * stays with the holder for later loadDetails calls.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.EnhancedCardViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.EnhancedCard>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class BannerAdapter(cardLayout: ComponentLayout<Card2.CardVariant.RegularCard>) :
        CardComponentAdapter<Card2.CardVariant.RegularCard, ComponentViewHolder.RegularCardViewHolder>(
            ComponentViewHolder.RegularCardViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Handles RegularCard details; createBannerAdapter in CardComponentsKt selects this
         * adapter when a component's variantClass is exactly RegularCard.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.RegularCardViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.RegularCard>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class PromoAdapter(cardLayout: ComponentLayout<Card2.AdCard.Node2>) :
        CardComponentAdapter<Card2.AdCard.Node2, ComponentViewHolder.NodeViewHolder>(
            ComponentViewHolder.NodeViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Builds NodeViewHolder for AdCard.Node2 items; createPromoAdapter picks this adapter for
         * Node2 components.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.NodeViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.AdCard.Node2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class TileAdapter(cardLayout: ComponentLayout<Card2.CardVariant.Placeholder2>) :
        CardComponentAdapter<Card2.CardVariant.Placeholder2, ComponentViewHolder.PlaceholderViewHolder>(
            ComponentViewHolder.PlaceholderViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Wraps each Placeholder2 view with its presenter in a PlaceholderViewHolder; the cast
         * fails at creation time if the layout yields no CardPresenter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.PlaceholderViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.Placeholder2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class ListAdapter2(cardLayout: ComponentLayout<Card2.AdCard.Title2>) :
        CardComponentAdapter<Card2.AdCard.Title2, ComponentViewHolder.TitleViewHolder>(
            ComponentViewHolder.TitleViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Handles AdCard.Title2 details through TitleViewHolder; buildComponentAdapters reaches it
         * through createListAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.TitleViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.AdCard.Title2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class CardAdapter(cardLayout: ComponentLayout<Card2.AdCard.BodyComponent2>) :
        CardComponentAdapter<Card2.AdCard.BodyComponent2, ComponentViewHolder.BodyComponentViewHolder>(
            ComponentViewHolder.BodyComponentViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Builds BodyComponentViewHolder for AdCard.BodyComponent2; it is reached through
         * createCardAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.BodyComponentViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.AdCard.BodyComponent2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class DetailAdapter(cardLayout: ComponentLayout<Card2.CardVariant.GroupPlaceholder>) :
        CardComponentAdapter<Card2.CardVariant.GroupPlaceholder, ComponentViewHolder.GroupPlaceholderViewHolder>(
            ComponentViewHolder.GroupPlaceholderViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Covers GroupPlaceholder only; GroupPlaceholder.Error details get their own holder
         * through BadgeAdapter below.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.GroupPlaceholderViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.GroupPlaceholder>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class GridAdapter(cardLayout: ComponentLayout<Card2.CardVariant.Group2>) :
        CardComponentAdapter<Card2.CardVariant.Group2, ComponentViewHolder.GroupViewHolder>(
            ComponentViewHolder.GroupViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Builds GroupViewHolder for Group2 details; createGridAdapter selects it when
         * variantClass is exactly Group2.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.GroupViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.Group2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class BadgeAdapter(cardLayout: ComponentLayout<Card2.CardVariant.GroupPlaceholder.Error>) :
        CardComponentAdapter<Card2.CardVariant.GroupPlaceholder.Error, ComponentViewHolder.GroupPlaceholderErrorViewHolder>(
            ComponentViewHolder.GroupPlaceholderErrorViewHolder::class.java,
            cardLayout
        ) {

        /**
         * Builds GroupPlaceholderErrorViewHolder for GroupPlaceholder.Error details, chosen by
         * createBadgeAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.GroupPlaceholderErrorViewHolder(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.GroupPlaceholder.Error>
            )
    }
}
