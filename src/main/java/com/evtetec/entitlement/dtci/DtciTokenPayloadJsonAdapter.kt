/*
 * Moshi adapter that reads and writes the token payload, which has eight required fields. fromJson
 * matches keys through the options table into nullable locals and skips unknown keys. Only after
 * the object closes does it check that every field arrived. The entitlements list goes to a list
 * adapter, which hands each element to the adapter Moshi resolves for DtciEntitlement. toJson
 * writes the same eight keys in a fixed order.
 */
package com.evtetec.entitlement.dtci

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DtciTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DtciTokenPayload>() {
    /**
     * selectName returns the position in this list, so the when branches below must match it, from
     * sub at 0 through trust_level at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "exp", "iat", "iss", "aud", "entitlements", "origin", "trust_level")
    /**
     * One string adapter serves sub, iss, aud and origin.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionId")
    /**
     * exp is read as a Long, while iat and trust_level use the Int adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expires")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "issuedAt")
    /**
     * Built from a parameterized List<DtciEntitlement> type, so Moshi can find an element adapter
     * for the list.
     */
    private val entitlementsAdapter: JsonAdapter<List<DtciEntitlement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DtciEntitlement::class.java), emptySet(), "entitlements")

    override fun fromJson(reader: JsonReader): DtciTokenPayload {
        reader.beginObject()
        var subscriptionId: String? = null
        var expires: Long? = null
        var issuedAt: Int? = null
        var issuer: String? = null
        var audience: String? = null
        var entitlements: List<DtciEntitlement>? = null
        var origin: String? = null
        var trustLevel: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but null throws at once. An absent key is reported after
                // the loop instead.
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "sub", reader)
                1 -> expires = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "exp", reader)
                2 -> issuedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt", "iat", reader)
                3 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer", "iss", reader)
                4 -> audience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audience", "aud", reader)
                // Elements are parsed by the DtciEntitlement adapter, so one bad element, such as
                // an entry without code, fails the whole payload.
                5 -> entitlements = entitlementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlements", "entitlements", reader)
                6 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                7 -> trustLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trustLevel", "trust_level", reader)
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so the first missing key reported is
        // the earliest one here: if exp and aud are both missing, exp is reported.
        return DtciTokenPayload(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "sub", reader),
            expires = expires ?: throw Util.missingProperty("expires", "exp", reader),
            issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
            issuer = issuer ?: throw Util.missingProperty("issuer", "iss", reader),
            audience = audience ?: throw Util.missingProperty("audience", "aud", reader),
            entitlements = entitlements ?: throw Util.missingProperty("entitlements", "entitlements", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            trustLevel = trustLevel ?: throw Util.missingProperty("trustLevel", "trust_level", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciTokenPayload?) {
        // Null payloads are refused; callers who want JSON null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("exp")
        longAdapter.toJson(writer, value_.expires)
        writer.name("iat")
        intAdapter.toJson(writer, value_.issuedAt)
        writer.name("iss")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("aud")
        stringAdapter.toJson(writer, value_.audience)
        writer.name("entitlements")
        entitlementsAdapter.toJson(writer, value_.entitlements)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("trust_level")
        intAdapter.toJson(writer, value_.trustLevel)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the output length: 21 for the prefix, 16 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DtciTokenPayload").append(')')
    }
}
