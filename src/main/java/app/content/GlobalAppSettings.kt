/*
 * Groups a nullable uid, locale, title and AppKeyValueList, with data-class equality and default
 * text.
 */
package app.content

public data class GlobalAppSettings (
    val uid: String?,
    val locale: String?,
    val title: String?,
    val appKeyValues: AppKeyValueList?
)
