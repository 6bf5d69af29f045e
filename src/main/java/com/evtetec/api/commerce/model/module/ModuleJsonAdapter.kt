/*
 * Converts between a JSON object and a Module by hand, using one field adapter per property type,
 * each obtained from the Moshi instance at construction. fromJson walks the object's keys and
 * matches each against a fixed name list. It stores decoded values in locals and clears a bit in
 * mask0 whenever a property that has a constructor default is read. After the object closes, the
 * mask picks the path: the primary constructor when every defaulted property arrived, otherwise a
 * synthetic constructor found by reflection that substitutes defaults for the bits still set.
 * toJson writes all fifteen properties back in the same key order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModuleJsonAdapter(moshi: Moshi) : JsonAdapter<Module>() {
    /**
     * The index selectName returns is a name's position in this list, so both the when branches in
     * fromJson and the mask bit numbers depend on this order; for example 'modules' at index 6
     * owns bit 0x40 and 'variants' at 14 owns 0x4000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "badge", "style", "title", "plaintext", "type", "modules", "image", "toggleItems", "compatibleToggleIdentifiers", "size", "items", "links", "styling", "variants")
    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")
    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter<Badge?>(Badge::class.java, emptySet(), "badge")
    private val styleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "style")
    /**
     * Serves both title and plaintext, and linksAdapter likewise serves both links and styling,
     * because each pair shares a declared type.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    private val typeAdapter: JsonAdapter<ModuleType> = moshi.adapter(ModuleType::class.java, emptySet(), "type")
    private val modulesAdapter: JsonAdapter<List<Module>> = moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(), "modules")
    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")
    private val toggleItemsAdapter: JsonAdapter<List<ToggleItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ToggleItem::class.java), emptySet(), "toggleItems")
    private val compatibleToggleIdentifiersAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "compatibleToggleIdentifiers")
    private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "size")
    private val itemsAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")
    private val linksAdapter: JsonAdapter<List<LabelDecoration>> = moshi.adapter(Types.newParameterizedType(List::class.java, LabelDecoration::class.java), emptySet(), "links")
    private val variantsAdapter: JsonAdapter<Variant?> = moshi.adapter<Variant?>(Variant::class.java, emptySet(), "variants")
    @Volatile
    private var constructorCache: Constructor<Module>? = null

    override fun toString(): String {
        // Capacity 28 is the exact length of the result: 21 characters of prefix, 6 for the name
        // and 1 for the parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Module")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Module {
        var style: String? = null
        var type: ModuleType? = null
        var action: Action? = null
        var badge: Badge? = null
        var title: String? = null
        var plaintext: String? = null
        var modules: List<Module>? = null
        var image: Image? = null
        var toggleItems: List<ToggleItem>? = null
        var compatibleToggleIdentifiers: List<String>? = null
        var size: Size? = null
        var items: List<Item>? = null
        var links: List<LabelDecoration>? = null
        var styling: List<LabelDecoration>? = null
        var variants: Variant? = null
        // Starts with every bit set; bit i stands for constructor parameter i, and a set bit tells
        // the synthetic constructor to use that parameter's default. Only the keys of defaulted
        // properties clear their bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    action = actionAdapter.fromJson(reader)
                }

                1 -> {
                    badge = badgeAdapter.fromJson(reader)
                }

                2 -> {
                    // An explicit JSON null for this non-null field fails here, while an absent
                    // key is caught only after the loop; style takes no mask bit because its
                    // absence is an error rather than a default.
                    style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
                            reader)
                }

                3 -> {
                    title = titleAdapter.fromJson(reader)
                }

                4 -> {
                    plaintext = titleAdapter.fromJson(reader)
                }

                5 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }

                6 -> {
                    modules = modulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules",
                            "modules", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    // No mask bit is cleared for image, so bit 7 stays set on both paths, and the
                    // expected mask value below keeps it set too.
                    image = imageAdapter.fromJson(reader)
                }

                8 -> {
                    toggleItems = toggleItemsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("toggleItems", "toggleItems", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    compatibleToggleIdentifiers = compatibleToggleIdentifiersAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("compatibleToggleIdentifiers",
                                    "compatibleToggleIdentifiers", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    // An explicit null still clears bit 10, so null is passed in place of the
                    // default; only an absent key leaves the choice to the constructor's default.
                    size = sizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                            reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
                            reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    styling = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styling",
                            "styling", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    variants = variantsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff80bf is -1 with bits 6 and 8 through 14 cleared, the eight properties that clear a
        // bit; if any of those keys was missing, its bit stays set and the comparison fails.
        // Reaching this branch also proves that modules, toggleItems, compatibleToggleIdentifiers,
        // items, links and styling were assigned non-null values, so the unchecked casts there
        // cannot fail.
        if (mask0 == 0xffff80bf.toInt()) {
            // Every parameter with a default value was present, so the primary
            // constructor can be called directly.
            @Suppress("UNCHECKED_CAST")
            return Module(
                    action = action,
                    badge = badge,
                    style = style ?: throw Util.missingProperty("style", "style", reader),
                    title = title,
                    plaintext = plaintext,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    modules = modules as List<Module>,
                    image = image,
                    toggleItems = toggleItems as List<ToggleItem>,
                    compatibleToggleIdentifiers = compatibleToggleIdentifiers as List<String>,
                    size = size,
                    items = items as List<Item>,
                    links = links as List<LabelDecoration>,
                    styling = styling as List<LabelDecoration>,
                    variants = variants
            )
        } else {
            // Some defaulted parameters are missing; the synthetic constructor fills
            // them in according to the mask. It is looked up once and cached.
            val localConstructor: Constructor<Module> = this.constructorCache
                    ?: Module::class.java.getDeclaredConstructor(Action::class.java, Badge::class.java,
                            String::class.java, String::class.java, String::class.java, ModuleType::class.java,
                            List::class.java, Image::class.java, List::class.java,
                            List::class.java, Size::class.java, List::class.java,
                            List::class.java, List::class.java,
                            Variant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorCache = it }

            // Passes mask0 as the extra Int and null for the marker argument. For example, an
            // object with only style, type and modules yields mask0 0xffffffbf: bits 8 to 14
            // remain set, so toggleItems through variants come from their defaults while modules
            // uses the parsed list.
            return localConstructor.newInstance(
                    action,
                    badge,
                    style ?: throw Util.missingProperty("style", "style", reader),
                    title,
                    plaintext,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    modules,
                    image,
                    toggleItems,
                    compatibleToggleIdentifiers,
                    size,
                    items,
                    links,
                    styling,
                    variants,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null Module outright; callers that need to write null must use the nullSafe
     * wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: Module?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included, in the same order as the options
        // list, each through the adapter fromJson uses for it.
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("plaintext")
        titleAdapter.toJson(writer, value.plaintext)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("modules")
        modulesAdapter.toJson(writer, value.modules)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("toggleItems")
        toggleItemsAdapter.toJson(writer, value.toggleItems)
        writer.name("compatibleToggleIdentifiers")
        compatibleToggleIdentifiersAdapter.toJson(writer, value.compatibleToggleIdentifiers)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("styling")
        linksAdapter.toJson(writer, value.styling)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.endObject()
    }
}
