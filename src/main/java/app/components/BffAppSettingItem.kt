package app.components

/**
 * Internal class representing an individual app setting item
 * @property type Type of the setting item
 * @property description Description of the setting item
 * @property url URL for the setting item
 */
data class BffAppSettingItem(
    val type: String,
    val description: String,
    val url: String,
)
