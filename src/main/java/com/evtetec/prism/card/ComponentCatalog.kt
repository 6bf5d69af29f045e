/*
 * Maps card detail types to ComponentLayouts and pairs the chosen layout with its ComponentData to
 * build a Component. A ComponentCatalogBuilder holds two lookup tables. One keys card variants by
 * their standard variant level, their layout format and their content model class. The other keys
 * every other Card2 detail by its exact class. Because the constructor is private, the only
 * subclasses are the nested DefaultComponentCatalog, which fills a builder with its required
 * layouts and throws when a lookup fails, and ChainedComponentCatalog, which searches its own
 * copied builder first and then its parent, so resolveComponent walks down the chain until some
 * layer has a layout.
 */
package com.evtetec.prism.card

/**
 * The `ComponentCatalog` is a programmatic catalog of [Component]s.
 *
 * `ComponentCatalog`s may also be chained through a [ChainedComponentCatalog], which must be
 * rooted by a [DefaultComponentCatalog].
 */
abstract class ComponentCatalog private constructor(private val store: ComponentCatalogBuilder) {

    /**
     * Registration rejects a second, unequal layout for a key that is already taken, so each key
     * resolves to at most one layout; registering an equal layout again changes nothing.
     */
    class ComponentCatalogBuilder private constructor(
        private val standardLayouts: MutableMap<Class<out Card2>, ComponentLayout<*>>,
        private val cardLayouts: MutableMap<Class<out Card2.CardVariant>, MutableMap<CardLayout, MutableMap<Class<*>, ComponentLayout<*>>>>,
    ) {

        /**
         * Starts with both tables empty; layouts are added only through register and
         * registerStandard.
         */
        constructor() : this(mutableMapOf(), mutableMapOf())

        /**
         * Used by ChainedComponentCatalog so that the catalog holds its own top-level tables
         * rather than the maps of the builder it was given.
         */
        fun copy(): ComponentCatalogBuilder {
            return ComponentCatalogBuilder(
                standardLayouts.toMutableMap(),
                cardLayouts.toMutableMap()
            )
        }

        fun <DetailType : Card2> findLayout(
            componentData: ComponentData<DetailType>,
        ): ComponentLayout<DetailType>? {
            // Card variants are looked up through three levels: variant class, then format, then
            // content model class. The entry registered under Any::class.java is the fallback when
            // the model class has no entry of its own. A miss at the variant or format level
            // yields null without trying Any.
            val componentLayout = when (componentData) {
                is ComponentData.CardComponentData -> {
                    cardLayouts[componentData.detail.variantClass]?.let { formatLayout ->
                        formatLayout[componentData.format]?.let { modelLayout ->
                            @Suppress("UNCHECKED_CAST")
                            modelLayout[componentData.content.modelClass] as ComponentLayout<DetailType>?
                                ?: @Suppress("UNCHECKED_CAST")
                                // Example: a layer whose only entry for RegularCard in INLINE is
                                // the Any entry returns that entry for every model class, so a
                                // more specific entry in a parent catalog is never reached for
                                // that variant and format.
                                modelLayout[Any::class.java] as ComponentLayout<DetailType>?
                        }
                    }
                }

                is ComponentData.StandardComponentData -> {
                    // Standard details match only their exact runtime class, so an instance of a
                    // subclass of a registered detail type finds nothing here.
                    @Suppress("UNCHECKED_CAST")
                    standardLayouts[(componentData.detail as Card2)::class.java]
                        as ComponentLayout<DetailType>?
                }
            }
            return componentLayout
        }

        /**
         * Keys the entry by the standard level of detailType rather than by detailType itself, and
         * creates the nested format and content maps on first use.
         */
        fun <DetailType : Card2.CardVariant> register(
            detailType: Class<DetailType>,
            format: CardLayout,
            contentType: Class<*>,
            cardLayout: ComponentLayout<DetailType>,
        ) {

            // Example: a layout registered for a subclass of RegularCard is stored under
            // RegularCard::class.java, so it shares keys with, and can collide against, the
            // RegularCard entries.
            val existingLayouts = cardLayouts.getOrPut(detailType.toStandardLevel()) {
                mutableMapOf<CardLayout, MutableMap<Class<*>, ComponentLayout<*>>>()
            }
            val layouts = existingLayouts.getOrPut(format) {
                mutableMapOf()
            }
            // getOrPut returns the existing layout when the key is taken. Comparing it with
            // cardLayout by equals separates a repeat of the same layout, which is accepted, from
            // a conflicting one, which is rejected with IllegalStateException.
            if (layouts.getOrPut(contentType) {
                    cardLayout
                } != cardLayout
            ) {
                throw IllegalStateException(
                    "A ComponentLayout for key [$detailType $format $contentType] already exists."
                )
            }
        }

        /**
         * Stores the layout under detailType exactly as given and applies the same duplicate rule
         * as register.
         */
        fun <DetailType : Card2> registerStandard(
            detailType: Class<DetailType>,
            cardLayout: ComponentLayout<DetailType>,
        ) {
            if (standardLayouts.getOrPut(detailType) {
                    cardLayout
                } != cardLayout
            ) {
                throw IllegalStateException(
                    "A ComponentLayout for key [$detailType] already exists."
                )
            }
        }

        /**
         * Collapses any CardVariant subclass to one of the listed levels using isAssignableFrom.
         * Branches are tested in the order written and the first match wins; a class that matches
         * none fails with IllegalStateException from error.
         */
        private fun Class<out Card2.CardVariant>.toStandardLevel() =
            when {
                Card2.CardVariant.CondensedCard::class.java.isAssignableFrom(this) -> Card2.CardVariant.CondensedCard::class.java
                Card2.CardVariant.RegularCard::class.java.isAssignableFrom(this) -> Card2.CardVariant.RegularCard::class.java
                Card2.CardVariant.EnhancedCard::class.java.isAssignableFrom(this) -> Card2.CardVariant.EnhancedCard::class.java
                Card2.CardVariant.Group2::class.java.isAssignableFrom(this) -> Card2.CardVariant.Group2::class.java
                Card2.CardVariant.GroupPlaceholder::class.java.isAssignableFrom(this) -> Card2.CardVariant.GroupPlaceholder::class.java
                Card2.CardVariant.GroupPlaceholder.Error::class.java.isAssignableFrom(this) -> Card2.CardVariant.GroupPlaceholder.Error::class.java
                Card2.CardVariant.Placeholder2::class.java.isAssignableFrom(this) -> Card2.CardVariant.Placeholder2::class.java
                else -> error("Unexpected type $this.  Does not map to standard CardDetail level.")
            }
    }

    /**
     * Returns the [ComponentLayout] from ComponentCatalogBuilder for the associated
     * ComponentData, or `null`.
     */
    protected fun <DetailType : Card2> findLayout(
        cardData: ComponentData<DetailType>,
    ): ComponentLayout<DetailType>? {
        // Only this layer's builder is consulted; falling back to a parent is left to
        // resolveComponent.
        return store.findLayout(cardData)
    }

    /**
     * Returns a Component configured with the most default / compatible implementation available
     * for the associated [ComponentData].  Will only throw if there is no default
     * configuration available for it.
     */
    abstract fun <DetailType : Card2> resolveComponent(
        componentData: ComponentData<DetailType>,
    ): Component<DetailType>

    /**
     * Returns true if this [ComponentCatalog] chain is rooted by a [DefaultComponentCatalog].
     * A [ChainedComponentCatalog] raises an exception if it is not.
     */
    protected abstract fun isRooted(): Boolean

    /**
     * A [DefaultComponentCatalog] _must_ be the base layer catalog for any application.  It does
     * not have a parent, it must provide a [ComponentLayout] for all detail types registered
     * with the system.  It throws if it fails to resolve a component for a [ComponentData].
     */
    class DefaultComponentCatalog(
        condensedInline: ComponentLayout<Card2.CardVariant.CondensedCard>,
        condensedStacked: ComponentLayout<Card2.CardVariant.CondensedCard>,
        condensedImmersive: ComponentLayout<Card2.CardVariant.CondensedCard>,
        regularInline: ComponentLayout<Card2.CardVariant.RegularCard>,
        regularStacked: ComponentLayout<Card2.CardVariant.RegularCard>,
        regularImmersive: ComponentLayout<Card2.CardVariant.RegularCard>,
        enhancedInline: ComponentLayout<Card2.CardVariant.EnhancedCard>,
        enhancedStacked: ComponentLayout<Card2.CardVariant.EnhancedCard>,
        enhancedImmersive: ComponentLayout<Card2.CardVariant.EnhancedCard>,
        group: ComponentLayout<Card2.CardVariant.Group2>,
        groupPlaceholder: ComponentLayout<Card2.CardVariant.GroupPlaceholder>,
        groupPlaceholderError: ComponentLayout<Card2.CardVariant.GroupPlaceholder.Error>,
        placeholder: ComponentLayout<Card2.CardVariant.Placeholder2>,
        title: ComponentLayout<Card2.AdCard.Title2>,
        body: ComponentLayout<Card2.AdCard.BodyComponent2>,
        node: ComponentLayout<Card2.AdCard.Node2>,
        webView: ComponentLayout<Card2.AdCard.WebView2>,
        image: ComponentLayout<Card2.AdCard.Divider>,
        photo: ComponentLayout<Card2.AdCard.Photo2>,
        dek: ComponentLayout<Card2.AdCard.DekBlock>,
        note: ComponentLayout<Card2.AdCard.Note2>,
        pullQuote: ComponentLayout<Card2.AdCard.PullQuote2>,
        date: ComponentLayout<Card2.AdCard.DateBlock>,
        byline: ComponentLayout<Card2.AdCard.Byline2>,
        adSlot: ComponentLayout<Card2.AdCard.AdSlotCard>,
        heading: ComponentLayout<Card2.AdCard.HeadingNode>,
    ) : ComponentCatalog(ComponentCatalogBuilder().apply {
        // Every card variant layout is registered under Any::class.java, so this layer answers for
        // any content model. Condensed, regular and enhanced cards get INLINE, STACKED and
        // IMMERSIVE layouts, while group and placeholder variants get STACKED only.
        register(
            Card2.CardVariant.CondensedCard::class.java,
            CardLayout.INLINE,
            Any::class.java,
            condensedInline,
        )
        register(
            Card2.CardVariant.CondensedCard::class.java,
            CardLayout.STACKED,
            Any::class.java,
            condensedStacked,
        )
        register(
            Card2.CardVariant.CondensedCard::class.java,
            CardLayout.IMMERSIVE,
            Any::class.java,
            condensedImmersive,
        )
        register(Card2.CardVariant.RegularCard::class.java, CardLayout.INLINE, Any::class.java, regularInline)
        register(Card2.CardVariant.RegularCard::class.java, CardLayout.STACKED, Any::class.java, regularStacked)
        register(Card2.CardVariant.RegularCard::class.java, CardLayout.IMMERSIVE, Any::class.java, regularImmersive)
        register(Card2.CardVariant.EnhancedCard::class.java, CardLayout.INLINE, Any::class.java, enhancedInline)
        register(Card2.CardVariant.EnhancedCard::class.java, CardLayout.STACKED, Any::class.java, enhancedStacked)
        register(Card2.CardVariant.EnhancedCard::class.java, CardLayout.IMMERSIVE, Any::class.java, enhancedImmersive)
        // Example: a Group2 request in INLINE format finds no format entry here, so
        // resolveComponent on this catalog throws.
        register(Card2.CardVariant.Group2::class.java, CardLayout.STACKED, Any::class.java, group)
        register(Card2.CardVariant.GroupPlaceholder::class.java, CardLayout.STACKED, Any::class.java, groupPlaceholder)
        register(
            Card2.CardVariant.GroupPlaceholder.Error::class.java,
            CardLayout.STACKED,
            Any::class.java,
            groupPlaceholderError
        )
        register(
            Card2.CardVariant.Placeholder2::class.java,
            CardLayout.STACKED,
            Any::class.java,
            placeholder,
        )
        // Each standard detail type is keyed by its exact class, which matches the exact-class
        // lookup in findLayout.
        registerStandard(Card2.AdCard.Title2::class.java, title)
        registerStandard(Card2.AdCard.BodyComponent2::class.java, body)
        registerStandard(Card2.AdCard.Node2::class.java, node)
        registerStandard(Card2.AdCard.WebView2::class.java, webView)
        registerStandard(Card2.AdCard.Divider::class.java, image)
        registerStandard(Card2.AdCard.Photo2::class.java, photo)
        registerStandard(Card2.AdCard.DekBlock::class.java, dek)
        registerStandard(Card2.AdCard.Note2::class.java, note)
        registerStandard(Card2.AdCard.PullQuote2::class.java, pullQuote)
        registerStandard(Card2.AdCard.DateBlock::class.java, date)
        registerStandard(Card2.AdCard.Byline2::class.java, byline)
        registerStandard(Card2.AdCard.AdSlotCard::class.java, adSlot)
        registerStandard(Card2.AdCard.HeadingNode::class.java, heading)
    }) {
        override fun <DetailType : Card2> resolveComponent(componentData: ComponentData<DetailType>): Component<DetailType> {
            // requireNotNull throws IllegalArgumentException with this message when no layout is
            // registered, which ends a chained lookup that reached the root without a match.
            val componentLayout = requireNotNull(findLayout(componentData)) {
                "Unable to find CardLayout for $componentData."
            }
            return Component(componentLayout, componentData)
        }

        // This is the only override that returns true directly; a chained catalog only forwards
        // the question to its parent.
        override fun isRooted(): Boolean = true
    }

    /**
     * A [ChainedComponentCatalog] is a simple provider delegate that will _prefer_ layouts from
     * its own builder, but will fall back to its parent catalog otherwise.
     */
    class ChainedComponentCatalog(
        private val parent: ComponentCatalog,
        builder: ComponentCatalogBuilder,
    ) : ComponentCatalog(builder.copy()) {
        /**
         * Runs after the primary constructor has set parent, so isRooted can read it. A chain
         * whose bottom is not a DefaultComponentCatalog fails here with IllegalStateException.
         */
        init {
            check(isRooted()) {
                "ComponentCatalog chain must be rooted by a DefaultComponentCatalog."
            }
        }

        /**
         * Example: a layer that registers only RegularCard INLINE layouts answers RegularCard
         * INLINE requests itself. A RegularCard STACKED request misses here and goes to the
         * parent, which repeats the same steps down to the root.
         */
        override fun <DetailType : Card2> resolveComponent(componentData: ComponentData<DetailType>): Component<DetailType> {
            val componentLayout = findLayout(componentData)
            return if (componentLayout != null) {
                Component(componentLayout, componentData)
            } else {
                parent.resolveComponent(componentData)
            }
        }

        /**
         * Recurses along the parent links until a DefaultComponentCatalog answers true.
         */
        override fun isRooted(): Boolean = parent.isRooted()
    }
}
