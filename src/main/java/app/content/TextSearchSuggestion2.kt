/*
 * Holds a search suggestion's nullable id and name; toString prints it under the label
 * TextSearchSuggestion.
 */
package app.content

data class TextSearchSuggestion2(
    val id: String?,
    val name: String?,
) {
    override fun toString(): String = "TextSearchSuggestion(id=$id, name=$name)"
}
