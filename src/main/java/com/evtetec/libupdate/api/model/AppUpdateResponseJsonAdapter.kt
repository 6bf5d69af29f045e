/*
 * Reads and writes the update response JSON, where the version check sits under the key "android".
 * fromJson walks the object's keys, parses that one key with the VersionCheck adapter taken from
 * Moshi, and skips every other key.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [AppUpdateResponse] with [Moshi].
 */
internal class AppUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val versionCheckAdapter: JsonAdapter<VersionCheck> = moshi.adapter(VersionCheck::class.java, emptySet(), "versionCheck")

    override fun toString(): String = "GeneratedJsonAdapter(${"AppUpdateResponse"})"

    override fun fromJson(reader: JsonReader): AppUpdateResponse {
        var versionCheck: VersionCheck? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "android" and -1 for any other name. A repeated "android" key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull. An absent key fails only after
                // endObject, through missingProperty.
                0 -> versionCheck = versionCheckAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCheck", "android", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppUpdateResponse(versionCheck ?: throw Util.missingProperty("versionCheck", "android", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The Kotlin property versionCheck is written under the JSON name "android", so toJson and
        // fromJson agree on the shape.
        writer.name("android")
        versionCheckAdapter.toJson(writer, value_.versionCheck)
        writer.endObject()
    }
}
