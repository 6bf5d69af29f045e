/*
 * Converts a JSON object with fifteen named members into Metadata and back. fromJson reads each
 * known name into a local and skips unknown names. It clears a bit in mask0 whenever one of the
 * five defaulted members is read. If all five were read, it calls the constructor directly.
 * Otherwise it builds Metadata through a cached reflective constructor that also takes the mask,
 * so each member still marked absent gets the default declared in Metadata. toJson writes all
 * fifteen names in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * <p>
 * JsonAdapter is responsible for transforming json string into pojo which is `Metadata`
 * </p>
 */
class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
  /**
   * Each position here is both the when index in fromJson and the bit number in mask0, because
   * both follow the constructor's parameter order.
   */
  private val options: Options = Options.of("accessibilityCaption", "canonicalUrl", "container",
    "contentPackages", "contributors", "created", "excerpt", "flags", "layoutUrl", "modified", "published",
    "taxonomy", "access", "shareTitle", "origin")
  /**
   * Shared by all eight string members; the name argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "accessibilityCaption")
  private val containerListAdapter: JsonAdapter<List<Container>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
    Container::class.java), emptySet(), "container")
  private val contentPackageListAdapter: JsonAdapter<List<ContentPackage>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
    ContentPackage::class.java), emptySet(), "contentPackages")
  private val contributorListAdapter: JsonAdapter<List<Contributor>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
    Contributor::class.java), emptySet(), "contributors")
  /**
   * Reused for both flags and access, which have the same element type.
   */
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
    String::class.java), emptySet(), "flags")
  private val taxonomyListAdapter: JsonAdapter<List<Taxonomy>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
    Taxonomy::class.java), emptySet(), "taxonomy")
  private val originAdapter: JsonAdapter<Origin?> = moshi.adapter(Origin::class.java,
    emptySet(), "origin")

  @Volatile
  private var constructorRef: Constructor<Metadata>? = null

  override fun fromJson(reader: JsonReader): Metadata {
    var accessibilityCaption: String? = null
    var canonicalUrl: String? = null
    var container: List<Container>? = null
    // These empty lists are placeholders only. When the member is absent, the constructor applies
    // its default from the mask, not the value of this local.
    var contentPackages: List<ContentPackage> = listOf()
    var contributors: List<Contributor>? = null
    var created: String? = null
    var excerpt: String? = null
    var flags: List<String> = listOf()
    var layoutUrl: String? = null
    var modified: String? = null
    var published: String? = null
    var taxonomy: List<Taxonomy>? = null
    var access: List<String> = listOf()
    var shareTitle: String? = null
    var origin: Origin? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessibilityCaption = stringAdapter.fromJson(reader)
        }
        1 -> {
          canonicalUrl = stringAdapter.fromJson(reader)
        }
        2 -> {
          container = containerListAdapter.fromJson(reader)
        }
        3 -> {
          // Unlike the nullable members, an explicit null here throws, so bit 3 is cleared only
          // for a real list.
          contentPackages = contentPackageListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentPackages", "contentPackages",
                    reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          contributors = contributorListAdapter.fromJson(reader)
        }
        5 -> {
          created = stringAdapter.fromJson(reader)
        }
        6 -> {
          excerpt = stringAdapter.fromJson(reader)
        }
        7 -> {
          // The same null rule applies to flags; clearing bit 7 marks the eighth parameter as
          // provided.
          flags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          layoutUrl = stringAdapter.fromJson(reader)
        }
        9 -> {
          modified = stringAdapter.fromJson(reader)
        }
        10 -> {
          published = stringAdapter.fromJson(reader)
        }
        11 -> {
          taxonomy = taxonomyListAdapter.fromJson(reader)
        }
        12 -> {
          access = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access", "access", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          shareTitle = stringAdapter.fromJson(reader)
          // shareTitle and origin accept a JSON null and still clear bits 13 and 14, so an
          // explicit null is passed as given, which matches their null defaults.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          origin = originAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8f77 is -1 with bits 3, 7, 12, 13 and 14 cleared. If only flags was missing, mask0 is
    // 0xffff8ff7, which misses the target, so the else branch runs and flags takes its empty-list
    // default.
    return if (mask0 == 0xffff8f77.toInt()) {
      // All parameters with defaults were found, so no default is needed
      Metadata(accessibilityCaption, canonicalUrl, container,
          contentPackages, contributors, created, excerpt, flags, layoutUrl, modified, published,
          taxonomy, access, shareTitle, origin)
    } else {
      // Lists fifteen parameter types in declaration order, then the Int mask and the marker type.
      // Any change to Metadata's constructor must be mirrored here and in the argument list below.
      val localConstructor = this.constructorRef ?:
        Metadata::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, List::class.java,
          String::class.java, Origin::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which of the five defaulted parameters to replace. A value
      // passed for a parameter whose bit is still set is ignored.
      localConstructor.newInstance(accessibilityCaption,
          canonicalUrl,
          container,
          contentPackages,
          contributors,
          created,
          excerpt,
          flags,
          layoutUrl,
          modified,
          published,
          taxonomy,
          access,
          shareTitle,
          origin,
          mask0,
          null)
    }
  }

  /**
   * Writes the names in options order and passes nullable members to their adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value_: Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessibilityCaption")
    stringAdapter.toJson(writer, value_.accessibilityCaption)
    writer.name("canonicalUrl")
    stringAdapter.toJson(writer, value_.canonicalUrl)
    writer.name("container")
    containerListAdapter.toJson(writer, value_.container)
    writer.name("contentPackages")
    contentPackageListAdapter.toJson(writer, value_.contentPackages)
    writer.name("contributors")
    contributorListAdapter.toJson(writer, value_.contributors)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("excerpt")
    stringAdapter.toJson(writer, value_.excerpt)
    writer.name("flags")
    stringListAdapter.toJson(writer, value_.flags)
    writer.name("layoutUrl")
    stringAdapter.toJson(writer, value_.layoutUrl)
    writer.name("modified")
    stringAdapter.toJson(writer, value_.modified)
    writer.name("published")
    stringAdapter.toJson(writer, value_.published)
    writer.name("taxonomy")
    taxonomyListAdapter.toJson(writer, value_.taxonomy)
    writer.name("access")
    stringListAdapter.toJson(writer, value_.access)
    writer.name("shareTitle")
    stringAdapter.toJson(writer, value_.shareTitle)
    writer.name("origin")
    originAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(30)
    .append("GeneratedJsonAdapter(")
    .append("Metadata")
    .append(')')
    .toString()
}
