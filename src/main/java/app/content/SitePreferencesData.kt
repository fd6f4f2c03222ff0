package app.content

import graphql.core.OperationData

data class SitePreferencesData(
    val sitePreferences: List<SitePreference?>?
) : OperationData {
    /**
     * Prints under the label "Data", not the class name; the list and its entries may be null.
     */
    override fun toString(): String = "Data(sitePreferences=$sitePreferences)"
}
