package app.constructor

/** One review of a product as the reviews service answers it, in the form the product page's reviews read. */
data class ReviewItem(
    val id: String,
    val title: String,
    val text: String,
    val submissionTime: Long,
    val moderationStatus: String?,
    val imageUrls: List<String>,
    val additionalFields: Map<String, String?>,
    val rating: Int,
    val author: String,
    val helpfulCount: Int,
    val notHelpfulCount: Int,
    val authorId: String,
    val badges: List<String>,
)
