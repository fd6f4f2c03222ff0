/*
 * All three fields are required; two take PresentOptions instead of OptionalInput.
 */
package app.graphql.enums

import core.PresentOptions

data class SuggestionRequest (
        val text: String,
        val numOfResults: PresentOptions,
        val userParameters: PresentOptions
) {
}
