/*
 * Holds a serializable reply made only of optional text fields, each defaulting to null, so a
 * payload missing any of these keys still decodes.
 */
package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the Kotlin class name, for example as the type tag in
 * polymorphic encoding.
 */
@Serializable
@SerialName("com.dorsazo.bbw.repository.basket.model.CategoryOverLimitResponse")
data class CategoryOverLimitResponse(
    val title: String? = null,
    val type: String? = null,
    val detail: String? = null,
    val extensionPoint: String? = null,
    val statusCode: String? = null,
    val statusMessage: String? = null
)
