/*
 * Holds a base URL from the constructor, plus a separate Builder data class.
 */
package com.sv.event.model

class InitParams(
    baseUrl: String
) {
    val baseUrl: String

    data class Builder(
        var baseUrl: String = "",
        val secretKey: String = ""
    )

    init {
        this.baseUrl = baseUrl
    }
}
