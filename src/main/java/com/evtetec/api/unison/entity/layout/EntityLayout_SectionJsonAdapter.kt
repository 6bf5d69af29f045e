/*
 * Converts EntityLayout.Section to and from JSON, with each value handed to an adapter from Moshi.
 * id, title and source are mandatory. The updates list, stored under the JSON key "refresh",
 * defaultAttributes and actionBar have constructor defaults. fromJson clears a mask bit for each
 * defaulted key it sees. If all three appear, it calls the constructor directly. Otherwise it
 * calls a cached reflective defaults constructor that fills the absent ones. toJson writes all six
 * keys in a fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class EntityLayout_SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section>() {
  /**
   * Index 3 is the key "refresh", which feeds the updates property; toJson writes the same key, so
   * the JSON name and the property name differ in both directions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source",
      "refresh", "defaultAttributes", "actionBar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val sourceAdapter: JsonAdapter<EntityLayout.Section.DataSource> =
      moshi.adapter(EntityLayout.Section.DataSource::class.java, emptySet(), "source")

  private val updatesAdapter: JsonAdapter<List<Updates>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      com.evtetec.api.unison.component.Updates::class.java), emptySet(), "updates")

  private val defaultAttributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java,
      emptySet(), "defaultAttributes")

  private val actionBarAdapter: JsonAdapter<EntityLayout.Section.ActionBar> =
      moshi.adapter(EntityLayout.Section.ActionBar::class.java, emptySet(), "actionBar")

  @Volatile
  private var constructorRef: Constructor<EntityLayout.Section>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayout.Section {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var source: EntityLayout.Section.DataSource? = null
    var updates: List<Updates>? = null
    var defaultAttributes: Attributes? = null
    var actionBar: EntityLayout.Section.ActionBar? = null
    // Bits 3, 4 and 5 match the positions of updates, defaultAttributes and actionBar among the
    // constructor parameters, and each bit is cleared once its key is read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        3 -> {
          // The error names the property updates and the JSON key refresh; unlike the two keys
          // after it, refresh rejects explicit null.
          updates = updatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates",
              "refresh", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit JSON null still clears the bit, so null replaces the class default instead
          // of triggering it; actionBar below behaves the same way.
          defaultAttributes = defaultAttributesAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          actionBar = actionBarAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, meaning all three defaulted keys appeared.
    // Example: with only "refresh" present, the mask is 0xfffffff7, so the reflective path
    // defaults defaultAttributes and actionBar.
    if (mask == 0xffffffc7.toInt()) {
      // Every property with a default value was present, so call the constructor directly.
      return EntityLayout.Section(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        updates = updates!!,
        defaultAttributes = defaultAttributes,
        actionBar = actionBar
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructorRef ?:
          EntityLayout.Section::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, EntityLayout.Section.DataSource::class.java, List::class.java,
          Attributes::class.java, EntityLayout.Section.ActionBar::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // updates may be null here when refresh was absent; bit 3 stays set, so the constructor
      // ignores that null and uses the default. id, title and source still throw missingProperty
      // if absent.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        source ?: throw Util.missingProperty("source", "source", reader),
        updates,
        defaultAttributes,
        actionBar,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null section throws instead of writing JSON null; nullable fields go through their adapters,
   * and serializeNulls on the writer decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: EntityLayout.Section?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.updates)
    writer.name("defaultAttributes")
    defaultAttributesAdapter.toJson(writer, value.defaultAttributes)
    writer.name("actionBar")
    actionBarAdapter.toJson(writer, value.actionBar)
    writer.endObject()
  }
}
