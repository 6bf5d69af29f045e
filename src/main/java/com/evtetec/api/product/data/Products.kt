/*
 * Response body holding a non-null list of products, read by Moshi.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Products(
    val products: List<Product>
)
