package com.evtetec.pinwheel

import android.view.View
import com.evtetec.pinwheel.v2.RecyclableViewHolder
import com.evtetec.prism.card.Card
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable

/**
 * This is both a view holder and a ComponentViewBinder. Every binder call is forwarded to
 * cardViewBinder, and the holder keeps no binding state of its own.
 */
open class ComponentViewHolder<DetailType : Card>(
    view: View,
    private val cardViewBinder: ComponentViewBinder<DetailType>
) : RecyclableViewHolder(view), ComponentViewBinder<DetailType> {
    /**
     * Returns the binder's action stream as is. Subscribing to it is up to the caller.
     */
    override fun loadDetails(cardData: ComponentData<DetailType>): Observable<ComponentAction> {
        return cardViewBinder.loadDetails(cardData)
    }

    /**
     * Recycling and release do the same work: both release the wrapped binder.
     */
    override fun onRecycled() {
        release()
    }

    override fun release() {
        cardViewBinder.release()
    }

    /**
     * The nested holders fix DetailType for each card kind and add no behaviour, so each kind gets
     * its own class.
     */
    class BodyComponentViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.AdCard.BodyComponent>
    ) : ComponentViewHolder<Card.AdCard.BodyComponent>(view, cardViewBinder)

    class CondensedCardViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.CondensedCard>
    ) : ComponentViewHolder<Card.CardVariant.CondensedCard>(view, cardViewBinder)

    class EnhancedCardViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.EnhancedCard>
    ) : ComponentViewHolder<Card.CardVariant.EnhancedCard>(view, cardViewBinder)

    class GroupViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.Group>
    ) : ComponentViewHolder<Card.CardVariant.Group>(view, cardViewBinder)

    class GroupPlaceholderViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.GroupPlaceholder>
    ) : ComponentViewHolder<Card.CardVariant.GroupPlaceholder>(view, cardViewBinder)

    class GroupPlaceholderErrorViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.GroupPlaceholder.Error>
    ) : ComponentViewHolder<Card.CardVariant.GroupPlaceholder.Error>(view, cardViewBinder)

    class NodeViewHolder(
        view: View,
        viewBinder: ComponentViewBinder<Card.AdCard.Node>
    ) : ComponentViewHolder<Card.AdCard.Node>(view, viewBinder)

    class PlaceholderViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.Placeholder>
    ) : ComponentViewHolder<Card.CardVariant.Placeholder>(view, cardViewBinder)

    class RegularCardViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.CardVariant.RegularCard>
    ) : ComponentViewHolder<Card.CardVariant.RegularCard>(view, cardViewBinder)

    class TitleViewHolder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.AdCard.Title>
    ) : ComponentViewHolder<Card.AdCard.Title>(view, cardViewBinder)
}
