/*
 * A Moshi adapter that reads and writes SortableDate by handing real dates to a delegate Date
 * adapter. JSON null maps to UnspecifiedDate on reading, and both UnspecifiedDate and a Kotlin
 * null are written back as JSON null.
 */
package com.evtetec.entitlement.helper

import com.evtetec.model.core.SortableDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.util.Date

internal class ExpirationDateJsonAdapter(private val delegateDateAdapter: JsonAdapter<Date>) : JsonAdapter<SortableDate>() {
    override fun fromJson(reader: JsonReader): SortableDate {
        // peek does not consume the token, so a null token is then skipped to move the reader past
        // it.
        return if (reader.peek() != JsonReader.Token.NULL) {
            // If the delegate returns null for a non-null token, requireNotNull throws
            // IllegalArgumentException.
            requireNotNull(delegateDateAdapter.fromJson(reader)).let { date: Date -> SortableDate.DateValue(date) }
        } else {
            reader.skipValue()
            SortableDate.UnspecifiedDate
        }
    }

    override fun toJson(writer: JsonWriter, value: SortableDate?) {
        // A null written here is read back as UnspecifiedDate, not as a Kotlin null.
        if (value == null) {
            writer.nullValue()
        } else when (value) {
            is SortableDate.DateValue -> delegateDateAdapter.toJson(writer, value.date)
            is SortableDate.UnspecifiedDate -> writer.nullValue()
        }
    }
}
