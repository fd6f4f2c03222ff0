/*
 * Carries the variable for a GraphQL operation that returns key/value site preferences for the
 * given IDs. apply writes sitePrefIds as a list of strings, getType returns the object adapter
 * that reads the response data, and getDescription holds the query text that the written variable
 * must match.
 */
package app.content

import app.graphql.adapter.SitePreferencesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext

/**
 * Retrieves site preferences by their IDs.
 */
data class SitePreferencesQuery(
    /**
     * IDs of the site preferences to retrieve.
     */
    val sitePrefIds: List<String>,
) : graphql.core.Query<SitePreferencesData> {
    override fun apply(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
        // This name must match the $sitePrefIds variable declared in getDescription's query text.
        writer.name("sitePrefIds")
        graphql.core.Adapters.list(graphql.core.Adapters.StringAdapter).toJson(writer,
            customScalarAdapters, sitePrefIds)
    }

    override fun getType(): Adapter<*> =
        graphql.core.Adapters.obj(SitePreferencesAdapter, false)

    override fun getTypeName(): String = "12c4bbf5acdf854e26b1acaec24d1137edb690df61db2aaa981114b5060ef4b0"

    override fun getDescription(): String = "query SitePreferences(\$sitePrefIds: [String!]!) { sitePreferences(sitePrefIds: \$sitePrefIds) { key value } }"

    override fun name(): String = "SitePreferences"
}
