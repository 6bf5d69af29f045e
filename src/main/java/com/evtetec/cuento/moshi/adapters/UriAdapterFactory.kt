/*
 * Adds Uri support to Moshi: the factory hands out a small adapter only when the requested type is
 * Uri, and that adapter turns JSON strings into parsed Uris and writes them back as strings.
 */
package com.evtetec.cuento.moshi.adapters

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Teaches Moshi how to serialize a [Uri] instance.
 */
class UriAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null for any other type lets Moshi move on to its other factories.
        return when (type) {
            Uri::class.java -> UriJsonAdapter()
            else -> null
        }
    }

    private class UriJsonAdapter : JsonAdapter<Uri>() {

        override fun fromJson(reader: JsonReader): Uri? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Uri>()
            // The text is trimmed, and blank text or no next value gives null, so " a/b " is
            // parsed as "a/b".
            return reader.takeIf { it.hasNext() }
                ?.nextString()
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let(Uri::parse)
        }

        override fun toJson(writer: JsonWriter, value: Uri?) {
            writer.value(value?.toString())
        }
    }

}
