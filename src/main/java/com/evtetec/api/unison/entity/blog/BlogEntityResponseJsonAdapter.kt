/*
 * Converts BlogEntityResponse to and from JSON objects with the keys "blog" and "associated",
 * handing each value to the adapter Moshi supplies for Blog or Associated. fromJson tracks in a
 * bit mask which defaulted fields were read. It then calls either the primary constructor or
 * Kotlin's defaults constructor, which it looks up once by reflection and caches. toJson always
 * writes both keys.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Associated
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BlogEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogEntityResponse>() {

    /**
     * The order of the keys fixes the indices selectName returns: 0 for "blog", 1 for "associated"
     * and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("blog", "associated")

    private val blogAdapter: JsonAdapter<Blog> = moshi.adapter<Blog>(Blog::class.java,
            emptySet(), "blog")

    private val associatedAdapter: JsonAdapter<Associated> =
            moshi.adapter<Associated>(Associated::class.java, emptySet(), "associated")

    // Cached defaults constructor, used when "associated" is absent from the JSON
    @Volatile
    private var constructorRef: Constructor<BlogEntityResponse>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BlogEntityResponse").append(')') }

    override fun fromJson(reader: JsonReader): BlogEntityResponse {
        var blog: Blog? = null
        var associated: Associated? = null
        // With all bits set, every defaulted parameter still takes its default; bit 1 stands for
        // "associated".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> blog = blogAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("blog", "blog", reader)
                1 -> {
                    associated = associatedAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("associated", "associated",
                            reader)
                    // Masking with -3 clears bit 1, so mask0 becomes -3 and "associated" counts as
                    // supplied.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -3 only when "associated" was read, and that read throws on null, so the cast
        // below never meets null.
        return if (mask0 == -3) {
            BlogEntityResponse(
                blog = blog ?: throw Util.missingProperty("blog",
                               "blog", reader),
                associated = associated as Associated
            )
        } else {
            // Example: for JSON {"blog":{...}}, mask0 stays -1, so this constructor gets
            // associated=null and builds the default Associated(); the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<BlogEntityResponse> =
                this.constructorRef ?:
                    BlogEntityResponse::class.java.getDeclaredConstructor(Blog::class.java,
                    Associated::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                blog ?: throw Util.missingProperty("blog", "blog", reader),
                associated,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BlogEntityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap " +
                  "in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blog")
        blogAdapter.toJson(writer, value.blog)
        writer.name("associated")
        associatedAdapter.toJson(writer, value.associated)
        writer.endObject()
    }
}
