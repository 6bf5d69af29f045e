/*
 * Converts `DtciSessionRegisterBody` to and from a JSON object with the keys "dtci_jwt" and
 * "receipts". Reading walks the object's names, matches each against the options table by index,
 * and hands the value to the string adapter or the receipts list adapter. Any other key is
 * skipped. A token is required, while receipts may be absent or null. Writing emits the two keys
 * in the same order.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DtciSessionRegisterBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DtciSessionRegisterBody>() {
    /**
     * The index order here is what the `when` in `fromJson` relies on: 0 is "dtci_jwt" and 1 is
     * "receipts". Reordering these names without updating the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dtci_jwt", "receipts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dtciJwt")

    private val receiptsAdapter: JsonAdapter<List<DtciSessionReceipt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DtciSessionReceipt::class.java), emptySet(), "receipts")

    override fun fromJson(reader: JsonReader): DtciSessionRegisterBody? {
        var dtciJwt: String? = null
        var receipts: List<DtciSessionReceipt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here at once. A key that never appears is
                    // caught only after the whole object is read, when the constructor call finds
                    // `dtciJwt` still null.
                    dtciJwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dtciJwt", "dtci_jwt", reader)
                }
                1 -> {
                    // A JSON null or an absent key both leave `receipts` as null, so the body is
                    // still built.
                    receipts = receiptsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DtciSessionRegisterBody(
            dtciJwt = dtciJwt ?: throw Util.missingProperty("dtciJwt", "dtci_jwt", reader),
            receipts = receipts
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionRegisterBody?) {
        if (value_ == null) {
            // Nulls are rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dtci_jwt")
        stringAdapter.toJson(writer, value_.dtciJwt)
        writer.name("receipts")
        receiptsAdapter.toJson(writer, value_.receipts)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("DtciSessionRegisterBody").append(')')
        return sb.toString()
    }
}
