/*
 * Holds promotion headlines, type and urgency with a nullable list of nullable Price6 entries, so
 * callers must check both levels.
 */
package app.content

data class Promotion4 (
    val formHeadline: String?,
    val promotionHeadline: String?,
    val type: String?,
    val price: List<Price6?>?,
    val urgency: String?
) {
    /**
     * Output is labelled Promotion, the same as PromotionWithLink.
     */
    override fun toString(): String =
        "Promotion(formHeadline=$formHeadline, promotionHeadline=$promotionHeadline, type=$type, price=$price, urgency=$urgency)"
}
