/*
 * Models an entity screen layout decoded from JSON by Moshi-generated adapters: an optional header
 * component followed by an ordered list of sections. Each section says where its content comes
 * from through a DataSource variant. It can also carry refresh rules, default attributes and an
 * action bar of typed items. Item and DataSource are sealed parents with no adapter annotation of
 * their own, so decoding them needs an adapter for the parent type registered on the Moshi
 * instance.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntityLayout(
    val type: String = "",
    val id: String,
    val reflection: String,
    val header: Component<*>?,
    val sections: List<Section>
) {

    /**
     * The updates list is read from the JSON key refresh and becomes an empty list when that key
     * is absent. defaultAttributes and actionBar become null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class Section(
        val id: String,
        val title: String,
        val source: DataSource,
        @Json(name = "refresh") val updates: List<Updates> = emptyList(),
        val defaultAttributes: Attributes? = null,
        val actionBar: ActionBar? = null
    ) {

        @JsonClass(generateAdapter = true)
        data class ActionBar(
            val items: List< Item >
        ) {

            /**
             * All five variants share the same six nullable fields and differ only in one extra
             * payload field. A missing key therefore decodes to null instead of failing.
             */
            sealed class Item {

                @JsonClass(generateAdapter = true)
                data class DirectItem(
                    val identifier: String?,
                    val target: String?,
                    val icon: String?,
                    val title: String?,
                    val gravity: String?,
                    val type: String?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class DisplayOptionItem(
                    val identifier: String?,
                    val target: String?,
                    val icon: String?,
                    val title: String?,
                    val gravity: String?,
                    val type: String?,
                    val displayOptions: DisplayOption?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class FilterItem(
                    val identifier: String?,
                    val target: String?,
                    val icon: String?,
                    val title: String?,
                    val gravity: String?,
                    val type: String?,
                    val filters: List<Facet>?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class SortItem(
                    val identifier: String?,
                    val target: String?,
                    val icon: String?,
                    val title: String?,
                    val gravity: String?,
                    val type: String?,
                    val sorts: Sorts?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class ViewOptionItem(
                    val identifier: String?,
                    val target: String?,
                    val icon: String?,
                    val title: String?,
                    val gravity: String?,
                    val type: String?,
                    val viewOptions: List<ViewOption>?
                ) : Item()

            }

        }

        /**
         * Feed points at a URL to load, Components carries the components inline, and Custom holds
         * only an identifier.
         */
        sealed class DataSource {

            @JsonClass(generateAdapter = true)
            data class Feed(val url: String) : DataSource()

            @JsonClass(generateAdapter = true)
            data class Components(val components: List<Component<*>>) : DataSource()

            @JsonClass(generateAdapter = true)
            data class Custom(val identifier: String) : DataSource()
        }
    }
}
