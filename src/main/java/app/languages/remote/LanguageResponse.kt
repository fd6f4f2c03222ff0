package app.languages.remote

import kotlinx.serialization.Serializable

/** One entry of the language list's answer. */
@Serializable
data class LanguageResponse(val categoryId: String? = null, val categoryName: String? = null)
