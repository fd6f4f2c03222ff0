package app.pelrinix

/**
 * The recommendation tracker as the repositories hold it (RendavoEventTracker): the social proof of a page's
 * products (the personalization engine's answer, as JSON; null when the request fails) and the report of the
 * recommendations shown.
 */
interface ImageLoader {
    suspend fun fetchSocialProof(pageUrl: String, pageTitle: String, productIds: Array<String>): String?

    suspend fun sendImpressionIds(productIds: Array<String>)
}
