/*
 * Product record parsed from JSON with its SKU list. On construction it records the values of the
 * first SKU with upgrades and the first SKU without.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "description") val description: String,
    @Json(name = "entitlement") val entitlement: String,
    @Json(name = "image") val image: Image,
    @Json(name = "name") val name: String,
    @Json(name = "purchaseable") val purchaseable: Boolean,
    @Json(name = "skus") val skus: List<Sku>,
) {
    private val upgradedSkuValue: String?
    private val baseSkuValue: String?

    init {
        // Value of the first SKU that has upgrades, and of the first one without any.
        upgradedSkuValue = skus.firstOrNull { sku ->
            sku.upgrades.isNotEmpty()
        }?.value
        // Example: SKU A with no upgrades and SKU B with one give base A and upgraded B; an empty
        // list leaves both null.
        baseSkuValue = skus.firstOrNull { sku ->
            sku.upgrades.isEmpty()
        }?.value
    }
}
