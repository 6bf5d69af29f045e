/*
 * Reads and writes Product as a JSON object with six required keys. fromJson walks the object's
 * names once and dispatches each known key, by its index in options, to the matching adapter. It
 * stores the results in nullable locals and skips unknown keys along with their values. After
 * endObject it builds the Product and raises missingProperty for any key it never saw. toJson
 * writes all six keys in a fixed order through the same adapters, handing image and skus to the
 * adapters Moshi supplies for Image and List<Sku>.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product>() {
    /**
     * The positions in this list are the when-branch numbers in fromJson, from description at 0 to
     * skus at 5, so reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "entitlement",
            "image", "name", "purchaseable", "skus")

    /**
     * One String adapter serves description, entitlement and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "purchaseable")

    /**
     * Types.newParameterizedType keeps the Sku element type, so each array entry is parsed as a
     * Sku object.
     */
    private val skusAdapter: JsonAdapter<List<Sku>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sku::class.java), emptySet(),
            "skus")

    override fun fromJson(reader: JsonReader): Product {
        var description: String? = null
        var entitlement: String? = null
        var image: Image? = null
        var name: String? = null
        var purchaseable: Boolean? = null
        var skus: List<Sku>? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one in its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws unexpectedNull at once, naming the
                // field and the reader's path.
                0 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> entitlement = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entitlement", "entitlement", reader)
                2 -> image = imageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> purchaseable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseable", "purchaseable", reader)
                5 -> skus = skusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skus", "skus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: turns an absent key into missingProperty; for example, an object that lacks
        // purchaseable fails here even if every other key parsed.
        return Product(
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            entitlement = entitlement ?: throw Util.missingProperty("entitlement", "entitlement",
                    reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            purchaseable = purchaseable ?: throw Util.missingProperty("purchaseable",
                    "purchaseable", reader),
            skus = skus ?: throw Util.missingProperty("skus", "skus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("entitlement")
        stringAdapter.toJson(writer, value_.entitlement)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("purchaseable")
        booleanAdapter.toJson(writer, value_.purchaseable)
        writer.name("skus")
        skusAdapter.toJson(writer, value_.skus)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Product").append(')') }
}
