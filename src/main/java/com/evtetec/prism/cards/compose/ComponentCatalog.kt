/*
 * Resolves each piece of component data to the renderer that draws it, and pairs the two into card
 * items. A Builder holds two registries: standard renderers keyed by the exact detail class, and
 * card renderers keyed by card family, layout and content type. Root fills one Builder with the
 * built-in renderers. Extension copies a caller's Builder and, on lookup, tries its own entries
 * before walking up through its parents to the root, which must have an answer. Both catalogs
 * build the item tree recursively and choose a composite item whenever the data reports children.
 */
package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Immutable
import com.evtetec.practical.stack.StackCardComponent
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import kotlinx.collections.immutable.toPersistentList

/**
 * The store is fixed at construction, and subclasses only read it through findBinder and
 * requireBinder.
 */
@Immutable
sealed class ComponentCatalog(private val store: Builder) {

    /**
     * Looks only in this catalog's own store and returns null when it has no match; parent
     * catalogs are not consulted here.
     */
    protected fun <Detail: Card2> findBinder(cardData: ComponentData<Detail>): CardRenderer<Detail>? =
        store.findBinder(cardData)


    /**
     * Implementations return a StandardCardItem when the data has no children and a
     * CompositeCardItem otherwise, and every child is resolved by the same catalog.
     */
    abstract fun <Detail: Card2> get(componentData: ComponentData<Detail>): CardItem<Detail>
    /**
     * Root answers true and Extension asks its parent, so the value is true exactly when following
     * parents reaches a Root.
     */
    protected abstract val isRooted: Boolean
    
    /**
     * Turns a missing binder into an IllegalArgumentException that names the data; it is used
     * where the lookup has nowhere else to go.
     */
    protected fun <Detail:Card2> requireBinder(componentData: ComponentData<Detail>): CardRenderer<Detail> =
        requireNotNull(findBinder(componentData)) { "Unable to find binder for $componentData." }

    /**
     * Root ComponentCatalog defines the DefaultComponentCatalog and is necessary to register all
     * standard [ComponentData] families defined in the prism library as well as the default
     * handling of composite [ComponentData] types.
     */
    class Root private constructor(
        store: Builder,
    ) : ComponentCatalog(store = store) {

        /**
         * Registers each renderer under its type. Card families get one entry per layout with
         * content type Any, so they act as fallbacks for every content type. Leaf and container
         * components go into the standard registry by exact class. Group2 is the only renderer
         * registered for three layouts: stacked, inline and grid. A clash between two different
         * renderers for one key throws during construction.
         */
        constructor(
            condensedInline: CardRenderer<Card2.CardVariant.CondensedCard>,
            condensedStacked: CardRenderer<Card2.CardVariant.CondensedCard>,
            condensedImmersive: CardRenderer<Card2.CardVariant.CondensedCard>,
            regularInline: CardRenderer<Card2.CardVariant.RegularCard>,
            regularStacked: CardRenderer<Card2.CardVariant.RegularCard>,
            regularImmersive: CardRenderer<Card2.CardVariant.RegularCard>,
            enhancedInline: CardRenderer<Card2.CardVariant.EnhancedCard>,
            enhancedStacked: CardRenderer<Card2.CardVariant.EnhancedCard>,
            enhancedImmersive: CardRenderer<Card2.CardVariant.EnhancedCard>,
            group: CardRenderer<Card2.CardVariant.Group2>,
            groupPlaceholder: CardRenderer<Card2.CardVariant.GroupPlaceholder>,
            groupPlaceholderError: CardRenderer<Card2.CardVariant.GroupPlaceholder.Error>,
            stackCard: CardRenderer<StackCardComponent>,
            stack: CardRenderer<Card2.AdCard.Stack2>,
            carousel: CardRenderer<Card2.AdCard.Carousel2>,
            badge: CardRenderer<Card2.AdCard.BadgeComponent2>,
            placeholder: CardRenderer<Card2.CardVariant.Placeholder2>,
            title: CardRenderer<Card2.AdCard.Title2>,
            body: CardRenderer<Card2.AdCard.BodyComponent2>,
            node: CardRenderer<Card2.AdCard.Node2>,
            listNode: CardRenderer<Card2.AdCard.ListNode2>,
            webView: CardRenderer<Card2.AdCard.WebView2>,
            image: CardRenderer<Card2.AdCard.Divider>,
            photo: CardRenderer<Card2.AdCard.Photo2>,
            dek: CardRenderer<Card2.AdCard.DekBlock>,
            note: CardRenderer<Card2.AdCard.Note2>,
            pullQuote: CardRenderer<Card2.AdCard.PullQuote2>,
            date: CardRenderer<Card2.AdCard.DateBlock>,
            byline: CardRenderer<Card2.AdCard.Byline2>,
            adSlot: CardRenderer<Card2.AdCard.AdSlotCard>,
            heading: CardRenderer<Card2.AdCard.HeadingNode>,
            segmentedControl: CardRenderer<Card2.AdCard.SegmentedControl>,
            caption: CardRenderer<Card2.AdCard.CaptionComponent2>,
            flow: CardRenderer<Card2.AdCard.Flow>,
        ) : this(
            Builder().apply {
                putCardBinder(
                    detailType = Card2.CardVariant.CondensedCard::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = condensedInline,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.CondensedCard::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = condensedStacked,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.CondensedCard::class.java,
                    format = CardLayout.IMMERSIVE,
                    contentType = Any::class.java,
                    binder = condensedImmersive,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.RegularCard::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = regularInline,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.RegularCard::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = regularStacked,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.RegularCard::class.java,
                    format = CardLayout.IMMERSIVE,
                    contentType = Any::class.java,
                    binder = regularImmersive,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.EnhancedCard::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = enhancedInline,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.EnhancedCard::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = enhancedStacked,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.EnhancedCard::class.java,
                    format = CardLayout.IMMERSIVE,
                    contentType = Any::class.java,
                    binder = enhancedImmersive,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.Group2::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = group,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.Group2::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = group,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.Group2::class.java,
                    format = CardLayout.GRID,
                    contentType = Any::class.java,
                    binder = group,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.GroupPlaceholder::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = groupPlaceholder,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.GroupPlaceholder.Error::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = groupPlaceholderError,
                )
                putCardBinder(
                    detailType = Card2.CardVariant.Placeholder2::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = placeholder,
                )
                // Standard registrations carry no layout or content type, so one renderer serves a
                // detail class in every layout.
                putStandardBinder(
                    detailType = Card2.AdCard.Title2::class.java,
                    binder = title,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.BodyComponent2::class.java,
                    binder = body,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Node2::class.java,
                    binder = node,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.ListNode2::class.java,
                    binder = listNode,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.WebView2::class.java,
                    binder = webView,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Divider::class.java,
                    binder = image,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Photo2::class.java,
                    binder = photo,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.DekBlock::class.java,
                    binder = dek,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Note2::class.java,
                    binder = note,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.PullQuote2::class.java,
                    binder = pullQuote,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.DateBlock::class.java,
                    binder = date,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Byline2::class.java,
                    binder = byline,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.AdSlotCard::class.java,
                    binder = adSlot,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.HeadingNode::class.java,
                    binder = heading,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.SegmentedControl::class.java,
                    binder = segmentedControl,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.BadgeComponent2::class.java,
                    binder = badge,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.CaptionComponent2::class.java,
                    binder = caption,
                )
                putStandardBinder(
                    detailType = StackCardComponent::class.java,
                    binder = stackCard,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Stack2::class.java,
                    binder = stack,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Carousel2::class.java,
                    binder = carousel,
                )
                putStandardBinder(
                    detailType = Card2.AdCard.Flow::class.java,
                    binder = flow,
                )
            }
        )

        /**
         * Recurses depth-first: a Group2 holding three cards becomes a CompositeCardItem whose
         * children list holds three items built by this same method, each looked up in the root
         * store. The casts require that renderers for data with children be CompositeCardRenderer
         * and all others be StandardCardRenderer; a mismatch throws ClassCastException.
         */
        override fun <Detail : Card2> get(componentData: ComponentData<Detail>): CardItem<Detail> {
            val children = componentData.children()
            return if (children == null) {
                CardItem.StandardCardItem(
                    data = componentData,
                    binder = requireBinder(componentData) as CardRenderer.StandardCardRenderer<Detail>,
                )
            } else {
                // Children are converted one by one in their original order and collected into a
                // persistent list, so the item tree mirrors the data tree.
                CardItem.CompositeCardItem(
                    data = componentData,
                    binder = requireBinder(componentData) as CardRenderer.CompositeCardRenderer<Detail>,
                    children = children.asSequence()
                        .map { data -> get(data) as CardItem<Card2> }
                        .toPersistentList(),
                )
            }
        }

        override val isRooted: Boolean get() = true
    }

    /**
     * Extension ComponentCatalog allows for the overriding of behavior for specified CardDetail
     * sub-classes or concrete implementations of it.  An example would be to override a standard
     * card to support a custom data model or the styling of the view.
     */
    class Extension(
        private val parent: ComponentCatalog,
        builder: Builder,
    ) : ComponentCatalog(
        store = builder.copy()
    ) {

        /**
         * Kotlin assigns the parent property before this block runs, so isRooted can already read
         * it here.
         */
        init {
            // Ensure we only build upon a rooted catalog to make sure we have all of the core
            // components successfully mounted.
            check(isRooted) {
                "ComponentCatalog chain must be rooted by a DefaultComponentCatalog."
            }
        }

        // Walks up the catalog chain; the root must provide a binder if no extension does.
        private tailrec fun <Detail : Card2> findInChain(catalog: ComponentCatalog, componentData: ComponentData<Detail>): CardRenderer<Detail> =
            when (catalog) {
                is Root -> catalog.requireBinder(componentData)
                is Extension -> {
                    // An extension entry shadows any entry for the same key further up the chain.
                    // For example, if only the root registers Photo2, a lookup from a two-level
                    // extension chain checks both extensions, gets null twice, then reaches the
                    // root, which throws if it has nothing either.
                    catalog.findBinder(componentData) ?: findInChain(
                        catalog = catalog.parent,
                        componentData = componentData
                    )
                }
            }

        /**
         * Children are resolved through this same extension, so an override registered here also
         * applies to nested components and not only to the top item.
         */
        override fun <Detail : Card2> get(componentData: ComponentData<Detail>): CardItem<Detail> {
            val children = componentData.children()
            return when (children) {
                null -> CardItem.StandardCardItem(
                    data = componentData,
                    binder = findInChain(
                        catalog = this,
                        componentData = componentData,
                    ) as CardRenderer.StandardCardRenderer<Detail>
                )
                else -> CardItem.CompositeCardItem(
                    data = componentData,
                    binder = findInChain(
                        catalog = this,
                        componentData = componentData
                    ) as CardRenderer.CompositeCardRenderer<Detail>,
                    children = children.map {
                        get(it) as CardItem<Card2>
                    }.toPersistentList()
                )
            }
        }

        override val isRooted: Boolean get() = parent.isRooted
    }

    /**
     * Builder is the class used for delegating responsibility of binder lookup
     * to a specific ComponentCatalog.
     */
    class Builder {

        /**
         * Keyed by the exact runtime class of the detail, so a subclass of a registered class has
         * no entry of its own.
         */
        private val standardBinders: MutableMap<Class<out Card2>, CardRenderer<*>>
        /**
         * Three levels: card family from detailLevelOf, then layout, then content type, with
         * Any::class.java as the catch-all content type.
         */
        private val cardBinders: MutableMap<Class<out Card2.CardVariant>, MutableMap<CardLayout, MutableMap<Class<*>, CardRenderer<*>>>>

        constructor() : this(
            standardBinders = mutableMapOf(),
            cardBinders = mutableMapOf(),
        )

        /**
         * Used by copy to install the duplicated maps without going through the public
         * constructor.
         */
        private constructor(
            standardBinders: MutableMap<Class<out Card2>, CardRenderer<*>>,
            cardBinders: MutableMap<Class<out Card2.CardVariant>, MutableMap<CardLayout, MutableMap<Class<*>, CardRenderer<*>>>>,
        ) {
            this.standardBinders = standardBinders
            this.cardBinders = cardBinders
        }

        /**
         * Returns a Builder with new top-level maps holding the same entries, so adding a new
         * standard binder to either builder does not show up in the other.
         */
        fun copy(): Builder = Builder(
            standardBinders = standardBinders.toMutableMap(),
            cardBinders = cardBinders.toMutableMap()
        )


        /**
         * Collapses a card class to the first family, in this order, that it is assignable to; for
         * example, a subclass of RegularCard registers under RegularCard. A class in none of the
         * families throws IllegalStateException, and because this runs first, putCardBinder
         * rejects it before touching any map.
         */
        private fun detailLevelOf(clazz: Class<out Card2.CardVariant>): Class<out Card2.CardVariant> {

            return if (Card2.CardVariant.CondensedCard::class.java.isAssignableFrom(clazz)) {
                return Card2.CardVariant.CondensedCard::class.java
            } else if (Card2.CardVariant.RegularCard::class.java.isAssignableFrom(clazz)) {
                return Card2.CardVariant.RegularCard::class.java
            } else if (Card2.CardVariant.EnhancedCard::class.java.isAssignableFrom(clazz)) {
                Card2.CardVariant.EnhancedCard::class.java
            } else if (Card2.CardVariant.Group2::class.java.isAssignableFrom(clazz)) {
                Card2.CardVariant.Group2::class.java
            } else if (Card2.CardVariant.GroupPlaceholder::class.java.isAssignableFrom(clazz)) {
                Card2.CardVariant.GroupPlaceholder::class.java
            } else if (Card2.CardVariant.GroupPlaceholder.Error::class.java.isAssignableFrom(clazz)) {
                Card2.CardVariant.GroupPlaceholder.Error::class.java
            } else if (Card2.CardVariant.Placeholder2::class.java.isAssignableFrom(clazz)) {
                Card2.CardVariant.Placeholder2::class.java
            } else {
                error("Unexpected type $clazz. Does not map to standard CardDetail level.")
            }
        }

        /**
         * Card data is found by variant class, then layout, then the model's exact content type,
         * falling back to the Any entry. For example, RegularCard inline data whose model type has
         * its own entry gets that renderer; otherwise it gets the one Root registered under Any.
         * Standard data matches only on the detail's exact class. A miss at any level yields null.
         */
        fun <Detail> findBinder(componentData: ComponentData<Detail>): CardRenderer<Detail>?
                where Detail : Card2 {

            // The cast is unchecked; it holds because the put methods tie each key to a renderer
            // of the matching detail type.
            return when (componentData) {
                is ComponentData.CardComponentData<Detail> -> cardBinders[componentData.detail.variantClass]
                    ?.get(componentData.format)
                    ?.let { byDetailType ->
                        // We first try and find by exact class on (detail, format, ContentType).
                        byDetailType[componentData.model.type]
                        // We next try to fallback to an escape to assigned any value.
                            ?: byDetailType[Any::class.java]
                    }
                is ComponentData.StandardComponentData<*> -> standardBinders[(componentData.detail as Card2).javaClass]
            } as CardRenderer<Detail>?
        }

        fun <Detail : Card2.CardVariant> putCardBinder(
            detailType: Class<Detail>,
            format: CardLayout,
            contentType: Class<*>,
            binder: CardRenderer<Detail>
        ) {
            // getOrPut returns the existing renderer when the key is taken. The check therefore
            // passes when the same renderer is registered again and throws IllegalStateException
            // for a different one, so the first registration always stays.
            check(
                cardBinders.getOrPut(detailLevelOf(detailType), ::mutableMapOf)
                    .getOrPut(format, ::mutableMapOf)
                    .getOrPut(contentType) {
                        binder
                    } == binder,
                lazyMessage = {
                    "A ComponentBinder for key [$detailType $format $contentType] already exists."
                }
            )
        }

        fun <Detail : Card2> putStandardBinder(
            detailType: Class<Detail>,
            binder: CardRenderer<Detail>,
        ) {
            // Follows the same rule as putCardBinder: the first renderer wins, an equal one is
            // accepted, and a different one throws.
            val exists = standardBinders.getOrPut(detailType) { binder }
            check(exists == binder) {
                "A ComponentBinder for key [$detailType] already exists."
            }
        }
    }
}
