package com.evtetec.pinwheel

import android.view.View
import com.evtetec.pinwheel.v2.ItemAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentLayout
import io.reactivex.s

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
     * Each adapter inflates the layout resource its ComponentLayout declares.
     */
    override fun getLayoutRes(): Int = componentLayout.layoutId

    /**
     * Binding passes the component's data straight to the view holder and returns its result
     * unchanged.
     */
    override fun onBindItem(
        viewHolder: ViewHolderType,
        item: Component<DetailType>
    ): s<ComponentAction> = viewHolder.loadDetails(item.data)

    /**
     * A concrete CardComponentAdapter.
     */
    class CarouselAdapter(cardLayout: ComponentLayout<Card2.CardVariant.CondensedCard>) :
        CardComponentAdapter<Card2.CardVariant.CondensedCard, ComponentViewHolder.DetailViewHolderB>(
            ComponentViewHolder.DetailViewHolderB::class.java,
            cardLayout
        ) {

        // componentLayout.create must return a CardPresenter, or this cast throws
        // ClassCastException. The generic argument is erased, so only CardPresenter itself is
        // checked at runtime. The same rule holds for every subclass below.
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderB(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.CondensedCard>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class SliderAdapter(cardLayout: ComponentLayout<Card2.CardVariant.EnhancedCard>) :
        CardComponentAdapter<Card2.CardVariant.EnhancedCard, ComponentViewHolder.DetailViewHolderC>(
            ComponentViewHolder.DetailViewHolderC::class.java,
            cardLayout
        ) {

        /**
         * Chosen for EnhancedCard components through createSliderAdapter. The presenter cast is
         * checked only against CardPresenter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderC(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.EnhancedCard>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class BannerAdapter(cardLayout: ComponentLayout<Card2.CardVariant.RegularCard>) :
        CardComponentAdapter<Card2.CardVariant.RegularCard, ComponentViewHolder.DetailViewHolderI>(
            ComponentViewHolder.DetailViewHolderI::class.java,
            cardLayout
        ) {

        /**
         * Chosen for RegularCard components through createBannerAdapter. A wrong presenter type
         * surfaces only when used.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderI(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.RegularCard>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class PromoAdapter(cardLayout: ComponentLayout<Card2.AdCard.Node2>) :
        CardComponentAdapter<Card2.AdCard.Node2, ComponentViewHolder.DetailViewHolderG>(
            ComponentViewHolder.DetailViewHolderG::class.java,
            cardLayout
        ) {

        /**
         * Chosen for AdCard.Node2 components through createPromoAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderG(
                view,
                componentLayout.create(view) as CardPresenter<Card2.AdCard.Node2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class TileAdapter(cardLayout: ComponentLayout<Card2.CardVariant.Placeholder2>) :
        CardComponentAdapter<Card2.CardVariant.Placeholder2, ComponentViewHolder.DetailViewHolderH>(
            ComponentViewHolder.DetailViewHolderH::class.java,
            cardLayout
        ) {

        /**
         * Chosen for Placeholder2 components through createTileAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderH(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.Placeholder2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class ListAdapter2(cardLayout: ComponentLayout<Card2.AdCard.Title2>) :
        CardComponentAdapter<Card2.AdCard.Title2, ComponentViewHolder.DetailViewHolderJ>(
            ComponentViewHolder.DetailViewHolderJ::class.java,
            cardLayout
        ) {

        /**
         * Chosen for AdCard.Title2 components through createListAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderJ(
                view,
                componentLayout.create(view) as CardPresenter<Card2.AdCard.Title2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class CardAdapter(cardLayout: ComponentLayout<Card2.AdCard.BodyComponent2>) :
        CardComponentAdapter<Card2.AdCard.BodyComponent2, ComponentViewHolder.DetailViewHolderA>(
            ComponentViewHolder.DetailViewHolderA::class.java,
            cardLayout
        ) {

        /**
         * Chosen for AdCard.BodyComponent2 components through createCardAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderA(
                view,
                componentLayout.create(view) as CardPresenter<Card2.AdCard.BodyComponent2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class DetailAdapter(cardLayout: ComponentLayout<Card2.CardVariant.GroupPlaceholder>) :
        CardComponentAdapter<Card2.CardVariant.GroupPlaceholder, ComponentViewHolder.DetailViewHolderE>(
            ComponentViewHolder.DetailViewHolderE::class.java,
            cardLayout
        ) {

        /**
         * Chosen for GroupPlaceholder components through createDetailCardAdapter. Its Error
         * subtype has its own adapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderE(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.GroupPlaceholder>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class GridAdapter(cardLayout: ComponentLayout<Card2.CardVariant.Group2>) :
        CardComponentAdapter<Card2.CardVariant.Group2, ComponentViewHolder.DetailViewHolderD>(
            ComponentViewHolder.DetailViewHolderD::class.java,
            cardLayout
        ) {

        /**
         * Chosen for Group2 components through createGridAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderD(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.Group2>
            )
    }

    /**
     * A concrete CardComponentAdapter.
     */
    class BadgeAdapter(cardLayout: ComponentLayout<Card2.CardVariant.GroupPlaceholder.Error>) :
        CardComponentAdapter<Card2.CardVariant.GroupPlaceholder.Error, ComponentViewHolder.DetailViewHolderF>(
            ComponentViewHolder.DetailViewHolderF::class.java,
            cardLayout
        ) {

        /**
         * Chosen for GroupPlaceholder.Error components through createBadgeAdapter, separate from
         * DetailAdapter.
         */
        override fun createViewHolderFromView(view: View) =
            ComponentViewHolder.DetailViewHolderF(
                view,
                componentLayout.create(view) as CardPresenter<Card2.CardVariant.GroupPlaceholder.Error>
            )
    }
}
