/*
 * Pairs a numeric price with an optional original price kept as text.
 */
package com.pelvivik.readpdf.data.entity

data class IapEntity(
    var price: Double = 0.0,
    var originPrice: String? = null,
)
