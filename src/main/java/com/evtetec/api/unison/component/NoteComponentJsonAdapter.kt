/*
 * Reads and writes NoteComponent JSON, where type and data are required and refresh is optional.
 * fromJson clears a mask bit when refresh appears. With the bit cleared it calls the constructor
 * directly. Otherwise it calls the mask-taking constructor, looked up once by reflection and
 * cached, so refresh takes its default. toJson writes all three keys in declaration order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoteComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteComponent>() {
    /**
     * The indices of these names are the branch values in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val noteAdapter: JsonAdapter<Note> = moshi.adapter(Note::class.java,
            emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates?> =
            moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile
    private var constructorRef: Constructor<NoteComponent>? = null

    override fun fromJson(reader: JsonReader): NoteComponent {
        var type: String? = null
        var data: Note? = null
        var refresh: Updates? = null
        reader.beginObject()
        // Bit 2 (0x4) stands for refresh, the third constructor parameter; a set bit asks for its
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A JSON null for type or data throws unexpectedNull right away; an absent key
                // throws missingProperty only after the whole object is read.
                1 -> data = noteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    // Refresh accepts an explicit null and still clears the bit. So "refresh":
                    // null and an absent key both end with refresh null, through different
                    // constructors.
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // An object with only type and data leaves mask0 at -1, not 0xfffffffb (-5), so the
        // reflective path runs.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return NoteComponent(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    data = data ?: throw Util.missingProperty("data_", "data", reader),
                    refresh = refresh
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorRef
            // The lookup happens once; later calls reuse constructorRef.
            if (localConstructor == null) {
                localConstructor = NoteComponent::class.java.getDeclaredConstructor(String::class.java,
                        Note::class.java, Updates::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    data ?: throw Util.missingProperty("data_", "data", reader),
                    refresh,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NoteComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        noteAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NoteComponent").append(')')
    }
}
