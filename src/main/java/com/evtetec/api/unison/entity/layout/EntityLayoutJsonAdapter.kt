/*
 * Converts EntityLayout to and from a JSON object with the keys type, id, reflection, header and
 * sections. Each value goes through an adapter taken from the Moshi instance at construction.
 * fromJson gathers fields into locals and records in a bitmask whether the defaulted type field
 * was seen. It then calls either the primary constructor or a cached reflective constructor that
 * lets Kotlin supply the default. toJson writes the same five keys in a fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class EntityLayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout>() {
  /**
   * Key order matters: selectName returns a key's position in this list, and that position is what
   * the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "reflection",
      "header", "sections")

  /**
   * One String adapter is shared by type, id and reflection.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val headerAdapter: JsonAdapter<Component<*>> = moshi.adapter(Types.newParameterizedType(com.evtetec.api.unison.component.Component::class.java,
      Types.subtypeOf(Any::class.java)), emptySet(), "header")

  private val sectionsAdapter: JsonAdapter<List<EntityLayout.Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntityLayout.Section::class.java), emptySet(), "sections")

  @Volatile
  private var constructorRef: Constructor<EntityLayout>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EntityLayout").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayout {
    reader.beginObject()
    var type: String? = null
    var id: String? = null
    var reflection: String? = null
    var header: Component<*>? = null
    var sections: List<EntityLayout.Section>? = null
    // A set bit marks a constructor parameter still to be defaulted; -1 starts with every bit set,
    // and bit 0 is the type parameter, the only bit this class ever clears.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // id, reflection and sections throw unexpectedNull on an explicit JSON null, and
        // missingProperty after the loop if the key never appears.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> reflection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reflection",
            "reflection", reader)
        // header accepts JSON null and has no default bit, so an absent or null header both end up
        // as null without error.
        3 -> header = headerAdapter.fromJson(reader)
        4 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","reflection":"r","sections":[]} never clears bit 0, so mask stays -1 and
    // the reflective branch runs, letting the class default supply type.
    if (mask == 0xfffffffe.toInt()) {
      // Every property with a default value was present, so call the constructor directly.
      return EntityLayout(
        type = type!!,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reflection = reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
        header = header,
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructorRef ?:
          EntityLayout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Component::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The Int argument is the mask telling the defaults constructor which parameters to fill in;
      // type is passed as null and replaced by its default because bit 0 is still set.
      return localConstructor.newInstance(
        type,
        id ?: throw Util.missingProperty("id", "id", reader),
        reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
        header,
        sections ?: throw Util.missingProperty("sections", "sections", reader),
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws; a null header is passed to headerAdapter, and whether it appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: EntityLayout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("reflection")
    stringAdapter.toJson(writer, value.reflection)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}
