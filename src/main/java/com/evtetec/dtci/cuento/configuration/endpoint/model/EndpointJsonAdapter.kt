/*
 * Reads and writes Endpoint as a JSON object with five keys, and passes each nested object to its
 * own adapter taken from Moshi. Reading walks the object once, matches each key to an index in the
 * options table and skips unknown keys. It builds the Endpoint only after the object closes, so
 * key order in the input does not matter. Writing emits the five keys in a fixed order, and the
 * property url goes under the key urlContainer.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndpointJsonAdapter(moshi: Moshi) : JsonAdapter<Endpoint>() {
    /**
     * The order of these names fixes the indices 0 to 4 in fromJson, so reordering them without
     * changing the when branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "urlContainer", "requestType", "authRequired", "idempotent")

    private val identifierAdapter: JsonAdapter<Identifier> =
            moshi.adapter<Identifier>(Identifier::class.java, emptySet(), "identifier")

    private val urlContainerAdapter: JsonAdapter<UrlContainer> =
            moshi.adapter<UrlContainer>(UrlContainer::class.java, emptySet(), "url")

    private val requestTypeAdapter: JsonAdapter<RequestTypeContainer> =
            moshi.adapter<RequestTypeContainer>(RequestTypeContainer::class.java, emptySet(),
                    "requestType")

    /**
     * This one adapter serves both boolean keys, authRequired and idempotent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "authRequired")

    override fun fromJson(reader: JsonReader): Endpoint {
        reader.beginObject()
        var identifier: Identifier? = null
        var url: UrlContainer? = null
        var requestType: RequestTypeContainer? = null
        var authRequired: Boolean? = null
        var idempotent: Boolean? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identifier", "identifier", reader)
                1 -> url = urlContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "urlContainer", reader)
                2 -> requestType = requestTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestType", "requestType", reader)
                3 -> authRequired = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authRequired", "authRequired", reader)
                4 -> idempotent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idempotent", "idempotent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the next selectName would land on it
                    // instead of on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its variable null and throws here; an object holding
        // only identifier fails on url first, because the arguments are checked in order.
        return Endpoint(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                        reader),
                url = url ?: throw Util.missingProperty("url", "urlContainer", reader),
                requestType = requestType ?: throw Util.missingProperty("requestType", "requestType",
                        reader),
                authRequired = authRequired ?: throw Util.missingProperty("authRequired",
                        "authRequired", reader),
                idempotent = idempotent ?: throw Util.missingProperty("idempotent", "idempotent",
                        reader)
        )
    }

    /**
     * A null Endpoint is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Endpoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("urlContainer")
        urlContainerAdapter.toJson(writer, value_.url)
        writer.name("requestType")
        requestTypeAdapter.toJson(writer, value_.requestType)
        writer.name("authRequired")
        booleanAdapter.toJson(writer, value_.authRequired)
        writer.name("idempotent")
        booleanAdapter.toJson(writer, value_.idempotent)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Endpoint").append(')')
    }
}
