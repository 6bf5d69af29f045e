/*
 * Converts Carousel to and from a JSON object with id, components, itemWidth, visualEffect and
 * componentActions. Each value is read and written by an adapter requested from the Moshi
 * instance. Decoding skips unknown keys and notes whether components, the only defaulted
 * parameter, appeared. If it did, the plain constructor runs; otherwise a cached reflective
 * defaults constructor supplies the empty list. Encoding writes all five keys in declaration
 * order, including a null visualEffect.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.api.unison.raw.visualeffect.VisualEffect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselJsonAdapter(moshi: Moshi) : JsonAdapter<Carousel>() {

    /**
     * selectName returns 0 for id, 1 for components, 2 for itemWidth, 3 for visualEffect and 4 for
     * componentActions, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "components", "itemWidth", "visualEffect", "componentActions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Types.subtypeOf(Any::class.java) expresses the wildcard of Component<*>, so the adapter is
     * requested for a list of Component with any data type. Which element adapter Moshi returns
     * depends on how the Moshi instance was built.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                Component::class.java,
                Types.subtypeOf(Any::class.java)
            )
        ),
        emptySet(),
        "components"
    )

    private val itemWidthAdapter: JsonAdapter<ItemWidth> = moshi.adapter(
        ItemWidth::class.java,
        emptySet(),
        "itemWidth"
    )

    /**
     * Typed nullable because visualEffect is nullable in Carousel; a JSON null is accepted and
     * stored as null.
     */
    private val visualEffectAdapter: JsonAdapter<VisualEffect?> = moshi.adapter(
        VisualEffect::class.java,
        emptySet(),
        "visualEffect"
    )

    private val componentActionsAdapter: JsonAdapter<List<Interaction>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Interaction::class.java
        ),
        emptySet(),
        "componentActions"
    )

    @Volatile
    private var cachedConstructor: Constructor<Carousel>? = null

    override fun fromJson(reader: JsonReader): Carousel {
        var id: String? = null
        var components: List<Component<*>>? = null
        var itemWidth: ItemWidth? = null
        var visualEffect: VisualEffect? = null
        var componentActions: List<Interaction>? = null
        reader.beginObject()
        // a cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null id throws here; an absent id throws later through
                    // missingProperty.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                }

                1 -> {
                    components = componentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "components", "components", reader
                        )
                    // Set to -3, that is -1 with bit 1 (value 2) cleared, once a non-null list is
                    // read. A JSON null for components throws instead of falling back to the
                    // default.
                    mask0 = -3
                }

                2 -> {
                    itemWidth = itemWidthAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemWidth", "itemWidth", reader)
                }

                3 -> {
                    // There is no null check: visualEffect stays null both when the key is missing
                    // and when its value is null. It has no default, so it has no mask bit.
                    visualEffect = visualEffectAdapter.fromJson(reader)
                }

                4 -> {
                    componentActions = componentActionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "componentActions", "componentActions", reader
                        )
                }
            }
        }
        reader.endObject()
        // -3 means components was read and is therefore non-null, so the cast holds. id, itemWidth
        // and componentActions still throw missingProperty if absent.
        if (mask0 == -3) {
            // all defaulted parameters were present; call the constructor directly
            return Carousel(
                id ?: throw Util.missingProperty("id", "id", reader),
                components as List<Component<*>>,
                itemWidth ?: throw Util.missingProperty("itemWidth", "itemWidth", reader),
                visualEffect,
                componentActions ?: throw Util.missingProperty("componentActions", "componentActions", reader)
            )
        }
        // some defaulted parameter was absent; construct via the synthetic defaults constructor
        return with(cachedConstructor ?: Carousel::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            ItemWidth::class.java,
            VisualEffect::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }) {
            // Reached when components was absent: components is null and the mask -1 keeps bit 1
            // set, so the constructor substitutes emptyList() and ignores the null. For example,
            // an object with id, itemWidth and componentActions but no components key decodes to a
            // Carousel with an empty components list.
            newInstance(
                id
                    ?: throw Util.missingProperty("id", "id", reader)
                ,
                components,
                itemWidth
                    ?: throw Util.missingProperty("itemWidth", "itemWidth", reader)
                ,
                visualEffect,
                componentActions
                    ?: throw Util.missingProperty("componentActions", "componentActions", reader)
                ,
                mask0,
                null
            ) as Carousel
        }
    }

    override fun toJson(writer: JsonWriter, value_: Carousel?) {
        // A null value is refused; callers must wrap the adapter with nullSafe() to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("itemWidth")
        itemWidthAdapter.toJson(writer, value_.itemWidth)
        writer.name("visualEffect")
        visualEffectAdapter.toJson(writer, value_.visualEffect)
        writer.name("componentActions")
        // componentActions is written last, after the possibly null visualEffect, keeping the key
        // order identical to the options list.
        componentActionsAdapter.toJson(writer, value_.componentActions)
        writer.endObject()
    }

    /**
     * 30 is 21 for the prefix plus 8 for Carousel plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Carousel").append(')')
    }
}
