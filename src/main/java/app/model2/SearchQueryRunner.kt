/*
 * Runs one autocomplete search: calls beforeSearch, awaits the component's suggestions for the
 * query, then passes the nullable result to onResult.
 */
package app.model2

import app.catalog.SuggestionsResult

public suspend fun runSearchQuery(
    beforeSearch: () -> Unit,
    component: SearchLandingComponent,
    query: String,
    onResult: (SuggestionsResult?) -> Unit,
) {
    beforeSearch()
    val constructorResult =
        component.userService.loadAutocompleteSuggestions(
            query = query,
        )
    onResult(constructorResult)
}
