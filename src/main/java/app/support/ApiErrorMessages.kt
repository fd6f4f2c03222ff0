package app.support

import api.model.ApiError
import app.basket.model.CategoryOverLimitResponse as CategoryOverLimit
import app.basket.model.OverLimitError
import app.component.base.JsonSettings
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Moved from the grab-bag MixedUtils.kt (still out): the add-to-bag error text that the bag, the shop and the
// recommendations show, and the names its callers give it.

/** The bag's error text of an [ApiError], as the compiled callers name it (`MixedUtils.errorMessage(error, default)`). */
object MixedUtils {
    @JvmStatic
    fun errorMessage(error: ApiError, defaultError: String): String = error.errorMessage(defaultError)
}

/** kotlinx.serialization's `Json { ... }` builder, under the name the callers give it. */
fun jsonFor(builderAction: (JsonBuilder) -> Unit): Json = Json { builderAction(this) }

fun ApiError.errorMessage(
    defaultError: String,
): String {
    val json = jsonFor(JsonSettings.instance)
    var errorMessage = defaultError
    // The error body is decoded in two stages: the message as a category response, then its
    // statusMessage as a nested JSON error; either stage failing yields null and the default text
    // is kept.
    val correctType = try {
        this.message?.let { json.decodeFromString<CategoryOverLimit>(it) }
    } catch(ee: Exception) { null }
    val overLimitError = try { 
        correctType?.statusMessage?.let { json.decodeFromString<OverLimitError>(it) }
    } catch(ee: Exception) { null }
    // Only HTTP 400 replaces the default message; every other status returns defaultError
    // unchanged.
    when(this.statusCode) {
        400 -> {
            if(correctType?.statusCode == "400"){
                overLimitError?.addToBagError?.let {
                    errorMessage = it
                }
            }else if(correctType?.statusCode == "BASKETLIMIT"){
                errorMessage = correctType.statusMessage ?: errorMessage
            }else {
                overLimitError?.addToBagError?.let {
                    errorMessage = it
                }
            }
        }
    }
    return errorMessage
}
