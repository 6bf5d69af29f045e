/*
 * Converts DtciSessionReceipt to and from JSON, with detail required and issuer optional. A
 * bitmask tracks whether issuer appeared. If it did, the plain constructor runs; otherwise a
 * cached, reflectively found default-argument constructor supplies the default issuer. Nested
 * detail objects are delegated to the detail adapter, and toJson writes both fields.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DtciSessionReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionReceipt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("issuer", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "issuer")

    private val detailAdapter: JsonAdapter<DtciSessionReceiptDetail> =
            moshi.adapter(DtciSessionReceiptDetail::class.java, emptySet(), "detail")

    /**
     * Set on the first parse without issuer and reused afterwards; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<DtciSessionReceipt>? = null

    override fun fromJson(reader: JsonReader): DtciSessionReceipt {
        var issuer: String? = null
        var detail: DtciSessionReceiptDetail? = null
        // Bit 0 stands for issuer, the first constructor parameter; all bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    issuer = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("issuer",
                            "issuer", reader)
                    // -1 and 0xfffffffe gives 0xfffffffe, recording that issuer was supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Nested objects go through detailAdapter, which throws on its own missing or null
                // fields.
                1 -> detail = detailAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("detail",
                        "detail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Taken only when issuer was read, so issuer!! holds; for example,
        // {"issuer":"x","detail":{...}}.
        if (mask0 == 0xfffffffe.toInt()) {
            return DtciSessionReceipt(
                    issuer = issuer!!,
                    detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
            )
        } else {
            // For {"detail":{...}}, mask0 remains -1, so the constructor receives a null issuer
            // with bit 0 set and uses "google" instead.
            val localConstructor = this.constructorRef ?: DtciSessionReceipt::class.java.getDeclaredConstructor(String::class.java, DtciSessionReceiptDetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    issuer,
                    detail ?: throw Util.missingProperty("detail", "detail", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("detail")
        detailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    /**
     * Capacity 40 equals 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DtciSessionReceipt").append(')')
    }
}
