/*
 * Apollo query result holding a nullable list of site preferences, and each entry may itself be
 * null.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class SitePreferencesData(
    val sitePreferences: List<SitePreference?>?
) : Query.Data {
    override fun toString(): String = "Data(sitePreferences=$sitePreferences)"
}
