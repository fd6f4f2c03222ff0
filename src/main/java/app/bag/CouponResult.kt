package app.bag

/** A promo code's application as the bag's promo code field takes it: applied, or refused with its status. */
sealed class CouponResult

/** The code applied; [appliedCode] is the code the bag now holds. */
data class CouponSuccess(val appliedCode: String) : CouponResult()

/** The code refused: [apiStatus] says why, [errorMessage] is the service's message, when it gave one. */
data class CouponError(val apiStatus: PromoCodeStatus, val errorMessage: String?) : CouponResult()

/** A promo code's status as the promo code field reports it. */
enum class PromoCodeStatus { CODE_APPLIED, NO_APPLICABLE_PROMOTION, API_FAILED }

/** The promo code field's events: the statuses it reports. */
typealias PromoCodeEvent = PromoCodeStatus
