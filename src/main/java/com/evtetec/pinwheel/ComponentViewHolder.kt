/*
 * A view holder that hands all card work to a CardPresenter. loadDetails passes component data to
 * that presenter and returns its stream of ComponentAction. Recycling the holder calls release on
 * the presenter. Because the holder also implements CardPresenter, callers can treat it as the
 * presenter itself. The nested classes each fix DetailType to one Card2 subtype and add no
 * behaviour of their own.
 */
package com.evtetec.pinwheel

import android.view.View
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.CardPresenter
import io.reactivex.Observable

open class ComponentViewHolder<DetailType : Card2>(
    view: View,
    private val cardViewBinder: CardPresenter<DetailType>
) : PinwheelViewHolder(view), CardPresenter<DetailType> {
    /**
     * The presenter's observable is returned unchanged, and the holder neither subscribes to it
     * nor disposes it.
     */
    override fun loadDetails(cardData: ComponentData<DetailType>): Observable<ComponentAction> {
        return cardViewBinder.loadDetails(cardData)
    }

    /**
     * A recycled holder and a holder released directly free the presenter the same way.
     */
    override fun onRecycled() {
        release()
    }

    override fun release() {
        cardViewBinder.release()
    }

    /**
     * Each subclass only narrows the presenter's type, so the compiler checks that the presenter
     * handles that card kind.
     */
    class BodyComponentViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.AdCard.BodyComponent2>
    ) : ComponentViewHolder<Card2.AdCard.BodyComponent2>(view, cardViewBinder)

    class CondensedCardViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.CondensedCard>
    ) : ComponentViewHolder<Card2.CardVariant.CondensedCard>(view, cardViewBinder)

    class EnhancedCardViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.EnhancedCard>
    ) : ComponentViewHolder<Card2.CardVariant.EnhancedCard>(view, cardViewBinder)

    class GroupViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.Group2>
    ) : ComponentViewHolder<Card2.CardVariant.Group2>(view, cardViewBinder)

    class GroupPlaceholderViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.GroupPlaceholder>
    ) : ComponentViewHolder<Card2.CardVariant.GroupPlaceholder>(view, cardViewBinder)

    class GroupPlaceholderErrorViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.GroupPlaceholder.Error>
    ) : ComponentViewHolder<Card2.CardVariant.GroupPlaceholder.Error>(view, cardViewBinder)

    class NodeViewHolder(
        view: View,
        viewBinder: CardPresenter<Card2.AdCard.Node2>
    ) : ComponentViewHolder<Card2.AdCard.Node2>(view, viewBinder)

    class PlaceholderViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.Placeholder2>
    ) : ComponentViewHolder<Card2.CardVariant.Placeholder2>(view, cardViewBinder)

    class RegularCardViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.CardVariant.RegularCard>
    ) : ComponentViewHolder<Card2.CardVariant.RegularCard>(view, cardViewBinder)

    class TitleViewHolder(
        view: View,
        cardViewBinder: CardPresenter<Card2.AdCard.Title2>
    ) : ComponentViewHolder<Card2.AdCard.Title2>(view, cardViewBinder)
}
