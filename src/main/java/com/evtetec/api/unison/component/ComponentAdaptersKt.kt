/*
 * Builds the Moshi adapter factories for feed responses, placeholder feed responses, body
 * behaviours, components and update payloads. The two feed factories return an adapter only for
 * their exact interface type and null otherwise, so Moshi falls through to other factories. The
 * polymorphic factories choose a subtype from each object's "type" field. Components and updates
 * fall back to a fixed unsupported value when the label is unknown, while body behaviours have no
 * fallback. withSubtypes extends a component factory with extra label pairs.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Creates a factory that supplies a [FeedResponseJsonAdapter] for [FeedResponse].
 */
public fun feedResponseFactory(): JsonAdapter.Factory {
  // The lookup depends only on the requested type; annotations are passed along but never
  // consulted.
  return JsonAdapter.Factory { type, annotations, moshi ->

    createFeedResponseAdapter(type,annotations,moshi)
  }
}

private fun createFeedResponseAdapter(
    type: Type,
    annotations: MutableSet<out Annotation>,
    moshi: Moshi
): JsonAdapter<*>? = if (type == FeedResponse::class.java) {
  FeedResponseJsonAdapter(moshi)
} else {
  null
}

public fun placeholderFeedResponseFactory(): JsonAdapter.Factory {
  return JsonAdapter.Factory { type, annotations, moshi ->

    createPlaceholderFeedResponseAdapter(type,annotations,moshi)
  }
}

private fun createPlaceholderFeedResponseAdapter(
    type: Type,
    annotations: MutableSet<out Annotation>,
    moshi: Moshi
): JsonAdapter<*>? = if (type == PlaceholderFeedResponse::class.java) {
  PlaceholderFeedResponseJsonAdapter(moshi)
} else {
  null
}

/**
 * Only "expandable" is registered and no default is set, so any other label fails to decode under
 * Moshi's polymorphic factory.
 */
public fun bodyBehaviourFactory(): PolymorphicJsonAdapterFactory<BodyBehaviour> =
    PolymorphicJsonAdapterFactory.of(BodyBehaviour::class.java, "type")
        .withSubtype(ExpandableBodyBehaviour::class.java, "expandable")

/**
 * An unlisted "type" label decodes to UnsupportedComponent instead of failing. Each label maps to
 * one class, and Moshi throws if the same label is registered twice.
 */
public fun componentFactory(): PolymorphicJsonAdapterFactory<Component<*>> {
  return PolymorphicJsonAdapterFactory.of(Component::class.java, "type")
        .withDefaultValue(UnsupportedComponent)
        .withSubtype(CardComponent::class.java, "card")
        .withSubtype(CardListComponent::class.java, "cards")
        .withSubtype(TitleComponent::class.java, "title")
        .withSubtype(BodyComponent::class.java, "body")
        .withSubtype(EmptyComponent::class.java, "empty")
        .withSubtype(NodeComponent::class.java, "node")
        .withSubtype(ListNodeComponent::class.java, "list")
        .withSubtype(InlineWebViewComponent::class.java, "html-inline")
        .withSubtype(ImageComponent::class.java, "image")
        .withSubtype(PhotoComponent::class.java, "photo")
        .withSubtype(DekComponent::class.java, "dek")
        .withSubtype(NoteComponent::class.java, "note")
        .withSubtype(PullQuoteComponent::class.java, "pullquote")
        .withSubtype(DateComponent::class.java, "date")
        .withSubtype(BylineComponent::class.java, "byline")
        .withSubtype(VariantComponent::class.java, "variants")
        .withSubtype(AdSlotComponent::class.java, "ad-slot")
        .withSubtype(HeadingComponent::class.java, "heading")
        .withSubtype(StackComponent::class.java, "stack")
        .withSubtype(StackCardComponent::class.java, "stack-card")
        .withSubtype(CarouselComponent::class.java, "carousel-selector")
        .withSubtype(BadgeComponent::class.java, "badge-component")
        .withSubtype(FlowComponent::class.java, "flow")
}

public fun updatesFactory(): PolymorphicJsonAdapterFactory<Updates> =
    PolymorphicJsonAdapterFactory.of(Updates::class.java, "type")
        .withSubtype(Updates.Fastcast::class.java, "fastcast")
        .withSubtype(Updates.FastcastUpdate::class.java, "fastcastUpdate")
        .withDefaultValue(Updates.Unsupported)

/**
 * withSubtype returns a new factory rather than changing the receiver, so result is reassigned on
 * each step. An empty set returns the receiver unchanged, and a set of two pairs adds both labels
 * in iteration order.
 */
public fun PolymorphicJsonAdapterFactory<Component<*>>.withSubtypes(
    subtypeSet: Set<Pair<Class<out Component<*>>, String>>): PolymorphicJsonAdapterFactory<Component<*>> {
  var result = this
  subtypeSet.forEach { result = result.withSubtype(it.first, it.second) }
  return result
}
