/*
 * Describes one node of a module tree, in which modules holds nested Module values. style and type
 * are required; the list properties default to empty lists, and size and variants default to null,
 * when construction leaves them out.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Module(
    val action: Action?,
    val badge: Badge?,
    val style: String,
    val title: String?,
    val plaintext: String?,
    val type: ModuleType,
    val modules: List<Module> = emptyList(),
    val image: Image?,
    val toggleItems: List<ToggleItem> = emptyList(),
    val compatibleToggleIdentifiers: List<String> = emptyList(),
    val size: Size? = null,
    val items: List<Item> = emptyList(),
    val links: List<LabelDecoration> = emptyList(),
    val styling: List<LabelDecoration> = emptyList(),
    val variants: Variant? = null
) : Parcelable
