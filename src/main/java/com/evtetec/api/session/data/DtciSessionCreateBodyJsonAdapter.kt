/*
 * Reads and writes DtciSessionCreateBody as JSON, where account is required and audience is
 * optional. While parsing, a bitmask records whether audience arrived. If it did, the plain
 * constructor is called; otherwise a reflectively found default-argument constructor fills in the
 * declared default. That constructor is cached in a volatile field for later parses.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DtciSessionCreateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionCreateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account", "audience")

    private val accountAdapter: JsonAdapter<DtciSessionAccount> =
            moshi.adapter(DtciSessionAccount::class.java, emptySet(), "account")

    private val audienceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "audience")

    /**
     * Looked up on the first parse that lacks audience, then reused; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<DtciSessionCreateBody>? = null

    override fun fromJson(reader: JsonReader): DtciSessionCreateBody {
        var account: DtciSessionAccount? = null
        var audience: String? = null
        // Starts with every bit set; bit 1 stands for audience, the second constructor parameter,
        // and stays set while audience is missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> account = accountAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("account",
                        "account", reader)
                1 -> {
                    audience = audienceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audience",
                            "audience", reader)
                    // Clears bit 1: -1 and 0xfffffffd gives 0xfffffffd, marking audience as
                    // supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when a non-null audience was read, so audience!! holds here and no default
        // is needed.
        if (mask0 == 0xfffffffd.toInt()) {
            return DtciSessionCreateBody(
                    account = account ?: throw Util.missingProperty("account", "account", reader),
                    audience = audience!!
            )
        } else {
            // Without audience, mask0 is still -1; the default-argument constructor takes it plus
            // a null marker and substitutes "DTCI_JWT_V1" for the null audience.
            val localConstructor = this.constructorRef ?: DtciSessionCreateBody::class.java.getDeclaredConstructor(DtciSessionAccount::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // account is still checked before construction, so a missing account throws on either
            // branch.
            return localConstructor.newInstance(
                    account ?: throw Util.missingProperty("account", "account", reader),
                    audience,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionCreateBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value_.account)
        writer.name("audience")
        audienceAdapter.toJson(writer, value_.audience)
        writer.endObject()
    }

    /**
     * Capacity 43 equals 21 + 21 + 1 characters of the result.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DtciSessionCreateBody").append(')')
    }
}
