/*
 * Holds one review's display fields; an omitted nickname, feedback count or author id falls back
 * to its default.
 */
package app.ratings

data class RatingsDetailsData(
    val id: String,
    val title: String,
    val reviewText: String,
    val lastModeratedDate: ModerationDate,
    val images: List<*>,
    val reviewLabels: List<*>,
    val rating: Int,
    val userNickName: String = "Name",
    val positiveFeedbackCount: Int = 0,
    val negativeFeedbackCount: Int = 0,
    val authorId: String = "",
)
