package app.bag

/** What applying a promo code came to, as the bag's promo code field reports it. */
enum class PromoCodeStatus {
    CODE_APPLIED,
    NO_APPLICABLE_PROMOTION,
    API_FAILED,
}
