/*
 * Converts OneIdProfile to and from a JSON object with eight keys, where the JSON name loggedIn
 * carries the isLoggedIn property. Reading collects values into locals and records in a bit mask
 * which defaulted parameters were seen. It then builds the profile through the primary constructor
 * when all were seen. Otherwise it uses Kotlin's synthetic defaults constructor, which is found by
 * reflection once and cached. Writing emits every key in a fixed order under the same names, and
 * unknown keys are skipped when reading.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OneIdProfileJsonAdapter(moshi: Moshi) : JsonAdapter<OneIdProfile>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 7 below
     * must follow this order or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "swid",
        "loggedIn",
        "email",
        "token",
        "entitlements",
        "userName",
        "fromUnitedStates",
        "marketingItems"
    )

    /**
     * One adapter is shared by swid, email and token, all of which reject an explicit null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "swid")
    /**
     * Shared by loggedIn and fromUnitedStates; an explicit JSON null for either throws instead of
     * falling back to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "loggedIn")
    private val entitlementsAdapter: JsonAdapter<List<OneIdEntitlement>> = moshi.adapter(Types.newParameterizedType(List::class.java, OneIdEntitlement::class.java), emptySet(), "entitlements")
    /**
     * Kept as a nullable String adapter so an explicit null userName is accepted rather than
     * rejected.
     */
    private val userNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")
    private val marketingItemsAdapter: JsonAdapter<List<OneIdMarketing>> = moshi.adapter(Types.newParameterizedType(List::class.java, OneIdMarketing::class.java), emptySet(), "marketingItems")

    /**
     * Caches the reflected defaults constructor; Volatile makes a stored value visible to other
     * threads, and two threads racing here only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<OneIdProfile>? = null

    override fun fromJson(reader: JsonReader): OneIdProfile {
        var swid: String? = null
        var loggedIn = false
        var email: String? = null
        var token: String? = null
        var entitlements: List<OneIdEntitlement>? = null
        var userName: String? = null
        var fromUnitedStates = false
        var marketingItems: List<OneIdMarketing>? = null
        // One bit per parameter with a default value; a cleared bit means the value was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // swid has no default, so it has no mask bit; an explicit null throws here, and an
                // absent swid throws at construction.
                0 -> swid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swid", "swid", reader)
                1 -> {
                    loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn", "loggedIn", reader)
                    // Bit k of the mask stands for constructor parameter k, so loggedIn, the
                    // second parameter, clears 0x2 and marketingItems, the eighth, clears 0x80.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    entitlements = entitlementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlements", "entitlements", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit null still clears the bit, so userName becomes null, which
                    // matches its default anyway.
                    userName = userNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fromUnitedStates = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromUnitedStates", "fromUnitedStates", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    marketingItems = marketingItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketingItems", "marketingItems", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven defaulted keys present, 0xFE is cleared from -1, leaving 0xFFFFFF01,
        // which is -255. The casts below hold because each bit is cleared only after a non-null
        // value was stored. If only email is absent, 0x4 stays set and the mask is -251, so the
        // defaults path runs.
        if (mask0 == -255) {
            // Every defaulted property was present, so the primary constructor can be used.
            return OneIdProfile(
                swid ?: throw Util.missingProperty("swid", "swid", reader),
                loggedIn,
                email as String,
                token as String,
                entitlements as List<OneIdEntitlement>,
                userName,
                fromUnitedStates,
                marketingItems as List<OneIdMarketing>
            )
        }
        // Use the synthetic defaults constructor so that absent properties get their default values.
        val constructor = this.constructorRef ?: OneIdProfile::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask follows the eight values, and the trailing marker argument is passed as null.
        // For each set bit the constructor ignores the value passed, for example a null email, and
        // uses the declared default, here an empty string.
        return constructor.newInstance(
            swid ?: throw Util.missingProperty("swid", "swid", reader),
            loggedIn,
            email,
            token,
            entitlements,
            userName,
            fromUnitedStates,
            marketingItems,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OneIdProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names the options read, including loggedIn for
        // isLoggedIn, so a written profile reads back through the primary-constructor path.
        writer.beginObject()
        writer.name("swid")
        stringAdapter.toJson(writer, value_.swid)
        writer.name("loggedIn")
        booleanAdapter.toJson(writer, value_.isLoggedIn)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("entitlements")
        entitlementsAdapter.toJson(writer, value_.entitlements)
        writer.name("userName")
        userNameAdapter.toJson(writer, value_.userName)
        writer.name("fromUnitedStates")
        booleanAdapter.toJson(writer, value_.fromUnitedStates)
        writer.name("marketingItems")
        marketingItemsAdapter.toJson(writer, value_.marketingItems)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of GeneratedJsonAdapter(OneIdProfile): 21 + 12 + 1
        // characters.
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").apply {
                append("OneIdProfile")
            }
            append(')')
        }.toString()
    }
}
