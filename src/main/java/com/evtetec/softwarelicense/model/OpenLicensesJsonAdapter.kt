package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenLicensesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenLicenses>() {
    /**
     * The positions in this table are the indices selectName returns, so they must stay aligned
     * with the branches in fromJson; "scm" at index 6 maps to sourceConfigMgmt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupId",
            "artifactId", "version", "name", "spdxLicenses", "unknownLicenses", "scm")

    /**
     * Shared by groupId, artifactId and version; fromJson turns a JSON null read through it into
     * an error.
     */
    private val groupIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "groupId")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "name")

    private val spdxLicensesAdapter: JsonAdapter<List<SpdxLicense>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpdxLicense::class.java),
            setOf(), "spdxLicenses")

    private val unknownLicensesAdapter: JsonAdapter<List<UnknownLicenses>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UnknownLicenses::class.java),
            setOf(), "unknownLicenses")

    private val sourceConfigMgmtAdapter: JsonAdapter<SourceConfigManagement?> =
            moshi.adapter(SourceConfigManagement::class.java,
            setOf(), "sourceConfigMgmt")

    override fun fromJson(reader: JsonReader): OpenLicenses {
        var groupId: String? = null
        var artifactId: String? = null
        var version: String? = null
        var name: String? = null
        var spdxLicenses: List<SpdxLicense>? = null
        var unknownLicenses: List<UnknownLicenses>? = null
        var sourceConfigMgmt: SourceConfigManagement? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> groupId = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                        "groupId", reader)
                1 -> artifactId = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artifactId",
                        "artifactId", reader)
                2 -> version = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                3 -> name = nameAdapter.fromJson(reader)
                4 -> spdxLicenses = spdxLicensesAdapter.fromJson(reader)
                5 -> unknownLicenses = unknownLicensesAdapter.fromJson(reader)
                6 -> sourceConfigMgmt = sourceConfigMgmtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null for a required key fails at once as an unexpected null, while a key
        // that never appeared fails here as missing. Example:
        // {"groupId":"a","artifactId":"b","version":"1","x":5} skips x and yields
        // OpenLicenses("a","b","1",null,null,null,null).
        return OpenLicenses(
            groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            artifactId ?: throw Util.missingProperty("artifactId", "artifactId", reader),
            version ?: throw Util.missingProperty("version", "version", reader),
            name,
            spdxLicenses,
            unknownLicenses,
            sourceConfigMgmt
        )
    }

    /**
     * Only a non-null value is accepted; callers writing nullable values need the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: OpenLicenses?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        groupIdAdapter.toJson(writer, value_.groupId)
        writer.name("artifactId")
        groupIdAdapter.toJson(writer, value_.artifactId)
        writer.name("version")
        groupIdAdapter.toJson(writer, value_.version)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("spdxLicenses")
        spdxLicensesAdapter.toJson(writer, value_.spdxLicenses)
        writer.name("unknownLicenses")
        unknownLicensesAdapter.toJson(writer, value_.unknownLicenses)
        writer.name("scm")
        sourceConfigMgmtAdapter.toJson(writer, value_.sourceConfigMgmt)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the label: 21 characters of prefix, 12 for
        // OpenLicenses and one closing parenthesis.
        return StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("OpenLicenses").append(')')
            .toString()
    }
}
