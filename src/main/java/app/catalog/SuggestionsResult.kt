package app.catalog

/** What the search suggests for the text typed so far, as the search landing reads it. */
data class SuggestionsResult(
    val items: List<TextSuggestion>
)
