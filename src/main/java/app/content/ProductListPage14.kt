package app.content

/**
 * Only id and contentTypeUid are required; every other field may be null.
 */
data class ProductListPage14(
    val id: String,
    val contentTypeUid: String,
    val title: String?,
    val locale: String?,
    /**
     * PLP URL.
     */
    val url: String?,
    val pageTitle: String?,
    /**
     * Show/ Hide Child PLPs.
     */
    val childPLPsVisualChoice: String?,
    /**
     * Category Picker.
     */
    val categoryPicker: List<Any?>?,
)
