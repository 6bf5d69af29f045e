/*
 * Converts ConnectMessage to and from JSON, mapping the "op" key to operation through an Operation
 * adapter taken from the Moshi instance. While reading, a bitmask records which defaulted
 * constructor parameters were present, and the code then picks either the plain constructor or a
 * reflective one that fills in defaults.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConnectMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("op")

    private val operationAdapter: JsonAdapter<Operation> = moshi.adapter(Operation::class.java,
        emptySet<Annotation>(), "operation")

    @Volatile
    private var constructorCache: Constructor<ConnectMessage>? = null

    override fun fromJson(reader: JsonReader): ConnectMessage {
        var operation: Operation? = null
        // A cleared bit marks a defaulted parameter that appeared in the JSON, so -1 means no such
        // parameter has been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    operation = operationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "op", reader)
                    // Marks the defaulted "operation" parameter as present
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 cleared means "op" was present, so the plain constructor is enough; for
        // example, {"op":...} leaves mask0 at -2.
        return if (mask0 == 0x1.inv()) {
            ConnectMessage(
                operation = operation as Operation
            )
        } else {
            val localConstructor: Constructor<ConnectMessage>? = this.constructorCache
            // Otherwise, the Kotlin defaults constructor, which takes the mask and a marker, is
            // looked up once and cached in the volatile field.
            val constructor = localConstructor ?: ConnectMessage::class.java.getDeclaredConstructor(Operation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // The untouched mask -1 tells that constructor to replace the null operation with its
            // default, CONNECT.
            constructor.newInstance(operation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConnectMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        operationAdapter.toJson(writer, value.operation)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConnectMessage").append(')')
    }
}
