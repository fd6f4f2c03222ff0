/*
 * Content for one rewards explanation section. The image and title default to null, while body
 * must be given and may still be null.
 */
package app.birthday

data class HowRewardsWorkSectionData(
    val imageResId: Int? = null,
    val title: String? = null,
    val body: String?
)
