package app.content

/**
 * Label is for display and value is the stored choice; either may be null.
 */
data class ImageBadgePosition12(
    /**
     * Display text of the choice.
     */
    val label: String?,
    /**
     * Value of the choice.
     */
    val value: String?,
)
