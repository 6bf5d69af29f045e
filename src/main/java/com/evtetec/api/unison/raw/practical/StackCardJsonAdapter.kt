/*
 * Converts StackCard to and from JSON. All six properties are optional, and actions also has a
 * Kotlin default. One Component<*> adapter is shared by the header, body, footer and accessory
 * slots. fromJson records in a bit mask whether actions was read. If it was, fromJson calls the
 * plain constructor. Otherwise it calls Kotlin's default-arguments constructor through reflection,
 * caching that Constructor in a volatile field. toJson writes all six names in fixed order.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StackCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StackCard>() {

    private val options: JsonReader.Options = JsonReader.Options.of("header", "body", "footer",
        "accessory", "actions", "content")

    private val headerAdapter: JsonAdapter<Component<*>?> = moshi.adapter(
        Types.newParameterizedType(
            Component::class.java,
            Types.subtypeOf(Any::class.java)
        ), emptySet(), "header"
    )

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(
        Actions::class.java,
        emptySet(), "actions"
    )

    private val contentAdapter: JsonAdapter<com.evtetec.api.unison.raw.Content?> = moshi.adapter(
        com.evtetec.api.unison.raw.Content::class.java,
        emptySet(), "content"
    )

    /**
     * Filled on the first read that lacks actions. Volatile so other threads see the stored
     * Constructor; a race only means two threads look up the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<StackCard>? = null

    override fun fromJson(reader: JsonReader): StackCard {
        // All bits set means every defaultable parameter still takes its default. Bit 4 belongs to
        // actions, the fifth constructor parameter.
        var mask1 = -1
        var header: Component<*>? = null
        var body: Component<*>? = null
        var footer: Component<*>? = null
        var accessory: Component<*>? = null
        var actions: Actions? = null
        var content: com.evtetec.api.unison.raw.Content? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> header = headerAdapter.fromJson(reader)
                1 -> body = headerAdapter.fromJson(reader)
                2 -> footer = headerAdapter.fromJson(reader)
                3 -> accessory = headerAdapter.fromJson(reader)
                4 -> {
                    actions = actionsAdapter.fromJson(reader)
                    // Clear the default-value bit for actions.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> content = contentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with actions present, -1 and 0xffffffef gives 0xffffffef (-17), which matches,
        // so the plain constructor runs. Without actions the mask stays -1 and the reflective path
        // below is taken.
        if (mask1 == 0xffffffef.toInt()) {
            return StackCard(
                header = header,
                body = body,
                footer = footer,
                accessory = accessory,
                actions = actions,
                content = content
            )
        }
        // The parameter types must exactly match Kotlin's default-arguments constructor: the six
        // property types as raw classes, the Int mask, then the marker type. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<StackCard> = this.constructorCache ?:
            StackCard::class.java.getDeclaredConstructor(Component::class.java, Component::class.java,
            Component::class.java, Component::class.java, Actions::class.java,
            com.evtetec.api.unison.raw.Content::class.java, Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
            }
        // The mask tells the constructor which arguments to replace with their defaults, and the
        // trailing null fills the marker parameter. Failures here surface as reflection
        // exceptions, not as JSON data errors.
        return localConstructor.newInstance(
            header,
            body,
            footer,
            accessory,
            actions,
            content,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StackCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("body")
        headerAdapter.toJson(writer, value.body)
        writer.name("footer")
        headerAdapter.toJson(writer, value.footer)
        writer.name("accessory")
        headerAdapter.toJson(writer, value.accessory)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StackCard)"
}
