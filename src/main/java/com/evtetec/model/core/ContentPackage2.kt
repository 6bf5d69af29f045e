/*
 * Immutable pair of an identifier and an optional name, printed under the ContentPackage label.
 */
package com.evtetec.model.core

data class ContentPackage2(
    val identifier: String,
    val name: String?
) {
    override fun toString(): String = "ContentPackage(identifier=$identifier, name=$name)"
}
