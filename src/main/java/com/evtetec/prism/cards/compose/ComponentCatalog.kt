package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Immutable
import com.evtetec.practical.stack.StackCardComponent
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import kotlinx.collections.immutable.toPersistentList

@Immutable
sealed class ComponentCatalog(private val store: Builder) {

    /**
     * Looks only in this catalog's own store and returns null when nothing matches. Parent
     * catalogs are not consulted here.
     */
    protected fun <Detail: ComponentDetail> findBinder(cardData: ComponentData<Detail>): ComponentBinder<Detail>? =
        store.findBinder(cardData)


    abstract fun <Detail: ComponentDetail> get(componentData: ComponentData<Detail>): Component<Detail>
    /**
     * True when the chain ends at a Root. Extension asks its parent, and Root answers true.
     */
    protected abstract val isRooted: Boolean
    
    /**
     * Throws IllegalArgumentException naming the data when this store has no binder for it.
     */
    protected fun <Detail:ComponentDetail> requireBinder(componentData: ComponentData<Detail>): ComponentBinder<Detail> =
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
         * Every card binder is registered with content type Any, so here it acts as the fallback
         * for any model type. A repeated key with a different binder fails in the Builder.
         */
        constructor(
            condensedInline: ComponentBinder<ComponentDetail.Card.CondensedCard>,
            condensedStacked: ComponentBinder<ComponentDetail.Card.CondensedCard>,
            condensedImmersive: ComponentBinder<ComponentDetail.Card.CondensedCard>,
            regularInline: ComponentBinder<ComponentDetail.Card.RegularCard>,
            regularStacked: ComponentBinder<ComponentDetail.Card.RegularCard>,
            regularImmersive: ComponentBinder<ComponentDetail.Card.RegularCard>,
            enhancedInline: ComponentBinder<ComponentDetail.Card.EnhancedCard>,
            enhancedStacked: ComponentBinder<ComponentDetail.Card.EnhancedCard>,
            enhancedImmersive: ComponentBinder<ComponentDetail.Card.EnhancedCard>,
            group: ComponentBinder<ComponentDetail.Card.Group>,
            groupPlaceholder: ComponentBinder<ComponentDetail.Card.GroupPlaceholder>,
            groupPlaceholderError: ComponentBinder<ComponentDetail.Card.GroupPlaceholder.Error>,
            stackCard: ComponentBinder<StackCardComponent>,
            stack: ComponentBinder<ComponentDetail.Standard.Stack>,
            carousel: ComponentBinder<ComponentDetail.Standard.Carousel>,
            badge: ComponentBinder<ComponentDetail.Standard.BadgeComponent>,
            placeholder: ComponentBinder<ComponentDetail.Card.Placeholder>,
            title: ComponentBinder<ComponentDetail.Standard.Title>,
            body: ComponentBinder<ComponentDetail.Standard.BodyComponent>,
            node: ComponentBinder<ComponentDetail.Standard.Node>,
            listNode: ComponentBinder<ComponentDetail.Standard.ListNode>,
            webView: ComponentBinder<ComponentDetail.Standard.WebView>,
            image: ComponentBinder<ComponentDetail.Standard.Divider>,
            photo: ComponentBinder<ComponentDetail.Standard.Photo>,
            dek: ComponentBinder<ComponentDetail.Standard.DekBlock>,
            note: ComponentBinder<ComponentDetail.Standard.Note>,
            pullQuote: ComponentBinder<ComponentDetail.Standard.PullQuote>,
            date: ComponentBinder<ComponentDetail.Standard.DateBlock>,
            byline: ComponentBinder<ComponentDetail.Standard.Byline>,
            adSlot: ComponentBinder<ComponentDetail.Standard.AdSlotCard>,
            heading: ComponentBinder<ComponentDetail.Standard.HeadingNode>,
            segmentedControl: ComponentBinder<ComponentDetail.Standard.SegmentedControl>,
            caption: ComponentBinder<ComponentDetail.Standard.CaptionComponent>,
            flow: ComponentBinder<ComponentDetail.Standard.Flow>,
        ) : this(
            Builder().apply {
                putCardBinder(
                    detailType = ComponentDetail.Card.CondensedCard::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = condensedInline,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.CondensedCard::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = condensedStacked,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.CondensedCard::class.java,
                    format = CardLayout.IMMERSIVE,
                    contentType = Any::class.java,
                    binder = condensedImmersive,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.RegularCard::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = regularInline,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.RegularCard::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = regularStacked,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.RegularCard::class.java,
                    format = CardLayout.IMMERSIVE,
                    contentType = Any::class.java,
                    binder = regularImmersive,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.EnhancedCard::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = enhancedInline,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.EnhancedCard::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = enhancedStacked,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.EnhancedCard::class.java,
                    format = CardLayout.IMMERSIVE,
                    contentType = Any::class.java,
                    binder = enhancedImmersive,
                )
                // Group reuses one binder for STACKED, INLINE and GRID. It has no IMMERSIVE entry,
                // so IMMERSIVE group data fails lookup in Root.
                putCardBinder(
                    detailType = ComponentDetail.Card.Group::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = group,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.Group::class.java,
                    format = CardLayout.INLINE,
                    contentType = Any::class.java,
                    binder = group,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.Group::class.java,
                    format = CardLayout.GRID,
                    contentType = Any::class.java,
                    binder = group,
                )
                // Placeholder families are registered for STACKED only. Any other layout finds no
                // binder.
                putCardBinder(
                    detailType = ComponentDetail.Card.GroupPlaceholder::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = groupPlaceholder,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.GroupPlaceholder.Error::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = groupPlaceholderError,
                )
                putCardBinder(
                    detailType = ComponentDetail.Card.Placeholder::class.java,
                    format = CardLayout.STACKED,
                    contentType = Any::class.java,
                    binder = placeholder,
                )
                // Standard binders match on the exact runtime class of the detail. A subclass of
                // one of these types is not found.
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Title::class.java,
                    binder = title,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.BodyComponent::class.java,
                    binder = body,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Node::class.java,
                    binder = node,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.ListNode::class.java,
                    binder = listNode,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.WebView::class.java,
                    binder = webView,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Divider::class.java,
                    binder = image,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Photo::class.java,
                    binder = photo,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.DekBlock::class.java,
                    binder = dek,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Note::class.java,
                    binder = note,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.PullQuote::class.java,
                    binder = pullQuote,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.DateBlock::class.java,
                    binder = date,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Byline::class.java,
                    binder = byline,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.AdSlotCard::class.java,
                    binder = adSlot,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.HeadingNode::class.java,
                    binder = heading,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.SegmentedControl::class.java,
                    binder = segmentedControl,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.BadgeComponent::class.java,
                    binder = badge,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.CaptionComponent::class.java,
                    binder = caption,
                )
                putStandardBinder(
                    detailType = StackCardComponent::class.java,
                    binder = stackCard,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Stack::class.java,
                    binder = stack,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Carousel::class.java,
                    binder = carousel,
                )
                putStandardBinder(
                    detailType = ComponentDetail.Standard.Flow::class.java,
                    binder = flow,
                )
            }
        )

        /**
         * Whether children is null decides the kind. Null gives a leaf with a Standard binder. Any
         * list, even an empty one, gives a composite. If the binder is of the other kind, the cast
         * throws ClassCastException; only the binder class is checked, because the generic
         * argument is erased.
         */
        override fun <Detail : ComponentDetail> get(componentData: ComponentData<Detail>): Component<Detail> {
            val children = componentData.children()
            return if (children == null) {
                Component.StandardCardItem(
                    data = componentData,
                    binder = requireBinder(componentData) as ComponentBinder.Standard<Detail>,
                )
            } else {
                Component.CompositeCardItem(
                    data = componentData,
                    binder = requireBinder(componentData) as ComponentBinder.Composite<Detail>,
                    children = children.asSequence()
                        .map { data -> get(data) as Component<ComponentDetail> }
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
         * Constructor properties are assigned before init runs, so isRooted can already read
         * parent here.
         */
        init {
            // Ensure we only build upon a rooted catalog to make sure we have all of the core
            // components successfully mounted.
            check(isRooted) {
                "ComponentCatalog chain must be rooted by a DefaultComponentCatalog."
            }
        }

        // Walks up the catalog chain; the root must provide a binder if no extension does.
        private tailrec fun <Detail : ComponentDetail> findInChain(catalog: ComponentCatalog, componentData: ComponentData<Detail>): ComponentBinder<Detail> =
            when (catalog) {
                is Root -> catalog.requireBinder(componentData)
                is Extension -> {
                    // This extension's own store wins. Keys it does not register fall through to
                    // the parent and finally to Root.
                    catalog.findBinder(componentData) ?: findInChain(
                        catalog = catalog.parent,
                        componentData = componentData
                    )
                }
            }

        /**
         * This uses the same leaf/composite split as Root. Children are resolved through this
         * extension, so its overrides apply at every depth of the tree.
         */
        override fun <Detail : ComponentDetail> get(componentData: ComponentData<Detail>): Component<Detail> {
            val children = componentData.children()
            return when (children) {
                null -> Component.StandardCardItem(
                    data = componentData,
                    binder = findInChain(
                        catalog = this,
                        componentData = componentData,
                    ) as ComponentBinder.Standard<Detail>
                )
                else -> Component.CompositeCardItem(
                    data = componentData,
                    binder = findInChain(
                        catalog = this,
                        componentData = componentData
                    ) as ComponentBinder.Composite<Detail>,
                    children = children.map {
                        get(it) as Component<ComponentDetail>
                    }.toPersistentList()
                )
            }
        }

        /**
         * Delegates down the chain until a Root answers.
         */
        override val isRooted: Boolean get() = parent.isRooted
    }

    /**
     * Builder is the class used for delegating responsibility of binder lookup
     * to a specific ComponentCatalog.
     */
    class Builder {

        /**
         * Keyed by the exact detail class, with no supertype lookup.
         */
        private val standardBinders: MutableMap<Class<out ComponentDetail.Standard>, ComponentBinder<*>>
        /**
         * Three levels: card level (normalized by detailLevelOf), then layout, then the model's
         * content class.
         */
        private val cardBinders: MutableMap<Class<out ComponentDetail.Card>, MutableMap<CardLayout, MutableMap<Class<*>, ComponentBinder<*>>>>

        constructor() : this(
            standardBinders = mutableMapOf(),
            cardBinders = mutableMapOf(),
        )

        private constructor(
            standardBinders: MutableMap<Class<out ComponentDetail.Standard>, ComponentBinder<*>>,
            cardBinders: MutableMap<Class<out ComponentDetail.Card>, MutableMap<CardLayout, MutableMap<Class<*>, ComponentBinder<*>>>>,
        ) {
            this.standardBinders = standardBinders
            this.cardBinders = cardBinders
        }

        /**
         * Only the outer maps are copied. The per-level and per-layout maps inside cardBinders are
         * the same instances in both builders. A new standard type or a new card level added to
         * the source later does not reach the copy. An entry added under an existing card level
         * through either builder is seen by both.
         */
        fun copy(): Builder = Builder(
            standardBinders = standardBinders.toMutableMap(),
            cardBinders = cardBinders.toMutableMap()
        )


        /**
         * Returns the class of the first check that matches, so a subclass of RegularCard is filed
         * under RegularCard. Check order decides the result when a class matches more than one.
         * Any other class throws IllegalStateException.
         */
        private fun detailLevelOf(clazz: Class<out ComponentDetail.Card>): Class<out ComponentDetail.Card> {

            return if (ComponentDetail.Card.CondensedCard::class.java.isAssignableFrom(clazz)) {
                return ComponentDetail.Card.CondensedCard::class.java
            } else if (ComponentDetail.Card.RegularCard::class.java.isAssignableFrom(clazz)) {
                return ComponentDetail.Card.RegularCard::class.java
            } else if (ComponentDetail.Card.EnhancedCard::class.java.isAssignableFrom(clazz)) {
                ComponentDetail.Card.EnhancedCard::class.java
            } else if (ComponentDetail.Card.Group::class.java.isAssignableFrom(clazz)) {
                ComponentDetail.Card.Group::class.java
            } else if (ComponentDetail.Card.GroupPlaceholder::class.java.isAssignableFrom(clazz)) {
                ComponentDetail.Card.GroupPlaceholder::class.java
            } else if (ComponentDetail.Card.GroupPlaceholder.Error::class.java.isAssignableFrom(clazz)) {
                ComponentDetail.Card.GroupPlaceholder.Error::class.java
            } else if (ComponentDetail.Card.Placeholder::class.java.isAssignableFrom(clazz)) {
                ComponentDetail.Card.Placeholder::class.java
            } else {
                error("Unexpected type $clazz. Does not map to standard CardDetail level.")
            }
        }

        fun <Detail> findBinder(componentData: ComponentData<Detail>): ComponentBinder<Detail>?
                where Detail : ComponentDetail {

            // Card lookup uses detail.variantClass as is, without detailLevelOf. It only hits when
            // that class is one of the level classes used as keys. A missing level, layout or
            // content entry yields null.
            return when (componentData) {
                is ComponentData.CardComponentData<Detail> -> cardBinders[componentData.detail.variantClass]
                    ?.get(componentData.format)
                    ?.let { byDetailType ->
                        // We first try and find by exact class on (detail, format, ContentType).
                        byDetailType[componentData.model.type]
                        // We next try to fallback to an escape to assigned any value.
                            ?: byDetailType[Any::class.java]
                    }
                is ComponentData.StandardComponentData<*> -> standardBinders[(componentData.detail as ComponentDetail.Standard).javaClass]
            } as ComponentBinder<Detail>?
        }

        fun <Detail : ComponentDetail.Card> putCardBinder(
            detailType: Class<Detail>,
            format: CardLayout,
            contentType: Class<*>,
            binder: ComponentBinder<Detail>
        ) {
            // getOrPut returns any existing entry. Registering an equal binder again passes. A
            // different binder for the same key throws IllegalStateException and keeps the
            // existing one. Intermediate maps stay created either way.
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

        fun <Detail : ComponentDetail.Standard> putStandardBinder(
            detailType: Class<Detail>,
            binder: ComponentBinder<Detail>,
        ) {
            // Same rule as putCardBinder: an equal binder may be registered twice, a different one
            // throws.
            val exists = standardBinders.getOrPut(detailType) { binder }
            check(exists == binder) {
                "A ComponentBinder for key [$detailType] already exists."
            }
        }
    }
}
