/*
 * Turns raw ComponentData into adapter items. buildComponentAdapters resolves each entry through
 * the ComponentCatalog, then selectComponentAdapter picks an adapter by the detail's variantClass.
 * Ten card types get a dedicated CardComponentAdapter subclass through createAdaptorWithFactory.
 * Eleven AdCard types go through the generic createAdaptor. Any other class goes to
 * mapCustomComponent, and a null result drops the component. Surviving items keep the input order.
 * For example, if components [a, b, c] are given and b throws while resolving, the result holds
 * the items for a and c in that order.
 */
package com.evtetec.pinwheel

import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData

/**
 * Creates an AdapterItem for CondensedCard components, passing a factory that builds
 * CarouselAdapter from the layout it receives.
 */
private fun Component<out Card2>.createCarouselAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.CondensedCard>, ComponentAction, ComponentViewHolder<Card2.CardVariant.CondensedCard>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.CarouselAdapter(it) }

/**
 * Same shape for EnhancedCard, with SliderAdapter as the factory result.
 */
private fun Component<out Card2>.createSliderAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.EnhancedCard>, ComponentAction, ComponentViewHolder<Card2.CardVariant.EnhancedCard>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.SliderAdapter(it) }

/**
 * Factory for RegularCard components, producing BannerAdapter.
 */
private fun Component<out Card2>.createBannerAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.RegularCard>, ComponentAction, ComponentViewHolder<Card2.CardVariant.RegularCard>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.BannerAdapter(it) }

/**
 * Factory for AdCard.Node2 components, producing PromoAdapter.
 */
private fun Component<out Card2>.createPromoAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.AdCard.Node2>, ComponentAction, ComponentViewHolder<Card2.AdCard.Node2>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.PromoAdapter(it) }

/**
 * Factory for AdCard.Title2 components, producing ListAdapter2.
 */
private fun Component<out Card2>.createListAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.AdCard.Title2>, ComponentAction, ComponentViewHolder<Card2.AdCard.Title2>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.ListAdapter2(it) }

/**
 * Factory for AdCard.BodyComponent2 components, producing CardAdapter.
 */
private fun Component<out Card2>.createCardAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.AdCard.BodyComponent2>, ComponentAction, ComponentViewHolder<Card2.AdCard.BodyComponent2>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.CardAdapter(it) }

/**
 * Factory for GroupPlaceholder components, producing DetailAdapter.
 */
private fun Component<out Card2>.createDetailCardAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.GroupPlaceholder>, ComponentAction, ComponentViewHolder<Card2.CardVariant.GroupPlaceholder>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.DetailAdapter(it) }

/**
 * Factory for Group2 components, producing GridAdapter.
 */
private fun Component<out Card2>.createGridAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.Group2>, ComponentAction, ComponentViewHolder<Card2.CardVariant.Group2>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.GridAdapter(it) }

/**
 * Factory for GroupPlaceholder.Error components, producing BadgeAdapter.
 */
private fun Component<out Card2>.createBadgeAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.GroupPlaceholder.Error>, ComponentAction, ComponentViewHolder<Card2.CardVariant.GroupPlaceholder.Error>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.BadgeAdapter(it) }

/**
 * Factory for Placeholder2 components, producing TileAdapter.
 */
private fun Component<out Card2>.createTileAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<Card2.CardVariant.Placeholder2>, ComponentAction, ComponentViewHolder<Card2.CardVariant.Placeholder2>> =
    this.createAdaptorWithFactory(adapter) { CardComponentAdapter.TileAdapter(it) }

/**
 * Construct list of [AdapterItem] s which are bound to [ComponentViewHolder] s.
 * Components the catalog cannot resolve are skipped.
 *
 * @param mapCustomComponent Used to create custom components.
 * @return List of [AdapterItem] instances.
 */
fun buildComponentAdapters(
    components: List<ComponentData<*>>,
    adapter: PinwheelAdapter<Component<*>, ComponentAction>,
    componentCatalog: ComponentCatalog,
    mapCustomComponent: (Component<out Card2>) -> AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>? = { null }
): List<AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>> =
    components.asSequence()
        .mapNotNull { component ->
            try {
                // The sequence is lazy: resolution and adapting happen one component at a time,
                // only when toList runs.
                componentCatalog.resolveComponent(component)
            } catch (e: Exception) {
                // Any Exception from the catalog skips just this entry; other entries are still
                // processed. Throwables that are not Exceptions still propagate.
                null
            }
        }
        .map { component -> adaptComponent(adapter, mapCustomComponent, component) }
        .filterNotNull()
        .toList()

/**
 * Returns null when neither a built-in case nor mapCustomComponent handles the component, and the
 * caller filters that null out.
 */
private fun Component<out Card2>.selectComponentAdapter(
    adapter: PinwheelAdapter<Component<*>, ComponentAction>,
    mapCustomComponent: (Component<out Card2>) -> AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>?
): AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>? {
    // Class objects are compared by equality, so only an exact variantClass match selects a
    // branch; a subclass of a listed type falls to mapCustomComponent.
    return when (data.detail.variantClass) {
        CardVariant.CondensedCard::class.java -> createCarouselAdapter(adapter)
        CardVariant.RegularCard::class.java -> createBannerAdapter(adapter)
        CardVariant.EnhancedCard::class.java -> createSliderAdapter(adapter)
        CardVariant.Group2::class.java -> createGridAdapter(adapter)
        CardVariant.GroupPlaceholder::class.java -> createDetailCardAdapter(adapter)
        // Matched by its own exact class, so an Error variant gets BadgeAdapter and not the
        // GroupPlaceholder branch above.
        CardVariant.GroupPlaceholder.Error::class.java -> createBadgeAdapter(adapter)
        CardVariant.Placeholder2::class.java -> createTileAdapter(adapter)
        AdCard.Title2::class.java -> createListAdapter(adapter)
        AdCard.BodyComponent2::class.java -> createCardAdapter(adapter)
        AdCard.Node2::class.java -> createPromoAdapter(adapter)
        // These AdCard types share the generic createAdaptor and have no dedicated
        // CardComponentAdapter subclass.
        AdCard.EmptyBlock::class.java,
        AdCard.WebView2::class.java,
        AdCard.Divider::class.java,
        AdCard.Photo2::class.java,
        AdCard.DekBlock::class.java,
        AdCard.Note2::class.java,
        AdCard.PullQuote2::class.java,
        AdCard.DateBlock::class.java,
        AdCard.Byline2::class.java,
        AdCard.AdSlotCard::class.java,
        AdCard.HeadingNode::class.java -> this.createAdaptor(adapter)
        else -> mapCustomComponent(this)
    }
}

/**
 * Only forwards to selectComponentAdapter; it is called from the map step, and filterNotNull then
 * drops its null results.
 */
private fun adaptComponent(
    adapter: PinwheelAdapter<Component<*>, ComponentAction>,
    mapCustomComponent: (Component<out Card2>) -> AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>?,
    component: Component<out Card2>
) = component.selectComponentAdapter(adapter, mapCustomComponent)
